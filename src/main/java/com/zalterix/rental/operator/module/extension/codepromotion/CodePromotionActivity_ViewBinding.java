/*
 * Binds CodePromotionActivity's layout views into its fields and routes taps to its handler, then
 * undoes both in unbind. The constructor looks each view up by id in source and casts it to the
 * field's type; the quoted text names the field and handler in the error raised when a view is
 * missing or has the wrong type. unbind() may run only once and leaves the activity holding no
 * views or listeners.
 */
package com.zalterix.rental.operator.module.extension.codepromotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Wires the views of CodePromotionActivity to its fields and sends the clicks of four of them to
 * onViewClicked. Those four views are kept so unbind() can detach their listeners.
 */
public class CodePromotionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a second unbind call is detected.
   */
  private CodePromotionActivity target;

  private View ivCodeView;

  private View wechatFriendView;

  private View wechatZoneView;

  private View saveToPhoneView;

  public CodePromotionActivity_ViewBinding(final CodePromotionActivity target, View source) {
    this.target = target;

    View view;
    // The title bar gets no click listener here; its back action is set in the activity's initUI.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onViewClicked'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    ivCodeView = view;
    // DebouncingOnClickListener lets through only one click of a rapid double tap, so a quick
    // second tap does not start a second share or save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_friend, "field 'mTvWechatFriend' and method 'onViewClicked'");
    target.mTvWechatFriend = Utils.castView(view, R.id.tv_wechat_friend, "field 'mTvWechatFriend'", TextView.class);
    wechatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_zone, "field 'mTvWechatZone' and method 'onViewClicked'");
    target.mTvWechatZone = Utils.castView(view, R.id.tv_wechat_zone, "field 'mTvWechatZone'", TextView.class);
    wechatZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_to_phone, "field 'mTvSaveToPhone' and method 'onViewClicked'");
    target.mTvSaveToPhone = Utils.castView(view, R.id.tv_save_to_phone, "field 'mTvSaveToPhone'", TextView.class);
    saveToPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodePromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvCode = null;
    target.mTvWechatFriend = null;
    target.mTvWechatZone = null;
    target.mTvSaveToPhone = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the activity through target.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    wechatFriendView.setOnClickListener(null);
    wechatFriendView = null;
    wechatZoneView.setOnClickListener(null);
    wechatZoneView = null;
    saveToPhoneView.setOnClickListener(null);
    saveToPhoneView = null;
  }
}
