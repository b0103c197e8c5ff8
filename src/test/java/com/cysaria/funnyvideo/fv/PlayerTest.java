/*
 * Exercises Play1, the player screen, reached by tapping the first row of the Video list. The
 * shadowed VideoView never plays media, so render sets a duration and calls the view's info
 * listener by reflection; that call is what makes the screen show its total time. drag sends a
 * down, two moves and an up through dispatchTouchEvent, then runs 10 ms of the looper. The tests
 * cover the controls, resuming after back, full screen, the seek, volume and brightness gestures,
 * the like and share counts, saving a file, and the native ad in the banner container.
 */
package com.cysaria.funnyvideo.fv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import app.video.ui.AppHelper;
import app.video.ui.Counters;
import server.MediaServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** The player as a tap on the list's first row starts it. */
    static Play1 openPlayer() throws Exception {
        Video video = VideoTest.openList();
        video.gridView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(video).getNextStartedActivity();
        return Robolectric.buildActivity(Play1.class, intent).setup().get();
    }

    /** The video reports its duration and starts rendering, as the device's player would. */
    static void render(Play1 player, int durationMs) {
        shadowOf(player.videoView).setDuration(durationMs);
        // VideoView keeps this listener in a private framework field, so reflection is the only
        // way to call it.
        MediaPlayer.OnInfoListener info = ReflectionHelpers.getField(player.videoView, "mOnInfoListener");
        info.onInfo(new MediaPlayer(), 3, 0);
    }

    static void drag(Play1 player, float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        player.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The halfway move comes first, so the gesture code sees motion in two steps before the
        // up.
        player.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x + toX) / 2, (y + toY) / 2, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, toY, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, toY, 0));
        Device.pass(10);
    }

    @Test
    public void controlsPlayPauseSeekTimesCompletionAndErrors() throws Exception {
        Play1 player = openPlayer();
        ShadowVideoView video = shadowOf(player.videoView);
        // The row's relative video path is joined to the API's base URL.
        assertEquals("http://media.example/Video_Json/videos/cat.mp4", video.getVideoURIString());
        assertEquals("Cat Jump", ((TextView) player.findViewById(R.id.tv_tip)).getText().toString());
        ImageView button = player.findViewById(R.id.iv_start_pause);
        button.performClick();
        assertTrue(player.videoView.isPlaying());
        // getCreatedFromResId shows which drawable the button now holds: pause while playing, play
        // while paused.
        assertEquals(R.drawable.ic_pause_button, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertFalse(player.videoView.isPlaying());
        assertEquals(R.drawable.ic_play_button, shadowOf(button.getDrawable()).getCreatedFromResId());

        render(player, 3725000);
        // The 3725000 ms from render shows as 1:02:05.
        assertEquals("1:02:05", ((TextView) player.findViewById(R.id.tv_time)).getText().toString());
        // Progress 20 on a 3725000 ms video gives 74500 ms, so the bar runs from 0 to 1000:
        // 3725000 * 20 / 1000 = 74500, shown as 1:14.
        player.onProgressChanged((SeekBar) player.findViewById(R.id.sb_time), 20, true);
        assertEquals(74500, player.videoView.getCurrentPosition());
        assertEquals("1:14", ((TextView) player.findViewById(R.id.tv_curtime)).getText().toString());

        // After completion, the view is stopped but keeps the same URI, ready to play again.
        video.getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        assertEquals("http://media.example/Video_Json/videos/cat.mp4", video.getVideoURIString());
        // The error listener returns true, marking the error as handled, so VideoView does not run
        // its own error handling.
        assertTrue(video.getOnErrorListener().onError(new MediaPlayer(), 1, 0));
    }

    @Test
    public void backStoresThePositionAndTheNextPlayerResumesThere() throws Exception {
        Play1 player = openPlayer();
        render(player, 100000);
        player.onProgressChanged((SeekBar) player.findViewById(R.id.sb_time), 500, true);
        // Back stores the current position, 50000 ms (500 of 1000 on a 100000 ms video), before
        // finishing.
        player.findViewById(R.id.iv_back).performClick();
        assertTrue(player.isFinishing());
        // A new player built from the same intent seeks to the stored position once prepared, then
        // starts playing.
        Play1 again = Robolectric.buildActivity(Play1.class, player.getIntent()).setup().get();
        shadowOf(again.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(50000, again.videoView.getCurrentPosition());
        assertTrue(again.videoView.isPlaying());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void fullScreenToggles() throws Exception {
        Play1 player = openPlayer();
        View full = player.findViewById(R.id.full);
        full.performClick();
        // Full screen also hides the main view; a second click restores both the orientation
        // request and the view.
        assertEquals(0, player.getRequestedOrientation());
        assertEquals(View.GONE, player.findViewById(R.id.main).getVisibility());
        full.performClick();
        assertEquals(12, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, player.findViewById(R.id.main).getVisibility());
    }

    @Test
    public void dragsSeekSetVolumeAndBrightness() throws Exception {
        Play1 player = openPlayer();
        render(player, 100000);
        VideoView view = player.videoView;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // This is the vertical centre of the video view in window coordinates, where the gestures
        // start.
        float y = at[1] + view.getHeight() / 2f;
        float width = view.getWidth();
        // Dragging across half the view's width moves the position by half of the 100000 ms
        // duration, to 50000. Playback then resumes, and seekTargetMs goes back to -1 after the
        // gesture.
        drag(player, at[0] + width * 0.2f, y, at[0] + width * 0.7f, y);
        assertEquals(50000, view.getCurrentPosition());
        assertTrue(view.isPlaying());
        assertEquals(-1, player.seekTargetMs);

        AudioManager audio = player.audioManager;
        // Volume starts at 0, so the rise from the next drag can be measured.
        audio.setStreamVolume(3, 0, 0);
        float right = player.getResources().getDisplayMetrics().widthPixels * 0.9f;
        // An upward drag at 90% of the screen width, over half the view's height, raises the
        // volume to about half of maxVolume, within 1. savedVolume returns to -1, so the second
        // drag starts from the new level and goes higher.
        drag(player, right, y + view.getHeight() / 4f, right, y - view.getHeight() / 4f);
        int raised = audio.getStreamVolume(3);
        assertEquals(player.maxVolume / 2, raised, 1);
        assertEquals(-1, player.savedVolume);
        drag(player, right, y + view.getHeight() / 4f, right, y - view.getHeight() / 4f);
        assertTrue(audio.getStreamVolume(3) > raised);

        // A downward drag at the left tenth of the view lowers brightness and ends at 0.01, not 0;
        // savedBrightness returns to -1 after the gesture.
        drag(player, width * 0.1f, y - view.getHeight() / 4f, width * 0.1f, y + view.getHeight() / 4f);
        assertEquals(0.01f, player.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(-1f, player.savedBrightness, 0f);
    }

    @Test
    public void likeAndShareCountOnTheServerAndOnScreen() throws Exception {
        MediaServer server = Device.server();
        Play1 player = openPlayer();
        // The counts come from the server's data for video 1, the first row, and the screen text
        // is set to match, so the +1 can be checked in both places.
        int likes = Integer.parseInt(server.video("1").get("vlikes"));
        int shares = Integer.parseInt(server.video("1").get("vshare"));
        TextView like = player.findViewById(R.id.like);
        TextView share = player.findViewById(R.id.share);
        like.setText(String.valueOf(likes));
        share.setText(String.valueOf(shares));
        player.findViewById(R.id.like1).performClick();
        // The like request runs in the background; the screen shows the new count once the reply
        // arrives.
        Device.until(() -> like.getText().toString().equals(String.valueOf(likes + 1)));
        assertEquals(String.valueOf(likes + 1), server.video("1").get("vlikes"));
        player.findViewById(R.id.share1).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals("Share as:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the video's full address.
        assertEquals("http://media.example/Video_Json/videos/cat.mp4", send.getStringExtra(Intent.EXTRA_TEXT));
        // Apart from opening the chooser, the share also raises the count on the server and on
        // screen.
        Device.until(() -> share.getText().toString().equals(String.valueOf(shares + 1)));
        assertEquals(String.valueOf(shares + 1), server.video("1").get("vshare"));
    }

    @Test
    public void saveDownloadsIntoMyVideosAndShowsTheInterstitialOnTheFourthPress() throws Exception {
        Play1 player = openPlayer();
        // Lets the player's own start-up ads run first, so the count taken next reflects only the
        // save.
        Device.pass(100);
        long shown = Device.adsShown();
        // With the counter at 3, this press is the fourth, which shows the interstitial and resets
        // the counter to 0.
        Counters.saveClicks = 3;
        player.findViewById(R.id.save1).performClick();
        Device.until(() -> ShadowToast.getTextOfLatestToast().startsWith("Downloaded at: "));
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("Downloaded at: ".length()));
        assertEquals(new File(AppHelper.videoFolder()), saved.getParentFile());
        // The saved name is eight digits, an underscore, six digits, an underscore, then the
        // source file's name.
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}_cat\\.mp4"));
        // The saved bytes must match the server's file exactly.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File(MediaServer.DATA, "videos/cat.mp4").toPath()),
                Files.readAllBytes(saved.toPath())));
        assertEquals(0, Counters.saveClicks);
        assertEquals(shown + 1, Device.adsShown());
    }

    @Test
    public void nativeAdFillsTheBannerAFailureToastsAndNoLoaderLeavesItEmpty() throws Exception {
        Play1 player = openPlayer();
        Device.pass(10);
        // A successful load leaves exactly one native ad view in the container.
        assertTrue(player.bannerContainer.getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals(1, player.bannerContainer.getChildCount());
        // failWith is static, so the finally block resets it before other tests run.
        b.d.b.a.a.c_2.failWith = 3;
        try {
            Robolectric.buildActivity(Play1.class, player.getIntent()).setup();
            Device.pass(10);
            // A failed load shows a toast with the error code.
            assertEquals("Failed to load native ad: 3", ShadowToast.getTextOfLatestToast());
        } finally {
            b.d.b.a.a.c_2.failWith = 0;
        }
        // This switch is also static and reset in finally; while it is set, the new player's
        // banner container gets no child.
        b.d.b.a.g.a.yv1.serviceGone = true;
        try {
            Play1 withoutLoader = Robolectric.buildActivity(Play1.class, player.getIntent()).setup().get();
            Device.pass(10);
            assertEquals(0, withoutLoader.bannerContainer.getChildCount());
        } finally {
            b.d.b.a.g.a.yv1.serviceGone = false;
        }
    }
}
