/*
 * Contract for turning one message body into raw bytes, selected by message ID.
 */
package com.mivenix.android.car.jtt808.encoder;

import com.mivenix.android.car.jtt808.base.JTT808Body;

interface JTT808BodyEncoder {
    byte[] encode(int messageId, JTT808Body body);
}
