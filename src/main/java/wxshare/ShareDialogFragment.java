/*
 * Bottom sheet that shares one ShareContent, rebuilt in onViewCreated from the "content" Bundle
 * argument. Each of its four buttons gets a ShareOptionClickListener whose action code picks
 * WeChat chat, moments, copy or cancel. WeChat sharing checks the API on the calling thread, then
 * hands a WeChatShareTask to WeChatHelper's single-thread executor; the outcome returns through a
 * ShareCallback that toasts or dismisses this dialog.
 */
package wxshare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.concurrent.ExecutorService;

public class ShareDialogFragment extends BottomSheetDialogFragment {
    public ShareContent content;

    /**
     * 通过系统分享面板分享文本（附站点地址）
     */
    public static void shareText(Context context, String title) {
        // The site address goes on its own line after title, and the chooser lists any app that
        // accepts plain text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, title + "\nhttps://www.app.example");
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * 触发微信分享
     */
    public final void shareToWeChat(boolean timeline) {
        Context context = requireContext();
        ShareContent content = this.content;
        // The failure messages below leave the dialog open, since showResult only dismisses on
        // success.
        ShareCallback callback = new ShareCallback(0, this, context);
        IWXAPI api = WeChatHelper.getApi(context);
        if (api == null) {
            callback.showResult("微信分享暂未开放", false);
            return;
        }
        if (!api.isWXAppInstalled()) {
            callback.showResult("请先安装微信", false);
            return;
        }

        // The task gets the application context for image loading and the icon fallback, and runs
        // off the main thread because it blocks on the cover download.
        WeChatHelper.executor.execute(new WeChatShareTask(context.getApplicationContext(), content, timeline, api, callback));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_share, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 从参数 Bundle 解析分享内容
        Bundle bundle = requireArguments().getBundle("content");
        // Bundle.getString returns "" for a missing or null key here, so title, summary and
        // coverUrl are never null; contentId defaults to 0.
        content = bundle == null ? null : new ShareContent(
                bundle.getString("contentType", ""),
                bundle.getLong("contentId", 0L),
                bundle.getString("code", ""),
                bundle.getString("title", ""),
                bundle.getString("summary", ""),
                bundle.getString("coverUrl", ""));
        // Returning before the buttons are wired means no listener can run against null content.
        if (content == null) {
            dismissAllowingStateLoss();
            return;
        }

        TextView titleView = view.findViewById(R.id.tv_share_title);
        if (content.title.isEmpty()) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(content.title);
        }
        View wechatBtn = view.findViewById(R.id.btn_share_wechat);
        View momentsBtn = view.findViewById(R.id.btn_share_moments);
        ExecutorService executor = WeChatHelper.executor;
        wechatBtn.setVisibility(View.VISIBLE);
        momentsBtn.setVisibility(View.VISIBLE);
        // Action codes: 0 chat session, 1 moments, 2 copy link, 3 cancel.
        wechatBtn.setOnClickListener(new ShareOptionClickListener(this, 0));
        momentsBtn.setOnClickListener(new ShareOptionClickListener(this, 1));
        view.findViewById(R.id.btn_share_copy).setOnClickListener(new ShareOptionClickListener(this, 2));
        view.findViewById(R.id.btn_share_cancel).setOnClickListener(new ShareOptionClickListener(this, 3));
    }
}
