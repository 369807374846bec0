/*
 * Connects PostPromotionActivity's view fields to the inflated layout and sends clicks on the QR
 * image and the three action buttons to onViewClicked. The constructor fills every field and
 * installs the listeners in one pass. unbind undoes the same steps in reverse and may run only
 * once.
 */
package com.zalterix.rental.operator.module.extension.post;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PostPromotionActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private PostPromotionActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the
   * activity's fields have been cleared.
   */
  private View viewIvCode;

  private View viewWechatFriend;

  private View viewWechatZone;

  private View viewSaveToPhone;

  public PostPromotionActivity_ViewBinding(final PostPromotionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type. The quoted
    // text names the field in the error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    // The view is looked up and cast in two separate steps because it is used both as a field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onViewClicked'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    viewIvCode = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a double tap does
    // not share or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_friend, "field 'mTvWechatFriend' and method 'onViewClicked'");
    target.mTvWechatFriend = Utils.castView(view, R.id.tv_wechat_friend, "field 'mTvWechatFriend'", TextView.class);
    viewWechatFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_zone, "field 'mTvWechatZone' and method 'onViewClicked'");
    target.mTvWechatZone = Utils.castView(view, R.id.tv_wechat_zone, "field 'mTvWechatZone'", TextView.class);
    viewWechatZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_to_phone, "field 'mTvSaveToPhone' and method 'onViewClicked'");
    target.mTvSaveToPhone = Utils.castView(view, R.id.tv_save_to_phone, "field 'mTvSaveToPhone'", TextView.class);
    viewSaveToPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The poster image and frame are bound without click handlers. The frame is the area that
    // onViewClicked captures as the bitmap.
    target.mIvPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'mIvPost'", ImageView.class);
    target.mFlPost = Utils.findRequiredViewAsType(source, R.id.fl_post, "field 'mFlPost'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PostPromotionActivity target = this.target;
    // A second call fails fast instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvCode = null;
    target.mTvWechatFriend = null;
    target.mTvWechatZone = null;
    target.mTvSaveToPhone = null;
    target.mIvPost = null;
    target.mFlPost = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewIvCode.setOnClickListener(null);
    viewIvCode = null;
    viewWechatFriend.setOnClickListener(null);
    viewWechatFriend = null;
    viewWechatZone.setOnClickListener(null);
    viewWechatZone = null;
    viewSaveToPhone.setOnClickListener(null);
    viewSaveToPhone = null;
  }
}
