package com.lanvedor.twofactor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Two-step verification, opened from the chat list's menu: the e-mail form. */
public class TwoStepActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SetEmailFragment()).commit();
        }
    }
}
