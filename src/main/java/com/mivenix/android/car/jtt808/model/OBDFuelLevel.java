/*
 * Carries a command code and a fuel level, both ints, behind the JTT808Body type; OBDBaseInfo has
 * fields with the same two names.
 */
package com.mivenix.android.car.jtt808.model;

import com.mivenix.android.car.jtt808.base.JTT808Body;

public class OBDFuelLevel implements JTT808Body {
    private int command;
    private int fuelLevel;

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public int getFuelLevel() {
        return fuelLevel;
    }

    public void setFuelLevel(int fuelLevel) {
        this.fuelLevel = fuelLevel;
    }
}
