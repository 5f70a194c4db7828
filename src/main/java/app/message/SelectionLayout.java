package app.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The mark over a selected row's avatar: green, darker for a pinned chat. */
public class SelectionLayout extends View {

    public SelectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindSelection(boolean selected, boolean highlighted) {
        setSelected(selected);
        setBackgroundColor(!selected ? 0 : highlighted ? 0xFF1B5E20 : 0xFF43A047);
    }
}
