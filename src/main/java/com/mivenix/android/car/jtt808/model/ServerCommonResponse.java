package com.mivenix.android.car.jtt808.model;

import com.mivenix.android.car.jtt808.base.JTT808Body;

/**
 * Body of the platform's common response (0x0001): the serial and id of the message it answers, and its result.
 */
public class ServerCommonResponse implements JTT808Body {
    /**
     * Serial of the answered message, not this frame's own header serial.
     */
    private int serial;
    /**
     * Id of the answered message, such as 0x0200 for a location upload.
     */
    private int messageId;
    private int result;

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
