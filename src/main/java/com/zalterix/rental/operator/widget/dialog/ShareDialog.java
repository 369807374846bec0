/*
 * Presents a share sheet in a CustomDialog with three actions: a friend-share item, a save-barcode
 * item and cancel. Each call to show or showWithLayout creates a new CustomDialog and binds this
 * object's fields to that dialog's content, so onViewClicked acts on the latest dialog. The two
 * actions dismiss and then call the ShareListener only when one is set. Without a listener they do
 * nothing and the sheet stays open.
 */
package com.zalterix.rental.operator.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.widget.dialog.CustomDialog;
import com.zalterix.rental.operator.R;

public class ShareDialog {
    @BindView(R.id.tv_wechat_friend)
    TextView mTvWechatFriend;
    @BindView(R.id.tv_save_barcode)
    TextView mTvSaveBarcode;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.dialog_bg)
    LinearLayout mDialogBg;
    public CustomDialog dialog;
    public ShareListener listener;

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        showWithLayout(activity, R.layout.dialog_share_selector);
    }

    /**
     * The layout passed in must contain all three clickable ids and dialog_bg, because binding
     * requires each of them.
     */
    public void showWithLayout(Activity activity, int layout) {
        dialog = new CustomDialog(activity);
        dialog.setLayout(layout, 0);
        ButterKnife.bind(this, dialog.getContentView());
        dialog.show();
    }

    @OnClick({R.id.tv_wechat_friend, R.id.tv_save_barcode, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch(view.getId()) {
        case R.id.tv_cancel:
            dialog.dismiss();
            break;
        case R.id.tv_save_barcode:
            if (listener != null) {
                dialog.dismiss();
                listener.onSaveBarcode();
            }
            break;
        case R.id.tv_wechat_friend:
            if (listener != null) {
                dialog.dismiss();
                listener.onWechatShare();
            }
            break;
        }

    }

    public interface ShareListener {
        void onSaveBarcode();

        void onWechatShare();
    }
}
