/*
 * Checks how CssLength prints: a point length as its bare float, a percent with a trailing percent
 * sign, and UNBOUNDED as auto.
 */
package app.message;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CssLengthTest {

    @Test
    public void printsEachUnit() {
        assertEquals("12.0", new CssLength(12f, LengthUnit.POINT).toString());
        assertEquals("50.0%", new CssLength(50f, LengthUnit.PERCENT).toString());
        assertEquals("auto", CssLength.UNBOUNDED.toString());
    }
}
