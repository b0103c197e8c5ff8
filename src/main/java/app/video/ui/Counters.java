package app.video.ui;

public class Counters {
    /**
     * Static, so one copy is shared across the process; index starts at zero.
     */
    public static int initialValue = 1;
    public static int index;
}
