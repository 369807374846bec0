package com.zalterix.rental.client.util;

import android.Manifest;
import android.app.Activity;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.widget.dialog.ActionMenuDialog;
import com.torvato.utils.AppUtils;
import com.zhihu.matisse.a;

/**
 * 图片选择
 */
public class PhotoPicker {

    public String getSelectedPaths() {
        return selector.c();
    }

    /**
     * This field is static and is assigned only in openCamera. getSelectedPaths depends on an
     * earlier openCamera call.
     */
    private static com.zhihu.matisse.f.d.b selector;


    public void showPickDialog(final android.app.Activity activity) {
        ActionMenuDialog actionMenuDialog = new ActionMenuDialog();
        actionMenuDialog.setActionMenuListener(new ActionMenuDialog.ActionMenuListener() {

            @Override
            public void onTakePhoto() {
                // The empty source type falls to the default branch, which opens the camera.
                // Request codes 1000 and 1001 let the caller tell camera results from album
                // results.
                openPicker(activity, "", 1000);
            }

            @Override
            public void onChooseAlbum() {
                openPicker(activity, "ALBUM", 1001);
            }
        });
        actionMenuDialog.show(activity);
    }

    /**
     * Camera and storage permissions are both needed for either source. If they are already
     * granted, the picker opens at once. Otherwise it opens only after they are granted.
     */
    public void openPicker(final android.app.Activity activity, final String sourceType, final int requestCode) {
        String permissions[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        //有权限，直接选择
        if (com.yanzhenjie.permission.b.c(activity, permissions)) {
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

        com.yanzhenjie.permission.i.f request = com.yanzhenjie.permission.b.d(activity)
                .a()
                .a(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.c(grantedList -> {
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
        request.d(deniedList -> {});
        request.start();
    }

    public void openAlbum(android.app.Activity activity, int requestCode) {
        com.zhihu.matisse.c creator = a.c(activity).a(com.zhihu.matisse.b.f());
        creator.c(true);
        creator.g(1);
        creator.e(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        creator.h(-1);
        creator.j(0.85f);
        creator.f(new com.zhihu.matisse.d.b.a());
        creator.i(false);
        creator.a(false);
        creator.b(new com.zhihu.matisse.f.a.b(true, "com.zalterix.rental.client.fileProvider"));
        creator.d(requestCode);

    }

    public void openCamera(android.app.Activity activity, int requestCode) {
        // Each capture replaces the shared selector, so getSelectedPaths reflects only the latest
        // camera call.
        selector = new com.zhihu.matisse.f.d.b(activity);
        selector.f(
                new com.zhihu.matisse.f.a.b(false, AppUtils.getApp().getPackageName() + ".fileProvider", "preventpro"));
        selector.b(activity, requestCode);

    }

    private PhotoPicker() {
    }

    public static PhotoPicker getInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        private static PhotoPicker instance = new PhotoPicker();
    }

}
