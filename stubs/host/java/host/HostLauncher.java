package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import server.MediaServer;

/**
 * The host's part of the start command (not part of the app, not a test of it): Robolectric stands
 * in for the device. It starts the stand-in server, launches the launcher activity that the
 * manifest names, runs the main looper as a device would, starts each activity the app asks for
 * and prints each screen it shows. Run: mvn test -Dtest=HostLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class HostLauncher {
    static final long STEP_MS = 250, RUN_MS = 8000;

    @Test
    public void run() throws Exception {
        MediaServer.start();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity current = start(launch);
        String shown = "";
        // The run stops after RUN_MS of 250 ms steps or once the current activity finishes,
        // whereas a device keeps running.
        for (long t = 0; t < RUN_MS && current != null; t += STEP_MS) {
            LockSupport.parkNanos(STEP_MS * 1_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(pkg)) {
                    if (current.isFinishing()) {
                        System.out.println("[" + current.getClass().getSimpleName() + " finished]");
                    }
                    // The activity being left is not paused or stopped here, as a device would do
                    // when a new one covers it.
                    current = start(next);
                    shown = "";
                } else {
                    // An intent with no component or for another package is only printed; a device
                    // would resolve it and open the matching activity.
                    System.out.println("[asks for " + next.getAction() + "]");
                }
            }
            if (current.isFinishing()) {
                System.out.println("[" + current.getClass().getSimpleName() + " finished]");
                current = null;
            } else if (!screen(current).equals(shown)) {
                shown = screen(current);
                System.out.println(shown);
            }
        }
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity's name, then the texts and list rows on it, then a showing dialog. */
    static String screen(Activity activity) {
        List<String> lines = new ArrayList<>();
        lines.add("== " + activity.getClass().getSimpleName());
        texts(activity.findViewById(android.R.id.content), lines, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            lines.add("  [dialog] " + (dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getTitle()
                    + " " + shadowOf((AlertDialog) dialog).getMessage() : ""));
        }
        return String.join("\n", lines);
    }

    static void texts(View view, List<String> lines, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add(indent + ((TextView) view).getText());
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                List<String> row = new ArrayList<>();
                texts(adapter.getView(i, null, (ViewGroup) view), row, "");
                lines.add(indent + "row " + i + ": " + String.join(" | ", row));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), lines, indent);
            }
        }
    }
}
