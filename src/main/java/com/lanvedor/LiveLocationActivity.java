package com.lanvedor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.message.ChatFragment;

/** Hosts the live list of one chat; the Intent's "jid" extra is the chat's raw jid. */
public class LiveLocationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("jid", getIntent().getStringExtra("jid"));
            ChatFragment fragment = new ChatFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
