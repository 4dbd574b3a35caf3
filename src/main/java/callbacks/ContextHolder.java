package callbacks;

import android.app.Activity;
import android.widget.Toast;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.quiz.QuizAnswerActivity;

import org.json.JSONObject;

/**
 * Holds a screen and a value for a request made on its behalf; kind 1 continues the attempt with
 * that id from the loaded attempt.
 */
public final class ContextHolder implements JsonObjectCallback {
    public final Activity host;
    public final long value;
    public final int kind;

    public ContextHolder(Activity host, long value, int kind) {
        this.host = host;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onObject(JSONObject response) {
        // Every kind opens the answer screen with value and the whole reply as text.
        host.startActivity(QuizAnswerActivity.newIntent(host, value, response.toString()));
    }

    @Override
    public final void onError(String message) {
        // The error text is shown as received.
        Toast.makeText(host, message, Toast.LENGTH_SHORT).show();
    }
}
