/*
 * Holds event type codes shared across screens, each carried with up to two data values through
 * BaseEvent. BrandActivity posts SELECT_CAR_MODEL with the chosen brand as the first value and the
 * chosen model as the second.
 */
package com.zalterix.rental.operator.event;

import com.torvato.event.BaseEvent;

public class CommonEvent extends BaseEvent {

    public static final int CLOSE_ACTIVITY = 1;
    public static final int SELECT_COUPON = 2;
    public static final int SHOW_HOME_TAB = 3;
    /**
     * The codes do not follow one sequence, so a new code must not reuse any value already in this
     * class.
     */
    public static final int ADD_ROLE = 200;           //新加角色

    public static final int SELECT_CAR_MODEL = 100;//选择车型

    public static final int PICKUP_STORE_INFO = 1000;   //选择门店回调
    public static final int RETURN_STORE_INFO = 2000;   //选择门店回调
    public static final int PICKUP_ADDRESS = 3000;      //选择地点
    public static final int RETURN_ADDRESS = 4000;      //选择地点


    public CommonEvent(int type) {
        super(type);
    }

    public CommonEvent(int type, Object data) {
        super(type, data);
    }

    public CommonEvent(int type, Object data, Object data2) {
        super(type, data, data2);
    }
}
