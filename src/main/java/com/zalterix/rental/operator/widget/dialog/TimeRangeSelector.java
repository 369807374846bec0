/*
 * Drives a TimeRangeDialog with three wheels (day, hour and 30-minute slot) to pick a pickup time
 * and a return time. A base calendar from DateUtils.getNextHourMillis(2) is the earliest time
 * offered: the day wheel lists 61 days from it, the hour wheel starts at the base hour on the base
 * day, and the minute wheel starts at the base slot in that hour. selection holds the chosen day
 * offset, hour and slot, and an earlier wheel's change rebuilds the later wheels. The picked time
 * goes into pickupTime or returnTime by active tab, and confirm reports both only when return is
 * after pickup.
 */
package com.zalterix.rental.operator.widget.dialog;

import android.content.Context;

import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.operator.util.TimeUtils;
import com.torvato.utils.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 两个时间选择器
 */
public class TimeRangeSelector {

    private final TimeRangeDialog dialog;

    /**
     * 日期列表
     */
    private List<String> dayLabels;

    /**
     * 小时数字列表
     */
    private List<String> hourLabels;

    /**
     * 分钟数字列表
     */
    private List<String> minuteLabels;

    /**
     * 当前选择的条目
     */
    private int[] selection = new int[3];

    /**
     * 基准日历
     */
    private Calendar baseCalendar;

    /**
     * 基准时间（小时）
     */
    private int baseHour;

    /**
     * 基准时间（分钟）
     */
    private int baseMinuteSlot;

    /**
     * 最小小时
     */
    private int minHour = 0;

    /**
     * 最大小时
     */
    private int maxHour = 23;

    /**
     * 分钟间隔
     */
    private int minuteStep = 30;

    /**
     * Slots per hour, 60 / 30 = 2, computed once when the field is initialized, so changing
     * minuteStep afterwards does not change it.
     */
    private int minuteSlots = 60 / minuteStep;

    /**
     * 最小天数
     */
    private int minDay;

    /**
     * Epoch millis of each end of the range, seeded by the constructor and overwritten as wheels
     * move on the matching tab; selectedTime is the one the wheels open on.
     */
    private long returnTime;
    private long pickupTime;
    private long selectedTime;

