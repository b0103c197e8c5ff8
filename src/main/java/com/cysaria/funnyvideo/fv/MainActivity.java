/*
 * On creation, loads a static interstitial held in AppHelper and asks for any storage permission
 * not yet granted. One second later it either loads a second interstitial with MainAdListener or,
 * when offline, opens the video list. It also normalizes the stored FV flag, starts
 * GcmRegistrationTask once on a connected launch, and hands two new objects to f_2, ignoring any
 * exception.
 */
package com.cysaria.funnyvideo.fv;

import a.b.k.l;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import b.c.a.b.k;
import b.d.b.a.a.d_2;
import b.d.b.a.a.i;

import app.video.ui.AppHelper;
import app.video.ui.GcmRegistrationTask;
import app.video.ui.InterstitialAdListener;
import app.video.ui.MainAdListener;

import d.a.a.a.f_2;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends l {

	public i interstitialAd;

	/**
	 * Offline, the flag is not consulted and Video opens at once; online with the flag false,
	 * nothing happens.
	 */
	public static void showInterstitial(MainActivity activity, boolean showInterstitial) {
		if (activity.isNetworkAvailable()) {
			if (showInterstitial) {
				activity.interstitialAd = new i(activity);
				activity.interstitialAd.a(activity.getApplicationContext().getResources().getString(R.string.admob_intersitials));
				d_2 adRequest = new d_2.a_2().a();
				activity.interstitialAd.a_5.a(adRequest.a);
				activity.interstitialAd.a(new MainAdListener(activity));
			}
		} else {
			activity.openVideoList();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		final Context context = getApplicationContext();
		// A second ad object held statically in AppHelper.interstitialAd, kept apart from the
		// per-activity interstitialAd.
		AppHelper.interstitialAd = new i(context);
		AppHelper.interstitialAd.a(context.getResources().getString(R.string.admob_intersitials));
		AppHelper.interstitialAd.a_5.a(new d_2.a_2().a().a);
		AppHelper.interstitialAd.a(new InterstitialAdListener());

		// Read and write are checked separately, so only the missing ones are requested under
		// request code 1, and nothing is requested when both are granted.
		int permissionCheckRead = ContextCompat.checkSelfPermission(MainActivity.this,
				Manifest.permission.READ_EXTERNAL_STORAGE);
		int permissionCheckWrite = ContextCompat.checkSelfPermission(MainActivity.this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);

		List<String> listPermissionsNeeded = new ArrayList<>();
		if (permissionCheckRead != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}

		if (permissionCheckWrite != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    1);
		}

		// Runs on the main thread one second after onCreate, so a device offline at that moment
		// goes straight to Video.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				showInterstitial(MainActivity.this, true);
			}
		}, 1000);

		// A stored 0 means the registration task below has not yet run. registrationState keeps the
		// value read here for the rest of onCreate.
		AppHelper.registrationState = getSharedPreferences("FV", MODE_PRIVATE).getInt("FV", 0);
		// Rewrites the stored value as 0 or 1: a stored 0 stays 0, and any other value, say 3, is
		// saved as 1.
		if (AppHelper.registrationState == 0) {
			AppHelper.putPreference("FV", 0, this);
		} else {
			AppHelper.putPreference("FV", 1, this);
		}
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = activeNetwork != null &&
				activeNetwork.isConnected();
		// Only a connected launch with state 0 starts the task and stores 1, so an offline first
		// launch keeps 0 and retries on the next launch.
		if (isConnected) {
			if (AppHelper.registrationState == 0) {
				new GcmRegistrationTask("Funny Video").execute("Funny Video");
				AppHelper.putPreference("FV", 1, this);
			}
		}
		// Any exception in this last step of onCreate is caught and dropped.
		try{
			f_2.a(this, new b.c.a.a_2());
			f_2.a(this, new b.c.a.b.a_2());
			if (f_2.l_2 != null && f_2.l_2.i_3.get()) {
				f_2.a(b.c.a.b.a_2.class).a(new k("Main Activity"));
			}
		} catch (Exception e){}
	}

	public void openVideoList() {
		startActivity(new Intent(this, Video.class));
		finish();
	}

	/**
	 * Stays false when the manager or the active network is missing, or when the network is not
	 * both available and connected.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager)
				getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean available = false;
		if (connectivityManager != null) {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
				available = true;
			}
		}
		return available;
	}
}
