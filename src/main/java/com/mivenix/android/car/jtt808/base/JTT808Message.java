/*
 * Groups one header, an optional split extension and a body. The constructor is package-private,
 * so outside code gets instances through JTT808Factory or JTT808MessageBuilder.
 */
package com.mivenix.android.car.jtt808.base;

public class JTT808Message {
    private JTT808Header header;
    private JTT808HeaderExt headerExt;
    private JTT808Body body;

    JTT808Message() {
    }

    public JTT808HeaderExt getHeaderExt() {
        return headerExt;
    }

    public void setHeaderExt(JTT808HeaderExt headerExt) {
        // The extension is silently dropped unless a header with hasExt true is already set, so
        // setHeader must come first.
        if (header != null && header.isHasExt()) {
            this.headerExt = headerExt;
        }
    }

    public JTT808Header getHeader() {
        return header;
    }

    public void setHeader(JTT808Header header) {
        this.header = header;
    }

    public JTT808Body getBody() {
        return body;
    }

    public void setBody(JTT808Body body) {
        this.body = body;
    }
}
