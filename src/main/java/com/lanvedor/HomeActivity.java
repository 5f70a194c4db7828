package com.lanvedor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvedor.search.SearchFragment;
import com.lanvedor.twofactor.TwoStepActivity;

/**
 * The app's start screen: the chat list; its search item opens the global search over it, its menu
 * the text-status composer and the two-step e-mail.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConversationsFragment()).commit();
        }
        // The search brings its own toolbar: the action bar shows only while no search is open.
        getSupportFragmentManager().addOnBackStackChangedListener(this::showActionBar);
        showActionBar();
    }

    private void showActionBar() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.home_search, Menu.NONE, R.string.global_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home_text_status || item.getItemId() == R.id.home_two_step) {
            startActivity(new Intent(this, item.getItemId() == R.id.home_text_status ? TextStatusComposerActivity.class : TwoStepActivity.class));
            return true;
        }
        if (item.getItemId() != R.id.home_search) {
            return super.onOptionsItemSelected(item);
        }
        openSearch();
        return true;
    }

    /** Opens the global search, revealed from the search item's corner of the screen. */
    public void openSearch() {
        View content = findViewById(android.R.id.content);
        Bundle arguments = new Bundle();
        arguments.putInt("x", content.getWidth() - getResources().getDimensionPixelSize(R.dimen.search_entry_min_width) / 2);
        arguments.putInt("y", 0);
        SearchFragment search = new SearchFragment();
        search.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).addToBackStack("search").commit();
    }
}
