/*
 * Finds ShowContractActivity's title bar and PDF view in the layout without any click handlers.
 * unbind clears both fields.
 */
package com.zalterix.rental.operator.module.contract.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ShowContractActivity_ViewBinding implements Unbinder {
  private ShowContractActivity target;

  public ShowContractActivity_ViewBinding(ShowContractActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has a different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    ShowContractActivity target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPdfView = null;
  }
}
