package com.mivenix.android.car.jtt808.model;

import com.mivenix.android.car.jtt808.base.JTT808Body;

/**
 * Body of a terminal authentication (0x0102): the code that the register response gave.
 */
public class Authentication implements JTT808Body {
    /**
     * Sent as the register response handed it over. A round trip gives back the same string.
     */
    private String authenticationCode;

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public void setAuthenticationCode(String authenticationCode) {
        this.authenticationCode = authenticationCode;
    }
}
