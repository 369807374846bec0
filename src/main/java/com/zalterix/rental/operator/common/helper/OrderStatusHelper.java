package com.zalterix.rental.operator.common.helper;

/**
 * Order, payment and deposit status codes and their texts.
 * Order status: 10 待付款 (prepayment not yet received), 20 待取车, 30 待还车 (car in use),
 * 40 已还车 (fare and deposits being handled), 60 待结算, 50 已结束.
 * Deposit status (car and violation deposit): 1 未支付, 2 已支付, 3 退款中, 4 退款客人账户, 5 退款线下.
 */
public class OrderStatusHelper {

    /** payStatus of an order whose rental fee is paid. */
    public static final int PAY_STATUS_PAID = 200;

    /** Pay type (and supported payment) 4: Alipay (Zhima) free deposit. */
    public static final int PAY_TYPE_FREE_DEPOSIT = 4;

    private OrderStatusHelper() {
    }

    /**
     * Text of an order status, e.g. 20 gives "待取车"; an unknown code gives "".
     */
    public static String getStatusName(int orderStatus) {
        switch (orderStatus) {
            case 10:
                return "待付款";
            case 20:
                return "待取车";
            case 30:
                return "待还车";
            case 40:
                return "已还车";
            case 60:
                return "待结算";
            case 50:
                return "已结束";
            default:
                return "";
        }
    }

    /** Text of an order's fee payment status. */
    public static String getPayStatusStr(int payStatus) {
        return payStatus == PAY_STATUS_PAID ? "已支付" : "未支付";
    }

    public static boolean isDepositUnpaid(int depositStatus) {
        return depositStatus == 1;
    }

    public static boolean isDepositPaid(int depositStatus) {
        return depositStatus == 2;
    }

    /** Only a paid deposit that is not being refunded can have a deduction taken from it. */
    public static boolean canDeduct(int depositStatus) {
        return isDepositPaid(depositStatus);
    }

    /** True when the deposit was covered by the Alipay free-deposit authorisation. */
    public static boolean isFreeDepositPayType(int payType) {
        return payType == PAY_TYPE_FREE_DEPOSIT;
    }
}