    /**
     * Tab 1 edits the pickup time and any other tab edits the return time. initialSelection, if
     * given, holds the starting value for each of the three wheels.
     */
    public TimeRangeSelector(Context context, String title, int tab, long pickupTime, long returnTime, int[] initialSelection, OnTimeSelectedListener onTimeSelectedListener) {
        TimeRangeDialog.RangeOptions options = new TimeRangeDialog.RangeOptions
                .Builder(3, title)
                .build();

        TimeRangeDialog.TimeRangeListener listener = new TimeRangeDialog.TimeRangeListener() {
            @Override
            public void onTabChanged(int tab) {
                // Switching tabs reloads the wheels from the new tab's time, or from
                // initialSelection again when one was given.
                applySelection(tab, initialSelection);
            }

            @Override
            public void onWheelChanged(int wheelIndex, int index, TimeRangeDialog dialog) {
                // selection keeps values, not positions, e.g. on the base day with baseHour 15,
                // hour position 2 stores 17.
                selection[wheelIndex] = computeOffset(wheelIndex, index);

                // Later wheels are refreshed because their ranges depend on earlier choices, such
                // as the shorter hour list on the base day.
                for (int i = wheelIndex + 1; i < 3; i++) {
                    updateWheel(i);
                }

                // Rebuilds the time from the dialog's wheel positions, stores it in the end of the
                // range whose tab is active, then refreshes the day count and the time label.
                Calendar calendar = toCalendar(TimeRangeSelector.this.dialog.getSelectedIndexes());
                if (TimeRangeSelector.this.dialog.isStartSelected()) {
                    TimeRangeSelector.this.pickupTime = calendar.getTimeInMillis();
                } else {
                    TimeRangeSelector.this.returnTime = calendar.getTimeInMillis();
                }

                String days = TimeUtils.calcDays(TimeRangeSelector.this.pickupTime, TimeRangeSelector.this.returnTime);
                TimeRangeSelector.this.dialog.setTitle(days + "天");
                TimeRangeSelector.this.dialog.showTime(DateUtils.formatDate(calendar.getTimeInMillis(), "MM-dd HH:mm"));
            }

            @Override
            public void onConfirm(int[] selectedIndexes) {
                if (onTimeSelectedListener != null) {
                    // A return time not after the pickup time shows a toast and returns early,
                    // keeping the dialog open; without a listener the dialog closes with no check.
                    if (TimeRangeSelector.this.returnTime <= TimeRangeSelector.this.pickupTime) {
                        NetworkErrorHandler.showToast("还车时间需大于取车时间");
                        return;
                    }
                    onTimeSelectedListener.onTimeSelected(TimeRangeSelector.this.pickupTime, selectedIndexes, TimeRangeSelector.this.returnTime, selectedIndexes);
                }
                TimeRangeSelector.this.dialog.dismissDialog();
            }

            @Override
            public void onCancel() {

            }
        };

        dialog = new TimeRangeDialog(context, options, listener);

        baseCalendar = Calendar.getInstance();
        baseCalendar.setTimeInMillis(DateUtils.getNextHourMillis(2));

        if (baseCalendar.get(Calendar.HOUR_OF_DAY) > maxHour) { // 基准时间大于选项值
            baseCalendar.set(Calendar.DAY_OF_MONTH, baseCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            baseCalendar.set(Calendar.HOUR_OF_DAY, minHour);
            baseCalendar.set(Calendar.MINUTE, 0);
        }

        // baseMinuteSlot counts 30-minute slots, e.g. a base of 14:30 gives baseHour 14 and slot
        // 1.
        baseHour = baseCalendar.get(Calendar.HOUR_OF_DAY);
        baseMinuteSlot = baseCalendar.get(Calendar.MINUTE) / minuteStep;

        this.returnTime = returnTime;
        this.pickupTime = pickupTime;

        dialog.showPickupTime(DateUtils.formatDate(pickupTime, "MM-dd HH:mm"));
        dialog.showReturnTime(DateUtils.formatDate(this.returnTime, "MM-dd HH:mm"));

        String days = TimeUtils.calcDays(this.pickupTime, this.returnTime);
        dialog.setTitle(days + "天");

        applySelection(tab, initialSelection);
    }

    /**
     * Zero-pads one-digit numbers, e.g. 5 with the hour unit gives "05点".
     */
    private String formatLabel(int num, String unit) {
        return (num < 10 ? "0" : "") + num + unit;
    }

    /**
     * 计算实际值
     */
    private int computeOffset(int wheelIndex, int index) {
        // Turns a wheel position into a value. Day positions are day offsets; hour positions add
        // baseHour on the base day and minHour otherwise; minute positions add baseMinuteSlot only
        // on the base day while selection[1] is 0, e.g. baseMinuteSlot 1 maps position 0 to slot 1
        // there.
        switch (wheelIndex) {
            case 0: {
                return index;
            }
            case 1: {
                return selection[0] == minDay ? index + baseHour : index + minHour;
            }
            case 2: {
                return selection[0] == minDay && selection[1] + baseHour == baseHour ? index + baseMinuteSlot : index + 0;
            }
        }
        return 0;
    }

    private String formatDayLabel(int i) {
        Calendar cloneCalendar = (Calendar) baseCalendar.clone();
        cloneCalendar.add(Calendar.DAY_OF_MONTH, computeOffset(0, i));

        return DateUtils.formatDayOrDate(cloneCalendar.getTimeInMillis(), "MM-dd");
    }

    private void applySelection(int tab, int[] initialSelection) {
        if (tab == 1) {
            selectedTime = pickupTime;
            dialog.selectTab(true);
        } else {
            selectedTime = returnTime;
            dialog.selectTab(false);
        }

        // Times earlier than the base are raised to it, so the wheels never open before the first
        // selectable slot.
        if (selectedTime < baseCalendar.getTimeInMillis()) {
            selectedTime = baseCalendar.getTimeInMillis();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedTime);

        // A non-empty initialSelection must have at least three entries.
        if (initialSelection != null && initialSelection.length > 0) {
            selection[0] = initialSelection[0];
            selection[1] = initialSelection[1];
            selection[2] = initialSelection[2];
        } else {
            // The day offset is the difference of local day numbers: each time gets its zone and
            // DST offsets added and is divided by 86400000 ms per day, e.g. a base of 22:00 and a
            // pickup at 09:00 next morning give 1, not 0 as elapsed hours would.
            selection[0] = (int) ((calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 86400000L
                    - (baseCalendar.getTimeInMillis() + baseCalendar.get(Calendar.ZONE_OFFSET) + baseCalendar.get(Calendar.DST_OFFSET)) / 86400000L);
            // Hour and slot are stored as values, e.g. 09:30 gives 9 and 1.
            selection[1] = calendar.get(Calendar.HOUR_OF_DAY) - minHour;
            selection[2] = calendar.get(Calendar.MINUTE) / minuteStep;
        }

        // Fresh lists force every wheel to rebuild: the day wheel appends without clearing, and
        // the other wheels skip rebuilding when the size already matches.
        dayLabels = new ArrayList<>();
        hourLabels = new ArrayList<>();
        minuteLabels = new ArrayList<>();

        updateWheel(0);
        updateWheel(1);
        updateWheel(2);
    }

    /**
     * 刷新指定滚轮的数据
     */
    private void updateWheel(int wheelIndex) {
        if (wheelIndex == 0) {
            // Offsets 0 to 60, so 61 days from the base day.
            for (int i = 0; i <= 60; i++) {
                dayLabels.add(formatDayLabel(i));
            }
            int dayIndex = Math.max(selection[0] - minDay, 0);

            dialog.setWheelData(0, dayLabels, dayIndex);
        } else if (wheelIndex == 1) {
            int realHours = (maxHour - minHour + 1);

            //如果以选择当天直接显示剩余小时，否则显示全小时
            if (selection[0] <= minDay) {
                // Rebuilt only when the list size changes, e.g. baseHour 15 gives 9 labels from
                // 15点 to 23点 on the base day and 24 labels on later days; with baseHour 0 both
                // have 24 entries, so no rebuild happens.
                if (hourLabels.size() != realHours - baseHour) {
                    hourLabels.clear();
                    for (int i = baseHour; i <= maxHour; i++) {
                        hourLabels.add(formatLabel(i, "点"));
                    }

                    // Converts the stored hour back to a position in the shortened list, floored
                    // at 0.
                    int hourIndex = Math.max(selection[1] - baseHour, 0);
                    dialog.setWheelData(1, hourLabels, hourIndex);
                }
            } else {
                if (hourLabels.size() != realHours) {
                    hourLabels.clear();
                    for (int i = minHour; i <= maxHour; i++) {
                        hourLabels.add(formatLabel(i, "点"));
                    }
                    int hourIndex = selection[1];

                    dialog.setWheelData(1, hourLabels, hourIndex);
                }
            }
        } else if (wheelIndex == 2) {
            // With 2 slots per hour, baseMinuteSlot 1 leaves only the 30-minute label for the base
            // hour.
            int realMinutes = minuteSlots - baseMinuteSlot;

            //如果以选择当天且时 直接显示剩余分钟，否则显示全间隔
            if (selection[0] <= minDay && selection[1] <= baseHour) {

                if (minuteLabels.size() != realMinutes) {
                    minuteLabels.clear();
                    for (int i = baseMinuteSlot; i < minuteSlots; i++) {
                        minuteLabels.add(formatLabel(i * minuteStep, "分"));
                    }
                    int minuteIndex = Math.max(selection[2] - baseMinuteSlot, 0);

                    dialog.setWheelData(2, minuteLabels, minuteIndex);
                }
            } else {
                if (minuteLabels.size() != minuteSlots) {
                    minuteLabels.clear();
                    for (int i = 0; i < minuteSlots; i++) {
                        minuteLabels.add(formatLabel(i * minuteStep, "分"));
                    }
                    int minuteIndex = selection[2];
                    dialog.setWheelData(2, minuteLabels, minuteIndex);
                }
            }
        }
    }

    /**
     * Maps wheel positions through computeOffset, which reads selection, so selection must already
     * hold the earlier wheels' values; seconds and milliseconds are kept from baseCalendar.
     */
    public Calendar toCalendar(int[] selectedIndexes) {
        Calendar cloneCalendar = (Calendar) baseCalendar.clone();
        cloneCalendar.add(Calendar.DAY_OF_MONTH, computeOffset(0, selectedIndexes[0]));
        cloneCalendar.set(Calendar.HOUR_OF_DAY, computeOffset(1, selectedIndexes[1]));
        cloneCalendar.set(Calendar.MINUTE, computeOffset(2, selectedIndexes[2]) * minuteStep);

        return cloneCalendar;
    }

    public void show() {
        dialog.show();
    }

    public interface OnTimeSelectedListener {
        /**
         * 选中的时间
         *
         * @param pickupTime       取车时间
         * @param pickupTimeArray  选中的下标
         * @param returnTime       还车时间
         * @param returnTimeArray  选中的下标
         */
        void onTimeSelected(long pickupTime, int[] pickupTimeArray, long returnTime, int[] returnTimeArray);
    }
}
