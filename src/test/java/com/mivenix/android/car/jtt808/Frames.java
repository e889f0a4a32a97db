package com.mivenix.android.car.jtt808;

import com.mivenix.android.car.jtt808.base.JTT808Body;
import com.mivenix.android.car.jtt808.base.JTT808Factory;
import com.mivenix.android.car.jtt808.base.JTT808Message;
import com.mivenix.android.car.jtt808.base.JTT808MessageBuilder;

import java.io.ByteArrayOutputStream;

/**
 * Test helper: builds a message, joins the encoder's chunks into one frame and decodes it back.
 */
final class Frames {

    static final String PHONE = "13800138000";

    private Frames() {
    }

    static JTT808Message build(int messageId, JTT808Body body) {
        JTT808MessageBuilder builder = new JTT808MessageBuilder();
        builder.setMessageId(messageId);
        builder.setPhoneNumber(PHONE);
        builder.setBody(body);
        return builder.build();
    }

    static byte[] encode(JTT808Message message) {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // Chunks are joined in encoder order into one frame.
        for (byte[] chunk : JTT808Factory.createMessageEncoder().encode(message)) {
            frame.write(chunk, 0, chunk.length);
        }
        return frame.toByteArray();
    }

    static JTT808Message decode(byte[] frame) throws CheckCodeErrorException {
        return JTT808Factory.createMessageDecoder().decode(frame);
    }

    static JTT808Message roundTrip(int messageId, JTT808Body body) throws CheckCodeErrorException {
        return decode(encode(build(messageId, body)));
    }

    /**
     * Sets one byte of an unescaped frame and mends the frame's check code to match, so only what
     * lies inside the frame is wrong.
     */
    static byte[] alter(byte[] frame, int index, int value) {
        // The check code is an XOR over the frame and sits just before the closing flag byte, so
        // XOR-ing in old^new keeps it valid. For example, changing 0x12 to 0x34 flips it by 0x26.
        // This must run before the write below, which overwrites the old byte.
        frame[frame.length - 2] ^= (byte) (frame[index] ^ value);
        frame[index] = (byte) value;
        return frame;
    }
}
