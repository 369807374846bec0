/*
 * Shows each template text field as a label with an editable value and reports edits through
 * OnValueChangedListener with the row's adapter position. A text watcher is attached only while
 * the value field has focus and removed when focus leaves. Text set while binding a row is
 * therefore not reported as a user edit.
 */
package com.zalterix.rental.operator.module.contract.sign;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.FileFiledInfo;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TextFieldAdapter extends BaseQuickAdapter<FileFiledInfo, BaseViewHolder> {
  public TextFieldAdapter() {
    super(R.layout.item_text_filed);
  }


  interface OnValueChangedListener {
    void onValueChanged(int position, String value);
  }

  OnValueChangedListener listener;

  @Override
  protected void convert(final BaseViewHolder helper, FileFiledInfo infoBean) {
    helper.setText(R.id.tv_item, StringUtils.nullToEmpty(infoBean.getKey()))
      .setText(R.id.et_value, StringUtils.nullToEmpty(infoBean.getValue()));
    final TextView valueView = helper.getView(R.id.et_value);
    final TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (valueView.hasFocus()) {
          // setListener must have been called before typing; the position is read when the edit
          // happens, so it follows the row if items shift.
          listener.onValueChanged(helper.getAdapterPosition(), valueView.getText().toString());
        }
      }
    };
    valueView.setOnFocusChangeListener((v, hasFocus) -> {
      //添加或者移除文本监听事件
      if (hasFocus) {
        valueView.addTextChangedListener(watcher);
      } else {
        valueView.removeTextChangedListener(watcher);
      }
    });
  }

  public void setListener(OnValueChangedListener listener) {
    this.listener = listener;
  }
}
