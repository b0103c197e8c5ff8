package app.video.ui;

import java.util.List;

public class VideoResponse {
    /**
     * Stays null unless the response fills it, so check before iterating.
     */
    @b.d.e.b0.a_2
    @b.d.e.b0.c_2("frontlink")
    public List<VideoItem> frontLinks = null;

}
