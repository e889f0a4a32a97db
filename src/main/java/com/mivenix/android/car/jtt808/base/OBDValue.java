/*
 * Byte codes for OBD replies: markers that a command succeeded, result codes and OBD type codes
 * 0x01 to 0x0d. An implementer reports its result through getOBDResult.
 */
package com.mivenix.android.car.jtt808.base;

public interface OBDValue {
    /**
     * The (byte) casts are needed because 0x81, 0xa0, 0xa1 and 0x8c exceed 127; 0x81, for
     * instance, is stored as -127.
     */
    byte BASE_INFO_COMMAND_OK = (byte) 0x81;
    byte OBD_RESULT_OK = 0x00;
    byte OBD_RESULT_NO_DEVICE = (byte) 0xa0;
    byte OBD_RESULT_FAILED_TO_CONNECT = (byte) 0xa1;
    byte OBD_FUEL_LEVEL_COMMAND_OK = (byte) 0x8c;

    int OBD_FUEL_LEVEL_COMMAND_LENGTH = 7;


    byte OBD_TYPE_OBD_II = 0x01;
    byte OBD_TYPE_OBD = 0x02;
    byte OBD_TYPE_OBD_OBD_II = 0x03;
    byte OBD_TYPE_OBD_I = 0x04;
    byte OBD_TYPE_NO_OBD = 0x05;
    byte OBD_TYPE_EOBD = 0x06;
    byte OBD_TYPE_EOBD_OBD_II = 0x07;
    byte OBD_TYPE_EOBD_OBD = 0x08;
    byte OBD_TYPE_EOBD_OBD_OBD_II = 0x09;
    byte OBD_TYPE_JOBD = 0x0a;
    byte OBD_TYPE_JOBD_OBD_II = 0x0b;
    byte OBD_TYPE_JOBD_EOBD = 0x0c;
    byte OBD_TYPE_JOBD_EOBD_OBD_II = 0x0d;

    byte getOBDResult();
}
