package app.message;

import androidx.recyclerview.widget.RecyclerView;

/** The spacing of a picker's grid. */
public abstract class GridScrollListener extends RecyclerView.ItemDecoration {
}
