/*
 * Marks expressions that are already results; evaluateNode returns them unchanged.
 */
package app.message;

public interface Value extends Expression{
}
