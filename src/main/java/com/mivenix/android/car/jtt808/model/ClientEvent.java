/*
 * Holds a client event as a one-byte code and a time string behind the JTT808Body type;
 * EVENT_CLIENT_SHOCK, value 101, is its only predefined code.
 */
package com.mivenix.android.car.jtt808.model;

import com.mivenix.android.car.jtt808.base.JTT808Body;

public class ClientEvent implements JTT808Body{
    public final static byte EVENT_CLIENT_SHOCK = 101;
    private byte event;
    private String time;

    public void setEvent(byte event) {
        this.event = event;
    }

    public byte getEvent() {
        return event;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
