package b.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * Image loader replacement: one request. a(ImageView) shows the placeholder, decodes off the main
 * thread (a downloaded image, an image file, or a frame of a video file) and sets the bitmap on
 * the main thread.
 */
public class j {
    public final Context context;
    public final String path;
    public int placeholder;

    public j(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public j a(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /**
     * Nothing here caches bitmaps or cancels an earlier request for the same view, as the image
     * library does; each call starts its own thread.
     */
    public void a(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = decode();
            if (bitmap != null) {
                main.post(() -> view.setImageBitmap(bitmap));
            }
        }).start();
    }

    Bitmap decode() {
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                try (InputStream in = new URL(path).openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, Uri.fromFile(new File(path)));
                Bitmap frame = retriever.getFrameAtTime();
                if (frame != null) {
                    return frame;
                }
            } catch (RuntimeException notAVideo) {
                // an image file, not a video
            } finally {
                retriever.release();
            }
            return BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            return null;
        }
    }
}
