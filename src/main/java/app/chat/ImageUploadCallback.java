/*
 * Turns an upload response into an image chat message on the held activity, or shows a toast with
 * the error text when the upload fails.
 */
package app.chat;

import android.widget.Toast;

import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.service.OnlineServiceActivity;

import org.json.JSONObject;

/** 图片上传回调，同时持有会话页面。 */
public final class ImageUploadCallback implements JsonObjectCallback {
    /** 宿主页面。 */
    public final OnlineServiceActivity activity;

    public ImageUploadCallback(OnlineServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onObject(JSONObject json) {
        String url = json.optString("url", "");
        // A missing or empty url field sends nothing and shows no message.
        if (!url.isEmpty()) activity.sendChatMessage("image", url);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity, "图片上传失败：".concat(message), Toast.LENGTH_SHORT).show();
    }
}
