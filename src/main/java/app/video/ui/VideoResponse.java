/*
 * Gson wrapper that maps the frontlink array to frontLinks, which stays null when the key is
 * absent.
 */
package app.video.ui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoResponse {
    @Expose
    @SerializedName("frontlink")
    public List<VideoItem> frontLinks = null;

}
