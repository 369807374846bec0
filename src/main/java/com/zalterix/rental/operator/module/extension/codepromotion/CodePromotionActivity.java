/*
 * Shows the user's promotion QR code and lets them share it to WeChat friends or Moments, or save
 * it to the phone. initData asks the presenter for the barcode, and the presenter later calls
 * showQrCode with a Base64 string, which is decoded into codeBitmap and shown in the ImageView.
 * codeBitmap is the state the click handler shares with showQrCode: each share or save action does
 * nothing until it holds a decoded image. Sharing goes through ShareSDK with a listener that
 * toasts the outcome, and saving first asks for storage permissions at runtime.
 */
package com.zalterix.rental.operator.module.extension.codepromotion;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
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

/**
 * @描述: 推广码页面
 */

public class CodePromotionActivity extends AppBaseActivity<CodePromotionPresenter> implements CodePromotionView {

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

    /**
     * 存放二维码的bitmap
     */
    private Bitmap codeBitmap;

    /**
     * The page takes no extras; its only content is the code fetched in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CodePromotionActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected CodePromotionPresenter createPresenter() {
        return new CodePromotionPresenter();
    }

    /**
     * A null code leaves both the image and codeBitmap as they were. A code that fails to decode
     * sets codeBitmap to null, so the share buttons then do nothing, while the ImageView keeps its
     * earlier image.
     */
    @Override
    public void showQrCode(String code) {
        if (code != null) {
            Bitmap bitmap = BitmapUtils.decodeBase64(code);
            this.codeBitmap = bitmap;
            if (bitmap != null) {
                mIvCode.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_code_promotion;
    }

    /**
     * Starts the single barcode request. Its result comes back later through showQrCode, so until
     * then codeBitmap is null and the share and save taps are ignored.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取推广二维码
        mPresenter.loadBarcode();
    }

    @Override
    protected void initUI(View rootView) {
        // Only the title bar's left button closes the page. Every other action is ignored.
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Four views are bound here, but iv_code has no case, so a tap on the QR image itself falls to
     * the default branch and does nothing.
     */
    @OnClick({R.id.iv_code, R.id.tv_wechat_friend, R.id.tv_wechat_zone, R.id.tv_save_to_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //微信好友
            case R.id.tv_wechat_friend:
                // Skips the share when the barcode has not arrived yet or its Base64 text did not
                // decode.
                if (codeBitmap != null) {
                    //微信朋友。微信分享分享图片
                    shareImage(codeBitmap, ShareSDK.getPlatform(Wechat.NAME));
                }
                break;
            //微信朋友圈
            case R.id.tv_wechat_zone:
                if (codeBitmap != null) {
                    //微信朋友圈分享图片
                    shareImage(codeBitmap, ShareSDK.getPlatform(WechatMoments.NAME));
                }
                break;
            //保存到手机
            case R.id.tv_save_to_phone:
                // Breaking out here means no permission prompt is shown when there is nothing to
                // save.
                if (codeBitmap == null) break;
                // The save and the 已保存 toast run only from the onGranted callback. The onDenied
                // callback is empty, so that path shows no message.
                com.yanzhenjie.permission.runtime.PermissionRequest request = com.yanzhenjie.permission.AndPermission.with(this).runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The lambda reads the codeBitmap field when the permission is granted, not when
                // the request was built, so it saves whatever image is current at that moment.
                request.onGranted(data -> {
                    //保存图片到手机
                    BitmapUtils.saveBitmap(BitmapUtils.rootDir + "/image",codeBitmap);
                    showShortToast("已保存");
                });
                request.onDenied(data -> {
                });
                // Both callbacks are attached before start() shows the prompt, so either outcome
                // has a handler.
                request.start();
                break;
            default:
                break;
        }
    }

    /**
     * 分享图片
     * @param bitmap 图片
     * @param platform 平台
     */
    private void shareImage(Bitmap bitmap, Platform platform) {
        // The bitmap is passed directly as image data rather than as a file path or URL.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_IMAGE);// 图片分享
        shareParams.setImageData(bitmap);
        // If the platform lookup returned null, the method returns without sharing and without any
        // toast.
        if (platform != null) {
            // Set just before share so this call's outcome produces exactly one toast: success,
            // failure or cancel.
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    NetworkErrorHandler.showToast(R.string.success_share);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    NetworkErrorHandler.showToast(R.string.fail_share);
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    NetworkErrorHandler.showToast(R.string.cancel_share);
                }
            });
            platform.share(shareParams);
        }
    }
}
