package com.mivenix.android.car.jtt808.base;

/**
 * Returns one byte array for each package, so a split message yields several frames.
 */
public interface JTT808MessageEncoder {
    /**
     * 将一条消息编码为byte数组
     *
     * @param message 当前消息
     * @return 编码后的数据，每个元素为一段byte数组
     */
    byte[][] encode(JTT808Message message);
}
