/*
 * Shows the incoming-call screen and, once its slider fires the dismiss listener, answers the call
 * and closes the screen.
 */
package com.lanvedor.voipcalling;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvedor.R;

/** An incoming call: dragging the slider up answers it. */
public class IncomingCallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_response);
        CallResponseLayout slider = findViewById(R.id.call_response);
        // The listener runs when the slider is dismissed, and the call is answered before the
        // screen finishes.
        slider.dismissListener = () -> {
            CallService.answer();
            finish();
        };
    }
}
