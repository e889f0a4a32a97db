/*
 * Builds messages from the fields set on it. Each build takes the next header serial from a
 * counter shared by all builders. When packageCount is non-zero, build also attaches an extension
 * whose package serial rises by one per call. buildNext reuses the header from the last build, so
 * build must run first.
 */
package com.mivenix.android.car.jtt808.base;

import java.util.concurrent.atomic.AtomicInteger;

public class JTT808MessageBuilder {
    /**
     * The counter is static and atomic, so serials stay distinct across builders and threads; the
     * first serial is 1.
     */
    private static AtomicInteger serial = new AtomicInteger();
    private JTT808Body jtt808Body;
    private JTT808Header header;
    private int messageId;
    private int packageCount;
    private int packageSerial;
    private String phoneNumber;

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    public void setBody(JTT808Body body) {
        this.jtt808Body = body;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public JTT808Message build() {
        JTT808Message message = new JTT808Message();
        JTT808Header header = new JTT808Header();
        header.setMessageId(messageId);
        if (this.phoneNumber != null) {
            header.setPhoneNumber(this.phoneNumber);
        }
        header.setSerial(serial.incrementAndGet());
        message.setHeader(header);

        this.header = header;

        // A packageCount of 0 means a single, unsplit message with no extension.
        if (packageCount != 0) {
            JTT808HeaderExt headerExt = new JTT808HeaderExt();
            headerExt.setPackageCount(packageCount);
            // packageSerial starts at 0, so the first part is numbered 1, and a second build on
            // the same builder keeps counting.
            headerExt.setPackageSerial(++packageSerial);
            header.setHasExt(true);
            message.setHeaderExt(headerExt);
        }

        message.setBody(jtt808Body);

        return message;
    }

    public JTT808Message buildNext(JTT808Body body) {
        // Returns null when no split was requested.
        if (packageCount <= 0) {
            return null;
        }
        JTT808Message message = new JTT808Message();
        // This is the same header object as the previous build, so every part shares one header
        // serial. If build has not run, the header is null and setHeaderExt drops the extension.
        message.setHeader(header);
        JTT808HeaderExt ext = new JTT808HeaderExt();
        ext.setPackageCount(packageCount);
        ext.setPackageSerial(++packageSerial);
        message.setHeaderExt(ext);
        message.setBody(body);
        return message;
    }
}
