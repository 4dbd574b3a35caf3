/*
 * Asks the server about a newer app build, follows a DownloadManager download of the package and
 * hands the finished file to the system installer. checkUpdate sends one request through ApiClient
 * with a ResponseDispatcher. pollDownloadProgress reads the download named by downloadId, fills
 * whichever progress views are set, and posts ActionRunnable every 500 ms until the download
 * succeeds or fails. installApk opens the file from the app's external downloads directory, or
 * first sends the user to the unknown-sources setting.
 */
package app.ui;

import app.callback.ActionRunnable;
import app.callback.DownloadCompleteReceiver;
import app.callback.ResponseDispatcher;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fenlarex.legal.network.ApiClient;

import app.legal.ui.BaseActivity;

import common.ViewFinder;

import java.io.File;
import java.util.Locale;

public final class UpdateManager {
    public final BaseActivity activity;
    public final ApiClient apiClient = new ApiClient();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean checkStarted;
    /**
     * -1 marks that there is no download. pollDownloadProgress treats any value of 0 or below as
     * nothing to poll.
     */
    public long downloadId = -1L;
    public DownloadCompleteReceiver updateInfo;
    public String apkFileName = "fxz-update.apk";

    public Dialog progressDialog;
    public TextView statusText;
    public TextView sizeText;
    public TextView percentText;
    public ProgressBar progressBar;

    public boolean installPending;

    public UpdateManager(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Sizes below 1048576 bytes are shown in KB with one decimal, larger ones in MB, and 0 or
     * negative as "0 B". For example, 1536 gives 1.5 KB and 5242880 gives 5.0 MB.
     */
    public static String formatSize(int bytes) {
        if (bytes <= 0) {
            return "0 B";
        }
        if (bytes < 1048576) {
            return String.format(Locale.CHINA, "%.1f KB", bytes / 1024.0f);
        }
        return String.format(Locale.CHINA, "%.1f MB", bytes / 1024.0f / 1024.0f);
    }

    public final void checkUpdate(boolean silent) {
        // The flag is set before the request goes out, so later calls return early while it stays
        // set. A finishing activity never starts a check.
        if (checkStarted || this.activity.isFinishing()) {
            return;
        }
        checkStarted = true;
        String endpoint = "/app/update?platform=android&versionCode=33&versionName=" + Uri.encode("0.2.13");
        ResponseDispatcher dispatcher = new ResponseDispatcher(7, this, silent);
        this.apiClient.get(endpoint, dispatcher);
    }

    public final void installApk() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        BaseActivity activity = this.activity;
        File apkFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), this.apkFileName);
        if (!apkFile.exists()) {
            ViewFinder.showMessage(activity, "安装包不存在，请重新下载");
            return;
        }
        // Without install permission, the user is sent to this app's unknown-sources setting and
        // installPending is set. The APK is not opened in this call.
        if (!activity.getPackageManager().canRequestPackageInstalls()) {
            this.installPending = true;
            Uri pkgUri = Uri.parse("package:" + activity.getPackageName());
            activity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", pkgUri));
            Toast.makeText(activity, "请允许安装未知来源应用，返回后将自动继续安装", Toast.LENGTH_LONG).show();
        } else {
            // The file is shared as a content URI through the app's FileProvider authority, and
            // the intent carries the APK MIME type.
            Uri uri = FileProvider.getUriForFile(activity, "com.fenlarex.legal.fileprovider", apkFile);
            Intent installIntent = new Intent("android.intent.action.VIEW");
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            // New task plus read permission on the content URI
            installIntent.addFlags(268435457);
            activity.startActivity(installIntent);
        }
    }

    public final void pollDownloadProgress() {
        if (this.downloadId <= 0 || this.activity.isFinishing()) {
            return;
        }
        DownloadManager dm = (DownloadManager) this.activity.getSystemService("download");
        if (dm == null) {
            return;
        }
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(this.downloadId);
        // try-with-resources closes the cursor on every path, including the early returns after
        // success or failure.
        try (Cursor cursor = dm.query(query)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int downloaded = cursor.getInt(cursor.getColumnIndexOrThrow("bytes_so_far"));
                    int total = cursor.getInt(cursor.getColumnIndexOrThrow("total_size"));
                    int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                    if (total > 0) {
                        // The multiply is done in long because, for example, 30,000,000 bytes
                        // times 100 is past the int range. 2,500,000 of 10,000,000 gives 25, and
                        // the result is clamped to 0..100.
                        int percent = Math.max(0, Math.min(100, (int) ((downloaded * 100L) / total)));
                        if (this.progressBar != null) {
                            this.progressBar.setProgress(percent);
                        }
                        if (this.percentText != null) {
                            this.percentText.setText(percent + "%");
                        }
                        if (this.statusText != null) {
                            String statusMsg;
                            if (percent >= 100) {
                                statusMsg = "下载完成，准备安装";
                            } else {
                                statusMsg = "正在下载更新包";
                            }
                            this.statusText.setText(statusMsg);
                        }
                        if (this.sizeText != null) {
                            String sizeInfo = formatSize(downloaded) + " / " + formatSize(total);
                            this.sizeText.setText(sizeInfo);
                        }
                    } else {
                        if (this.statusText != null) {
                            this.statusText.setText("正在连接下载服务...");
                        }
                        if (this.sizeText != null) {
                            this.sizeText.setText(formatSize(downloaded));
                        }
                    }
                    // 8: download successful, 16: download failed
                    if (status == 8) {
                        installApk();
                        return;
                    } else if (status == 16) {
                        if (this.progressDialog != null) {
                            this.progressDialog.dismiss();
                        }
                        ViewFinder.showMessage(this.activity, "下载失败，请稍后重试");
                        return;
                    }
                }
            }
        }
        // Reached when the download is still running or the cursor was null or empty. The success
        // and failure branches return before this line, so they schedule nothing more.
        this.handler.postDelayed(new ActionRunnable(this, 21), 500L);
    }
}
