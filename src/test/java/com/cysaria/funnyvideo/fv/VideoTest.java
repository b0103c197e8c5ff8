/*
 * Tests the Video list screen, which loads rows from the media server and opens the player, My
 * videos or Exit. openList follows the app's own route: it starts MainActivity, lets 1100 ms pass
 * so the delayed handoff fires, builds Video from the started intent, and waits until the grid has
 * an adapter. The tests check the grid's contents, the wait dialog's timing, the offline warning,
 * the extras sent to Play1 along with the server's view count, the offline tap, the navigation
 * buttons, and Exit's interstitial and timed close.
 */
package com.cysaria.funnyvideo.fv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.MediaServer;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /** Starts the app, opens the list as MainActivity does and waits for the server's rows. */
    static Video openList() throws Exception {
        Device.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity hands off after about a second, so 1100 ms of looper time is enough for the
        // Video intent to be queued.
        Device.pass(1100);
        Video video = Robolectric.buildActivity(Video.class, Device.started(main, Video.class)).setup().get();
        GridView grid = video.findViewById(R.id.listView);
        Device.until(() -> grid.getAdapter() != null);
        return video;
    }

    @Test
    public void listFillsTheGridFromTheServer() throws Exception {
        Device.server();
        Video video = Robolectric.buildActivity(Video.class).setup().get();
        // The wait dialog is already showing at setup, before any reply.
        AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Wait...", shadowOf(wait).getMessage().toString());
        GridView grid = video.findViewById(R.id.listView);
        View banner = video.findViewById(R.id.banner);
        // The adapter and the banner's visibility both arrive asynchronously, so one wait covers
        // both.
        Device.until(() -> grid.getAdapter() != null && banner.getVisibility() == View.VISIBLE);
        assertEquals(3, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(2, null, grid);
        assertEquals("301", ((TextView) row.findViewById(R.id.TextView)).getText().toString());
        assertEquals("Baby Laugh", ((TextView) row.findViewById(R.id.name)).getText().toString());
        ImageView logo = row.findViewById(R.id.imageView);
        // The logo first shows the placeholder drawable, which the downloaded bitmap replaces
        // later.
        assertEquals(R.drawable.logo1, shadowOf(logo.getDrawable()).getCreatedFromResId());
        Device.until(() -> logo.getDrawable() instanceof BitmapDrawable);
        assertTrue(wait.isShowing());
        // The wait dialog stays up after the rows load and closes on a timer within 4 s, which
        // only a looper-time pass can fire.
        Device.pass(4000);
        assertFalse(wait.isShowing());
    }

    @Test
    public void offlineWarnsAndOkClosesTheScreen() {
        Device.offline();
        Video video = Robolectric.buildActivity(Video.class).setup().get();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Warning!", shadowOf(warning).getTitle().toString());
        // The positive button on the offline warning finishes the screen.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.pass(10);
        assertTrue(video.isFinishing());
    }

    @Test
    public void tapOpensThePlayerWithThatRowAndCountsAView() throws Exception {
        MediaServer server = Device.server();
        int views = Integer.parseInt(server.video("2").get("views"));
        Video video = openList();
        // Position 1 is the second row, video id 2.
        video.gridView.performItemClick(null, 1, 1);
        Intent play = shadowOf(video).getNextStartedActivity();
        assertEquals(Play1.class.getName(), play.getComponent().getClassName());
        // Each extra carries one of the row's fields as a string under the keys as named, with the
        // url expanded to the full address; name and ss both hold 87.
        assertEquals("http://media.example/Video_Json/videos/dog.mp4", play.getStringExtra("url"));
        assertEquals("87", play.getStringExtra("name"));
        assertEquals("2", play.getStringExtra("id"));
        assertEquals("9", play.getStringExtra("like1"));
        assertEquals("Dog Dance", play.getStringExtra("vvv"));
        assertEquals("2", play.getStringExtra("share"));
        assertEquals("87", play.getStringExtra("ss"));
        // The server's view count goes up in the background after the tap.
        Device.until(() -> Integer.parseInt(server.video("2").get("views")) == views + 1);
    }

    @Test
    public void tapOfflineOnlyToasts() throws Exception {
        Video video = openList();
        // Going offline after the list has loaded means the tap itself must check connectivity.
        Device.offline();
        video.gridView.performItemClick(null, 0, 0);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        // No Play1 intent was queued, so started returns null; the tap only shows the toast.
        assertNull(Device.started(video, Play1.class));
    }

    @Test
    public void myVideosButtonAndBack() throws Exception {
        Video video = openList();
        video.findViewById(R.id.my).performClick();
        assertEquals(MyVideoActivity.class.getName(),
                shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        // Back starts Exit and finishes the list.
        video.onBackPressed();
        assertEquals(Exit.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        assertTrue(video.isFinishing());
    }

    @Test
    public void exitShowsTheInterstitialAndClosesItself() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity is set up first, and only 100 ms pass, well before its own interstitial at
        // about one second, so the single ad counted next is Exit's.
        Device.pass(100);
        Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
        assertEquals(1, Device.adsShown());
        // Exit closes itself more than 2400 ms but no more than 2600 ms after setup, measured in
        // looper time.
        Device.pass(2400);
        assertFalse(exit.isFinishing());
        Device.pass(200);
        assertTrue(exit.isFinishing());
    }
}
