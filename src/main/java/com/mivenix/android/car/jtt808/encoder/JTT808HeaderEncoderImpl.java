package com.mivenix.android.car.jtt808.encoder;

import com.mivenix.android.car.jtt808.base.JTT808Define;
import com.mivenix.android.car.jtt808.base.JTT808Header;
import com.mivenix.android.car.jtt808.util.ByteUtil;

class JTT808HeaderEncoderImpl implements JTT808HeaderEncoder, JTT808Define {

    @Override
    public byte[] encode(JTT808Header header) {
        if (header == null) {
            return null;
        }
        byte[] data = new byte[HEADER_LENGTH];

        ByteUtil.int2byte(header.getMessageId(), data, 0, 2);//Id

        // The body length goes into bits 0-9 of the 2-byte property field, so it never reaches the
        // encryption bits; bit 5 of its high byte is then set or cleared for split messages.
        ByteUtil.int2byte(header.getBodyLength() & 0x03FF, data, 2, 2);//消息体属性

        if (header.isHasExt()) { //消息拆分,修改消息体属性
            data[2] = (byte) ByteUtil.setBit(data[2], HEADER_PACKAGE_FLAG_BIT);
        } else {
            data[2] = (byte) ByteUtil.unsetBit(data[2], HEADER_PACKAGE_FLAG_BIT);
        }
        if (header.getPhoneNumber() != null) {  //手机号
            // The phone number is read as hex digits and takes 6 bytes; a null number leaves them
            // zero.
            System.arraycopy(ByteUtil.hex2byte(header.getPhoneNumber()), 0, data, 4, 6);
        }
        ByteUtil.int2byte(header.getSerial(), data, 10, 2);//消息流水号

        return data;
    }
}
