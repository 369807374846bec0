package com.zalterix.rental.operator.module.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewLlSystemMsg;

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mIvMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'mIvMessageIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_system_msg, "field 'mLlSystemMsg' and method 'onViewClicked'");
    target.mLlSystemMsg = Utils.castView(view, R.id.ll_system_msg, "field 'mLlSystemMsg'", LinearLayout.class);
    viewLlSystemMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvMessageIcon = null;
    target.mLlSystemMsg = null;

    viewLlSystemMsg.setOnClickListener(null);
    viewLlSystemMsg = null;
  }
}
