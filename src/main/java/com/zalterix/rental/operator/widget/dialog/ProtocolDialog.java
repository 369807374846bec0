/*
 * Shows a consent dialog whose body text introduces the app's privacy commitments and links to its
 * privacy policy and user agreement, each link opening a web page taken from the protocols list.
 * The constructor builds the whole dialog in order: title and width, the styled body, then
 * optional button labels. The overridden setters bind listeners and texts to the layout's cancel
 * and confirm buttons and return the dialog for chaining.
 */
package com.zalterix.rental.operator.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.module.web.WebActivity;
import com.zalterix.rental.client.widget.dialog.BaseDialog;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.ProtocolBean;
import com.zalterix.rental.operator.util.ScreenUtils;
import com.torvato.utils.SpanTextBuilder;

import java.util.List;

public class ProtocolDialog extends BaseDialog {

    private TextView contentView;

    public ProtocolDialog(final Context context, final String title, final List<ProtocolBean> protocols, final String cancelText, final String confirmText) {
        super(context, R.layout.dialog_protocol);

        setViewText(R.id.dialog_title, title);
        // Width is 80% of the screen, cast down to int, e.g. 864 px on a 1080 px wide screen.
        setWidth((int) (ScreenUtils.getScreenWidth(context) * 0.8));

        // With no title, the title view is hidden and the content switches to the primary text
        // color instead.
        if (TextUtils.isEmpty(title)) {
            TextView textView = findViewById(R.id.dialog_content);
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        }
        findViewById(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        contentView = findViewById(R.id.dialog_content);

        // Each setForegroundColor and setClickSpan call follows the append it applies to, so
        // reordering these lines changes which text becomes a colored link.
        SpanTextBuilder.SpannableBuilder spannableBuilder = SpanTextBuilder.getBuilder("感谢您下载" + context.getString(R.string.app_name) + "!");
        spannableBuilder.append("\n");
        spannableBuilder.append("我们非常重视您的隐私和个人信息保护。");
        spannableBuilder.append("\n");
        spannableBuilder.append("为了向您提供我们的产品与服务，我们需要您提供必须地个人信息。");
        spannableBuilder.append("\n");
        spannableBuilder.append("为了更好地保障您的个人权益，请您认真阅读");
        spannableBuilder.append("《" + context.getString(R.string.app_name) + "隐私政策》");
        spannableBuilder.setForegroundColor(ContextCompat.getColor(context, R.color.promotion_order_selected));
        // protocols must hold at least two entries: index 1 is opened here as the privacy policy,
        // and index 0 is opened below as the user agreement.
        spannableBuilder.setClickSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转隐私政策
                WebActivity.start(context, protocols.get(1).getTitle(), protocols.get(1).getUrl());
            }
        }, false);
        spannableBuilder.append("和");
        // Resets to the primary text color for the connecting text between the two links.
        spannableBuilder.setForegroundColor(ContextCompat.getColor(context, R.color.text_primary));
        spannableBuilder.append("《" + context.getString(R.string.app_name) + "用户协议》");
        spannableBuilder.setForegroundColor(ContextCompat.getColor(context, R.color.promotion_order_selected));
        spannableBuilder.setClickSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转用户协议
                WebActivity.start(context, protocols.get(0).getTitle(), protocols.get(0).getUrl());
            }
        }, false);
        // The policy names repeated in this closing sentence get the primary color and no click
        // span, so only the two earlier names act as links.
        spannableBuilder.append("的全部内容.我们将严格按照《" + context.getString(R.string.app_name) + "隐私政策》和《" + context.getString(R.string.app_name) + "用户协议》为你提供服务，并以专业的技术为你的信息安全保驾护航。");
        spannableBuilder.setForegroundColor(ContextCompat.getColor(context, R.color.text_primary));
        spannableBuilder.into(contentView);

        // Empty or null button texts leave the layout's default labels in place.
        if (!TextUtils.isEmpty(confirmText)) {
            setViewText(R.id.dialog_confirm_button, confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            setViewText(R.id.dialog_cancel_button, cancelText);
        }
    }

    /**
     * 设置取消按钮点击事件
     */
    @Override
    public BaseDialog setCancelListener(OnDialogClickListener listener) {
        // Binds to dialog_cancel_button in dialog_protocol and returns this so calls can be
        // chained.
        setViewClickListener(R.id.dialog_cancel_button, listener);
        return this;
    }

    /**
     * 设置取消按钮文本
     */
    @Override
    public BaseDialog setCancelText(String message) {
        setViewText(R.id.dialog_cancel_button, message);
        return this;
    }

    /**
     * 设置确定按钮点击事件
     */
    @Override
    public BaseDialog setConfirmListener(final OnDialogClickListener listener) {
        setViewClickListener(R.id.dialog_confirm_button, listener);
        return this;
    }

    /**
     * 设置确定按钮文本
     */
    @Override
    public BaseDialog setConfirmText(String message) {
        setViewText(R.id.dialog_confirm_button, message);
        return this;
    }
}
