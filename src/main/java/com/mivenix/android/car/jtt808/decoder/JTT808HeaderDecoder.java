/*
 * Contract for header decoding: getLength gives how many bytes decode expects.
 */
package com.mivenix.android.car.jtt808.decoder;

import com.mivenix.android.car.jtt808.CheckCodeErrorException;
import com.mivenix.android.car.jtt808.base.JTT808Header;

interface JTT808HeaderDecoder{

    int getLength();

    JTT808Header decode(byte[] bytes)throws CheckCodeErrorException;

}
