/*
 * Binds the barcode screen's views by id into the activity's fields and routes clicks on the code
 * image, submit text and refresh view through DebouncingOnClickListener to onViewClicked. unbind
 * nulls those fields and detaches the three listeners. A second call to unbind throws.
 */
package com.zalterix.rental.operator.module.order.zhima;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AliBarcodeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null here means the bindings were already cleared.
   */
  private AliBarcodeActivity target;

  /**
   * This view and the two below are kept only so unbind can detach their listeners.
   */
  private View ivCodeView;

  private View tvSubmitView;

  private View tvRefreshView;

  public AliBarcodeActivity_ViewBinding(final AliBarcodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    // One lookup serves both the field and the click handler, so the cast field and the listener
    // share the same view.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onViewClicked'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh view has no field in the activity, only a click handler, so just the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AliBarcodeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the rest so that any later unbind call hits the guard above.
    this.target = null;

    target.mTitle = null;
    target.mIvCode = null;
    target.mTvSubmit = null;

    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
