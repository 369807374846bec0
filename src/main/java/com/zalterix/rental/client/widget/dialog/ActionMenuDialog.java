/*
 * Shows a CustomDialog with a fixed menu layout and passes the take-photo or choose-album tap to
 * the listener from setActionMenuListener. Every show call builds a new dialog.
 */
package com.zalterix.rental.client.widget.dialog;

import android.app.Activity;

import com.zalterix.rental.client.R;

/**
 * Bottom menu to take a photo or choose one from the album.
 */
public class ActionMenuDialog {

    public interface ActionMenuListener {
        void onTakePhoto();

        void onChooseAlbum();
    }

    /**
     * May be null or set after show; each click reads it at tap time.
     */
    private ActionMenuListener actionMenuListener;

    public void setActionMenuListener(ActionMenuListener actionMenuListener) {
        this.actionMenuListener = actionMenuListener;
    }

    /**
     * Each choice closes the menu before the listener is called.
     */
    public void show(Activity activity) {
        final CustomDialog dialog = new CustomDialog(activity);
        dialog.setLayout(R.layout.client_dialog_action_menu, 0);
        dialog.getContentView().findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            dialog.dismiss();
            if (actionMenuListener != null) {
                actionMenuListener.onTakePhoto();
            }
        });
        dialog.getContentView().findViewById(R.id.tv_choose_album).setOnClickListener(v -> {
            dialog.dismiss();
            if (actionMenuListener != null) {
                actionMenuListener.onChooseAlbum();
            }
        });
        // Cancel only closes the menu; the listener hears nothing.
        dialog.getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
