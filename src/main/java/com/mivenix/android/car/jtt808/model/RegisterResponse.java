/*
 * Holds a registration reply behind the JTT808Body type: the serial number it answers, an int
 * result code and an authentication code string.
 */
package com.mivenix.android.car.jtt808.model;

import com.mivenix.android.car.jtt808.base.JTT808Body;

public class RegisterResponse implements JTT808Body{
    private int responseSerial;
    /**
     * Stored as given; this class defines no result values.
     */
    private int result;
    private String authenticationCode;

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public void setAuthenticationCode(String authenticationCode) {
        this.authenticationCode = authenticationCode;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getResponseSerial() {
        return responseSerial;
    }

    public void setResponseSerial(int responseSerial) {
        this.responseSerial = responseSerial;
    }
}
