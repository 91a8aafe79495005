/*
 * Runs one download per intent on IntentService's worker thread. It reads the address extra,
 * streams the response into a fixed file name, then starts the installer on that file. Whatever
 * the outcome of a download attempt, the intent's receiver is then sent code 0 with no data. The
 * caller can tell that the wait is over, but not whether the download worked.
 */
package com.lannevik.isme.helper.update.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ResultReceiver;
import android.support.v4.content.FileProvider;

import com.lannevik.isme.App;
import com.lannevik.isme.helper.update.UpdateHelper;
import com.lannevik.isme.utils.FileUtil;
import com.lannevik.isme.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version from the address UpdateHelper passes ("apk_url") into the app's
 * storage and hands the file to the package installer. Either way it then tells the caller's
 * receiver ("download_done"); the service stops when the work is done.
 */
public class DownloadService extends IntentService {
    /**
     * The same name every time, so each download writes to the previous package's path.
     */
    public static final String APK_NAME = "isme_update.apk";
    /** The ResultReceiver told when the download has ended, well or not. */
    public static final String DONE = "download_done";

    /**
     * The string names the worker thread.
     */
    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing intent or address ends the call early, without telling the receiver.
        String url = intent == null ? null : intent.getStringExtra(UpdateHelper.APK_URL);
        if (url == null) {
            return;
        }
        File dir = getExternalFilesDir(null);
        // App-specific external storage is used when available; getExternalFilesDir returns null
        // otherwise, so internal storage is used instead.
        File apk = new File(dir != null ? dir : getFilesDir(), APK_NAME);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = connection.getInputStream();
            // Runs on the worker thread, so a blocking copy here does not freeze the UI.
            FileUtil.saveFile(in, apk.getAbsolutePath());
            connection.disconnect();
        } catch (IOException e) {
            Logger.e("download", e.toString());
            App.showToast("下载失败，请稍后重试");
            // Sent on failure too, so whoever is waiting is released either way.
            done(intent);
            return;
        }
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a service; the read grant lets the
        // installer open the content uri.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(install);
        done(intent);
    }

    /**
     * Sends code 0 with no bundle, so the caller learns only that the work has ended.
     */
    private void done(Intent intent) {
        ((ResultReceiver) intent.getParcelableExtra(DONE)).send(0, null);
    }
}
