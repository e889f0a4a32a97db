/*
 * Contract for encoding the package count and serial used by split messages.
 */
package com.mivenix.android.car.jtt808.encoder;

import com.mivenix.android.car.jtt808.base.JTT808HeaderExt;

interface JTT808HeaderExtEncoder {
    byte[] encode(JTT808HeaderExt headerExt);
}
