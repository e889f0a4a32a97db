/*
 * Contract for turning a message header into its fixed-length byte form.
 */
package com.mivenix.android.car.jtt808.encoder;

import com.mivenix.android.car.jtt808.base.JTT808Header;

interface JTT808HeaderEncoder {
    byte[] encode(JTT808Header header);
}
