/*
 * Runs one of three deferred jobs, chosen by the kind value fixed at construction. Kind 0 resizes
 * one view to a percentage of another view's width, and kind 4 forwards a JSON array and an int to
 * a JsonArrayCallback. Any other kind downloads an image synchronously and hands the result to the
 * main thread. The two Object slots and the int mean different things for each job, so callers
 * must pass objects of the types that job casts to. The download path stores decoded bitmaps in
 * ImageLoader.bitmaps and posts a DeferredStep to ImageLoader.mainHandler even when no bitmap was
 * decoded.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.home.ImageLoader;

import com.fenlarex.legal.network.JsonArrayCallback;

import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the job in run(): 0 resizes a view, 4 forwards to a JsonArrayCallback, and every
     * other value downloads an image.
     */
    private final int kind;
    private final Object first;
    /**
     * Holds the width percentage for kind 0 and the int argument for kind 4. On the download path
     * it is a target width compared against the image's pixel width, and a value of 0 or less
     * disables downsampling.
     */
    private final int percent;
    private final Object second;

    public DispatchRunnable(Object drawView, int percent, Object gestureDetector, int kind) {
        this.kind = kind;
        this.first = drawView;
        this.percent = percent;
        this.second = gestureDetector;
    }

    /**
     * Fills the same fields as the other constructor, but takes the object for second before
     * percent, so each call site must match the constructor it uses.
     */
    public DispatchRunnable(Object exoPlayerImpl, Object method, int percent, int kind) {
        this.kind = kind;
        this.first = exoPlayerImpl;
        this.second = method;
        this.percent = percent;
    }

    @Override
    public final void run() {
        Object exoPlayerImpl = this.second;
        int percent = this.percent;
        Object gestureListener = this.first;
        switch (this.kind) {
            case 0:
                View drawView = (View) gestureListener;
                int width = drawView.getWidth();
                View detector = (View) exoPlayerImpl;
                ViewGroup.LayoutParams layoutParams = detector.getLayoutParams();
                // Example: a 300 px source at 25 gives round(75.0) = 75 px. The max keeps the
                // width at least 1 even at 0 percent or before the source is laid out.
                layoutParams.width = Math.max(1, Math.round((width * percent) / 100f));
                detector.setLayoutParams(layoutParams);
                return;
            // Forwards the array and int on whatever thread runs this Runnable.
            case 4:
                ((JsonArrayCallback) gestureListener).onArray((JSONArray) exoPlayerImpl, percent);
                return;
            default:
                // Treats first as the URL string and second as the ImageView that will receive the
                // result.
                Request.Builder requestBuilder = new Request.Builder();
                String url = (String) gestureListener;
                requestBuilder.url(url);
                requestBuilder.get();
                Request request = requestBuilder.build();
                Bitmap bitmap = null;
                try {
                    OkHttpClient httpClient = ImageLoader.imageCache;
                    // Throws NullPointerException before any request is made if
                    // ImageLoader.imageCache is null.
                    httpClient.getClass();
                    // execute() is a blocking call, so this branch must run off the main thread.
                    Response response = httpClient.newCall(request).execute();
                    Bitmap decoded = null;
                    try {
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                byte[] bytes = body.bytes();
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // The first decode pass only reads the dimensions into
                                // options.outWidth and allocates no pixels.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                                BitmapFactory.Options options2 = new BitmapFactory.Options();
                                int sampleSize = 1;
                                int outWidth = options.outWidth;
                                // Halve the decoded size while it stays at least the requested width
                                while (percent > 0 && outWidth / (sampleSize * 2) >= percent) {
                                    sampleSize *= 2;
                                }
                                // Example: outWidth 2000 and percent 300. 2000/2 = 1000 ≥ 300
                                // gives 2, 2000/4 = 500 ≥ 300 gives 4, and 2000/8 = 250 stops the
                                // loop, so the decoded width is 500.
                                options2.inSampleSize = sampleSize;
                                // The second pass decodes the pixels at the chosen sample size and
                                // may return null for data BitmapFactory cannot read.
                                decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options2);
                            }
                        }
                    }
                    catch (Throwable e) {
                        // Closes the response before rethrowing a read or decode failure, and
                        // attaches any close failure as suppressed so the first error is kept.
                        try {
                            response.close();
                        }
                        catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    response.close();
                    bitmap = decoded;
                }
                catch (IOException ignored) {
                }
                // An IOException from the call or the body read leaves bitmap null, and only
                // non-null bitmaps enter the cache, keyed by URL.
                if (bitmap != null) {
                    ImageLoader.bitmaps.put(url, bitmap);
                }
                // The URL and the possibly null bitmap are posted to the main thread, so the
                // receiving step also runs when the download fails.
                ImageLoader.mainHandler.post(new androidx.emoji2.text.DeferredStep((ImageView) exoPlayerImpl, url, bitmap, 8));
                return;
        }
    }
}
