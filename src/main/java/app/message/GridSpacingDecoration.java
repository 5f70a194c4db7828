/*
 * Gives every grid cell the same inset on all four sides.
 */
package app.message;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** An even margin around each cell of a grid. */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int margin;

    public GridSpacingDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Half the margin on each side adds up to one full margin between neighbours; for example,
        // 16 gives 8 per side.
        outRect.set(margin / 2, margin / 2, margin / 2, margin / 2);
    }
}
