/*
 * Pairs an int event code with an optional payload; both are set only through the constructors and
 * read back through getters.
 */
package com.bralevo.xiaoyexb.base;

public class MessageEvent {
    private int eventCode = -1;
    private Object data;

    public MessageEvent(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public MessageEvent(int eventCode) {
        // The payload is null for events built with a code alone.
        this(eventCode, null);//此处是调用本来的MessageEvent中的两个值的那个方法
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getData() {
        return data;
    }

}
