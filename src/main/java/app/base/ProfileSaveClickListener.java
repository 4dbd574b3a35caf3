/*
 * Collects the current text of the nickname, occupation, location and bio inputs into one JSON
 * body and posts it to /profile. A FavoritesCallback holding a fixed message handles the reply.
 * The inputs are read when the click happens, not in the constructor, so edits made after the
 * listener is attached are included.
 */
package app.base;

import android.view.View;
import android.widget.EditText;

import com.fenlarex.legal.ui.base.FeatureActivity;

import org.json.JSONObject;

/**
 * Saves the profile of {@link FeatureActivity}: gathers the four input fields
 * and sends them to {@code /profile}.
 */
public final class ProfileSaveClickListener implements android.view.View.OnClickListener {
    public final FeatureActivity activity;
    public final EditText nicknameInput;
    public final EditText occupationInput;
    public final EditText locationInput;
    public final EditText bioInput;

    /** Profile-save constructor: activity + the four profile inputs. */
    public ProfileSaveClickListener(FeatureActivity activity, EditText nicknameInput, EditText occupationInput, EditText locationInput, EditText bioInput) {
        this.activity = activity;
        this.nicknameInput = nicknameInput;
        this.occupationInput = occupationInput;
        this.locationInput = locationInput;
        this.bioInput = bioInput;
    }

    @Override
    public final void onClick(View v) {
        EditText name = this.nicknameInput;
        EditText occupation = this.occupationInput;
        EditText location = this.locationInput;
        EditText bio = this.bioInput;
        FeatureActivity featureActivity = this.activity;
        JSONObject body = new JSONObject();
        try {
            // Values are sent exactly as typed: nothing is trimmed or checked. An empty field is
            // posted as "" rather than left out, so the server receives all four keys on every
            // save.
            body.put("nickname", name.getText().toString());
            body.put("occupation", occupation.getText().toString());
            body.put("location", location.getText().toString());
            body.put("bio", bio.getText().toString());
        } catch (Exception ignored) {}
        String bodyStr = body.toString();
        FavoritesCallback callback = new FavoritesCallback(featureActivity, "\u8d44\u6599\u5df2\u4fdd\u5b58", 1);
        featureActivity.api.post("/profile", bodyStr, callback);
    }
}
