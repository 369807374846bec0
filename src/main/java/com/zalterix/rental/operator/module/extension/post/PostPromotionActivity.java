/*
 * Shows a promotion poster with a QR code on top, and lets the user share the combined image to
 * WeChat friends or Moments or save it to local storage. start() passes the poster URL in the
 * "PARAMS" extra, and getIntentData stores it. initData then asks the presenter for the QR code.
 * The presenter answers through showPromoteBarcode, which decodes the Base64 code into the QR
 * image and starts the poster download. Each button click renders the whole poster frame into one
 * bitmap, which shareBitmap sends through ShareSDK or which is written to disk once storage
 * permissions are granted.
 */
package com.zalterix.rental.operator.module.extension.post;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.torvato.utils.BitmapUtils;
import com.torvato.utils.NetworkErrorHandler;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;

public class PostPromotionActivity extends AppBaseActivity<PostPromotionPresenter> implements PostPromotionView {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.tv_wechat_friend)
    TextView mTvWechatFriend;
    @BindView(R.id.tv_wechat_zone)
    TextView mTvWechatZone;
    @BindView(R.id.tv_save_to_phone)
    TextView mTvSaveToPhone;
    @BindView(R.id.iv_post)
    ImageView mIvPost;
    @BindView(R.id.fl_post)
    FrameLayout mFlPost;
    /**
     * Decoded QR image. It is set only in showPromoteBarcode and stays null until a code arrives
     * or if decoding fails.
     */
    private Bitmap qrBitmap;
    /**
     * Poster URL from the launch intent. When it is null the poster image is never loaded.
     */
    private String posterUrl;

    /**
     * The extra key "PARAMS" must match the key read in getIntentData, or posterUrl stays null.
     */
    public static void start(Context context, String posterUrl) {
        Intent starter = new Intent(context, PostPromotionActivity.class);
        starter.putExtra("PARAMS", posterUrl);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click handlers, so the view fields are null
        // before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        // Kept in a field because the poster is loaded only later, when the QR code comes back.
        posterUrl = getIntent().getStringExtra("PARAMS");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_post_promotion;
    }

    @Override
    protected PostPromotionPresenter createPresenter() {
        return new PostPromotionPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The request runs asynchronously, and its result comes back through showPromoteBarcode.
        mPresenter.loadPromoteBarcode();
    }

    @Override
    protected void initUI(View view) {

        // Only the left title button does anything: it closes the screen.
        mTitle.setListener((v, action, extra) -> {
                    // 标题栏左侧按钮
                    if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                        finish();
                    }
                }
        );
    }

    /**
     * A null code leaves both images empty, because the poster is loaded only after a non-null
     * code arrives. If decoding returns null, the QR view stays blank but the poster still loads.
     */
    @Override
    public void showPromoteBarcode(String code) {
        if (code != null) {
            qrBitmap = BitmapUtils.decodeBase64(code);
            if (qrBitmap != null)
                mIvCode.setImageBitmap(qrBitmap);
            if (posterUrl != null) {
                com.bumptech.glide.Glide.with(this)
                        .load(posterUrl)
                        .into(mIvPost);
            }
        }
    }

    /**
     * The bitmap is captured from mFlPost, the poster and QR together, on every click, before the
     * switch runs. A click on iv_code matches no case, so nothing further happens for it.
     */
    @OnClick({R.id.iv_code, R.id.tv_wechat_friend, R.id.tv_wechat_zone, R.id.tv_save_to_phone})
    public void onViewClicked(View view) {
        Bitmap bitmap = BitmapUtils.createViewBitmap(mFlPost);
        switch (view.getId()) {
            case R.id.tv_wechat_friend:
                if (bitmap != null) {
                    // Skipped when the frame could not be rendered into a bitmap.
                    shareBitmap(bitmap, ShareSDK.getPlatform(Wechat.NAME));
                }
                break;
            case R.id.tv_wechat_zone:
                if (bitmap != null) {
                    shareBitmap(bitmap, ShareSDK.getPlatform(WechatMoments.NAME));
                }
                break;
            case R.id.tv_save_to_phone:
                // Asks at runtime for storage read and write permissions. Saving happens only in
                // the onGranted callback, after the user agrees.
                com.yanzhenjie.permission.runtime.PermissionRequest request = com.yanzhenjie.permission.AndPermission.with(PostPromotionActivity.this).runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                request.onGranted(permissions ->
                {
                    // Writes the bitmap captured at click time under rootDir + "/image", so later
                    // changes to the frame are not included.
                    BitmapUtils.saveBitmap(BitmapUtils.rootDir + "/image", bitmap);
                    showShortToast("已保存");
                });
                request.onDenied(permissions -> {


                });
                request.start();

                break;
        }
    }

    /**
     * Shares the bitmap as image data (Platform.SHARE_IMAGE). With a null platform nothing is
     * shared and no toast appears. The success, failure and cancel toasts come from the listener.
     */
    private void shareBitmap(Bitmap bitmap, Platform plat) {
        //构建分享参数：分享图片
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);

        sp.setImageData(bitmap);
        if (plat != null) {
            plat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i,
                                       HashMap<String, Object> hashMap) {
                    //分享成功的回调
                    NetworkErrorHandler.showToast(R.string.success_share);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    //分享失败的回调
                    NetworkErrorHandler.showToast(R.string.fail_share);
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    //分享取消的操作
                    NetworkErrorHandler.showToast(R.string.cancel_share);
                }
            });
            // Sharing is asynchronous. The listener set above decides which toast appears.
            plat.share(sp);
        }

    }
}
