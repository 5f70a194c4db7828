package app.message;

/** Options of how chat rows are shown. */
public class RowOptions {
}
