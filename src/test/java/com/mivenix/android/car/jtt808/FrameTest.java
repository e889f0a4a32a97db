/*
 * Checks the frame layer rather than body fields: flag bytes and escaping, the BCD phone in the
 * header, split packages, the check code, size limits, the length bits and unknown ids. Offsets
 * into a frame follow one layout: 0x7e at 0, id at 1-2, attribute word at 3-4, phone at 5-10 and
 * serial at 11-12. The check byte sits just before the closing 0x7e.
 */
package com.mivenix.android.car.jtt808;

import com.mivenix.android.car.jtt808.base.JTT808Define;
import com.mivenix.android.car.jtt808.base.JTT808Header;
import com.mivenix.android.car.jtt808.base.JTT808Message;
import com.mivenix.android.car.jtt808.base.JTT808MessageBuilder;
import com.mivenix.android.car.jtt808.model.MediaResponse;
import com.mivenix.android.car.jtt808.model.ServerCommonResponse;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class FrameTest {

    /**
     * Only the id and the media are set; the other four numbers are left at zero.
     */
    private static MediaResponse media(int mediaId, byte[] mediaBytes) {
        MediaResponse response = new MediaResponse();
        response.setMediaId(mediaId);
        response.setMediaBytes(mediaBytes);
        return response;
    }

    /**
     * A common response frame with a fixed serial, so its bytes are known.
     */
    private static byte[] commonResponseFrame() {
        ServerCommonResponse response = new ServerCommonResponse();
        response.setSerial(3);
        response.setMessageId(JTT808Define.JTT808_CLIENT_LOCATION_UPLOAD);
        JTT808Message message = Frames.build(JTT808Define.JTT808_SERVER_COMMON_RESPONSE, response);
        // Serial 1 keeps the bytes the same on every run, which the fixed offsets and alter calls
        // rely on.
        message.getHeader().setSerial(1);
        return Frames.encode(message);
    }

    @Test
    public void heartbeatIsHeaderOnlyWithTheNormalisedPhoneNumber() throws Exception {
        JTT808Message sent = Frames.build(JTT808Define.JTT808_CLIENT_HEARTBEAT_UPLOAD, null);
        // Surrounding spaces are trimmed and the eleven digits get a leading 0 to make twelve,
        // packed two per byte into 01 38 00 13 80 00.
        sent.getHeader().setPhoneNumber(" 13800138000 ");
        byte[] frame = Frames.encode(sent);

        assertArrayEquals(new byte[]{0x7e, 0x00, 0x02, 0x00, 0x00, 0x01, 0x38, 0x00, 0x13, (byte) 0x80, 0x00},
                Arrays.copyOf(frame, 11));
        assertEquals(0x7e, frame[frame.length - 1]);
        JTT808Message received = Frames.decode(frame);
        assertEquals(0x0002, received.getHeader().getMessageId());
        assertEquals("013800138000", received.getHeader().getPhoneNumber());
        assertEquals(sent.getHeader().getSerial(), received.getHeader().getSerial());
        assertEquals(0, received.getHeader().getBodyLength());
        assertFalse(received.getHeader().isHasExt());
        assertNull(received.getBody());

        JTT808Header header = new JTT808Header();
        // Thirteen digits are cut to the first twelve.
        header.setPhoneNumber("1380013800012");
        assertEquals("138001380001", header.getPhoneNumber());
    }

    @Test
    public void obdQueriesComeBackWithTheirIdAndNoBody() throws Exception {
        for (int id : new int[]{JTT808Define.JTT808_SERVER_OBDBASEINFO_REQUEST,
                JTT808Define.JTT808_SERVER_OBDFUEL_LEVEL_REQUEST}) {
            JTT808Message received = Frames.roundTrip(id, null);
            assertEquals(id, received.getHeader().getMessageId());
            assertNull(received.getBody());
        }
    }

    @Test
    public void splitPackagesShareIdAndSerialWithPackageSerials() throws Exception {
        JTT808MessageBuilder builder = new JTT808MessageBuilder();
        builder.setMessageId(JTT808Define.JTT808_CLIENT_MEDIA_RESPONSE);
        builder.setPhoneNumber(Frames.PHONE);
        // A count of 2 puts the extension in both headers; buildNext keeps the id and serial and
        // gives the second part package serial 2.
        builder.setPackageCount(2);
        builder.setBody(media(9, new byte[]{1, 2}));
        JTT808Message first = Frames.decode(Frames.encode(builder.build()));
        JTT808Message second = Frames.decode(Frames.encode(builder.buildNext(media(9, new byte[]{3}))));

        assertEquals(first.getHeader().getMessageId(), second.getHeader().getMessageId());
        assertEquals(first.getHeader().getSerial(), second.getHeader().getSerial());
        assertTrue(first.getHeader().isHasExt());
        assertTrue(second.getHeader().isHasExt());
        assertEquals(2, first.getHeaderExt().getPackageCount());
        assertEquals(1, first.getHeaderExt().getPackageSerial());
        assertEquals(2, second.getHeaderExt().getPackageSerial());
        assertArrayEquals(new byte[]{1, 2}, ((MediaResponse) first.getBody()).getMediaBytes());
        assertArrayEquals(new byte[]{3}, ((MediaResponse) second.getBody()).getMediaBytes());
    }

    @Test
    public void flagBytesInsideTheFrameAreEscapedAndRestored() throws Exception {
        // Both flag values sit in the media and in the id 0x7e7d, so escaping is exercised at
        // several body positions.
        byte[] mediaBytes = {0x7e, 0x7d, 0x01, 0x02, 0x7d, 0x7e};
        JTT808Message sent = Frames.build(JTT808Define.JTT808_CLIENT_MEDIA_RESPONSE, media(0x7e7d, mediaBytes));
        byte[] frame = Frames.encode(sent);

        // The two end flags are skipped; any 0x7e between them would mean a byte went unescaped.
        for (int i = 1; i < frame.length - 1; i++) {
            assertNotEquals("0x7e at " + i, 0x7e, frame[i]);
        }
        MediaResponse received = (MediaResponse) Frames.decode(frame).getBody();
        assertEquals(0x7e7d, received.getMediaId());
        assertArrayEquals(mediaBytes, received.getMediaBytes());
    }

    @Test(expected = CheckCodeErrorException.class)
    public void alteredCheckCodeIsRefused() throws Exception {
        byte[] frame = commonResponseFrame();
        // Flips the low bit of the check byte, which sits just before the closing flag.
        frame[frame.length - 2] ^= 0x01;
        Frames.decode(frame);
    }

    @Test
    public void encoderRefusesMessageIdZeroAndOversizedBody() {
        try {
            Frames.encode(Frames.build(0, null));
            fail("message id 0 was encoded");
        } catch (IllegalStateException expected) {
        }
        try {
            // 10233 media bytes plus 8 bytes of numbers make a 10241-byte body, one more than
            // 10240.
            Frames.encode(Frames.build(JTT808Define.JTT808_CLIENT_MEDIA_RESPONSE, media(1, new byte[10233])));
            fail("a body of 10241 bytes was encoded");
        } catch (BodyTooLargeException expected) {
        }
    }

    @Test
    public void bodyOver1023BytesKeepsItsLengthOutOfTheFlagBits() throws Exception {
        // 1992 media bytes plus 8 give 2000, which is 0x7d0; masked to ten bits that is 976
        // (0x3d0), hence the bytes 03 d0.
        byte[] frame = Frames.encode(Frames.build(JTT808Define.JTT808_CLIENT_MEDIA_RESPONSE, media(1, new byte[1992])));
        // attribute word at 3: encryption bits 10-12 clear, bits 0-9 hold 2000 & 0x3ff
        assertEquals(0x03, frame[3]);
        assertEquals((byte) 0xd0, frame[4]);
        // The decoded media is still 1992 bytes, so the length is not taken from the masked 976
        // alone.
        assertEquals(1992, ((MediaResponse) Frames.decode(frame).getBody()).getMediaBytes().length);
    }

    @Test
    public void unknownMessageIdDecodesWithNoBody() throws Exception {
        // Byte 2 is the low byte of the id, so the id becomes 0x0009 while the body stays as sent.
        byte[] frame = Frames.alter(commonResponseFrame(), 2, 0x09);
        JTT808Message received = Frames.decode(frame);
        assertEquals(0x0009, received.getHeader().getMessageId());
        // The length still reads 5: 2 bytes of answered serial, 2 of answered id and 1 of result.
        assertEquals(5, received.getHeader().getBodyLength());
        assertNull(received.getBody());
    }
}
