/*
 * Event object for posting an area choice. AREA_BEAN is its only type code, and each constructor
 * hands the type and up to two data values to BaseEvent.
 */
package com.zalterix.rental.operator.event;

import com.torvato.event.BaseEvent;

public class AddressEvent extends BaseEvent {

    public static final int AREA_BEAN = 1;//选取区域


    public AddressEvent(int type) {
        super(type);
    }

    public AddressEvent(int type, Object data) {
        super(type, data);
    }

    public AddressEvent(int type, Object data, Object data2) {
        super(type, data, data2);
    }
}
