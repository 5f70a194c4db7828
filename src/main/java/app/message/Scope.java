package app.message;

/** Where an expression is evaluated. */
public interface Scope {
}
