package app.video.ui;

public class VideoItem {
    /**
     * All fields are strings, counts such as views and likes included; nothing here parses them.
     */
    @b.d.e.b0.c_2("id")
    @b.d.e.b0.a_2
    public String videoId;
    @b.d.e.b0.c_2("app_name")
    @b.d.e.b0.a_2
    public String appName;
    @b.d.e.b0.c_2("views")
    @b.d.e.b0.a_2
    public String views;
    @b.d.e.b0.c_2("link_path")
    @b.d.e.b0.a_2
    public String linkPath;
    @b.d.e.b0.c_2("logo")
    @b.d.e.b0.a_2
    public String logo;
    @b.d.e.b0.c_2("vlikes")
    public String likes;
    @b.d.e.b0.c_2("vshare")
    @b.d.e.b0.a_2
    public String videoShare;

}
