/*
 * Shows an update prompt and runs an in-app APK download through the appupdate library,
 * relabelling the prompt's buttons as the download reports progress. The confirm handler checks
 * two shared flags: once the file is done it installs it, while a download is running it ignores
 * the tap, and otherwise it marks the download as running and starts it. The library calls back
 * into this object for start, progress, completion, cancel and error, and those callbacks set or
 * clear the flags so a later confirm either retries or installs. The flags live on this instance,
 * so they carry over to a new dialog shown by the same updater.
 */
package com.zalterix.rental.operator.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.UpdateBean;
import com.zalterix.rental.operator.widget.dialog.CommonAlertDialog;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.torvato.utils.AppContext;

import java.io.File;

/**
 * <p>描述：更新的工具类</p>
 */
public class AppUpdater implements OnDownloadListener, OnButtonClickListener {
    private CommonAlertDialog dialog;
    private com.azhon.appupdate.manager.DownloadManager updateBuilder;
    private File apkFile;

    private boolean downloading = false;
    private boolean downloaded = false;


    /**
     * 开启更新
     *
     * @param context    context
     * @param updateBean 更新的相关信息
     */
    private void startUpdate(Context context, UpdateBean updateBean) {
        // 开启更新 配置
        com.azhon.appupdate.config.UpdateConfiguration updateConfig = new com.azhon.appupdate.config.UpdateConfiguration();
        updateConfig.setEnableLog(true);
        updateConfig.setJumpInstallPage(true);
        updateConfig.setDialogButtonColor(androidx.core.content.ContextCompat.getColor(context, R.color.dialog_confirm_text_color));
        updateConfig.setDialogButtonTextColor(Color.WHITE);
        updateConfig.setShowNotification(true);
        updateConfig.setShowBgdToast(false);
        // An isForce value of 1 forces the upgrade, and the same value also hides the dialog's
        // left button.
        updateConfig.setForcedUpgrade(updateBean.getIsForce() == 1);
        updateConfig.setButtonClickListener(this);
        updateConfig.setOnDownloadListener(this);

        updateBuilder = com.azhon.appupdate.manager.DownloadManager.getInstance(context);
        // The APK is saved as the package name plus ".apk".
        updateBuilder.setApkName(context.getPackageName() + ".apk");
        // 下载地址
        updateBuilder.setApkUrl(updateBean.getUrl());
        updateBuilder.setSmallIcon(R.mipmap.ic_launcher);
        updateBuilder.setShowNewerToast(true);
        updateBuilder.setConfiguration(updateConfig);
        updateBuilder.setApkVersionName(updateBean.getNo());
        updateBuilder.setApkDescription(updateBean.getContent());
        updateBuilder.download();
    }

    @Override
    public void start() {

        // The left button is only on screen for non-forced updates, so it is relabelled only when
        // it is visible.
        if (dialog.getLeftButton().getVisibility() == View.VISIBLE) {
            dialog.getLeftButton().setText(R.string.download_in_background);
        }
    }

    @Override
    public void onButtonClick(int id) {

    }

    @Override
    public void error(Exception e) {
        // Clearing both flags lets the next confirm tap start a fresh download.
        downloading = false;
        downloaded = false;
    }

    @Override
    public void downloading(int max, int progress) {
        if (dialog != null && dialog.isShowing()) {
            // Progress is shown as a whole percentage: for example, 512 of 2048 gives 25, because
            // the ratio is scaled by 100 before it is cut to an int.
            this.dialog.getRightButton().setText(String.format("%s...%d%%", AppContext.get().getString(R.string.downloading),
                    (int) ((double) progress / (double) max * 100)));
        }
    }

    @Override
    public void cancel() {
        downloading = false;
        downloaded = false;
    }

    @Override
    public void done(File apk) {
        // Keeping the file lets a later confirm tap install it without downloading again.
        this.apkFile = apk;
        downloading = false;
        downloaded = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.getRightButton().setText(R.string.install);
            if (dialog.getLeftButton().getVisibility() == View.VISIBLE) {
                dialog.getLeftButton().setText(R.string.cancel);
            }
        }
    }

    /**
     * 显示更新的Dialog
     *
     * @param context context
     */
    public void showUpdateDialog(final Context context, final UpdateBean updateBean) {
        if (updateBean == null) {
            return;
        }
        dialog  = new CommonAlertDialog(context, updateBean.getTitle(), updateBean.getContent(),
                context.getString(R.string.cancel), context.getString(R.string.update_now), new CommonAlertDialog.DialogButtonListener() {
            @Override
            public void onConfirm(CommonAlertDialog dialog) {
                // 已下载完毕
                if (downloaded) {
                    com.azhon.appupdate.utils.ApkUtil.installApk(context, context.getPackageName() + ".fileProvider", apkFile);
                    return;
                }
                if (downloading) {
                    return;
                }
                downloading = true;
                // The download is given the application context, so it does not depend on the
                // dialog's context.
                startUpdate(context.getApplicationContext(), updateBean);
            }

            @Override
            public void onCancel(CommonAlertDialog dialog) {
                // Dismissing the dialog leaves the flags as they are.
                dialog.dismiss();
            }
        },  updateBean.getIsForce() == 1 ? View.GONE : View.VISIBLE, 0, updateBean.getIsForce() != 1, true);
        dialog.getMessageView().setGravity(Gravity.LEFT);
        dialog.show();
    }
}
