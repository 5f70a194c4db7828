package app.message;

import androidx.recyclerview.widget.RecyclerView;

/** A grid of GIFs that shows one source's answer at a time. */
public abstract class GifAdapter<H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

    /** Shows the source's GIFs once it answers; null detaches the current source. */
    public abstract void setSource(GifSource source);
}
