package com.torvato.event;

/**
 * An event posted on the bus: a type code plus up to two payload objects.
 */
public class BaseEvent {

    public int type;
    public Object obj1;
    public Object obj2;

    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, Object obj1) {
        this.type = type;
        this.obj1 = obj1;
    }

    public BaseEvent(int type, Object obj1, Object obj2) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }
}
