/*
 * Builds a picker dialog with a start (pickup) tab and an end (return) tab above a row of wheels
 * whose count and relative widths come from RangeOptions. The dialog holds no time logic of its
 * own: it records the position picked on each wheel in selectedIndexes and reports tab clicks,
 * wheel changes, confirm and cancel to a TimeRangeListener. That listener feeds wheel data and
 * labels back through setWheelData, showTime, selectTab and setTitle.
 */
package com.zalterix.rental.operator.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.widget.dialog.ArrayWheelAdapter;
import com.zalterix.rental.client.widget.dialog.BaseDialog;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.util.ScreenUtils;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimeRangeDialog extends BaseDialog {
    private View startLayout;
    private TextView startTimeView;
    private View startLine;
    private View endLayout;
    private TextView endTimeView;
    private View endLine;
    private final RangeOptions options;
    private final TimeRangeListener listener;
    /**
     * One wheel per option, in the same order as selectedIndexes and as the wheelIndex passed to
     * the listener.
     */
    private List<WheelView> wheelViews;

    /**
     * Position last chosen on each wheel, sized to options.getCount() and starting at all 0; the
     * same array goes to onConfirm and getSelectedIndexes, so callers see later changes.
     */
    private int[] selectedIndexes;

    public TimeRangeDialog(Context context, RangeOptions options, TimeRangeListener listener) {
        super(context, R.layout.dialog_selector_time_range);
        this.options = options;
        this.listener = listener;
        this.selectedIndexes = new int[options.getCount()];

        initViews();
        initWheels();
    }

    private void initViews() {
        this.setDialogCancelable(true);
        this.setDialogCanceledOnTouchOutside(true);
        this.setEnterAnimation(R.anim.dialog_selecter_in);
        this.setExitAnimation(R.anim.dialog_selecter_out);
        this.setWidth(ScreenUtils.getScreenWidth(getContext()));
        // Height is the screen height minus the status bar, e.g. 2340 - 80 = 2260 px.
        this.setHeight(ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusBarHeight(getContext()));

        setViewText(R.id.dialog_title, options.getTitle());

        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        startLayout = findViewById(R.id.ll_start);
        endLayout = findViewById(R.id.ll_end);
        startLine = findViewById(R.id.line_start);
        endLine = findViewById(R.id.line_end);

        startLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
        endLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));

        // The start tab is active when the dialog opens, matching the primary-colored start
        // underline above.
        startLayout.setSelected(true);
        endLayout.setSelected(false);

        // Cancel and the space view both close the dialog before telling the listener, while
        // confirm does not dismiss; closing on confirm is left to the listener, so it can reject a
        // choice and keep the dialog open.
        setViewClickListener(R.id.dialog_cancel_button, new OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dialog.dismissDialog();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        setViewClickListener(R.id.dialog_confirm_button, new OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                if (listener != null) {
                    listener.onConfirm(selectedIndexes);
                }
            }
        });

        setViewClickListener(R.id.space, new OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dialog.dismissDialog();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        // Tab clicks report 1 for start and 2 for end to the listener, then swap the selected
        // state and the underline colors.
        startLayout.setOnClickListener(view -> {
            listener.onTabChanged(1);

            startLayout.setSelected(true);
            endLayout.setSelected(false);

            startLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
            endLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        });

        endLayout.setOnClickListener(view -> {
            listener.onTabChanged(2);

            startLayout.setSelected(false);
            endLayout.setSelected(true);

            startLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
            endLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
        });
    }

    private void initWheels() {
        // Builds one WheelView per option into wheel_container; with width 0 and a weight, the
        // wheels share the row by ratio, e.g. weights {1, 1, 1} give each wheel a third.
        LinearLayout wheelContainer = (LinearLayout) getView(R.id.wheel_container);
        wheelViews = new ArrayList<>();

        for (int i = 0; i < options.getCount(); i++) {
            WheelView wheelView = new WheelView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, options.getWidths()[i]);
            wheelView.setLayoutParams(layoutParams);
            // Wheels do not wrap, so the first and last entries are hard ends.
            wheelView.setCyclic(false);
            wheelView.setShowDivider(true);
            wheelView.setTextSize(16, true);
            wheelView.setLineSpacing(14, true);
            wheelView.setDividerColorRes(R.color.line);
            wheelView.setDividerHeight(getContext().getResources().getDimension(R.dimen.dim_line), false);
            wheelView.setNormalItemTextColorRes(R.color.dialog_item_text_color);
            wheelView.setSelectedItemColorRes(R.color.dialog_item_sel_text_color);
            wheelView.setCurved(false);
            wheelView.setCurvedRefractRatio(0.99F);

            wheelContainer.addView(wheelView);
            wheelViews.add(wheelView);

            // Copied into a final local so that each wheel's listener writes to its own slot.
            final int wheelIndex = i;

            wheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {

                @Override
                public void onWheelSelected(int index) {
                    // The position is stored before the listener runs, so a listener reading
                    // getSelectedIndexes already sees the new value.
                    selectedIndexes[wheelIndex] = index;

                    listener.onWheelChanged(wheelIndex, index, TimeRangeDialog.this);
                }

                @Override
                public void onWheelItemChanged(int state, int index) {

                }

                @Override
                public void onWheelScroll(int index) {

                }

                @Override
                public void onWheelScrollStateChanged(int index) {

                }
            });
        }
    }

    /**
     * Returns the live array, which keeps changing as the wheels move.
     */
    public int[] getSelectedIndexes() {
        return selectedIndexes;
    }

    /**
     * Fixed number of wheels, a title and per-wheel layout weights, created only through Builder.
     */
    public static class RangeOptions {
        private final int count;
        private final String title;
        private int[] widths;

        public int getCount() {
            return count;
        }

        public String getTitle() {
            return title;
        }

        public int[] getWidths() {
            return widths;
        }

        private RangeOptions(int count, String title, int[] widths) {
            this.count = count;
            this.title = title;
            this.widths = widths;
        }

        public static class Builder {
            private int count;
            private String title;
            private int[] widths;

            public Builder(int count, String title) {
                this.count = count;
                this.title = title;
            }

            public RangeOptions build() {
                // With widths still null, every wheel gets weight 1, e.g. count 3 yields {1, 1,
                // 1}.
                if (widths == null) {
                    widths = new int[count];
                    for (int i = 0; i < widths.length; i++) {
                        widths[i] = 1;
                    }
                }
                return new RangeOptions(count, title, widths);
            }
        }
    }

    /**
     * Reads the selected state of the start time text view; showTime uses the same test to decide
     * which label to write.
     */
    public boolean isStartSelected() {
        return startTimeView.isSelected();
    }

    /**
     * tab is 1 for start and 2 for end; wheelIndex and index are positions, not values, and
     * selectedIndexes is the live array.
     */
    public interface TimeRangeListener {
        void onTabChanged(int tab);

        void onWheelChanged(int wheelIndex, int index, TimeRangeDialog dialog);

        void onConfirm(int[] selectedIndexes);

        void onCancel();
    }

    public void showReturnTime(String message) {
        // Puts a return-time heading and a line break before the message, which is used as given.
        endTimeView.setText(String.format("还车时间\n%s", message));
    }

    /**
     * Sets which tab looks active without calling onTabChanged, for callers that switch tabs from
     * code.
     */
    public void selectTab(boolean isStart) {
        if (isStart) {
            startLayout.setSelected(true);
            endLayout.setSelected(false);
            startLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
            endLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
        } else {
            startLayout.setSelected(false);
            endLayout.setSelected(true);
            startLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
            endLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
        }
    }

    public void showPickupTime(String message) {
        startTimeView.setText(String.format("取车时间\n%s", message));
    }

    public void showTime(String message) {
        if (startTimeView.isSelected()) {
            showPickupTime(message);
        } else {
            showReturnTime(message);
        }
    }

    public void setTitle(String message) {
        setViewText(R.id.dialog_title, message);
    }

    /**
     * @param wheelIndex    第几个滚轮
     * @param data          滚动数据
     * @param currentSelect 当前选择的项
     */
    public void setWheelData(int wheelIndex, List<String> data, int currentSelect) {
        // wheelIndex must be below the option count; currentSelect is a position in data and
        // becomes the wheel's current item.
        WheelView wheelView = wheelViews.get(wheelIndex);
        String[] dataArray = new String[data.size()];
        dataArray = data.toArray(dataArray);
        new ArrayWheelAdapter(getContext(), dataArray);
        wheelView.setData(data);
        wheelView.setCurrentItemPosition(currentSelect);
    }
}
