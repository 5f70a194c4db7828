/*
 * Tests the drag thresholds of the incoming-call slider and of the popup's card. drag sends a down
 * event at a view's centre, ten moves and an up to its parent. drawFrames then idles the looper
 * while drawing the root, so a view that is still settling after release reaches its rest
 * position. Each test drags short of the threshold to see the view spring back, then past it to
 * see the action fire.
 */
package com.lanvedor;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.lanvedor.notification.PopupNotification;
import com.lanvedor.voipcalling.CallResponseLayout;
import com.lanvedor.voipcalling.CallService;
import com.lanvedor.voipcalling.IncomingCallActivity;

/** The drag rules: the call slider and the message popup's swipe-dismissed card. */
@RunWith(RobolectricTestRunner.class)
public class DragTest {

    /** Drags from the view's centre by dy in small steps, then lets go. */
    private static void drag(ViewGroup parent, View view, int dy) {
        long time = SystemClock.uptimeMillis();
        // Coordinates are taken in the parent's space, matching the events the parent receives.
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Each move goes a tenth of dy further, 100 ms apart; for dy of -90 the steps are -9,
            // -18 and so on up to -90, and the up lands at 1100 ms.
            parent.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 100, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time + 1100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Draws the window's frames for a second, as the screen would: a settling view moves on in them. */
    private static void drawFrames(View view) {
        View root = view.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty 16 ms frames cover about a second, and drawing each frame lets draw-driven
        // animation advance.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    @Test
    public void theCallSliderAnswersPastAThirdOfItsHeight() {
        IncomingCallActivity call = Robolectric.buildActivity(IncomingCallActivity.class).setup().get();
        CallResponseLayout slider = call.findViewById(R.id.call_response);
        int third = slider.getHeight() / 3;
        int top = slider.contentView.getTop();
        // For a slider 300 px tall the third is 100, so the drags go 90 and then 110 px upward,
        // one on each side of the line.
        drag(slider, slider.contentView, -(third - 10));
        assertTrue(slider.contentView.getTop() < top);
        drawFrames(slider);
        assertEquals(top, slider.contentView.getTop());
        assertFalse(CallService.isAnswered());
        drag(slider, slider.contentView, -(third + 10));
        assertTrue(CallService.isAnswered());
        assertTrue(call.isFinishing());
    }

    @Test
    public void thePopupCardSpringsBackFromAShortSwipeAndALongOneClosesThePopup() {
        PopupNotification popup = Robolectric.buildActivity(PopupNotification.class, new Intent().putExtra("text", "Hi!")).setup().get();
        View card = popup.findViewById(R.id.popup_card);
        ViewGroup parent = (ViewGroup) card.getParent();
        int top = card.getTop();
        // A quarter of the card's height is too short and the card springs back; a full-height
        // downward drag closes the popup once its frames run.
        drag(parent, card, card.getHeight() / 4);
        assertTrue(card.getTop() > top);
        drawFrames(card);
        assertEquals(top, card.getTop());
        assertFalse(popup.isFinishing());
        drag(parent, card, card.getHeight());
        drawFrames(card);
        assertTrue(popup.isFinishing());
    }
}
