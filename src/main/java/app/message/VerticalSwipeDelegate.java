package app.message;

import com.lanvedor.VerticalSwipeDismissBehavior;

/** The drag rules of a view swiped up or down to dismiss it. */
public class VerticalSwipeDelegate extends DismissDragCallback {

    public final VerticalSwipeDismissBehavior behavior;
    public int originalTop;
    /** The pointer of the drag; -1 while none is, so that a capture records its start. */
    public int activePointerId = -1;

    public VerticalSwipeDelegate(VerticalSwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }
}
