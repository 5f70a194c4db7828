package app.message;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.search.IteratingPlayer;

/** Playback pauses while the list scrolls and goes on over the new visible range once it rests. */
public class PlayerScrollListener extends RecyclerView.OnScrollListener {

    public final IteratingPlayer player;

    public PlayerScrollListener(IteratingPlayer player) {
        this.player = player;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            player.updateVisibleRange();
            player.scheduleNext();
        } else {
            player.stopPlayback();
        }
    }
}
