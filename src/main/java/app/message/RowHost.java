package app.message;

/** The screen that shows chat rows: it re-binds them when the selection changes. */
public interface RowHost {
    void onRowsChanged();
}
