package app.message;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lanvedor.search.SearchGridLayoutManager;

/** The search grid's span of each row, from its view type; the wider variants from 600dp up. */
public class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SearchGridLayoutManager layoutManager;
    public final int wide;

    public SearchSpanSizeLookup(SearchGridLayoutManager layoutManager, Context context) {
        this.layoutManager = layoutManager;
        this.wide = context.getResources().getConfiguration().screenWidthDp >= 600 ? 1 : 0;
    }

    @Override
    public int getSpanSize(int position) {
        return SearchGridLayoutManager.spanForViewType(layoutManager.adapter.getItemViewType(position), wide);
    }
}
