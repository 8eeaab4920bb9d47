/*
 * Checks for, downloads and installs app updates in a started service. ACTION_CHECK asks
 * VersionService for the latest version through an UpdateCheckCallback built with this service;
 * updateInfo is set only through setUpdateInfo. ACTION_DOWNLOAD enqueues the APK with
 * DownloadManager and registers a completion receiver. On completion the receiver sends
 * ACTION_RESTART_DOWNLOAD back here, and the service installs only when the id matches its own
 * download and the APK has this app's package name and signatures, then stops. updateInfo,
 * downloadManager and downloadId live in the instance, so download and install must happen in the
 * same service instance.
 */
package com.module.discount.service;

import app.discount.api.VersionService;

import app.util.CallHelper;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.module.discount.R;
import com.module.discount.data.bean.UpdateInfo;

import toast.ToastUtils;

import callback.UpdateCheckCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateService extends Service {
    public static final String ACTION_CHECK = "ACTION_CHECK";
    public static final String ACTION_RESTART_DOWNLOAD = "ACTION_RESTART_DOWNLOAD";
    public static final String ACTION_DOWNLOAD = "ACTION_DOWNLOAD";

    public VersionService updateChecker;
    public DownloadManager downloadManager;

    /**
     * -1 means nothing has been enqueued; installDownloadedApk compares incoming ids against this
     * value.
     */
    public long downloadId = -1L;
    public UpdateInfo updateInfo;
    public BroadcastReceiver downloadReceiver;

    /**
     * 开始检查更新
     */
    public static void checkForUpdate(Context context) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.setAction(ACTION_CHECK);
        context.startService(intent);
    }

    public static void startDownload(Context context) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.setAction(ACTION_DOWNLOAD);
        context.startService(intent);
    }

    public static void restartDownload(Context context, long downloadId) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.setAction(ACTION_RESTART_DOWNLOAD);
        intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        updateChecker = new VersionService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering here means a download that finishes after the service stops is never
        // installed by it.
        updateChecker.clear();
        unregisterDownloadReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case ACTION_CHECK:
                        checkUpdate();
                        break;

                    case ACTION_DOWNLOAD:
                        downloadUpdate();
                        break;

                    case ACTION_RESTART_DOWNLOAD:
                        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                        installDownloadedApk(downloadId);
                        // Stops whether or not installation started, and onDestroy then
                        // unregisters the completion receiver.
                        stopSelf();
                        break;
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void checkUpdate() {
        updateChecker.checkAppVersion(new UpdateCheckCallback(this));
    }

    private void downloadUpdate() {
        // Stops without downloading when there is no update info, no newer version, or an old APK
        // that can't be deleted. Deleting first matters because installDownloadedApk looks the
        // file up by this fixed name.
        if (updateInfo == null || !updateInfo.hasUpdate() || !deleteOldApk()) {
            stopSelf();
            return;
        }

        String url = updateInfo.getDownloadUrl();

        try {
            Uri uri = Uri.parse(url);
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Allows the download over both mobile data and Wi-Fi.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "ModuleDiscount.apk");
            request.setVisibleInDownloadsUi(true);
            request.setTitle(getString(R.string.app_name));
            request.setDescription(getString(R.string.message_downloading));

            downloadId = downloadManager.enqueue(request);

            registerDownloadReceiver();
            ToastUtils.showToast(this, R.string.message_started_downloading);

        } catch (Exception e) {
            // When enqueuing fails, for example because the URL can't be parsed or DownloadManager
            // is unavailable, the code falls back to opening the URL in any activity that can view
            // it. If none can, a failure toast is shown.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // A service context has no task of its own, so the view activity needs a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } catch (Exception ignore) {
                ToastUtils.showToast(this, R.string.message_download_failed);
            }
        }
    }

    public void installDownloadedApk(long downloadId) {
        // Only the download this instance enqueued is installed; a foreign id, or a fresh instance
        // with no DownloadManager, does nothing.
        if (downloadManager != null && this.downloadId == downloadId) {
            try {
                Uri downloadUri = downloadManager.getUriForDownloadedFile(this.downloadId);
                // getUriForDownloadedFile returns null for a download that did not complete
                // successfully, and in that case nothing is shown.
                if (downloadUri != null) {
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ModuleDiscount.apk");
                    // The file is found again by its fixed path and checked for a matching signer
                    // before the installer is called.
                    if (file.exists() && hasSameSigner(file)) {
                        CallHelper.installApk(getApplicationContext(), file.getAbsolutePath());
                    } else {
                        ToastUtils.showToast(this, R.string.message_download_failed);
                    }
                }
            } catch (Exception e) {
                ToastUtils.showToast(this, R.string.message_download_failed);
            }
        }
    }

    private boolean hasSameSigner(File apk) {
        PackageManager pm = getPackageManager();
        // A missing or unparsable archive, one without signatures, or one with another package
        // name fails the check.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Compares the certificates as sets, so order and duplicates don't matter, but every
            // certificate must appear on both sides.
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean deleteOldApk() {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ModuleDiscount.apk");
        // True when there is no file to delete or the delete succeeded.
        return !file.exists() || file.delete();
    }

    /**
     * Returns the value it stored, so a caller can use it in the same expression.
     */
    public static UpdateInfo setUpdateInfo(UpdateService updateService, UpdateInfo updateInfo) {
        updateService.updateInfo = updateInfo;
        return updateInfo;
    }

    public static UpdateInfo getUpdateInfo(UpdateService service) {
        return service.updateInfo;
    }


    private void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        downloadReceiver = new DownloadCompleteReceiver();
        registerReceiver(downloadReceiver, filter);
    }

    private void unregisterDownloadReceiver() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            // Clearing the field makes a second unregister call do nothing.
            downloadReceiver = null;
        }
    }

    private class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // A null action becomes an empty string, so it matches no case instead of throwing in
            // the switch.
            switch (intent.getAction() != null ? intent.getAction() : "") {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    if (downloadId != -1) {
                        // Sends the id of any completed download back as a start command;
                        // installDownloadedApk discards ids that aren't this service's.
                        restartDownload(context, downloadId);
                    }
                    break;
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
