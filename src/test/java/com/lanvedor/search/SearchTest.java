/*
 * Robolectric tests of the global search. Before each test, start() loads a SQL fixture, builds
 * HomeActivity and opens search through its menu item. Each test then drives the SearchFragment by
 * typing into its input, tapping rows and reading the adapter's results. search() looks the
 * fragment up again on every call, so the helpers keep working after the activity is recreated.
 * rows() settles before it reads, which lets an assertion follow a type() or tap() call directly.
 */
package com.lanvedor.search;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.HomeActivity;
import com.lanvedor.Launcher;
import com.lanvedor.R;
import com.lanvedor.jid.UserJid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.message.SearchAdapter;
import app.message.SearchResult;
import app.message.SearchStore;
import app.message.SearchViewModel;

/** The global search, opened from the chat list's search item. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Built anew for each test by start(). recreate() swaps the activity it holds, which is why
     * nothing here caches the fragment.
     */
    ActivityController<HomeActivity> controller;

    @Before
    public void start() throws Exception {
        // Paths.get resolves against the working directory, so the fixture path assumes tests run
        // from the module folder. The rows are loaded before the activity is built.
        Launcher.runSql(new String(Files.readAllBytes(Paths.get("src/test/resources/chats.sql"))));
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Opens search the way a user does, through the home_search menu item, rather than by
        // adding the fragment directly.
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.home_search));
        Launcher.settle();
    }

    SearchFragment search() {
        // Index 1 assumes the home's own fragment sits at index 0 and search is added after it.
        // The first test's final check that one fragment is left relies on the same order.
        return (SearchFragment) controller.get().getSupportFragmentManager().getFragments().get(1);
    }

    /** Each result row as "view type: title". */
    List<String> rows() throws Exception {
        // Settles first so the adapter's results reflect the latest query before they are read.
        Launcher.settle();
        List<String> rows = new ArrayList<>();
        for (SearchResult result : ((SearchAdapter) search().resultsView.getAdapter()).results) {
            // The subtitle is appended only when present and the row is not a contact. For
            // example, a row of view type 3 titled Bob with subtitle "Lunch tomorrow?" becomes "3:
            // Bob / Lunch tomorrow?".
            rows.add(result.viewType + ": " + result.title + (result.subtitle == null || result.viewType == SearchStore.CONTACT ? "" : " / " + result.subtitle));
        }
        return rows;
    }

    void type(String text) {
        // Appends rather than replaces, so calls build on each other: "lunch" then "x" gives
        // "lunchx", which the empty-state text in the first test shows.
        search().searchInput.entry.getText().append(text);
    }

    /** Taps the shown row of the view type with the title. */
    void tap(int viewType, String title) throws Exception {
        RecyclerView list = search().resultsView;
        // Lets the list lay out its children first. Only attached children are scanned, so a
        // result that is not on screen fails with "not shown" even if it is in the adapter.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // getChildAdapterPosition gives -1 for a child no longer bound to a position; such
            // rows are skipped.
            int position = list.getChildAdapterPosition(row);
            SearchResult result = position < 0 ? null : ((SearchAdapter) list.getAdapter()).results.get(position);
            if (result != null && result.viewType == viewType && title.equals(result.title)) {
                row.performClick();
                Launcher.settle();
                return;
            }
        }
        fail(title + " not shown");
    }

    /**
     * Walks one session: no query, text, a query with no match, a type token, backspacing it away,
     * a contact token, then closing with Back.
     */
    @Test
    public void typingAndTokensNarrowTheResultsAndBackCloses() throws Exception {
        // Search hides the home action bar; the last assertion checks that it returns once search
        // is closed.
        assertFalse(controller.get().getSupportActionBar().isShowing());
        assertEquals("[1: Search by type, 5: GIFs, 5: Stickers, 5: Links]", rows().toString());
        type("lunch");
        assertEquals("[1: Messages, 3: Bob / Lunch tomorrow?, 3: Bob / Menu: https://www.example.com/lunch]", rows().toString());

        // Appended to "lunch", the query matches nothing, so the list holds a single EMPTY row
        // that quotes the query.
        type("x");
        rows();
        SearchAdapter adapter = (SearchAdapter) search().resultsView.getAdapter();
        assertEquals(SearchAdapter.EMPTY, adapter.getItemViewType(0));
        assertEquals("No results for “lunchx”", ((android.widget.TextView) search().resultsView.getChildAt(0).findViewById(R.id.search_row_title)).getText().toString());

        // Clearing the text brings back the type rows so Links can be tapped; that token then
        // keeps only the message with a link.
        search().searchInput.entry.setText("");
        tap(SearchStore.TYPE, "Links");
        assertEquals(View.VISIBLE, search().searchInput.typeCheckBox.getVisibility());
        assertEquals("Links", search().searchInput.typeCheckBox.getText().toString());
        assertEquals("[1: Messages, 3: Bob / Menu: https://www.example.com/lunch]", rows().toString());

        // The first backspace at the start highlights the token, the second removes it.
        search().searchInput.entry.getText().delete(0, 1);
        assertTrue(search().searchInput.typeCheckBox.isSelected());
        search().searchInput.entry.getText().delete(0, 1);
        // Runs the pending main-thread work so the token's removal has been applied before its
        // visibility is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, search().searchInput.typeCheckBox.getVisibility());

        type("bo");
        assertEquals("[1: Chats, 2: Bob, 1: Contacts, 4: Bob]", rows().toString());
        // Tapping a contact moves it into the contact token and clears the query text. With no
        // text, the rows list that contact's messages and media, including one from the Climbing
        // club chat.
        tap(SearchStore.CONTACT, "Bob");
        assertEquals("Bob", search().searchInput.contactCheckBox.getText().toString());
        assertEquals("", search().viewModel.getQueryText());
        assertEquals("[1: Messages, 3: Climbing club / Rope is packed, 3: Bob / Lunch tomorrow?, 3: Bob / Menu: https://www.example.com/lunch, 1: Media, 8: Party time, 8: Sun]", rows().toString());

        // The toolbar's Back button is found by its content description; clicking it should pop
        // the search fragment.
        androidx.appcompat.widget.Toolbar toolbar = search().getView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if ("Back".equals(toolbar.getChildAt(i).getContentDescription())) {
                toolbar.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        assertTrue(controller.get().getSupportActionBar().isShowing());
    }

    /**
     * The type is chosen by tapping, the contact is set straight on the view model, and the text
     * is typed. All three must come back after recreate().
     */
    @Test
    public void theQueryOutlivesRecreationAndTheThumbnailsPlayInTurn() throws Exception {
        tap(SearchStore.TYPE, "GIFs");
        search().viewModel.setContact(UserJid.getNullable("15550101111@user.lanvedor.net"));
        type("cat");
        controller.recreate();
        Launcher.settle();
        assertEquals("cat", search().viewModel.getQueryText());
        assertEquals(SearchViewModel.TYPE_GIFS, search().viewModel.getSearchType());
        assertEquals("Ann Lee", search().searchInput.contactCheckBox.getText().toString());
        assertEquals("[1: Media, 8: Cat waving]", rows().toString());

        // Clicking the contact chip drops the contact filter, and clearing the text widens the
        // media list from one cell to three.
        search().searchInput.contactCheckBox.performClick();
        search().searchInput.entry.setText("");
        assertEquals("[1: Media, 8: Party time, 8: Cat waving, 8: Thumbs up]", rows().toString());
        // The first short idle lays the grid out. Position 0 is the "Media" row, so positions 1
        // and 2 are the first two thumbnails.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView list = search().resultsView;
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(list.findViewHolderForLayoutPosition(1).itemView.findViewById(R.id.search_cell_playing).isShown());
        // After another 2000 ms, playing has moved from position 1 to position 2, so only one cell
        // plays at a time.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertFalse(list.findViewHolderForLayoutPosition(1).itemView.findViewById(R.id.search_cell_playing).isShown());
        assertTrue(list.findViewHolderForLayoutPosition(2).itemView.findViewById(R.id.search_cell_playing).isShown());
        // Dragging the list pauses the playing.
        search().scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        assertFalse(list.findViewHolderForLayoutPosition(2).itemView.findViewById(R.id.search_cell_playing).isShown());
    }

    /**
     * spanForViewType depends on both arguments: MEDIA gives 2 for 0 and 3 for 1. View type 10
     * gives 1, 99 gives 6, and 20 throws.
     */
    @Test
    public void gridSpansAndLiteralWildcards() throws Exception {
        assertEquals(6, SearchGridLayoutManager.spanForViewType(SearchStore.MESSAGE, 1));
        assertEquals(2, SearchGridLayoutManager.spanForViewType(SearchStore.MEDIA, 0));
        assertEquals(3, SearchGridLayoutManager.spanForViewType(SearchStore.MEDIA, 1));
        assertEquals(1, SearchGridLayoutManager.spanForViewType(10, 0));
        assertEquals(6, SearchGridLayoutManager.spanForViewType(99, 0));
        assertThrows(UnsupportedOperationException.class, () -> SearchGridLayoutManager.spanForViewType(20, 0));
        // A typed % or _ is a character to find, not a wildcard.
        assertTrue(SearchStore.getInstance().search("%", 0, null).isEmpty());
        assertTrue(SearchStore.getInstance().search("_", 0, null).isEmpty());
    }
}
