/*
 * Singleton that lets the user get one image, either from the camera or from the gallery through
 * Matisse, after camera and storage permissions are held. showPickDialog maps the two menu choices
 * to openPicker with request codes 1000 for the camera and 1001 for the album. openPicker checks
 * or requests permissions, then hands off to openCamera or openAlbum, whose results reach the
 * activity under that code. A camera shot's path is kept in a static MediaStoreCompat and also
 * saved to SpUtils, and getSelectedPath reads it back.
 */
package com.zalterix.rental.client.util;

import android.Manifest;
import android.app.Activity;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.widget.dialog.ActionMenuDialog;
import com.torvato.utils.AppContext;
import com.torvato.utils.SpUtils;
import com.zhihu.matisse.Matisse;

/**
 * 图片选择
 */
public class PhotoPicker {

    public String getSelectedPath() {
        // A recreated process has no MediaStoreCompat, so the path saved by openCamera is read
        // instead.
        return mediaStoreCompat != null ? mediaStoreCompat.getCurrentPhotoPath() : SpUtils.getString("camera_photo_path", null);
    }

    /**
     * This field is static and is assigned only in openCamera. getSelectedPath depends on an
     * earlier openCamera call.
     */
    private static com.zhihu.matisse.internal.utils.MediaStoreCompat mediaStoreCompat;


    public void showPickDialog(final android.app.Activity activity) {
        ActionMenuDialog actionMenuDialog = new ActionMenuDialog();
        actionMenuDialog.setActionMenuListener(new ActionMenuDialog.ActionMenuListener() {

            @Override
            public void onTakePhoto() {
                // An empty source type falls into openPicker's default branch, which opens the
                // camera.
                openPicker(activity, "", 1000);
            }

            @Override
            public void onChooseAlbum() {
                openPicker(activity, "ALBUM", 1001);
            }
        });
        actionMenuDialog.show(activity);
    }

    public void openPicker(final android.app.Activity activity, final String sourceType, final int requestCode) {
        // Both permissions must be held before either source opens.
        String permissions[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        //有权限，直接选择
        if (com.yanzhenjie.permission.AndPermission.hasPermissions(activity, permissions)) {
            // Any sourceType other than "ALBUM" opens the camera.
            switch (sourceType) {
                case "ALBUM":
                    openAlbum(activity, requestCode);
                    break;
                default:
                    openCamera(activity, requestCode);
                    break;
            }
            return;
        }

        com.yanzhenjie.permission.runtime.PermissionRequest request = com.yanzhenjie.permission.AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the user grants, the same choice runs inside the callback.
        request.onGranted(grantedList -> {
            switch (sourceType) {
                case "ALBUM":
                    openAlbum(activity, requestCode);
                    break;
                default:
                    openCamera(activity, requestCode);
                    break;
            }
        });

        //拒绝时不处理
        request.onDenied(deniedList -> {});
        // On denial the callback does nothing, so no picker opens and no result comes back.
        request.start();
    }

    public void openAlbum(android.app.Activity activity, int requestCode) {
        com.zhihu.matisse.SelectionCreator creator = Matisse.from(activity).choose(com.zhihu.matisse.MimeType.ofImage());
        // Numbered selection of a single image, with in-album camera capture turned off.
        creator.countable(true);
        creator.maxSelectable(1);
        creator.gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        creator.restrictOrientation(-1);
        creator.thumbnailScale(0.85f);
        creator.imageEngine(new Glide4Engine());
        creator.showSingleMediaType(false);
        creator.capture(false);
        creator.captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, activity.getPackageName() + ".fileProvider"));
        // Starts Matisse. The selection returns to the activity's result callback with
        // requestCode.
        creator.forResult(requestCode);

    }

    public void openCamera(android.app.Activity activity, int requestCode) {
        // Each capture replaces the shared MediaStoreCompat, so getSelectedPath reflects only the
        // latest camera call.
        mediaStoreCompat = new com.zhihu.matisse.internal.utils.MediaStoreCompat(activity);
        mediaStoreCompat.setCaptureStrategy(
                new com.zhihu.matisse.internal.entity.CaptureStrategy(false, AppContext.get().getPackageName() + ".fileProvider", "preventpro"));
        mediaStoreCompat.dispatchCaptureIntent(activity, requestCode);
        // The path is saved right after dispatch, so getSelectedPath can still find it if the
        // process is recreated while the camera app is open.
        SpUtils.putString("camera_photo_path", mediaStoreCompat.getCurrentPhotoPath());

    }

    private PhotoPicker() {
    }

    /**
     * The instance is created the first time SingletonHolder is touched, and class initialisation
     * makes that happen only once.
     */
    public static PhotoPicker getInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        private static PhotoPicker instance = new PhotoPicker();
    }

}
