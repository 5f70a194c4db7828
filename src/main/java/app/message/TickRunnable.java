package app.message;

import com.lanvedor.search.IteratingPlayer;

/** The player's tick: plays the next visible item, then arms the next tick. */
public class TickRunnable implements Runnable {

    public final IteratingPlayer player;

    public TickRunnable(IteratingPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // This tick has fired: clearing the flag lets scheduleNext post the next one.
        player.scheduled = false;
        player.updateVisibleRange();
        player.playFrom(player.currentPosition + 1);
        player.scheduleNext();
    }
}
