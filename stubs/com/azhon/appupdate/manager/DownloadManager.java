// Stand-in for the azhon AppUpdate library (com.azhon.appupdate), which no registry serves: only the members the app calls.
package com.azhon.appupdate.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.ApkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the APK from the URL on a background thread into the app's external (else internal)
 * cache folder, telling the configuration's listeners on the main thread.
 */
public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFICATION_ID = 1011;
    private static DownloadManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private String apkName;
    private String apkVersionName;
    private String apkDescription;
    private int smallIcon;
    /**
     * This stub stores this flag but never reads it. In the library, it makes a toast say the app
     * is already up to date.
     */
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Starts the download. A call while one is running is ignored; a URL or name missing is an
     * error reported to the listeners.
     */
    public void download() {
        if (downloading) {
            return;
        }
        if (apkUrl == null || apkUrl.isEmpty() || apkName == null || apkName.isEmpty()) {
            error(new IllegalArgumentException("apkUrl and apkName must be set"));
            return;
        }
        // Unlike the library, this stub shows no update dialog first. A call starts the download
        // at once on a plain thread, so the version name only reaches the log and the description
        // only the failure notification.
        downloading = true;
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, apkName);
        final String url = apkUrl;
        mainHandler.post(() -> {
            if (configuration.isShowBgdToast()) {
                Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
            }
            for (OnDownloadListener l : configuration.getOnDownloadListeners()) {
                l.start();
            }
        });
        new Thread(() -> fetch(url, apk), "apk-download").start();
    }

    private void fetch(String url, File apk) {
        HttpURLConnection connection = null;
        try {
            log("download " + url + " (" + apkVersionName + ") to " + apk);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + code + " for " + url);
            }
            int max = connection.getContentLength();
            File part = new File(apk.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int total = 0;
                int lastReported = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    total += n;
                    // Reports at most once per percent; without a length there is no progress to report.
                    int step = max > 0 ? (int) (total * 100L / max) : -1;
                    if (step != lastReported) {
                        lastReported = step;
                        final int progress = total;
                        mainHandler.post(() -> progress(max, progress));
                    }
                }
            }
            if (apk.exists() && !apk.delete()) {
                throw new java.io.IOException("cannot replace " + apk);
            }
            if (!part.renameTo(apk)) {
                throw new java.io.IOException("cannot write " + apk);
            }
            mainHandler.post(() -> done(apk));
        } catch (Exception e) {
            mainHandler.post(() -> error(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void progress(int max, int progress) {
        for (OnDownloadListener l : configuration.getOnDownloadListeners()) {
            l.downloading(max, progress);
        }
        notify("正在下载新版本", (int) (progress * 100L / max) + "%", max, progress);
    }

    private void done(File apk) {
        downloading = false;
        log("downloaded " + apk);
        cancelNotification();
        for (OnDownloadListener l : configuration.getOnDownloadListeners()) {
            l.done(apk);
        }
        if (configuration.isJumpInstallPage()) {
            try {
                ApkUtil.installApk(context, context.getPackageName() + ".fileProvider", apk);
            } catch (RuntimeException e) {
                // No FileProvider under that authority, or no installer: the file stays for a later install.
                Log.e(TAG, "cannot open the installer", e);
            }
        }
    }

    /**
     * This stub never calls the listeners' cancel(), since it offers no way to stop a running
     * download. A failure reaches the listeners only through error().
     */
    private void error(Exception e) {
        downloading = false;
        Log.e(TAG, "download failed", e);
        notify("新版本下载失败", apkDescription == null ? "" : apkDescription, 0, 0);
        for (OnDownloadListener l : configuration.getOnDownloadListeners()) {
            l.error(e);
        }
    }

    private void notify(String title, String text, int max, int progress) {
        if (!configuration.isShowNotification()) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon != 0 ? smallIcon : android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(text)
                .setOnlyAlertOnce(true);
        if (max > 0) {
            builder.setProgress(max, progress, false).setOngoing(true);
        }
        nm.notify(NOTIFICATION_ID, builder.build());
    }

    private void cancelNotification() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(NOTIFICATION_ID);
        }
    }

    private void log(String message) {
        if (configuration.isEnableLog()) {
            Log.d(TAG, message);
        }
    }
}
