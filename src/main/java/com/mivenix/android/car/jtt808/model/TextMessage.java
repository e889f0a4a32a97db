package com.mivenix.android.car.jtt808.model;

import com.mivenix.android.car.jtt808.base.JTT808Body;

/**
 * Body of a text message from the platform (0x8300): a type byte, then the text in getEncoding().
 */
public class TextMessage implements JTT808Body {
    private int type;
    /**
     * Written in getEncoding(). A body with a type but no text decodes to a null body, not to an
     * empty message.
     */
    private String message;

    /**
     * JT/T 808 text is GBK.
     */
    public static String getEncoding() {
        return "GBK";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
