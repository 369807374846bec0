// Stand-in for the azhon AppUpdate library (com.azhon.appupdate), which no registry serves: only the members the app calls.
package com.azhon.appupdate.listener;

import java.io.File;

/**
 * Download progress of the APK, called on the main thread.
 */
public interface OnDownloadListener {
    void start();

    /** max and progress are byte counts; not called when the server sends no length. */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
