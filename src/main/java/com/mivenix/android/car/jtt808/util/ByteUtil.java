package com.mivenix.android.car.jtt808.util;

/**
 * Byte helpers shared by the encoders and decoders: big-endian numbers, hex (BCD) digits, bits and
 * the XOR check code.
 */
public class ByteUtil {

    private ByteUtil() {
    }

    public static int byte2int(byte[] bytes) {
        return byte2int(bytes, 0, bytes.length);
    }

    /**
     * Reads 1 to 4 bytes as an unsigned big-endian value.
     */
    public static int byte2int(byte[] bytes, int offset, int length) {
        int value = 0;
        // More than 4 bytes shifts the first ones out. Four bytes with the top bit set give a
        // negative int, and zero length gives 0.
        for (int i = offset; i < offset + length; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public static byte[] int2byte(int value) {
        byte[] bytes = new byte[4];
        int2byte(value, bytes, 0, 4);
        return bytes;
    }

    /**
     * Writes the low length bytes of value, big-endian, into dest at offset.
     */
    public static void int2byte(int value, byte[] dest, int offset, int length) {
        // Fills from the last byte back, so 0x1234 with length 3 gives 00 12 34. Bits above the
        // low length bytes are dropped.
        for (int i = offset + length - 1; i >= offset; i--) {
            dest[i] = (byte) value;
            value >>>= 8;
        }
    }

    /**
     * Decodes with the platform default charset, the one the encoders' getBytes() use.
     */
    public static String byte2String(byte[] bytes, int offset, int length) {
        return new String(bytes, offset, length);
    }

    public static String bytesToHex(byte[] bytes, int offset, int length) {
        StringBuilder builder = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            // Shifting and then masking drops the sign extension of a negative byte: (byte) 0xd0
            // gives "d0", in lower case.
            builder.append(Character.forDigit((bytes[i] >> 4) & 0x0F, 16));
            builder.append(Character.forDigit(bytes[i] & 0x0F, 16));
        }
        return builder.toString();
    }

    public static byte[] hex2byte(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        hex2byte(hex, bytes, 0);
        return bytes;
    }

    /**
     * Writes one byte for each two hex digits into dest from offset.
     */
    public static void hex2byte(String hex, byte[] dest, int offset) {
        // An odd trailing digit is skipped, so "123" gives the single byte 0x12. Non-hex digits
        // throw NumberFormatException.
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            dest[offset++] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
        }
    }

    /**
     * Java uses only the low 5 bits of the shift count, so bit 32 tests bit 0 again.
     */
    public static boolean hasBit(int value, int bit) {
        return (value & (1 << bit)) != 0;
    }

    public static int setBit(int value, int bit) {
        return value | (1 << bit);
    }

    public static int unsetBit(int value, int bit) {
        return value & ~(1 << bit);
    }

    public static byte calculateCheckCode(byte[] bytes) {
        return calculateCheckCode(bytes, 0, bytes.length);
    }

    /**
     * XOR of length bytes from offset.
     */
    public static byte calculateCheckCode(byte[] bytes, int offset, int length) {
        return calculateCheckCode((byte) 0, bytes, offset, length);
    }

    /**
     * Goes on from an earlier check code over all of bytes.
     */
    public static byte calculateCheckCode(byte checkCode, byte[] bytes) {
        return calculateCheckCode(checkCode, bytes, 0, bytes.length);
    }

    /**
     * XOR is order-free, so folding chunks one after another with the earlier result gives the
     * same code as one pass. Zero length returns checkCode unchanged.
     */
    private static byte calculateCheckCode(byte checkCode, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            checkCode ^= bytes[i];
        }
        return checkCode;
    }
}
