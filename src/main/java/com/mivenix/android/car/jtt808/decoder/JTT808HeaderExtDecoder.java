/*
 * Contract for the optional header extension: its fixed length and its parser.
 */
package com.mivenix.android.car.jtt808.decoder;

import com.mivenix.android.car.jtt808.base.JTT808HeaderExt;

public interface JTT808HeaderExtDecoder {

    int getLength();

    JTT808HeaderExt decode(byte[] bytes);
}
