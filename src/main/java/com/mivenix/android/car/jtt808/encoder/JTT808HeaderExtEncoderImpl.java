/*
 * Encodes a split-message header extension into HEADER_EXT_LENGTH bytes: the total package count
 * at offset 0, then this package's serial at offset 2, each as a 2-byte integer.
 */
package com.mivenix.android.car.jtt808.encoder;

import com.mivenix.android.car.jtt808.base.JTT808Define;
import com.mivenix.android.car.jtt808.base.JTT808HeaderExt;
import com.mivenix.android.car.jtt808.util.ByteUtil;

public class JTT808HeaderExtEncoderImpl implements JTT808HeaderExtEncoder, JTT808Define {

    @Override
    public byte[] encode(JTT808HeaderExt headerExt) {
        byte[] data = new byte[HEADER_EXT_LENGTH];
        ByteUtil.int2byte(headerExt.getPackageCount(), data, 0, 2);
        ByteUtil.int2byte(headerExt.getPackageSerial(), data, 2, 2);
        return data;
    }
}
