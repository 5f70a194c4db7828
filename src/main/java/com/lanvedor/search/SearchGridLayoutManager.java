/*
 * Lays out search results on a six-column grid, where a span lookup installed in the constructor
 * sets how wide each item is. spanForViewType maps a view type and a wide flag to a span count,
 * and the static span provider is shared with the fragment's spacing decoration.
 */
package com.lanvedor.search;

import app.message.MessageBuilder;
import app.message.SpanProvider;
import app.message.SearchSpanProvider;
import app.message.SearchSpanSizeLookup;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.util.Log;

public class SearchGridLayoutManager extends GridLayoutManager {
    public final RecyclerView.Adapter adapter;

    public static SpanProvider spanProvider = new SearchSpanProvider();

    public SearchGridLayoutManager(Context context, RecyclerView.Adapter adapter) {
        super(context, 6);
        this.adapter = adapter;
        setSpanSizeLookup(new SearchSpanSizeLookup(this, context));
    }

    /**
     * Most types take all 6 spans. Type 8 takes 3 when wide is 1 (two per row) or 2 otherwise
     * (three per row). Types 9 and 10 take 2 or 1. Type 99 is full width, and any other type
     * throws.
     */
    public static int spanForViewType(int viewType, int wide) {
        switch (viewType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                return 6;
            case 8:
                return wide == 1 ? 3 : 2;
            case 9:
            case 10:
                return wide == 1 ? 2 : 1;
            default:
                if (viewType != 99) {
                    throw new UnsupportedOperationException(MessageBuilder.concat("Invalid viewType: ", viewType));
                }
                return 6;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State layoutState) {
        // An IndexOutOfBoundsException in a layout pass is logged and swallowed, so the pass ends
        // without crashing the list.
        try {
            super.onLayoutChildren(recycler, layoutState);
        } catch (IndexOutOfBoundsException e) {
            Log.e(e);
        }
    }
}
