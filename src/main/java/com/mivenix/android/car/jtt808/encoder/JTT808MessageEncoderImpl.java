/*
 * Builds one complete JTT808 frame from a message. The body is encoded first so its length can be
 * stored in the header. Then the header and the optional split extension are encoded, and a check
 * code is accumulated over the raw bytes of all parts. Each part is then escaped, and the parts
 * are returned between the start and end flags as separate byte arrays. Writing the arrays in
 * order yields the frame.
 */
package com.mivenix.android.car.jtt808.encoder;

import com.mivenix.android.car.jtt808.BodyTooLargeException;
import com.mivenix.android.car.jtt808.base.JTT808Body;
import com.mivenix.android.car.jtt808.base.JTT808Define;
import com.mivenix.android.car.jtt808.base.JTT808Header;
import com.mivenix.android.car.jtt808.base.JTT808Message;
import com.mivenix.android.car.jtt808.base.JTT808MessageEncoder;
import com.mivenix.android.car.jtt808.util.ByteUtil;

import java.util.ArrayList;
import java.util.List;

class JTT808MessageEncoderImpl implements JTT808MessageEncoder, JTT808Define {

    //起始，结束标志
    private static final byte[] START_FLAG_ARRAY = {START_FLAG};
    private static final byte[] END_FLAG_ARRAY = {END_FLAG};


    //把转义字符替换成需要转义的编码
    private static byte[] turnSpecial(byte[] message) {

        // The bytes that need escaping are counted first so the output can be sized exactly. Each
        // SPECIAL_7E becomes SPECIAL_7D SPECIAL_02 and each SPECIAL_7D becomes SPECIAL_7D
        // SPECIAL_01, so three bytes containing one SPECIAL_7E grow to four.
        int byteSize = message.length;
        int count = 0;
        for (int i = 0; i < byteSize; i++) {
            if (message[i] == SPECIAL_7E || message[i] == SPECIAL_7D) {
                count += 1;
            }
        }
        if (count == 0) {
            // When nothing needs escaping, the input array itself is returned, not a copy.
            return message;
        }

        //新的字节数组
        byte finalMessage[] = new byte[byteSize + count];
        int finalMessageIndex = 0;

        for (int i = 0; i < byteSize; i++) {
            if (message[i] == SPECIAL_7E) {
                finalMessage[finalMessageIndex++] = SPECIAL_7D;
                finalMessage[finalMessageIndex++] = SPECIAL_02;
            } else if (message[i] == SPECIAL_7D) {
                finalMessage[finalMessageIndex++] = SPECIAL_7D;
                finalMessage[finalMessageIndex++] = SPECIAL_01;
            } else {
                finalMessage[finalMessageIndex++] = message[i];
            }
        }

        return finalMessage;
    }

    //将java消息类型转换为终端可以解析的消息结构
    @Override
    public byte[][] encode(JTT808Message message) {
        if (message == null) {
            return null;
        }

        JTT808Header header = message.getHeader();
        if (header == null) {
            return null;
        }

        // Zero or negative IDs are rejected before any encoding work is done.
        if (header.getMessageId() <= 0) {
            throw new IllegalStateException("invalid message id !");
        }

        // 消息体字节数组
        byte[] bodyBytes = null;

        JTT808Body body = message.getBody();
        if (body != null) {
            //根据消息ID将消息体编码成二进制
            JTT808BodyEncoder bodyEncoder = new JTT808BodyEncoderImpl();
            bodyBytes = bodyEncoder.encode(header.getMessageId(), body);
            // The size limit is checked on the raw body, before escaping can add bytes.
            if (bodyBytes != null && bodyBytes.length > JTT808_BODY_MAX_LENGTH) {
                throw new BodyTooLargeException("body too large, body size :" + bodyBytes.length + ", max size :" + JTT808_BODY_MAX_LENGTH);
            }
        }
        //消息头编码器
        JTT808HeaderEncoder headerEncoder = new JTT808HeaderEncoderImpl();
        // This must happen before the header is encoded, because the header encoder reads the body
        // length from the header object.
        header.setBodyLength(bodyBytes == null ? 0 : bodyBytes.length);

        byte[] headerBytes = headerEncoder.encode(header);
        byte[] headerExtBytes = null;
        // Extension bytes are produced only when the header marks a split and an extension object
        // is present.
        if (header.isHasExt()) {
            if (message.getHeaderExt() != null) {
                JTT808HeaderExtEncoder headerExtEncoder = new JTT808HeaderExtEncoderImpl();
                headerExtBytes = headerExtEncoder.encode(message.getHeaderExt());
            }
        }

        //校验码
        byte checkedCode = ByteUtil.calculateCheckCode(headerBytes);

        if (headerExtBytes != null) {
            checkedCode = ByteUtil.calculateCheckCode(checkedCode, headerExtBytes);
        }
        if (bodyBytes != null) {
            checkedCode = ByteUtil.calculateCheckCode(checkedCode, bodyBytes);
        }

        //对头部消息体，和校验华转义
        headerBytes = turnSpecial(headerBytes);
        if (headerExtBytes != null) {
            headerExtBytes = turnSpecial(headerExtBytes);
        }

        if (bodyBytes != null) {
            bodyBytes = turnSpecial(bodyBytes);
        }

        List<byte[]> resultList = new ArrayList<byte[]>();
        resultList.add(START_FLAG_ARRAY);
        resultList.add(headerBytes);
        if (headerExtBytes != null) {
            resultList.add(headerExtBytes);
        }

        if (bodyBytes != null) {
            resultList.add(bodyBytes);
        }

        // The check code is escaped as well, since it may equal a flag or escape byte. The start
        // and end flags themselves are not escaped.
        resultList.add(turnSpecial(new byte[]{checkedCode}));
        resultList.add(END_FLAG_ARRAY);

        // The parts are returned as separate arrays rather than joined. A null body or extension
        // leaves its entry out.
        byte[][] result = new byte[resultList.size()][];

        return resultList.toArray(result);
    }
}
