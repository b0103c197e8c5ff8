/*
 * Shows an interstitial through AppHelper on creation and closes itself after 2.5 seconds; a back
 * press here ends the whole app.
 */
package com.cysaria.funnyvideo.fv;

import a.b.k.l;

import android.os.Bundle;
import android.os.Handler;

import app.video.ui.AppHelper;

public class Exit extends l {
    public int back_pressed = 1;

    @Override
    public void onBackPressed() {
        // With back_pressed at 1, its starting value, the press closes every activity in the task
        // and exits the process.
        if (back_pressed == 1) {
            finishAffinity();
            System.exit(0);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                back_pressed = 1;
            }
        }, 1000);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit);
        AppHelper.showInterstitial();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 2500);
    }
}
