/*
 * Holds event type codes for payment, authorisation and pay-score results, plus a close-page
 * request, each posted with up to two data values through BaseEvent.
 */
package com.zalterix.rental.operator.event;

import com.torvato.event.BaseEvent;

public class PayEvent extends BaseEvent {

    public static final int PAY_SUCCESS = 1;     //支付成功
    public static final int PAY_FAIL = 2;        //支付失败
    public static final int AUTH_SUCCESS = 3;    //授权成功
    public static final int AUTH_FAIL = 4;       //授权失败
    public static final int PAY_SCORE_SUCCESS = 5;
    public static final int PAY_SCORE_FAIL = 6;
    /**
     * The result codes run from 1 to 6 in success/fail pairs, and the close code sits apart at 10.
     */
    public static final int CLOSE_ACTIVITY = 10;      //关闭页面

    public PayEvent(int type) {
        super(type);
    }

    public PayEvent(int type, Object data) {
        super(type, data);
    }

    public PayEvent(int type, Object data, Object data2) {
        super(type, data, data2);
    }
}
