/*
 * EventBus message carrying a type code, a position and any object; JsonCallback posts type 99.
 */
package com.quatenor.consulting.entity;

public class MessageEvent {

    public int type;
    public int position;
    public Object obj;

    public MessageEvent(int type, int position, Object obj) {
        this.type = type;
        this.position = position;
        this.obj = obj;
    }
}
