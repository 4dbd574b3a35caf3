/*
 * Process-wide WeChat sharing state: one single-thread executor so share tasks run one at a time
 * off the UI thread, a main-looper Handler for posting results back, and a lazily created API
 * instance.
 */
package wxshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class WeChatHelper {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static volatile IWXAPI wxApi;

    /**
     * 获取(并注册)微信OpenAPI
     */
    public static IWXAPI getApi(Context context) {
        // Double-checked locking on the volatile field creates and registers the API once,
        // publishing it only after registerApp.
        if (wxApi == null) {
            synchronized (WeChatHelper.class) {
                if (wxApi == null) {
                    IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    wxApi = api;
                }
            }
        }
        return wxApi;
    }
}
