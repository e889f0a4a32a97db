/*
 * Static factory that returns a new message decoder; the private constructor prevents instances.
 */
package com.mivenix.android.car.jtt808.decoder;

import com.mivenix.android.car.jtt808.base.JTT808MessageDecoder;

public class Decoders {

    private Decoders(){}

    public static JTT808MessageDecoder createMessageDecoder(){
        return new JTT808MessageDecoderImpl();
    }
}
