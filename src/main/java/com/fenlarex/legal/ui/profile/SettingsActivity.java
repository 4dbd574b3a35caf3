/*
 * Routes ten settings rows to SettingsActionRunnable actions and runs an in-app update download
 * through the system DownloadManager. Once downloadId and the dialog views are set,
 * refreshDownloadProgress polls the download every 500 ms on the main-thread handler. It updates
 * the bar, percent, status and size, then hands off to installApk on success or closes the dialog
 * on failure. installApk opens the file from the app's external Downloads folder through a
 * FileProvider URI. If installs are not allowed, it first sends the user to the unknown-sources
 * setting instead. onDestroy stops the polling and unregisters the completion receiver.
 */
package com.fenlarex.legal.ui.profile;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.base.EdgeToEdgeActivity;
import app.callback.DownloadCompleteReceiver;
import app.callback.SettingsActionRunnable;
import app.ui.UpdateManager;

import com.fenlarex.legal.R;

import java.io.File;

/**
 * Account, privacy and about rows, the update check with its own download dialog, and sign-out.
 */
public class SettingsActivity extends EdgeToEdgeActivity {
  public static final int DEFAULT_VALUE = 0;
  // Left null: the update check then runs through this screen's own prompt and download dialog.
  public UpdateManager appUpdater;
  /**
   * Bound to the main looper, so posted polls run on the UI thread and can touch views.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * -1 means no download. refreshDownloadProgress does nothing while this is 0 or below.
   */
  public long downloadId = -1L;
  public DownloadCompleteReceiver downloadReceiver;
  /**
   * The file name that installApk looks for under the app's external Downloads folder.
   */
  public String apkFileName = "fxz-update.apk";
  public Dialog updateDialog;
  public ProgressBar progressBar;
  public TextView progressPercentText;
  public TextView statusText;
  public TextView sizeText;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    applyWindowStyle(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), true);
    // Tag 1 is not bound to a row here; it is the runnable refreshDownloadProgress posts to
    // schedule its next poll.
    setClickRunnable(findViewById(2131363292), new SettingsActionRunnable(this, 0));
    setClickRunnable(findViewById(2131363290), new SettingsActionRunnable(this, 2));
    setClickRunnable(findViewById(2131363291), new SettingsActionRunnable(this, 3));
    setClickRunnable(findViewById(2131363293), new SettingsActionRunnable(this, 4));
    setClickRunnable(findViewById(2131363299), new SettingsActionRunnable(this, 5));
    setClickRunnable(findViewById(2131363296), new SettingsActionRunnable(this, 6));
    setClickRunnable(findViewById(2131363298), new SettingsActionRunnable(this, 7));
    setClickRunnable(findViewById(2131363294), new SettingsActionRunnable(this, 8));
    setClickRunnable(findViewById(2131363295), new SettingsActionRunnable(this, 9));
    setClickRunnable(findViewById(2131363301), new SettingsActionRunnable(this, 10));
  }

  @Override public final void onDestroy() {
    // Removing every callback ends the poll loop, which would otherwise keep reposting itself
    // every 500 ms.
    handler.removeCallbacksAndMessages(null);
    if (downloadReceiver != null) {
      // The field is nulled so a second pass cannot unregister again, which would throw
      // IllegalArgumentException.
      unregisterReceiver(downloadReceiver);
      downloadReceiver = null;
    }
    super.onDestroy();
  }

  /** Shows the download's progress and polls again every 500 ms until it ends. */
  public final void refreshDownloadProgress() {
    // Stops the loop when no download is set or the screen is closing.
    if (downloadId <= 0 || isFinishing()) return;
    DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
    if (dm == null) return;
    try (Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(downloadId))) {
      if (cursor != null && cursor.moveToFirst()) {
        int downloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        int total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
        if (total > 0) {
          // The multiply is done in long before dividing, so large byte counts do not overflow,
          // and the result is clamped to 0–100. For example, 3,000,000 of 12,000,000 bytes gives
          // 25.
          int percent = Math.max(0, Math.min(100, (int) (downloaded * 100L / total)));
          progressBar.setProgress(percent);
          progressPercentText.setText(percent + "%");
          statusText.setText(percent >= 100 ? "下载完成，准备安装" : "正在下载更新包");
          sizeText.setText(UpdateManager.formatSize(downloaded) + " / " + UpdateManager.formatSize(total));
        } else {
          statusText.setText("正在连接下载服务...");
          sizeText.setText(UpdateManager.formatSize(downloaded));
        }
        // Success and failure both return before the repost below, and that is what ends the
        // polling. A query with no row falls through and keeps polling.
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
          installApk();
          return;
        }
        if (status == DownloadManager.STATUS_FAILED) {
          updateDialog.dismiss();
          Toast.makeText(this, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
          return;
        }
      }
    }
    // Each pass that has not ended schedules exactly one more pass.
    handler.postDelayed(new SettingsActionRunnable(this, 1), 500L);
  }

  public final void installApk() {
    if (updateDialog != null && updateDialog.isShowing()) updateDialog.dismiss();
    // The same folder and name the download is expected to write to. A missing file gets a message
    // and no install attempt.
    File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkFileName);
    if (!apk.exists()) {
      Toast.makeText(this, "安装包不存在，请重新下载", Toast.LENGTH_SHORT).show();
      return;
    }
    // Since Android 8.0 the app needs the per-app install permission. Without it, the user is sent
    // to that setting and must start the install again afterwards.
    if (!getPackageManager().canRequestPackageInstalls()) {
      startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + getPackageName())));
      Toast.makeText(this, "请允许安装未知来源应用后重新安装", Toast.LENGTH_LONG).show();
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // The file is shared as a content URI from the FileProvider. The authority given here must
    // match the one the provider is declared with.
    intent.setDataAndType(FileProvider.getUriForFile(this, "com.fenlarex.legal.fileprovider", apk), "application/vnd.android.package-archive");
    // The read grant lets the installer open the content URI, and NEW_TASK starts it in its own
    // task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    startActivity(intent);
  }
}
