/*
 * Plain holder for one position report; the codec fills and reads it, and nothing here checks
 * ranges or converts units.
 */
package com.mivenix.android.car.jtt808.model;

import com.mivenix.android.car.jtt808.base.JTT808Body;

/**
 * Body of a location report (0x0200); time is BCD digits YYMMDDhhmmss.
 */
public class LocationInfo implements JTT808Body {
    /**
     * Raw 32 flag bits: the test value 0x80000001 comes back unchanged even though its top bit
     * makes the int negative.
     */
    private int alertFlag;
    /**
     * Status flags as an object; the tests read it back with getValue() 0x3 after setting ACC on
     * and the located flag.
     */
    private DeviceState deviceState;
    private int latitude;
    private int longitude;
    private int altitude;
    private int speed;
    private int bearing;
    /**
     * Held as the digit string, such as 261212070648, not as a parsed date.
     */
    private String time;

    public int getAlertFlag() {
        return alertFlag;
    }

    public void setAlertFlag(int alertFlag) {
        this.alertFlag = alertFlag;
    }

    public DeviceState getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(DeviceState deviceState) {
        this.deviceState = deviceState;
    }

    public int getLatitude() {
        return latitude;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public int getLongitude() {
        return longitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getBearing() {
        return bearing;
    }

    public void setBearing(int bearing) {
        this.bearing = bearing;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
