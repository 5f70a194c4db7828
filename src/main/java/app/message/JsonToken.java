/*
 * Kinds of token a JSON reader reports, plus EXPRESSION and END_DOCUMENT.
 */
package app.message;

public enum JsonToken {
    START_ARRAY,
    END_ARRAY,
    START_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    EXPRESSION,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT,
}
