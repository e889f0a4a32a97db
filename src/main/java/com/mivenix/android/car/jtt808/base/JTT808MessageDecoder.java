/*
 * Turns one raw message byte array into a JTT808Message, and reports a check-code failure as a
 * checked exception.
 */
package com.mivenix.android.car.jtt808.base;

import com.mivenix.android.car.jtt808.CheckCodeErrorException;

public interface JTT808MessageDecoder {
    /**
     * 解码一条消息并返回
     *
     * @param messageData 待解码的消息byte数组
     * @return 返回解码后的消息对象
     */
    JTT808Message decode(byte[] messageData) throws CheckCodeErrorException;
}
