/*
 * Helpers shared by the Robolectric tests: they start the local media server, take away the
 * shadowed network, pick started activities out of an activity's queue, count interstitial shows
 * from the log, and drive the main looper. pass moves the looper's simulated clock forward, so
 * delayed tasks fire. until runs only tasks that are already due while real time passes for
 * background threads. Tests waiting on a server reply use until, and tests waiting on a timer use
 * pass.
 */
package com.cysaria.funnyvideo.fv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.time.Instant;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import server.MediaServer;

/** Test helpers: the stand-in server, the network switch and the main looper as a device runs it. */
public class Device {
    public static MediaServer server() throws Exception {
        return MediaServer.start();
    }

    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, AppHelper.isOnline reports false for the rest of the test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The next activity that the app started for the given class, passing over others. */
    public static Intent started(Activity from, Class<?> target) {
        Intent intent;
        // Each call removes one queued intent, so intents for other classes are lost once skipped;
        // the result is null when the queue runs out without a match.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(target.getName())));
        return intent;
    }

    /** How many interstitials the ad stand-in has shown. */
    public static long adsShown() {
        // ShadowLog keeps every line logged during the test, so callers compare against a count
        // taken before the action they check.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("interstitial shown")).count();
    }

    /** Lets the given time pass on the main looper. */
    public static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Runs the main looper's due tasks until the condition holds, while background threads work.
     * Waits in real time, so the looper's clock does not move.
     */
    public static void until(BooleanSupplier condition) {
        // Ten seconds of wall time is the limit; the 20 ms park between rounds gives background
        // threads time to post their results.
        Instant end = Instant.now().plusSeconds(10);
        while (true) {
            // idle() runs only tasks that are already due and never advances the looper's clock,
            // so a delayed task never fires here; use pass for timers.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (Instant.now().isAfter(end)) {
                throw new AssertionError("condition not reached");
            }
            LockSupport.parkNanos(20_000_000);
        }
    }
}
