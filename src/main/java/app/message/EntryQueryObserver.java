package app.message;

import androidx.lifecycle.Observer;

import com.lanvedor.FinalBackspaceAwareEntry;
import com.lanvedor.R;

import java.util.List;

/** With tokens before it, the entry keeps a width to type in. */
public class EntryQueryObserver implements Observer<List<Object>> {

    public final FinalBackspaceAwareEntry entry;

    public EntryQueryObserver(FinalBackspaceAwareEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onChanged(List<Object> value) {
        entry.setMinimumWidth(value.isEmpty() ? 0 : entry.getResources().getDimensionPixelSize(R.dimen.search_entry_min_width));
    }
}
