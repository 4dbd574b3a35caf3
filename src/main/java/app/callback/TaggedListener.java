/*
 * Multi-interface callback object whose tag and untyped target decide what each callback does. As
 * an activity-result callback it turns picked images or files into uploads or attachment entries
 * and applies a returned address id; as a scroll listener it asks the host list to load more near
 * the bottom. It also refreshes orders, pads a view for navigation-bar insets, and forwards
 * one-tap login errors to the UI thread. Casting target to the class a tag expects is the only
 * link between a callback and its screen, so each instance must be created with a matching pair.
 */
package app.callback;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.auth.OneTapLoginActivity;
import com.fenlarex.legal.ui.consult.ConsultDetailActivity;
import com.fenlarex.legal.ui.consult.ConsultHomeActivity;
import com.fenlarex.legal.ui.consult.ConsultSubmitActivity;
import com.fenlarex.legal.ui.mall.ExchangeAddressActivity;
import com.fenlarex.legal.ui.mall.OrdersActivity;
import com.fenlarex.legal.ui.profile.CheckinActivity;
import com.fenlarex.legal.ui.profile.FeedbackActivity;
import com.fenlarex.legal.ui.quiz.QuizSpecialActivity;
import com.fenlarex.legal.ui.service.OnlineServiceActivity;
import com.g.gysdk.EloginActivityParam;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import org.json.JSONObject;

import app.consult.callback.Attachment;
import app.consult.callback.AttachmentInfo;
import app.chat.ImageUploadCallback;
import androidx.core.graphics.Insets;
import app.util.TextHelper;

public final class TaggedListener implements ActivityResultCallback, NestedScrollView.OnScrollChangeListener, EloginActivityParam.UIErrorListener, OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {
    // Selects which of the shared callbacks this instance performs.
    public final int tag;
    /**
     * Host object for every callback; its type must match tag, for example FeedbackActivity for
     * tag 1 results.
     */
    public final Object target;

