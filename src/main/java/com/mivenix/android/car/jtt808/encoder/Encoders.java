/*
 * Factory that gives callers a new message encoder while the implementation class stays
 * package-private.
 */
package com.mivenix.android.car.jtt808.encoder;

import com.mivenix.android.car.jtt808.base.JTT808MessageEncoder;

/**
 * 消息编码工厂类
 */
public class Encoders {

    private Encoders() {
    }

    public static JTT808MessageEncoder createMessageEncoder() {
        return new JTT808MessageEncoderImpl();
    }
}
