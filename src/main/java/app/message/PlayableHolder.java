package app.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the search results; media rows play while the player has them playing. */
public abstract class PlayableHolder extends RecyclerView.ViewHolder {

    public PlayableHolder(View itemView) {
        super(itemView);
    }

    public void setPlaying(boolean playing) {
    }

    public boolean isPlayable() {
        return false;
    }
}
