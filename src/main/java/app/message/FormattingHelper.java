package app.message;

/** The formatting pass of a text input. */
public class FormattingHelper {
}
