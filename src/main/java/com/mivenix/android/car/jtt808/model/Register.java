/*
 * Holds the values a device registers with, behind the JTT808Body type: province and city/county
 * ids and a colour code as ints, and vendor id, model, device id and licence number as strings.
 * Every accessor is a plain get or set.
 */
package com.mivenix.android.car.jtt808.model;

import com.mivenix.android.car.jtt808.base.JTT808Body;

public class Register implements JTT808Body{
    private int provinceId;
    private int cityCountyId;
    private String vendorId;
    private String deviceModel;
    private String deviceId;
    /**
     * An int code; this class does not define what its values mean.
     */
    private int deviceColor;
    /**
     * Stored as given, so null stays null, because no setter checks its input.
     */
    private String deviceLicenseNumber;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityCountyId() {
        return cityCountyId;
    }

    public void setCityCountyId(int cityCountyId) {
        this.cityCountyId = cityCountyId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceColor() {
        return deviceColor;
    }

    public void setDeviceColor(int deviceColor) {
        this.deviceColor = deviceColor;
    }

    public String getDeviceLicenseNumber() {
        return deviceLicenseNumber;
    }

    public void setDeviceLicenseNumber(String deviceLicenseNumber) {
        this.deviceLicenseNumber = deviceLicenseNumber;
    }
}
