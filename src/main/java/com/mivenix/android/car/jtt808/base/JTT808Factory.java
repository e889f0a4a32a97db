/*
 * Single place to create headers, messages and codecs. It can call the package-private
 * JTT808Message constructor because it sits in the same package. It hands codec creation to
 * Decoders and Encoders.
 */
package com.mivenix.android.car.jtt808.base;

import com.mivenix.android.car.jtt808.decoder.Decoders;
import com.mivenix.android.car.jtt808.encoder.Encoders;

public class JTT808Factory {
    public static JTT808Header createHeader() {
        return new JTT808Header();
    }

    public static JTT808Message createMessage() {
        return new JTT808Message();
    }

    public static JTT808MessageDecoder createMessageDecoder() {
        return Decoders.createMessageDecoder();
    }

    public static JTT808MessageEncoder createMessageEncoder() {
        return Encoders.createMessageEncoder();
    }
}
