/*
 * Shows the activity_help layout as a plain screen, with no state or behaviour of its own beyond
 * inflating it.
 */
package com.lorrator.keyboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells the user how to enable the keyboard and select it as the default.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
