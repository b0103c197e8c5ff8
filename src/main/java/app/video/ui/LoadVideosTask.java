/*
 * Scans the folder named by AppHelper.videoFolder and builds a VideoInfo for each file from its
 * modification time, path, name and metadata duration. It stores that list on the activity sorted
 * newest first, then messages the activity's handler: 100 on success, and 101 when the folder is
 * missing or the scan fails.
 */
package app.video.ui;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.cysaria.funnyvideo.fv.MyVideoActivity;

import java.io.File;
import java.util.ArrayList;

public class LoadVideosTask implements Runnable {
    public final MyVideoActivity activity;

    public LoadVideosTask(MyVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        try {
            File videoFolder = new File(AppHelper.videoFolder());
            if (!videoFolder.isDirectory()) {
                activity.handler.sendEmptyMessage(101);

                return;
            }
            // A fresh list replaces the old one before scanning, so an empty folder still ends
            // with an empty list and message 100.
            activity.videos = new ArrayList<>();
            String[] fileList = videoFolder.list();
            for (int i = 0; i < fileList.length; i++) {
                try {
                    File file = new File(videoFolder, fileList[i]);
                    VideoInfo v = new VideoInfo();
                    v.lastModified = file.lastModified();
                    v.path = file.getAbsolutePath();
                    v.name = file.getName();
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(activity, Uri.fromFile(file));
                        // A file with no readable duration makes parseLong throw, and the catch
                        // below skips that file.
                        v.duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    } finally {
                        // Released in finally, so the retriever is freed even when reading fails.
                        retriever.release();
                    }
                    activity.videos.add(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // sort newest first
            ArrayList<VideoInfo> videos = activity.videos;
            if (videos != null && videos.size() != 0) {
                // Bubble sort by descending lastModified; in the first pass, times 5, 9, 7 become
                // 9, 5, 7 and then 9, 7, 5.
                for (int r = 0; r < videos.size(); r++) {
                    for (int j = 1; j < videos.size() - r; j++) {
                        VideoInfo smallVideoInfo = videos.get(j - 1);
                        VideoInfo bigVideoInfo = videos.get(j);
                        if (smallVideoInfo.getLastModified() < bigVideoInfo.getLastModified()) {
                            videos.set(j - 1, bigVideoInfo);
                            videos.set(j, smallVideoInfo);
                        }
                    }
                }
            }
            activity.handler.sendEmptyMessage(100);
        } catch (Exception ignored) {
            activity.handler.sendEmptyMessage(101);
        }
    }
}
