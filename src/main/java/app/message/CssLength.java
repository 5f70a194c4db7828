/*
 * Pairs a float with a LengthUnit and prints it as a bare number, a percentage such as 50.0% or
 * the word auto, chosen by the unit's ordinal.
 */
package app.message;

public class CssLength {

    /**
     * Prints as auto whatever its very large value, because the AUTO unit ignores the number.
     */
    public static final CssLength UNBOUNDED = new CssLength(1.0e21f, LengthUnit.AUTO);
    public final float value;
    public final LengthUnit unit;

    public CssLength(final float value, final LengthUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public String toString() {
        // unit ordinals: 0 plain value, 1 percentage, 2 auto
        switch (unit.ordinal()) {
            case 0:
                return Float.toString(value);
            case 1:
                return new StringBuilder().append(value).append("%").toString();
            case 2:
                return "auto";
            default:
                throw new IllegalStateException();
        }
    }
}
