/*
 * Turns one raw frame into a JTT808Message. It undoes the escape pairs, verifies the frame check
 * code, then reads the start flag, header, optional header extension and body in that order from
 * one stream, passing each slice to its own decoder. A missing start flag or an unreadable header
 * or body returns null. A check code mismatch, in the frame or from the body decoder, is thrown as
 * CheckCodeErrorException.
 */
package com.mivenix.android.car.jtt808.decoder;

import com.mivenix.android.car.jtt808.CheckCodeErrorException;
import com.mivenix.android.car.jtt808.base.JTT808Body;
import com.mivenix.android.car.jtt808.base.JTT808Define;
import com.mivenix.android.car.jtt808.base.JTT808Factory;
import com.mivenix.android.car.jtt808.base.JTT808Header;
import com.mivenix.android.car.jtt808.base.JTT808HeaderExt;
import com.mivenix.android.car.jtt808.base.JTT808Message;
import com.mivenix.android.car.jtt808.base.JTT808MessageDecoder;
import com.mivenix.android.car.jtt808.util.ByteUtil;

import java.io.ByteArrayInputStream;

class JTT808MessageDecoderImpl implements JTT808MessageDecoder, JTT808Define {

    // reverses the escaping: 0x7d 0x02 -> 0x7e, 0x7d 0x01 -> 0x7d
    private static byte[] unturnSpecials(byte[] src){
        // The first and last bytes are flags and are not scanned. A first pass counts escape pairs
        // so the output can be sized exactly; each pair shrinks by one byte, and with none src
        // itself is returned. Example: 7e 30 7d 02 7e becomes 7e 30 7e 7e.
        int specials = 0;
        for (int i = 1;i < src.length - 1;i++){
            if(src[i] == SPECIAL_7D && src[i+1] == SPECIAL_02){
                specials += 1;
                i++;
            }
            else if(src[i] == SPECIAL_7D && src[i+1] == SPECIAL_01){
                specials += 1;
                i++;
            }
        }
        if(specials == 0)
            return src;

        byte[] ret = new byte[src.length - specials];
        int pos = 0;
        // The flags are written from constants, not copied from src.
        ret[pos++] = START_FLAG;
        ret[ret.length - 1] = END_FLAG;
        for (int i = 1;i < src.length - 1;i++){
            if(src[i] == SPECIAL_7D && src[i+1] == SPECIAL_02){
                ret[pos++] = SPECIAL_7E;
                i++;
            }
            else if(src[i] == SPECIAL_7D && src[i+1] == SPECIAL_01){
                ret[pos++] = SPECIAL_7D;
                i++;
            }
            else
                ret[pos++] = src[i];
        }
        return ret;
    }

    @Override
    public JTT808Message decode(byte[] src) throws CheckCodeErrorException {
        byte[] bytes = unturnSpecials(src);
        // The count bytes.length - 3 covers everything between the start flag and the check byte.
        // Example: in a 10-byte frame, indices 1-7 are checked, the check code is at 8 and the end
        // flag at 9.
        byte calculatedCheckCode = ByteUtil.calculateCheckCode(bytes,1,bytes.length - 3);
        byte checkCode = bytes[bytes.length - 2];
        if(calculatedCheckCode != checkCode)
            throw new CheckCodeErrorException("calculate code :"+ calculatedCheckCode+", message code : " +checkCode );
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        byte startFlag = (byte)bais.read();
        if(startFlag != START_FLAG)
            return null;
        JTT808Header header = null;
        JTT808HeaderDecoder headerDecoder = new JTT808HeaderDecoderImpl();
        int headerLength = headerDecoder.getLength();
        try {
            byte[] headerBytes = new byte[headerLength];
            // A short read means the frame is truncated: header stays null and the frame is
            // rejected.
            int len = bais.read(headerBytes);
            if(len == headerLength)
                // header decode
               header = headerDecoder.decode(headerBytes);
        } catch (Exception e) {
            //nothing todo
        }
        if(header == null)
            return null;

        JTT808HeaderExt headerExt = null;
        // The extension is read only when the header flags it. A short read leaves headerExt null,
        // but decoding continues.
        if (header.isHasExt()){
            // has header ext
            JTT808HeaderExtDecoder headerExtDecoder = new JTT808HeaderExtDecoderImpl();
            int len = headerExtDecoder.getLength();
            byte[] headerExtBytes = new byte[len];
            try {
                int readLength = bais.read(headerExtBytes);
                if(readLength == len)
                    // header ext decode
                    headerExt = headerExtDecoder.decode(headerExtBytes);
            }
            catch (Exception e){
                // nothing todo
            }
        }
        JTT808Body body = null;
        JTT808BodyDecoder jtt808BodyDecoder = new JTT808BodyDecoderImpl();
        // the check code and the end flag follow the body
        int bodyLength = bais.available() - 2;
        try {
            byte[] bodyBytes = new byte[bodyLength];
            int len = bais.read(bodyBytes);
            // An empty body leaves body null, but a message is still returned.
            if(len == bodyLength && bodyLength > 0)
                // body decode
                body = jtt808BodyDecoder.decode(header.getMessageId(), bodyBytes);
        } catch (CheckCodeErrorException e) {
            // Rethrown so a body check failure is reported rather than swallowed by the general
            // catch below.
            throw e;
        } catch (Exception e) {
            // a body that can't be read makes the frame unreadable, as a header that can't be read does
            return null;
        }
        // The extension and the body are set only when present, so either can be absent from the
        // result.
        JTT808Message message = JTT808Factory.createMessage();
        message.setHeader(header);
        if(headerExt != null)
            message.setHeaderExt(headerExt);
        if(body != null)
            message.setBody(body);
        return message;
    }
}
