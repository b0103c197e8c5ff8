/*
 * Starts MainActivity with Robolectric and checks what it leaves behind: the permission request,
 * the flag stored in the FV preferences file, the registration posted to the media server, and the
 * handoff to the Video list. The first test follows the online path in time order, advancing the
 * main looper around the one-second mark. This shows that the list opens only after about a second
 * and only after the interstitial. The other tests cover the offline start and a later launch
 * where permissions are granted and the flag is already set.
 */
package com.cysaria.funnyvideo.fv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import server.MediaServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static int flag() {
        // Reads key FV from the file FV, the same name for both, as AppHelper.putPreference writes
        // it; the result is 0 when nothing was stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("FV", 0).getInt("FV", 0);
    }

    @Test
    public void startRegistersAsksPermissionsAndReachesTheListThroughTheInterstitial() throws Exception {
        MediaServer server = Device.server();
        // The server may still hold registrations from earlier tests, so counts are taken relative
        // to this size.
        int registered = server.registrations.size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The flag is already 1 right after setup, before the server has answered, so it is
        // written when the request is sent, not when the reply arrives.
        assertEquals(1, flag());
        // The registration request goes out on a background thread, so the wait is in real time
        // rather than looper time.
        Device.until(() -> server.registrations.size() == registered + 1);
        assertEquals(Map.of("appname", "Funny Video", "gcm_id", "Funny Video"), server.registrations.get(registered));
        assertTrue(ShadowLog.getLogsForTag("Answers").stream().anyMatch(log -> log.msg.equals("event: Main Activity")));

        // At 900 ms the activity is still open; 200 ms more passes the one-second delay, by which
        // time one ad has been shown and Video has been started.
        Device.pass(900);
        assertFalse(activity.isFinishing());
        Device.pass(200);
        assertEquals(1, Device.adsShown());
        assertNotNull(Device.started(activity, Video.class));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineOpensTheListWithoutAdOrRegistration() throws Exception {
        Device.offline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.pass(1000);
        // When offline, the activity never creates its interstitial and the flag stays 0, so the
        // next online start will still register.
        assertNull(activity.interstitialAd);
        assertNotNull(Device.started(activity, Video.class));
        assertEquals(0, flag());
    }

    @Test
    public void registersOnlyOnceAndAsksNoGrantedPermission() throws Exception {
        MediaServer server = Device.server();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // commit() writes synchronously, so the flag is stored before the activity reads it.
        app.getSharedPreferences("FV", 0).edit().putInt("FV", 1).commit();
        int registered = server.registrations.size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // A real-time pause of 300 ms lets any background request reach the server; the assertion
        // that follows depends on this pause to show that no request was sent.
        LockSupport.parkNanos(300_000_000);
        assertEquals(registered, server.registrations.size());
        assertEquals(1, flag());
    }
}
