/*
 * Parses the fixed-size header: message id at bytes 0-1, the attribute bytes from 2, the phone
 * number as hex text from 4-9 and the serial at 10-11.
 */
package com.mivenix.android.car.jtt808.decoder;

import com.mivenix.android.car.jtt808.CheckCodeErrorException;
import com.mivenix.android.car.jtt808.base.JTT808Define;
import com.mivenix.android.car.jtt808.base.JTT808Factory;
import com.mivenix.android.car.jtt808.base.JTT808Header;
import com.mivenix.android.car.jtt808.util.ByteUtil;

class JTT808HeaderDecoderImpl implements JTT808HeaderDecoder, JTT808Define {

    public JTT808HeaderDecoderImpl() {
    }

    @Override
    public int getLength() {
        return HEADER_LENGTH;
    }

    @Override
    public JTT808Header decode(byte[] bytes) throws CheckCodeErrorException {
        JTT808Header header = JTT808Factory.createHeader();
        header.setMessageId(ByteUtil.byte2int(bytes, 0, 2));
        header.setSerial(ByteUtil.byte2int(bytes, 10, 2));
        byte[] attrBytes = new byte[HEADER_ATTR_LENGTH];
        System.arraycopy(bytes, 2, attrBytes, 0, attrBytes.length);
        header.setAttr(attrBytes);
        // bytes[2] is the same byte as attrBytes[0], so the extension flag and the body length
        // share that first attribute byte.
        header.setHasExt(ByteUtil.hasBit(bytes[2], HEADER_PACKAGE_FLAG_BIT));
        // body length: the two lowest bits of the first attribute byte plus the second attribute byte
        byte[] bodyLengthBytes = new byte[2];
        // Example: a first attribute byte of 0x21 masks to 0x01, which drops the flag bits above
        // bit 1. The message decoder does not use this stored length; it sizes the body from the
        // bytes that remain.
        bodyLengthBytes[0] = (byte) (attrBytes[0] & 0x03);
        bodyLengthBytes[1] = attrBytes[1];
        int bodyLength = ByteUtil.byte2int(bodyLengthBytes);
        header.setBodyLength(bodyLength);
        header.setPhoneNumber(ByteUtil.bytesToHex(bytes, 4, 6));
        return header;
    }
}
