/*
 * Reads the packet-split extension, with the package count at bytes 0-1 and the package serial at
 * 2-3. getLength returns HEADER_EXT_LENGTH, the number of bytes the message decoder reads before
 * it calls decode.
 */
package com.mivenix.android.car.jtt808.decoder;

import com.mivenix.android.car.jtt808.base.JTT808Define;
import com.mivenix.android.car.jtt808.base.JTT808HeaderExt;
import com.mivenix.android.car.jtt808.util.ByteUtil;

public class JTT808HeaderExtDecoderImpl implements JTT808HeaderExtDecoder, JTT808Define{

    @Override
    public int getLength() {
        return HEADER_EXT_LENGTH;
    }

    @Override
    public JTT808HeaderExt decode(byte[] bytes) {

        JTT808HeaderExt headerExt = new JTT808HeaderExt();
        headerExt.setPackageCount(ByteUtil.byte2int(bytes,0, 2));
        headerExt.setPackageSerial(ByteUtil.byte2int(bytes,2, 2));
        return headerExt;
    }
}
