/*
 * Shows the start layout; openNumberPhone is public and takes a View so the layout's start button
 * can bind to it by name and start NumberPhone.
 */
package com.fendavik.apk.Apps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen. Its one button opens the phone check.
 */
public class FMStart extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fmstart);
    }

    public void openNumberPhone(View view) {
        startActivity(new Intent(this, NumberPhone.class));
    }
}
