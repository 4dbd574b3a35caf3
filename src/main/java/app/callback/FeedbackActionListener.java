/*
 * Handles clicks on the feedback page by action: 0 opens the image picker for any image type, 1
 * closes the page, 2 shows a not-yet-available toast, and any other value submits the feedback.
 * Submission checks the description and pending uploads, merges category, rating, contact,
 * description and uploaded image addresses into one text field, and posts it to /feedbacks.
 * TaggedDispatcher with action 0 receives the response.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import app.util.TextHelper;
import com.fenlarex.legal.ui.profile.FeedbackActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 意见反馈页面——顶部导航区、图片上传区等按钮的点击逻辑。
 * 意见反馈页面——提交反馈按钮的点击逻辑。
 */
public final class FeedbackActionListener implements View.OnClickListener {

    private final int action;
    private final FeedbackActivity activity;
    public FeedbackActionListener(FeedbackActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // 从相册选择图片
                activity.imagePicker.launch("image/*");
                return;
            }
            case 1:{
                // 返回
                activity.finish();
                return;
            }
            case 2:{
                //反馈管理（暂未开放）
                Toast.makeText(activity, "反馈管理暂未开放", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                // 点击提交反馈按钮
                String content = TextHelper.textOf(activity.contentInput);
                // The description is required; the contact field may stay empty.
                if (content.isEmpty()) {
                    Toast.makeText(activity, "请输入问题描述", Toast.LENGTH_SHORT).show();
                    return;
                }

                // uploadCount above zero means screenshots are still uploading, so submission
                // waits until pendingUris is complete.
                if (activity.uploadCount > 0) {
                    Toast.makeText(activity, "截图上传中，请稍后提交", Toast.LENGTH_SHORT).show();
                    return;
                }

                JSONObject body = new JSONObject();
                try {
                    JSONArray uris = new JSONArray();
                    // Empty entries in pendingUris are dropped from the array.
                    for (String uri : (ArrayList<String>) activity.pendingUris) {
                        if (!uri.isEmpty()) uris.put(uri);
                    }
                    // Every field goes into one content string; the address array is appended in
                    // its JSON text form, e.g. 截图：[] when there are none.
                    body.put("content", "反馈类型："+activity.selectedCategory
                            + "\n满意度："+activity.rating
                            + "星\n联系方式："+activity.contactInput.getText().toString().trim()
                            + "\n问题描述："+content
                            +"\n截图："+ uris);
                } catch (Exception ignored) {}
                activity.api.post("/feedbacks", body.toString(), new TaggedDispatcher(activity, 0)
                );
                return;
            }
        }
    }
}
