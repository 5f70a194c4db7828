package app.message;

import com.lanvedor.search.SearchGridLayoutManager;

/** The search grid's spans, at the narrow widths. */
public class SearchSpanProvider implements SpanProvider {

    @Override
    public int getSpan(int viewType) {
        return SearchGridLayoutManager.spanForViewType(viewType, 0);
    }
}
