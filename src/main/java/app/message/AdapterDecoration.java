/*
 * An item decoration that paints, before the search result rows draw, a one-pixel line along the
 * top edge of each visible header row except the one at adapter position 0. The line uses the
 * search_divider colour, read once when the decoration is built.
 */
package app.message;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.R;

/** A divider line above each section header of the search results but the first. */
public class AdapterDecoration extends RecyclerView.ItemDecoration {

    public final SearchAdapter adapter;
    private final Paint paint = new Paint();

    public AdapterDecoration(RecyclerView view, SearchAdapter adapter) {
        this.adapter = adapter;
        paint.setColor(ContextCompat.getColor(view.getContext(), R.color.search_divider));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Position 0 is skipped so that the first header gets no line. A child being removed
            // reports NO_POSITION (-1), which also fails this test.
            if (position > 0 && adapter.getItemViewType(position) == SearchStore.HEADER) {
                canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getTop() + 1, paint);
            }
        }
    }
}
