package com.fenlarex.legal.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.media.session.AppSession;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.stub.BackendServer;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

/**
 * Runs a test against the backend stand-in on this machine, with the app pointed at it.
 */
public abstract class BackendTest {
    protected BackendServer backend;

    /**
     * Each test gets a fresh backend, and the client's static base URL is changed before the test
     * builds any activity.
     */
    @Before
    public void startBackend() {
        backend = BackendServer.start();
        ApiClient.baseUrl = backend.apiBaseUrl();
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /** Runs the main looper until the condition holds, while the requests finish in the background. */
    protected static void settle(BooleanSupplier done) {
        // A 10-second limit in real time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The main looper runs before the first check, so queued callbacks are delivered even
            // when the condition already holds.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The first view under root showing exactly this text, or null. */
    protected static View withText(View root, String text) {
        // Exact comparison without trimming, and visibility is ignored, unlike the runner's
        // lookup.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Lays the list out 1080 wide and up to 1920 high, so its first rows are bound and clickable. */
    protected static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // The height is whatever the list measured, at most 1920.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Selects a tab of the main screen and returns its fragment once it is shown. */
    protected static <T extends Fragment> T openTab(MainActivity main, int navId, Class<T> type) {
        main.selectTab(navId);
        settle(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    /** Posts through the app's client and waits for the answer. */
    protected static JSONObject post(String path, String body) {
        JSONObject[] answer = new JSONObject[1];
        new ApiClient().post(path, body, new JsonObjectCallback() {
            @Override
            public void onObject(JSONObject response) {
                answer[0] = response;
            }

            @Override
            public void onError(String message) {
                // An error fails the test with the server's message instead of returning null.
                throw new AssertionError(message);
            }
        });
        settle(() -> answer[0] != null);
        return answer[0];
    }

    /** Gets through the app's client and waits for the answer; null when the server refuses. */
    protected static JSONObject get(String path) {
        JSONObject[] answer = new JSONObject[1];
        // A separate flag, because after an error the answer stays null and can't mark the end.
        boolean[] done = new boolean[1];
        new ApiClient().get(path, new JsonObjectCallback() {
            @Override
            public void onObject(JSONObject response) {
                answer[0] = response;
                done[0] = true;
            }

            @Override
            public void onError(String message) {
                done[0] = true;
            }
        });
        settle(() -> done[0]);
        return answer[0];
    }

    /** Signs the demo account in: the app's password login request, then its session store. */
    protected static void signIn() {
        // The session is stored directly, with no login screen. The login answer must hold a user
        // object.
        JSONObject session = post("/auth/login/password", "{\"phone\":\"13800138000\",\"password\":\"fxz12345\"}");
        JSONObject user = session.optJSONObject("user");
        AppSession.saveSession(session.optString("token"), user.optString("phone"), user.optString("nickname"), user.optLong("id"));
    }
}
