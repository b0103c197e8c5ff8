/*
 * One record per saved video file; -1 and null mark fields not yet filled.
 */
package app.video.ui;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    public long lastModified = -1;
    public long duration = -1;
    public String name = null;
    public String path = null;

    public long getLastModified() {
        return lastModified;
    }
}
