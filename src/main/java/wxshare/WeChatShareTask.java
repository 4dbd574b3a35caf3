/*
 * Background job that builds and sends one WeChat webpage card. It loads the cover as a 200px
 * thumbnail, falls back to the app icon, and compresses it to at most 32KB of JPEG. The send
 * result is posted to the main thread as a ShareResultTask, which reports through the
 * ShareCallback.
 */
package wxshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

public final class WeChatShareTask implements Runnable {
    public final IWXAPI api;
    public final ShareCallback callback;
    public final Context context;
    public final ShareContent content;
    public final boolean timeline;

    public WeChatShareTask(Context context, ShareContent content, boolean timeline, IWXAPI api, ShareCallback callback) {
        this.context = context;
        this.content = content;
        this.timeline = timeline;
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ShareContent content = this.content;

        // 封面图作分享卡片缩略图（限 32KB，取 200px）
        Bitmap cover = null;
        String coverUrl = content.coverUrl;
        // An empty coverUrl skips the download and goes straight to the icon fallback.
        if (!coverUrl.isEmpty()) {
            try {
                // 在后台线程同步加载；相对路径补全为站点地址
                cover = Glide.with(context)
                        .asBitmap()
                        .load(coverUrl.startsWith("http://") || coverUrl.startsWith("https://") ? coverUrl : "https://www.app.example" + (coverUrl.startsWith("/") ? coverUrl : "/" + coverUrl))
                        .centerCrop()
                        .submit(200, 200)
                        .get();
            } catch (Exception e) {
                // A failed load is only logged; cover stays null and the icon is used.
                Log.w("WeChatShare", "load share thumb failed: " + coverUrl, e);
            }
        }
        //分享卡片使用默认LOGO（应用图标）
        if (cover == null) {
            try {
                Drawable icon = context.getPackageManager().getApplicationIcon(context.getPackageName());
                Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Bounds are set so the icon is scaled to fill the whole 200x200 bitmap.
                icon.setBounds(0, 0, 200, 200);
                icon.draw(canvas);
                cover = bitmap;
            } catch (Exception e) {
                Log.w("WeChatShare", "app icon thumb failed", e);
            }
        }
        // thumb stays null when no bitmap was built or every quality exceeds the limit, and the
        // card is then sent without a thumbnail.
        byte[] thumb = null;
        if (cover != null) {
            // Tries quality 90, 75, 60, 45, then 30 and keeps the first result of at most 32768
            // bytes.
            for (int quality = 90; quality >= 30; quality -= 15) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                cover.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                byte[] data = baos.toByteArray();
                if (data.length <= 32 * 1024) {
                    thumb = data;
                    break;
                }
            }
        }

        // 微信卡片
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://www.app.example/s/" + content.code;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = content.title;
        // An empty summary is replaced with a fixed description.
        msg.description = content.summary.isEmpty() ? "来自示例助手，点击查看全部内容" : content.summary;
        msg.thumbData = thumb;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond clock gives shares made at different times different transaction tags.
        req.transaction = "fxz_share_" + System.currentTimeMillis();
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // The result is posted instead of handled here because ShareCallback shows toasts and
        // dismisses the dialog, which must happen on the main thread.
        boolean ok = api.sendReq(req);
        WeChatHelper.mainHandler.post(new ShareResultTask(0, callback, ok));
    }
}
