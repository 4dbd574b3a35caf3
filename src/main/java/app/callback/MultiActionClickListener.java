/*
 * Handles four click actions chosen by a code, each reading up to four constructor objects cast to
 * the types its branch expects. Codes 0 and 2 run the same update download flow, for a
 * SettingsActivity and an UpdateManager respectively: dismiss the prompt, resolve the URL, enqueue
 * a DownloadManager request, register one DownloadCompleteReceiver for the owner, then show a
 * non-cancelable progress dialog and start progress updates. Code 1 posts the consultation form as
 * JSON. Any other code toggles a law group's expanded state and rebinds its row. The receiver
 * later compares against the owner's downloadId, so the id each click stores decides which
 * completion installs.
 */
package app.callback;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.ResponseHandler;
import app.legal.ui.BaseActivity;
import common.ViewFinder;
import app.law.GroupViewHolder2;
import app.law.LawGroup;
import app.law.LawListPresenter;
import app.ui.UpdateManager;
import app.util.TextHelper;

import com.fenlarex.legal.ui.base.FeatureActivity;
import com.fenlarex.legal.ui.profile.SettingsActivity;

import org.json.JSONObject;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Branch code. 0, 1, 2 and the remaining values each read the four objects below as different
     * types.
     */
    public final int action;
    /**
     * Positional arguments whose types depend on the code. For code 0 they are the activity, the
     * prompt dialog, the download URL and the version name.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiActionClickListener(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void onClick(View view) {
        // Holds the resolved download URL for codes 0 and 2.
        String concat = null;
        switch (this.action) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity)this.first;
                final Dialog promptDialog = (Dialog)this.second;
                final String downloadUrl = (String)this.third;
                final String versionName = (String)this.fourth;
                int i16 = SettingsActivity.DEFAULT_VALUE;
                settingsActivity.getClass();
                // The prompt is dismissed before the URL is checked, so an empty URL still closes
                // it and then only shows a message.
                promptDialog.dismiss();
                // A null, empty or all-whitespace URL skips the download and falls through to the
                // empty-address message at the end of this case.
                if (downloadUrl != null && !downloadUrl.trim().isEmpty()) {
                    // A URL without an http or https scheme is treated as a path and appended to
                    // the fixed base by plain concat. For example "/apk/a.apk" is placed directly
                    // after the base, so the path must bring its own leading slash.
                    if (!downloadUrl.startsWith("http://") && !downloadUrl.startsWith("https://")) {
                        concat = "https://www.downloads.example".concat(downloadUrl);
                    } else {
                        concat = downloadUrl;
                    }
                    // The file name kept on the activity joins "fxz-", the version name (or
                    // "latest" when it is null or empty) and ".apk". The same name is used as the
                    // download destination below.
                    settingsActivity.apkFileName = TextHelper.concat(new StringBuilder("fxz-"), (versionName != null && !versionName.isEmpty()) ? versionName : "latest", ".apk");
                    final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(concat));
                    request.setTitle("\u6cd5\u5c0f\u52a9\u66f4\u65b0\u5305");
                    request.setDescription("\u6b63\u5728\u4e0b\u8f7d\u65b0\u7248\u672c");
                    request.setNotificationVisibility(0);
                    // The file is saved in the app's external files Downloads directory under that
                    // name.
                    request.setDestinationInExternalFilesDir(settingsActivity, Environment.DIRECTORY_DOWNLOADS, settingsActivity.apkFileName);
                    final DownloadManager downloadManager = (DownloadManager)settingsActivity.getSystemService("download");
                    // getSystemService can return null. In that case a message is shown and
                    // neither the download nor the dialog starts.
                    if (downloadManager == null) {
                        ViewFinder.showMessage(settingsActivity, "\u65e0\u6cd5\u542f\u52a8\u4e0b\u8f7d\u670d\u52a1");
                        return;
                    }
                    // Overwrites any earlier id, so after repeated clicks only the latest
                    // download's completion broadcast leads to installApk.
                    settingsActivity.downloadId = downloadManager.enqueue(request);
                    // The receiver is created and registered only while the field is null, so
                    // later clicks reuse it and it keeps comparing against the current downloadId.
                    if (settingsActivity.downloadReceiver == null) {
                        settingsActivity.downloadReceiver = new DownloadCompleteReceiver(settingsActivity, 0);
                        final IntentFilter intentFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
                        // From API 33 the flags overload of registerReceiver is used; earlier
                        // versions use the two-argument form.
                        if (Build.VERSION.SDK_INT >= 33) {
                            settingsActivity.registerReceiver(settingsActivity.downloadReceiver, intentFilter, 4);
                        }
                        else {
                            settingsActivity.registerReceiver(settingsActivity.downloadReceiver, intentFilter);
                        }
                    }
                    // The progress bar and texts are stored on the activity fields, so code
                    // outside this listener can reach them after this method returns.
                    final View dialogView = LayoutInflater.from(settingsActivity).inflate(2131558510, null, false);
                    settingsActivity.progressBar = (ProgressBar)dialogView.findViewById(2131363505);
                    settingsActivity.progressPercentText = (TextView)dialogView.findViewById(2131363504);
                    settingsActivity.statusText = (TextView)dialogView.findViewById(2131363507);
                    settingsActivity.sizeText = (TextView)dialogView.findViewById(2131363506);
                    (settingsActivity.updateDialog = new Dialog(settingsActivity)).setContentView(dialogView);
                    // With setCancelable(false), back presses and outside touches do not close the
                    // progress dialog.
                    settingsActivity.updateDialog.setCancelable(false);
                    settingsActivity.updateDialog.show();
                    final Window window = settingsActivity.updateDialog.getWindow();
                    if (window != null) {
                        // Transparent background. The width is 84% of the screen width, so 1080 px
                        // gives round(907.2) = 907, and a height of -2 wraps the content.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(window.getAttributes());
                        layoutParams.width = Math.round(settingsActivity.getResources().getDisplayMetrics().widthPixels * 0.84f);
                        layoutParams.height = -2;
                        window.setAttributes(layoutParams);
                    }
                    // Progress refresh starts only after the dialog and its view fields exist.
                    settingsActivity.refreshDownloadProgress();
                    return;
                }
                // Reached only when the URL was null or blank.
                ViewFinder.showMessage(settingsActivity, "\u4e0b\u8f7d\u5730\u5740\u4e3a\u7a7a");
                return;
            case 1:
                final FeatureActivity featureActivity = (FeatureActivity)this.first;
                final EditText categoryText = (EditText)this.second;
                final EditText contentText = (EditText)this.third;
                final EditText phoneText = (EditText)this.fourth;
                final int nullValue = FeatureActivity.DEFAULT_ID;
                featureActivity.getClass();
                // "category" and "type" both receive the category field's text.
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("category", categoryText.getText().toString());
                    jsonObject.put("type", categoryText.getText().toString());
                    jsonObject.put("content", contentText.getText().toString());
                    jsonObject.put("phone", phoneText.getText().toString());
                    jsonObject.put("contact", "\u6211");
                    jsonObject.put("urgency", "normal");
                }
                catch (Exception ignored) {}
                // Posts to /consults, and the reply goes to a ResponseHandler with code 1 on this
                // activity.
                featureActivity.api.post("/consults", jsonObject.toString(), new ResponseHandler(featureActivity, 1));
                return;
            case 2:
                // Same flow as code 0, but the state lives on the UpdateManager and its host
                // activity supplies the context, system service and receiver registration.
                UpdateManager updateManager = (UpdateManager)this.first;
                Dialog updatePrompt = (Dialog)this.second;
                String updateUrl = (String)this.third;
                String updateVersion = (String)this.fourth;
                updateManager.getClass();
                updatePrompt.dismiss();
                BaseActivity baseActivity = updateManager.activity;
                // A null URL and an empty or blank one both fall through to the empty-address
                // message.
                if (updateUrl != null) {
                    if (!updateUrl.trim().isEmpty()) {
                        if (updateUrl.startsWith("http://") || updateUrl.startsWith("https://")) {
                            concat = updateUrl;
                        } else {
                            concat = "https://www.downloads.example".concat(updateUrl);
                        }
                        StringBuilder sb = new StringBuilder("fxz-");
                        if (updateVersion == null || updateVersion.isEmpty()) {
                            updateVersion = "latest";
                        }
                        updateManager.apkFileName = TextHelper.concat(sb, updateVersion, ".apk");
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(concat));
                        request.setTitle("法小助更新包");
                        request.setDescription("正在下载新版本");
                        request.setNotificationVisibility(0);
                        request.setDestinationInExternalFilesDir(baseActivity, Environment.DIRECTORY_DOWNLOADS, updateManager.apkFileName);
                        DownloadManager downloadManager = (DownloadManager) baseActivity.getSystemService("download");
                        if (downloadManager != null) {
                            updateManager.downloadId = downloadManager.enqueue(request);
                            if (updateManager.updateInfo == null) {
                                // updateInfo holds the receiver. Code 2 is non-zero, so the
                                // receiver treats its owner as an UpdateManager.
                                updateManager.updateInfo = new DownloadCompleteReceiver(updateManager, 2);
                                IntentFilter intentFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
                                if (Build.VERSION.SDK_INT >= 33) {
                                    baseActivity.registerReceiver(updateManager.updateInfo, intentFilter, 4);
                                } else {
                                    baseActivity.registerReceiver(updateManager.updateInfo, intentFilter);
                                }
                            }
                            View dialogView = LayoutInflater.from(baseActivity).inflate(2131558510, null, false);
                            updateManager.progressBar = (ProgressBar) dialogView.findViewById(2131363505);
                            updateManager.percentText = (TextView) dialogView.findViewById(2131363504);
                            updateManager.statusText = (TextView) dialogView.findViewById(2131363507);
                            updateManager.sizeText = (TextView) dialogView.findViewById(2131363506);
                            Dialog progressDialog = new Dialog(baseActivity);
                            updateManager.progressDialog = progressDialog;
                            progressDialog.setContentView(dialogView);
                            updateManager.progressDialog.setCancelable(false);
                            updateManager.progressDialog.show();
                            Window window = updateManager.progressDialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(0));
                                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                layoutParams.copyFrom(window.getAttributes());
                                layoutParams.width = Math.round(baseActivity.getResources().getDisplayMetrics().widthPixels * 0.84f);
                                layoutParams.height = -2;
                                window.setAttributes(layoutParams);
                            }
                            // Polling begins once the progress dialog and its views are in place.
                            updateManager.pollDownloadProgress();
                            return;
                        }
                        ViewFinder.showMessage(baseActivity, "无法启动下载服务");
                        return;
                    }
                }
                ViewFinder.showMessage(baseActivity, "下载地址为空");
                return;
            default:
                // For any other code, first is the row holder, second the group, and third and
                // fourth are the presenters handed back to bind.
                GroupViewHolder2 holder = (GroupViewHolder2) this.first;
                LawGroup group = (LawGroup) this.second;
                LawListPresenter presenter = (LawListPresenter) this.third;
                LawListPresenter secondPresenter = (LawListPresenter) this.fourth;
                holder.getClass();
                boolean expanded = !group.expanded;
                group.expanded = expanded;
                // The new state is also recorded by group title in the holder's map, so groups
                // with the same title share one entry.
                holder.expandedStates.put(group.title, Boolean.valueOf(expanded));
                // Rebinding redraws the row with the flipped state.
                holder.bind(group, presenter, secondPresenter);
        }
    }
}
