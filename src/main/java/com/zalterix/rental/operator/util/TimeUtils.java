/*
 * Date helpers: counting rental days between two millisecond timestamps, and parsing and
 * formatting dates with a pattern in the default locale and time zone.
 */
package com.zalterix.rental.operator.util;

import android.text.TextUtils;

import com.zalterix.rental.operator.module.data.bean.SystemBean;
import com.torvato.utils.SpUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>描述：时间相关的工具类</p>
 */
public class TimeUtils {

    /**
     * 计算租车天数
     *
     * @param start 租车开始日期
     * @param end   租车结束日期
     * @return 租车天数
     */
    public static String calcDays(long start, long end) {
        // The hour threshold comes from the stored configuration and is 0 when it is missing or
        // cannot be parsed.
        SystemBean config = SpUtils.getObject("SYSTEM_BEAN", SystemBean.class);
        float countTime = 0;
        if (config != null && !TextUtils.isEmpty(config.getCountTime())){
            try {
                countTime = Float.parseFloat(config.getCountTime());
            } catch (Exception ignore){
            }
        }
        long duration = end - start;
        // 租车天数
        float dayNum = (int) (duration / (1000 * 60 * 60 * 24));
        // 租车时间
        float hourNum = (duration % (float)(1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        // Leftover hours above the threshold count as a full day, and any other leftover time
        // counts as half a day. With a threshold of 4, 2 days 3 hours gives 2.5 and 2 days 5 hours
        // gives 3. With a threshold of 0, any leftover time adds a full day.
        if (hourNum > countTime){
            dayNum += 1;
        } else if (hourNum > 0){
            dayNum += 0.5f;
        }
        if (dayNum < 0){
            dayNum = 0;
        }
        // Negative results and results under one day are raised to one day; for example, 0.5
        // becomes 1.
        if (dayNum <= 1){
            dayNum = 1;
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(dayNum);
    }

    /**
     * 根据字符串转为Date对象.
     *
     * @param text   需要转化的字符串
     * @param format 日期格式
     * @return Date 日期对象
     * @throws ParseException 解析出错.
     */
    public static Date parseDate(String text, String format) throws ParseException {
        return new SimpleDateFormat(format).parse(text);
    }

    /**
     * 解析时间
     *
     * @param time   时间戳
     * @param format 文本格式
     * @return 时间文本
     */
    public static String formatDate(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(time));
    }
}
