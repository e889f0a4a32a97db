/*
 * Holds the header fields of one message: id, serial, body length, raw attribute bytes, the
 * split-extension flag and a phone number. Every setter stores its value unchanged except
 * setPhoneNumber, which normalizes the number.
 */
package com.mivenix.android.car.jtt808.base;

public class JTT808Header {

    /**
     * JTT808Message accepts a JTT808HeaderExt only while this is true, so set it before
     * setHeaderExt is called.
     */
    private boolean hasExt;
    private int bodyLength;
    private int messageId;
    private int serial;
    private String phoneNumber;
    /**
     * The getter and setter store and return this array reference without copying it, so changes
     * through either side are shared.
     */
    private byte[] attr;

    public boolean isHasExt() {
        return hasExt;
    }

    public void setHasExt(boolean hasExt) {
        this.hasExt = hasExt;
    }

    public int getBodyLength() {
        return bodyLength;
    }

    public void setBodyLength(int bodyLength) {
        this.bodyLength = bodyLength;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Normalizes the trimmed number to 12 characters. It keeps the first 12 of a longer value and
     * left-pads a shorter one with '0'. For example, "13800138000" (11) becomes "013800138000". A
     * null argument throws.
     */
    public void setPhoneNumber(String phoneNumber) {
        phoneNumber = phoneNumber.trim();
        if (phoneNumber.length() > 12) { //大于12位，默认截取前12位
            phoneNumber = phoneNumber.substring(0, 12);
        }

        // len starts at the current length and counts up to 12, so exactly 12 - len zeros are
        // prepended.
        for (int len = phoneNumber.length(); len < 12; len++) { //小于12，前面补0
            phoneNumber = "0" + phoneNumber;
        }

        this.phoneNumber = phoneNumber;
    }

    public byte[] getAttr() {
        return attr;
    }

    public void setAttr(byte[] attr) {
        this.attr = attr;
    }
}
