package app.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a RecyclerView list. */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder {

    public ViewHolderBase(View view) {
        super(view);
    }
}
