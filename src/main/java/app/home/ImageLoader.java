package app.home;

import app.listener.DispatchRunnable;
import okhttp3.OkHttpClient;

import com.fenlarex.legal.R;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images into ImageViews on a small thread pool, keeping decoded bitmaps in memory by URL.
 */
public abstract class ImageLoader {

    /**
     * Two worker threads, so at most two image loads run at once.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(2);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final OkHttpClient imageCache = new OkHttpClient();
    /**
     * Keyed by the resolved absolute URL, so relative and absolute forms of one image share an
     * entry.
     */
    public static final ConcurrentHashMap bitmaps = new ConcurrentHashMap<>();

    /** 加载图片入口。 */
    public static void loadImage(ImageView imageView, String rawUrl, int placeholder) {
        if (rawUrl == null || rawUrl.isEmpty()) {
            // An empty tag marks the view as expecting no image.
            imageView.setTag(R.id.email_code, "");
            imageView.setImageResource(placeholder);
            return;
        }

        // Relative paths are resolved against the service host.
        final String url = rawUrl.startsWith("http") ? rawUrl : "https://www.service.example".concat(rawUrl);
        // The tag records the URL this view currently expects.
        imageView.setTag(R.id.email_code, url);

        final Bitmap cached = (Bitmap) bitmaps.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }

        // The placeholder shows until the worker delivers the bitmap.
        imageView.setImageResource(placeholder);

        // The requested width is the full screen width in pixels, whatever the view's own size.
        final int reqWidth = imageView.getResources().getDisplayMetrics().widthPixels;
        executor.execute(new DispatchRunnable(url, reqWidth, imageView, 5));
    }

    /** Loads the image with no placeholder. */
    public static void load(ImageView imageView, String url) {
        loadImage(imageView, url, 0);
    }

    /** Loads a user's avatar over the default avatar. */
    public static void loadAvatar(ImageView imageView, String url) {
        loadImage(imageView, url, R.drawable.default_avatar);
    }

    /** The absolute URL of an image path from the service; empty stays empty. */
    public static String resolveUrl(String url) {
        if (url == null || url.isEmpty()) return "";
        return url.startsWith("http") ? url : "https://www.service.example".concat(url);
    }
}
