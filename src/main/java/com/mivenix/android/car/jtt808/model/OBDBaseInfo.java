/*
 * Holds one snapshot of vehicle OBD readings, such as engine, speed, temperature and fuel values,
 * together with a command code, a result code and a time string, behind the JTT808Body type. Every
 * field is an int or a String with a plain getter and setter, so each value is kept exactly as
 * given, without unit conversion or range checks.
 */
package com.mivenix.android.car.jtt808.model;

import com.mivenix.android.car.jtt808.base.JTT808Body;

public class OBDBaseInfo implements JTT808Body{
    /**
     * Int fields hold whole numbers only, so a fractional reading must be scaled or rounded before
     * it reaches this setter or any of the others.
     */
    private int engineLoad;
    /**
     * OBDFuelLevel uses the same field name, and that class holds only command and fuelLevel.
     */
    private int command;
    private int engineCoolantTemperature;   //发动机冷却液温度
    private int RPM;            //发动机转速，单位 转/分钟  rpm
    private int totalDistance ;   //总里程
    private int vehicleSpeed;   //车速
    private int intakeAirTemperature;   //进气温度
    private int Maf;    // 空气流量
    private int throttlePosition;   //节气门开度
    private int moduleVoltage;  //控制模块电压
    private int ambientTemperature; //空气温度
    private int longTermFuelTrim;   //长期燃油调整
    private int timingAdvance;  //点火提前角
    private int absoluteEvapSystemVaporPressure;    //油箱压力
    private int Map; //MAP
    private int OBDType;    //obd的type
    private int fuelEconLPH;    //油耗l/h
    private int fuelEconLPKM;   //油耗l/100km
    /**
     * OBDFuelLevel also has this field on its own; here it sits alongside the full set of
     * readings.
     */
    private int fuelLevel;
    private int obdResult;
    /**
     * Kept as a String, so no date format is parsed or checked here.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getFuelLevel() {
        return fuelLevel;
    }

    public void setFuelLevel(int fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public int getEngineLoad() {
        return engineLoad;
    }

    public void setEngineLoad(int engineLoad) {
        this.engineLoad = engineLoad;
    }

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public int getEngineCoolantTemperature() {
        return engineCoolantTemperature;
    }

    /**
     * Negative values pass through unchanged, because no range is checked.
     */
    public void setEngineCoolantTemperature(int engineCoolantTemperature) {
        this.engineCoolantTemperature = engineCoolantTemperature;
    }

    public int getRPM() {
        return RPM;
    }

    /**
     * The parameter shares the field's name RPM, so this.RPM is needed to reach the field.
     */
    public void setRPM(int RPM) {
        this.RPM = RPM;
    }


    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getVehicleSpeed() {
        return vehicleSpeed;
    }

    public void setVehicleSpeed(int vehicleSpeed) {
        this.vehicleSpeed = vehicleSpeed;
    }

    public int getIntakeAirTemperature() {
        return intakeAirTemperature;
    }

    public void setIntakeAirTemperature(int intakeAirTemperature) {
        this.intakeAirTemperature = intakeAirTemperature;
    }

    public int getMaf() {
        return Maf;
    }

    /**
     * The field is named Maf with a capital M, so the lowercase parameter needs no this prefix.
     */
    public void setMaf(int maf) {
        Maf = maf;
    }

    public int getThrottlePosition() {
        return throttlePosition;
    }

    public void setThrottlePosition(int throttlePosition) {
        this.throttlePosition = throttlePosition;
    }

    public int getModuleVoltage() {
        return moduleVoltage;
    }

    public void setModuleVoltage(int moduleVoltage) {
        this.moduleVoltage = moduleVoltage;
    }

    public int getAmbientTemperature() {
        return ambientTemperature;
    }

    public void setAmbientTemperature(int ambientTemperature) {
        this.ambientTemperature = ambientTemperature;
    }

    public int getLongTermFuelTrim() {
        return longTermFuelTrim;
    }

    public void setLongTermFuelTrim(int longTermFuelTrim) {
        this.longTermFuelTrim = longTermFuelTrim;
    }

    public int getTimingAdvance() {
        return timingAdvance;
    }

    public void setTimingAdvance(int timingAdvance) {
        this.timingAdvance = timingAdvance;
    }

    public int getAbsoluteEvapSystemVaporPressure() {
        return absoluteEvapSystemVaporPressure;
    }

    public void setAbsoluteEvapSystemVaporPressure(int absoluteEvapSystemVaporPressure) {
        this.absoluteEvapSystemVaporPressure = absoluteEvapSystemVaporPressure;
    }

    public int getMap() {
        return Map;
    }

    /**
     * The field Map differs from the parameter map only in case, and Java names are
     * case-sensitive, so this assigns the field.
     */
    public void setMap(int map) {
        Map = map;
    }

    public int getOBDType() {
        return OBDType;
    }

    public void setOBDType(int OBDType) {
        this.OBDType = OBDType;
    }

    public int getFuelEconLPH() {
        return fuelEconLPH;
    }

    public void setFuelEconLPH(int fuelEconLPH) {
        this.fuelEconLPH = fuelEconLPH;
    }

    public int getFuelEconLPKM() {
        return fuelEconLPKM;
    }

    public void setFuelEconLPKM(int fuelEconLPKM) {
        this.fuelEconLPKM = fuelEconLPKM;
    }

    public int getObdResult() {
        return obdResult;
    }

    /**
     * Stored as given; this class defines no result codes.
     */
    public void setObdResult(int obdResult) {
        this.obdResult = obdResult;
    }
}
