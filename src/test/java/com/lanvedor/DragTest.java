package com.lanvedor;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.message.DismissCallback;
import com.lanvedor.voipcalling.CallResponseLayout;
import com.lanvedor.voipcalling.CallService;
import com.lanvedor.voipcalling.IncomingCallActivity;

/** The drag rules: the call slider and the swipe-dismiss behaviour. */
@RunWith(RobolectricTestRunner.class)
public class DragTest {

    /** Drags from the view's centre by dy in small steps, then lets go. */
    private static void drag(ViewGroup parent, View view, int dy) {
        long time = SystemClock.uptimeMillis();
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            parent.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 100, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time + 1100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void theCallSliderAnswersPastAThirdOfItsHeight() {
        IncomingCallActivity call = Robolectric.buildActivity(IncomingCallActivity.class).setup().get();
        CallResponseLayout slider = call.findViewById(R.id.call_response);
        int third = slider.getHeight() / 3;
        drag(slider, slider.contentView, -(third - 10));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(CallService.isAnswered());
        drag(slider, slider.contentView, -(third + 10));
        assertTrue(CallService.isAnswered());
        assertTrue(call.isFinishing());
    }

    @Test
    public void aSwipedViewIsDismissed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View card = new View(activity);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(200, 200);
        VerticalSwipeDismissBehavior behavior = new VerticalSwipeDismissBehavior();
        params.setBehavior(behavior);
        parent.addView(card, params);
        activity.setContentView(parent);
        ShadowLooper.idleMainLooper();
        List<String> events = new ArrayList<>();
        behavior.dismissCallback = new DismissCallback() {
            public void onDragStateChanged(int state) {
                events.add("state " + state);
            }

            public void onDismiss(View view) {
                events.add("dismissed");
            }

            public void onDragProgress(View view, float fraction) {
            }
        };
        drag(parent, card, 150);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(events.toString(), events.contains("state 1"));
        assertEquals("dismissed", events.get(events.size() - 1));
        assertTrue(card.getTop() >= 200);
    }
}
