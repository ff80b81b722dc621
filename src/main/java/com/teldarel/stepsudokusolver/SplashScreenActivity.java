/*
 * Locks the screen to portrait, starts MainActivity and finishes itself at once, so the splash
 * screen is not left on the back stack.
 */
package com.teldarel.stepsudokusolver;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import compat.CompatActivity;

public class SplashScreenActivity extends CompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the activity orientation to potrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
