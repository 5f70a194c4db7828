/*
 * Gives each cell of the search grid an equal inset on all four sides. The SpanProvider looks up
 * each cell's span by view type, and rows spanning all six columns keep zero offsets.
 */
package app.message;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps around the search grid's cells; full-width rows get none. */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final SpanProvider spanProvider;
    public final int screenWidth;
    public final int spacing;

    public SpacingDecoration(SpanProvider spanProvider, int screenWidth, int spacing) {
        this.spanProvider = spanProvider;
        this.screenWidth = screenWidth;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // INVALID_TYPE is skipped before the span lookup. A span of 2 is under 6 and gets the
        // inset, while a span of 6 leaves outRect at the zero RecyclerView resets it to.
        if (holder.getItemViewType() != RecyclerView.INVALID_TYPE && spanProvider.getSpan(holder.getItemViewType()) < 6) {
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }
}
