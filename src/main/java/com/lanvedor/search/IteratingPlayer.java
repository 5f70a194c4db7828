/*
 * Plays the visible rows of a RecyclerView one at a time. Child attach events and lifecycle start
 * call scheduleNext, which posts the tick runnable on the host's handler after 2000 ms. playFrom
 * turns off the current holder, then walks the tracked visible range from a start position and
 * marks the first playable holder as playing. Its public fields, firstVisible, lastVisible,
 * currentPosition and scheduled, tie these methods together, and the tick and scroll listener
 * built in the constructor receive this object. stopPlayback clears the pending tick and the
 * playing mark, and lifecycle stop runs it.
 */
package com.lanvedor.search;

import app.message.PlayableHolder;
import app.message.PlayerHost;
import app.message.PlayerScrollListener;
import app.message.TickRunnable;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IteratingPlayer implements LifecycleObserver, RecyclerView.OnChildAttachStateChangeListener {

    public final RecyclerView recyclerView;
    public final PlayerHost playerHost;
    public final Runnable tickRunnable;
    /**
     * Inclusive bounds of the visible adapter positions, refreshed by updateVisibleRange; a layout
     * manager reports -1 for both when no item is visible.
     */
    public int firstVisible = 0;
    public int lastVisible = 0;
    /**
     * Position last marked playing, so stopPlayback and the next playFrom can find and unmark its
     * holder.
     */
    public int currentPosition = 0;
    public boolean scheduled = false;
    public final RecyclerView.OnScrollListener scrollListener;

    public IteratingPlayer(PlayerHost playerHost, RecyclerView recyclerView) {
        this.tickRunnable = new TickRunnable(this);
        this.scrollListener = new PlayerScrollListener(this);
        this.playerHost = playerHost;
        this.recyclerView = recyclerView;
    }

    public final void scheduleNext() {
        // The flag keeps at most one tick pending. Only stopPlayback and the tick that fires clear it.
        if (!scheduled) {
            scheduled = true;
            this.playerHost.handler.postDelayed(this.tickRunnable, 2000);
        }
    }

    public final void stopPlayback() {
        // Clearing the flag before removing the callback lets the next scheduleNext post a fresh
        // tick.
        scheduled = false;
        PlayableHolder holder = (PlayableHolder) recyclerView.findViewHolderForLayoutPosition(currentPosition);
        if (holder != null) {
            holder.setPlaying(false);
        }
        this.playerHost.handler.removeCallbacks(this.tickRunnable);
    }

    public final void updateVisibleRange() {
        // The cast needs a LinearLayoutManager or a subclass, such as a grid manager. With no
        // layout manager, the range keeps its old values and a tick is scheduled instead.
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (llm == null) {
            scheduleNext();
        } else {
            firstVisible = llm.findFirstVisibleItemPosition();
            lastVisible = llm.findLastVisibleItemPosition();
        }
    }

    public final void playFrom(int position) {
        // A range with both ends below 0, the -1 reported when nothing is visible, stops playback.
        if (firstVisible < 0 && lastVisible < 0) {
            stopPlayback();
            return;
        }

        PlayableHolder oldHolder = (PlayableHolder) recyclerView.findViewHolderForLayoutPosition(currentPosition);
        if (oldHolder != null) {
            oldHolder.setPlaying(false);
        }

        // Clamp the start into the range, so with first=3 and last=5, position 1 gives 3 and
        // position 9 gives 5.
        int clamped = Math.min(Math.max(position, firstVisible), lastVisible);
        int last = lastVisible;
        int candidate = clamped;

        // Walk the visible range, wrapping around once, until a playable item is found.
        while (true) {
            boolean found = false;
            PlayableHolder playable = (PlayableHolder) recyclerView.findViewHolderForLayoutPosition(candidate);
            if (playable != null) {
                found = playable.isPlayable();
            }
            if (found) {
                break;
            }

            int next = candidate + 1;
            if (next > last) {
                next = firstVisible;
            }

            // With range 3..5 and start 3, the walk tries 3, 4 and 5, then wraps to 3, matches
            // clamped and stops. When lastVisible is below firstVisible, the wrap lands above
            // last, and the bound checks stop the walk too.
            if (clamped == next || next > last || next < firstVisible) {
                stopPlayback();
                return;
            }

            candidate = next;
        }

        PlayableHolder chosen = (PlayableHolder) recyclerView.findViewHolderForLayoutPosition(candidate);
        if (chosen != null) {
            chosen.setPlaying(true);
        }
        // The position is kept even if the holder lookup returned null, so later calls still aim
        // at it.
        currentPosition = candidate;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // The range is refreshed before scheduling so the next tick sees the new bounds.
        updateVisibleRange();
        scheduleNext();
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        updateVisibleRange();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        scheduleNext();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        stopPlayback();
    }
}
