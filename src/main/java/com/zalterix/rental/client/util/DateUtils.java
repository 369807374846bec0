/*
 * Time helpers for the client: rounding to the next whole hour, short Chinese day labels,
 * formatting by pattern, and adding days. All of them use the device clock and default time zone.
 */
package com.zalterix.rental.client.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 客户端App时间工具类
 */
public class DateUtils {

    private static final String[] DAY_LABELS = new String[]{"今天", "明天", "后天"};
    private static final String[] WEEK_DAYS = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 获取下一个整点 如 8:40，往后推1个小时 输出 10:00
     */
    public static long getNextHourMillis(int offset) {
        //一个小时的毫秒数
        long hourMills = 60 * 60 * 1000L;
        //偏移后的毫秒数
        long futureMills = System.currentTimeMillis() + offset * hourMills;
        // Example: at 8:40 with offset 1, futureMills is 9:40, dividing floors it to 9:00, and
        // adding an hour gives 10:00. At exactly 9:00 the result is 10:00. The floor works on
        // epoch hours, which match local hours only in zones with whole-hour offsets.
        return (futureMills / hourMills) * hourMills + hourMills;
    }


    /**
     * 显示简短文案 的时间
     */
    public static String formatRelativeDate(long timestamp) {
        final int currentTmz = Calendar.getInstance().getTimeZone().getRawOffset();
        // Adds the raw zone offset, without daylight saving, before dividing by a day's
        // milliseconds, so equal quotients mean the same local day. Any other day, past or future,
        // is shown by its weekday name.
        long date = (System.currentTimeMillis() + currentTmz) / (1000 * 60 * 60 * 24);
        long timestampDate = (timestamp + currentTmz) / (1000 * 60 * 60 * 24);
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timestamp);
        if (date == timestampDate) {
            return "今天" + formatDate(timestamp, " HH:mm");
        } else {
            int week = target.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 for Sunday to 7, so week - 1 indexes WEEK_DAYS starting from
            // 周日.
            return WEEK_DAYS[week - 1] + formatDate(timestamp, " HH:mm");
        }
    }


    //按指定格式格式化时间
    public static String formatDate(long startTime, String pattern) {
        // A new SimpleDateFormat is made on each call, because that class is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(startTime));
    }

    //获取日期 今天 或 date
    public static String formatDayOrDate(long startTime, String pattern) {
        Calendar start = Calendar.getInstance();
        //推算到first hours, 方便比较
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        // The window is from local midnight up to 24 hours later. Only the first label, 今天, is
        // ever returned.
        if (startTime >= start.getTimeInMillis() && startTime < start.getTimeInMillis() + 24 * 60 * 60 * 1000L) {
            return DAY_LABELS[0];
        }
        return formatDate(startTime, pattern);
    }

    //增加天数后的时间
    public static long addDays(long startTime, int days) {
        // 24L makes the product a long so a large day count cannot overflow int. The method adds
        // fixed 24-hour days, not calendar days across a daylight-saving change.
        return startTime + (days * 24L * 60 * 60 * 1000);
    }

}