    public TaggedListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Pull-to-refresh reloads the order list; this callback ignores tag and always treats target
     * as OrdersActivity.
     */
    @Override // SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        ((OrdersActivity) this.target).loadOrders(true);
    }

    /**
     * Shows a confirm dialog for a missed check-in day; its primary button is wired to ClickAction
     * tag 0, which posts the makeup request with that day's date.
     */
    public final void showMakeupDialog(CheckinDay checkinDay) {
        CheckinActivity checkinActivity = (CheckinActivity) this.target;
        Dialog dialogCreateResultDialog = checkinActivity.createResultDialog(2, "确认补签？", TextHelper.concat(new StringBuilder(), checkinDay.date, " 漏签可补回，需消耗 20 积分。\n补签不重复获得签到积分。"), "暂不补签", "确认补签");
        dialogCreateResultDialog.findViewById(R.id.btnPrimary).setOnClickListener(new ClickAction(checkinActivity, checkinDay, dialogCreateResultDialog, 0));
        dialogCreateResultDialog.show();
    }

    /**
     * Tag 1 expects a list of Uris, tags 4, 22 and 24 a single Uri, and any other tag an
     * ActivityResult from the address picker.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Object obj2 = this.target;
        switch (this.tag) {
            case 1:
                List<Uri> list = (List) obj;
                FeedbackActivity feedbackActivity = (FeedbackActivity) obj2;
                // A null or empty list means the picker closed without a choice.
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Caps the total at four images: with one already attached, iSize is 3 and only
                // the first three picked images are taken.
                int iSize = 4 - feedbackActivity.imageUris.size();
                for (int i2 = 0; i2 < list.size() && i2 < iSize; i2++) {
                    Uri uri = list.get(i2);
                    feedbackActivity.imageUris.add(uri);
                    // ResultCallback receives the index of this image's empty placeholder, for
                    // example 0 for the first image added to an empty list.
                    feedbackActivity.pendingUris.add("");
                    int iSize2 = feedbackActivity.pendingUris.size() - 1;
                    // uploadCount tracks pending uploads for the submit label; it is raised before
                    // reading and lowered again if reading fails.
                    feedbackActivity.uploadCount++;
                    feedbackActivity.updateSubmitLabel();
                    JSONObject jSONObject = new JSONObject();
                    try {
                        byte[] bytes = feedbackActivity.readUriBytes(uri);
                        jSONObject.put("originalName", "feedback_" + System.currentTimeMillis() + ".jpg");
                        jSONObject.put("mime", feedbackActivity.getContentResolver().getType(uri));
                        jSONObject.put("size", bytes.length);
                        // Flag 2 is Base64.NO_WRAP, giving a single line of base64 inside the JSON
                        // string.
                        jSONObject.put("dataBase64", Base64.encodeToString(bytes, 2));
                    } catch (Exception e) {
                        feedbackActivity.uploadCount--;
                        feedbackActivity.updateSubmitLabel();
                        Toast.makeText(feedbackActivity, "截图读取失败", Toast.LENGTH_SHORT).show();
                        // A failed read skips only this image; the loop goes on with the rest.
                        continue;
                    }
                    feedbackActivity.api.post("/uploads", jSONObject.toString(), new ResultCallback(feedbackActivity, iSize2, 0));
                }
                // The grid is rebuilt once after all picks are queued, not once per image.
                feedbackActivity.rebuildImageGrid();
                return;
            case 4:
                Uri uri2 = (Uri) obj;
                OnlineServiceActivity onlineServiceActivity = (OnlineServiceActivity) obj2;
                if (uri2 == null) {
                    return;
                }
                try {
                    // A null stream from the resolver ends quietly, with no message.
                    InputStream inputStreamOpenInputStream = onlineServiceActivity.getContentResolver().openInputStream(uri2);
                    if (inputStreamOpenInputStream == null) {
                        return;
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Reads the whole stream into memory in 8 KB chunks, because the upload body
                    // carries the full base64 data.
                    byte[] bArr = new byte[8192];
                    while (true) {
                        int i3 = inputStreamOpenInputStream.read(bArr);
                        if (i3 == -1) {
                            break;
                        } else {
                            byteArrayOutputStream.write(bArr, 0, i3);
                        }
                    }
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    inputStreamOpenInputStream.close();
                    // 5242880 bytes is 5 MiB; a larger image is rejected after reading, before any
                    // encoding or upload.
                    if (byteArray.length > 5242880) {
                        Toast.makeText(onlineServiceActivity, "图片过大（限 5MB）", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String strEncodeToString = Base64.encodeToString(byteArray, 2);
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("originalName", "chat.jpg");
                    jSONObject2.put("mime", "image/jpeg");
                    jSONObject2.put("size", byteArray.length);
                    jSONObject2.put("dataBase64", strEncodeToString);
                    // ImageUploadCallback handles the reply to the upload for this chat screen.
                    onlineServiceActivity.apiClient.post("/uploads", jSONObject2.toString(), new ImageUploadCallback(onlineServiceActivity));
                    return;
                } catch (Exception e2) {
                    // Any read or JSON failure ends in a single toast and no upload.
                    Toast.makeText(onlineServiceActivity, "图片读取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 22:
                Uri uri3 = (Uri) obj;
                ConsultDetailActivity consultDetailActivity = (ConsultDetailActivity) obj2;
                if (uri3 == null) {
                    return;
                }
                AttachmentInfo attachmentInfo = new AttachmentInfo();
                attachmentInfo.name = "补充材料";
                // The name starts as a fixed label, and the name and size are set from the
                // provider's display-name and size columns only when the query returns them.
                attachmentInfo.mime = consultDetailActivity.getContentResolver().getType(uri3);
                try {
                    Cursor cursorQuery = consultDetailActivity.getContentResolver().query(uri3, null, null, null, null);
                    if (cursorQuery != null) {
                        try {
                            if (cursorQuery.moveToFirst()) {
                                int columnIndex = cursorQuery.getColumnIndex("_display_name");
                                int columnIndex2 = cursorQuery.getColumnIndex("_size");
                                if (columnIndex >= 0) {
                                    attachmentInfo.name = cursorQuery.getString(columnIndex);
                                }
                                if (columnIndex2 >= 0) {
                                    attachmentInfo.size = cursorQuery.getLong(columnIndex2);
                                }
                            }
                        } catch (Throwable th) {
                            // Closes the cursor on failure and rethrows, keeping any close error
                            // as suppressed, as try-with-resources would.
                            try {
                                cursorQuery.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                    }
                    if (cursorQuery != null) {
                        cursorQuery.close();
                    }
                } catch (Exception e3) {
                }
                // A failed metadata query is ignored, so the size checked here may be the value
                // size held before the query; 10485760 bytes is 10 MiB, and the size check runs
                // before the five-attachment cap.
                if (attachmentInfo.size > 10485760) {
                    Toast.makeText(consultDetailActivity, "单个文件不能超过 10MB", Toast.LENGTH_SHORT).show();
                    return;
                } else if (consultDetailActivity.attachments.size() >= 5) {
                    Toast.makeText(consultDetailActivity, "最多可以上传 5 个文件", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Adding and then re-rendering keeps the shown list in step with attachments.
                    consultDetailActivity.attachments.add(attachmentInfo);
                    consultDetailActivity.renderAttachments();
                    return;
                }
            case 24:
                Uri uri4 = (Uri) obj;
                ConsultSubmitActivity consultSubmitActivity = (ConsultSubmitActivity) obj2;
                if (uri4 == null) {
                    return;
                }
                Attachment attachment = new Attachment();
                attachment.name = "附件";
                attachment.mime = consultSubmitActivity.getContentResolver().getType(uri4);
                try {
                    Cursor cursorQuery2 = consultSubmitActivity.getContentResolver().query(uri4, null, null, null, null);
                    if (cursorQuery2 != null) {
                        try {
                            if (cursorQuery2.moveToFirst()) {
                                int columnIndex3 = cursorQuery2.getColumnIndex("_display_name");
                                int columnIndex4 = cursorQuery2.getColumnIndex("_size");
                                if (columnIndex3 >= 0) {
                                    attachment.name = cursorQuery2.getString(columnIndex3);
                                }
                                if (columnIndex4 >= 0) {
                                    attachment.size = cursorQuery2.getLong(columnIndex4);
                                }
                            }
                        } catch (Throwable th3) {
                            try {
                                cursorQuery2.close();
                            } catch (Throwable th4) {
                                th3.addSuppressed(th4);
                            }
                            throw th3;
                        }
                    }
                    if (cursorQuery2 != null) {
                        cursorQuery2.close();
                    }
                } catch (Exception e4) {
                }
                // Same metadata lookup as tag 22, but with only the 10 MiB size limit and no cap
                // on the number of attachments.
                if (attachment.size > 10485760) {
                    Toast.makeText(consultSubmitActivity, "单个文件不能超过 10MB", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    consultSubmitActivity.attachments.add(attachment);
                    consultSubmitActivity.renderAttachments();
                    return;
                }
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                ExchangeAddressActivity exchangeAddressActivity = (ExchangeAddressActivity) obj2;
                // Result code -1 is RESULT_OK and the data is the returned Intent; a cancelled or
                // data-less result keeps the current address.
                if (activityResult.getResultCode() != -1 || activityResult.getData() == null) {
                    return;
                }
                // 0 is used when the result carries no addressId extra.
                exchangeAddressActivity.addressId = activityResult.getData().getLongExtra("addressId", 0L);
                exchangeAddressActivity.loadPreview();
                return;
        }
    }

    @Override // NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int i2) {
        Object obj = this.target;
        switch (this.tag) {
            case 2:
                QuizSpecialActivity quizSpecialActivity = (QuizSpecialActivity) obj;
                View childAt = nestedScrollView.getChildAt(0);
                // Loads the next page when the scroll is within 48 dp of the bottom and not all
                // filtered items are shown yet; for content 2000 px tall in an 800 px view with
                // dp(48) = 96, the threshold is 1104, so scrollY 1104 or more triggers it.
                if (childAt == null || i < (childAt.getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) - quizSpecialActivity.dp(48) || quizSpecialActivity.loadedCount >= quizSpecialActivity.filteredItems.length()) {
                    return;
                }
                quizSpecialActivity.renderPage(false);
                return;
            default:
                ConsultHomeActivity consultHomeActivity = (ConsultHomeActivity) obj;
                // Only downward scrolls count: i is the new and i2 the old vertical offset, so
                // scrolling up or staying put never loads.
                if (i <= i2) {
                    return;
                }
                View childAt2 = nestedScrollView.getChildAt(0);
                // The 48 dp margin is computed inline from display density, the same rule the quiz
                // tag gets from dp(48).
                if (childAt2 == null || i < (childAt2.getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) - Math.round(48 * consultHomeActivity.getResources().getDisplayMetrics().density)) {
                    return;
                }
                consultHomeActivity.loadConsults(false);
                return;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Type mask 2 selects the navigation bar insets.
        Insets insetsF = windowInsets.getInsets(2);
        // A null target means there is no view to pad; the insets are returned unchanged either
        // way.
        View view2 = (View) this.target;
        if (view2 != null) {
            int iRound = Math.round(view.getResources().getDisplayMetrics().density * 0.0f);
            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), Math.min(insetsF.bottom, iRound));
        }
        return windowInsets;
    }

    @Override // com.g.gysdk.EloginActivityParam.UIErrorListener
    public final void onError(final String str) {
        final Activity activity = (OneTapLoginActivity) this.target;
        // The error message is handled on the activity's UI thread through an ActionRunnable2 with
        // tag 16.
        activity.runOnUiThread(new ActionRunnable2(16, activity, str));
    }
}
