/*
 * Shows the search's clear button while the observed text is non-empty. For null or empty text it
 * hides the button with GONE, so the button takes no space.
 */
package app.message;

import androidx.lifecycle.Observer;

import android.view.View;

import com.lanvedor.WaImageButton;
import com.lanvedor.search.SearchFragment;

/** The clear button shows while there is text to clear. */
public class StateObserver implements Observer<String> {

    public final SearchFragment fragment;
    public final WaImageButton button;

    public StateObserver(SearchFragment fragment, WaImageButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onChanged(String value) {
        button.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
