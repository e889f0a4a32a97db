/*
 * Maps client parameter ids to the kind of value each carries. Each id is a four-byte array turned
 * into an int by ByteUtil.byte2int while the class initializes. getParamType resolves an id
 * through a table it fills on its first call. A ParamType pairs a DataType type code with a byte
 * size, and string types refuse to report their size.
 */
package com.mivenix.android.car.jtt808.base;

import com.mivenix.android.car.jtt808.util.ByteUtil;

import java.util.HashMap;
import java.util.Map;

public class JTT808ClientParam {
    /**
     * getParamType hands out these same four instances, so two ParamType results for the same kind
     * are one object and can be compared by reference.
     */
    public static final ParamType WORD = new ParamType(DataType.TYPE_WORD, DataType.TYPE_WORD_LENGTH);
    public static final ParamType DWORD = new ParamType(DataType.TYPE_DWORD, DataType.TYPE_DWORD_LENGTH);
    public static final ParamType BYTE = new ParamType(DataType.TYPE_BYTE, DataType.TYPE_BYTE_LENGTH);
    public static final ParamType STRING = new ParamType(DataType.TYPE_STRING, DataType.TYPE_STRING_LENGTH);
    /**
     * Static fields initialize in the order written, so each byte array must stay above the _ID
     * field that reads it, or getParamIdByBytes would be handed null.
     */
    private static final byte[] PARAM_HEART_BEAT_DURATION = new byte[]{0x00, 0x00, 0x00, 0x01};
    /**
     * For example, the bytes 00 00 00 01 give id 1 and 00 00 00 29 give 0x29, as byte2int reads
     * big-endian.
     */
    public static final int PARAM_HEART_BEAT_DURATION_ID = getParamIdByBytes(PARAM_HEART_BEAT_DURATION); //心跳频率
    private static final byte[] PARAM_LOCATION_UPLOAD_DURATION = new byte[]{0x00, 0x00, 0x00, 0x29};
    public static final int PARAM_LOCATION_UPLOAD_DURATION_ID = getParamIdByBytes(PARAM_LOCATION_UPLOAD_DURATION); //定位上传间隔
    private static final byte[] PARAM_LOCATION_UPLOAD_DISTANCE = new byte[]{0x00, 0x00, 0x00, 0x2C};
    public static final int PARAM_LOCATION_UPLOAD_DISTANCE_ID = getParamIdByBytes(PARAM_LOCATION_UPLOAD_DISTANCE); //定位上传距离
    /**
     * 参数-车辆信息
     */
    private static final byte[] PARAM_VEHICLE_PROVINCE = new byte[]{0x00, 0x00, 0x00, (byte) 0x81};
    /**
     * 参数id-车辆省域编号
     */
    public static final int PARAM_VEHICLE_PROVINCE_ID = getParamIdByBytes(PARAM_VEHICLE_PROVINCE);
    /**
     * The (byte) cast is needed because 0x82 exceeds 127; it is stored as -126.
     */
    private static final byte[] PARAM_VEHICLE_CITY = new byte[]{0x00, 0x00, 0x00, (byte) 0x82};
    /**
     * 参数id-车辆市县编号
     */
    public static final int PARAM_VEHICLE_CITY_ID = getParamIdByBytes(PARAM_VEHICLE_CITY);
    /**
     * 参数-主服务器信息
     */
    private static final byte[] PARAM_MAIN_SERVER_ADDRESS = new byte[]{0x00, 0x00, 0x00, 0x13};
    /**
     * 参数id-主服务器地址
     */
    public static final int PARAM_MAIN_SERVER_ADDRESS_ID = getParamIdByBytes(PARAM_MAIN_SERVER_ADDRESS);
    private static final byte[] PARAM_VEHICLE_LICENSE_COLOR = new byte[]{0x00, 0x00, 0x00, (byte) 0x84};
    /**
     * 参数id-车牌颜色编号
     */
    public static final int PARAM_VEHICLE_LICENSE_COLOR_ID = getParamIdByBytes(PARAM_VEHICLE_LICENSE_COLOR);
    /**
     * Filled lazily on first lookup, under the class lock, so no caller sees it half filled.
     */
    private static Map<Integer, ParamType> PARAM_TYPES;

    /**
     * Runs during class initialization for every _ID constant, so a failure in ByteUtil.byte2int
     * would stop JTT808ClientParam from loading.
     */
    public static int getParamIdByBytes(byte[] bytes) {
        return ByteUtil.byte2int(bytes);
    }

    /**
     * Goes the other way, from an id to bytes, through ByteUtil.int2byte.
     */
    public static byte[] getBytesByParamId(int id) {
        return ByteUtil.int2byte(id);
    }

    /**
     * Returns null for any id outside the seven registered below, so callers must check the result
     * before calling getType or getLength.
     */
    public static synchronized ParamType getParamType(int paramId) {
        // The table is created only once; after that, later calls only read it.
        if (PARAM_TYPES == null) {
            PARAM_TYPES = new HashMap<>();
            PARAM_TYPES.put(PARAM_HEART_BEAT_DURATION_ID, JTT808ClientParam.DWORD);
            PARAM_TYPES.put(PARAM_LOCATION_UPLOAD_DURATION_ID, JTT808ClientParam.DWORD);
            PARAM_TYPES.put(PARAM_LOCATION_UPLOAD_DISTANCE_ID, JTT808ClientParam.DWORD);
            PARAM_TYPES.put(PARAM_VEHICLE_PROVINCE_ID, JTT808ClientParam.WORD);
            PARAM_TYPES.put(PARAM_VEHICLE_CITY_ID, JTT808ClientParam.WORD);
            // The server address is the only STRING entry, so getLength throws for this id alone.
            PARAM_TYPES.put(PARAM_MAIN_SERVER_ADDRESS_ID, JTT808ClientParam.STRING);
            PARAM_TYPES.put(PARAM_VEHICLE_LICENSE_COLOR_ID, JTT808ClientParam.BYTE);
        }
        return PARAM_TYPES.get(paramId);
    }

    /**
     * Immutable pair of a DataType type code and its size in bytes, for example DWORD with code 3
     * and length 4.
     */
    public static class ParamType {
        private final int length;
        private final int type;

        public ParamType(int type, int length) {
            this.length = length;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public int getLength() {
            // For a STRING the stored length, 10, is never returned; the call throws a
            // RuntimeException with no message.
            if (this.type == DataType.TYPE_STRING) {
                throw new RuntimeException();
            }
            return length;
        }
    }
}
