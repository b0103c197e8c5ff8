/*
 * Covers MyVideoActivity, which lists videos saved in AppHelper.videoFolder. save writes a small
 * file there with a chosen modification time and, when given a duration, registers it with the
 * shadowed metadata retriever. open reaches the screen the way a user does, through MainActivity
 * and the Video list's button, then waits for the grid's adapter, which is set after a background
 * scan. The tests check order, durations and thumbnails, the empty case, playback through a
 * chooser into Play1, the delete and share menu actions, and the offline layout.
 */
package com.cysaria.funnyvideo.fv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import app.video.ui.AppHelper;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.locks.LockSupport;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {

    /** A saved video with the duration the device's decoder reports (none when durationMs is null). */
    static File save(String name, long modified, String durationMs) throws Exception {
        File folder = new File(AppHelper.videoFolder());
        // The folder may not exist yet, so each save creates the whole path first.
        folder.mkdirs();
        File file = new File(folder, name);
        // Each file's content is its own name, which is enough for the share test's byte
        // comparison.
        Files.write(file.toPath(), name.getBytes());
        // The modification time decides the newest-first order that the list test checks.
        file.setLastModified(modified);
        if (durationMs != null) {
            // A file with no registered duration reads as having none, which is how broken.mp4
            // stays out of the list.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.fromFile(file)), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        }
        return file;
    }

    /** My videos as the list's button opens it, once its rows are loaded. */
    static MyVideoActivity open() throws Exception {
        Video video = VideoTest.openList();
        video.findViewById(R.id.my).performClick();
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class,
                Device.started(video, MyVideoActivity.class)).setup().get();
        // The adapter is set only after the folder scan finishes on another thread, so the wait is
        // in real time.
        Device.until(() -> activity.gridView.getAdapter() != null);
        return activity;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsNewestFirstWithThumbnailNameAndDuration() throws Exception {
        // Times are milliseconds since the epoch: broken.mp4 is newest at 3000000, then newer.mp4,
        // then older.mp4.
        File older = save("older.mp4", 1000000L, "7000");
        save("newer.mp4", 2000000L, "3725000");
        save("broken.mp4", 3000000L, null);
        Bitmap frame = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        // Registers a 7-by-5 frame at position 1 for older.mp4 only; its width of 7 later
        // identifies this frame in the row's thumbnail.
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), Uri.fromFile(older), 1, frame);
        MyVideoActivity activity = open();
        // Three files were saved, but broken.mp4 has no duration, so only two rows are listed.
        assertEquals(2, activity.gridView.getAdapter().getCount());
        View first = activity.gridView.getAdapter().getView(0, null, activity.gridView);
        assertEquals("newer.mp4", text(first, R.id.tv_item_my_video_name));
        // 3725000 ms is 1 h 2 min 5 s and appears here as 2:05, so the row shows minutes within
        // the hour and no hour part; older.mp4's 7000 ms gives 0:07.
        assertEquals("2:05", text(first, R.id.tv_item_my_video_duration));
        View second = activity.gridView.getAdapter().getView(1, null, activity.gridView);
        assertEquals("0:07", text(second, R.id.tv_item_my_video_duration));
        ImageView thumbnail = second.findViewById(R.id.iv_item_my_video_cover);
        // Thumbnails arrive asynchronously, so the drawable becomes a bitmap only after the wait.
        Device.until(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        assertEquals(7, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void missingFolderGivesAnEmptyScreen() throws Exception {
        // Nothing has been saved in this test, so the video folder is missing.
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        // The pause lets a background scan finish, and the 10 ms pass delivers anything it posted;
        // the adapter is still null, so a missing folder leaves the grid with no adapter at all.
        LockSupport.parkNanos(300_000_000);
        Device.pass(10);
        assertNull(activity.gridView.getAdapter());
    }

    @Test
    public void tapOpensTheChooserAndThePlayerTakesTheFile() throws Exception {
        File file = save("clip.mp4", 1000L, "1000");
        MyVideoActivity activity = open();
        // Position 0 is the only saved clip.
        activity.gridView.performItemClick(null, 0, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Select App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The data is the plain absolute path, with no scheme, and Play1 resolves for it through
        // the video MIME type.
        assertEquals(file.getAbsolutePath(), view.getData().toString());
        assertEquals("video/*", view.getType());
        ResolveInfo player = activity.getPackageManager().resolveActivity(view, 0);
        assertEquals(Play1.class.getName(), player.activityInfo.name);
        // Building Play1 from the same intent confirms that the player plays the exact path it was
        // given.
        Play1 play = Robolectric.buildActivity(Play1.class, view).setup().get();
        assertEquals(file.getAbsolutePath(), shadowOf(play.videoView).getVideoURIString());
    }

    /**
     * Opens row 0's popup and calls its listener directly with the chosen item, as a tap on that
     * entry would.
     */
    static void menu(MyVideoActivity activity, int item) {
        View row = activity.gridView.getAdapter().getView(0, null, activity.gridView);
        row.findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        File file = save("clip.mp4", 1000L, "1000");
        MyVideoActivity activity = open();
        menu(activity, R.id.Delete);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are Sure To Delete This Video ?", shadowOf(ask).getMessage().toString());
        // The negative button keeps the file and its row; the 10 ms pass runs anything the dialog
        // posted.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Device.pass(10);
        assertTrue(file.exists());
        assertEquals(1, activity.gridView.getAdapter().getCount());
        menu(activity, R.id.Delete);
        // The positive button deletes the file, and the same adapter's count drops to 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.pass(10);
        assertFalse(file.exists());
        assertEquals(0, activity.gridView.getAdapter().getCount());
    }

    @Test
    public void shareSendsAContentUriThatReadsTheFile() throws Exception {
        File file = save("clip.mp4", 1000L, "1000");
        MyVideoActivity activity = open();
        menu(activity, R.id.Share1);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The URI goes through the app's content provider authority, and reading it back through
        // the content resolver must return the saved bytes.
        assertEquals("com.cysaria.funnyvideo.fv.provider", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void offlineHidesTheBannerFrameAndTheListTakesFullHeight() {
        Device.offline();
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        Device.pass(10);
        assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());
        // With no network, the banner frame is GONE and the list container's weight is 5, which
        // the test name calls full height.
        assertEquals(5f, ((LinearLayout.LayoutParams) activity.findViewById(R.id.lan).getLayoutParams()).weight, 0f);
    }
}
