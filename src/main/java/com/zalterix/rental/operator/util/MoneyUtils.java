package com.zalterix.rental.operator.util;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.operator.R;
import com.torvato.utils.SpanTextBuilder;
import com.zalterix.rental.client.util.NumberRounder;

import java.text.DecimalFormat;

/**
 * <p>描述：货币的工具类</p>
 */
public class MoneyUtils {
    public static DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * 保留两位小数
     *
     * @param money 数字
     * @return 数值
     */
    public static double round(double money) {
        return NumberRounder.round(money, 2);
    }

    /**
     * The text as a number, or 0 when it is no number, such as a lone ".".
     */
    public static double parseOrZero(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 格式化金额
     *
     * @param money money
     * @return money
     */
    public static String formatMoney(double money) {
        // The amount is rounded to two places and then padded, so 3 becomes "3.00元".
        return decimalFormat.format(round(money)) + "元";
    }

    /**
     * 将金额分割显示
     *
     * @param price 价格
     */
    public static void setPriceText(TextView textView, String price) {
        try {
            // The integer part is shown at size 18 in the primary color, and "fraction元" at size
            // 14 (the "." between them keeps the view's own style). A price with no "." makes
            // split[1] throw, so the plain text "price元" is shown instead.
            String[] split = price.split("\\.");
            SpanTextBuilder.SpannableBuilder builder = SpanTextBuilder.getBuilder(split[0]);
            builder.setForegroundColor(ContextCompat.getColor(textView.getContext(), R.color.text_primary));
            builder.setTextSize(18, textView.getContext());

            builder.append(".");
            builder.append(split[1] + "元");
            builder.setTextSize(14, textView.getContext());
            builder.setForegroundColor(ContextCompat.getColor(textView.getContext(), R.color.text_aid_primary));
            builder.into(textView);
        } catch (Exception e){
            e.printStackTrace();
            textView.setText(String.format("%s元", price));
        }
    }
}
