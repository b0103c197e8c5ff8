package app.video.ui;

public class Counters {
    /**
     * Static, so one copy is shared across the process; saveClicks starts at zero.
     */
    public static int layoutMode = 1;
    public static int saveClicks;
}
