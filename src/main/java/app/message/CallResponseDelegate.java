package app.message;

import com.lanvedor.voipcalling.CallResponseLayout;

/** The drag rules of the call answer slider. */
public class CallResponseDelegate extends DismissDragCallback {

    public final CallResponseLayout layout;
    public int originalLeft;
    public int originalTop;

    public CallResponseDelegate(CallResponseLayout layout) {
        this.layout = layout;
    }
}
