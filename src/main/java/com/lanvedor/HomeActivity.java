package com.lanvedor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The app's start screen: the chat list. */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConversationsFragment()).commit();
        }
    }
}
