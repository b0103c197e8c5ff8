/*
 * Gson model of one video entry, with every field kept as a string. likes lacks @Expose, so a Gson
 * configured to require that annotation skips it.
 */
package app.video.ui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoItem {
    @SerializedName("id")
    @Expose
    public String videoId;
    @SerializedName("app_name")
    @Expose
    public String appName;
    @SerializedName("views")
    @Expose
    public String views;
    @SerializedName("link_path")
    @Expose
    public String linkPath;
    @SerializedName("logo")
    @Expose
    public String logo;
    @SerializedName("vlikes")
    public String likes;
    @SerializedName("vshare")
    @Expose
    public String videoShare;

}
