package app.message;

/** A node of a screen action: a call, a reference to an argument, or a value. */
public interface Expression {
}
