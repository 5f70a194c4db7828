package com.lanvedor.voipcalling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.lanvedor.R;

import app.message.CallResponseDelegate;
import app.message.DismissListener;

/** The slider of an incoming call: the content is dragged up to answer. */
public class CallResponseLayout extends FrameLayout {

    /** Where the slider asks whether touch exploration is on. */
    public static class Host {
        private final Context context;

        Host(Context context) {
            this.context = context;
        }

        public AccessibilityManager getAccessibilityManager() {
            return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        }
    }

    public final Host host;
    public final ViewDragHelper dragHelper;
    public final ViewConfiguration viewConfiguration;
    public DismissListener dismissListener;
    /** After the listener ran, the content still slides back. */
    public boolean finishOnDismiss;
    /** A release short of answering plays the hint slide and shows the overlay. */
    public boolean animateDismiss;
    public View contentView;
    public View overlayView;

    public CallResponseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        host = new Host(context);
        viewConfiguration = ViewConfiguration.get(context);
        dragHelper = ViewDragHelper.create(this, new CallResponseDelegate(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(R.id.call_response_content);
        overlayView = findViewById(R.id.call_response_overlay);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
