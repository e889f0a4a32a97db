/*
 * Collects the constants shared by the JT/T 808 codec: frame flag bytes, register result codes,
 * message ids for both directions, and the field lengths of the header, location, register and
 * event layouts. Every total is a sum of its parts, so changing one part's length changes the
 * total. For example, HEADER_LENGTH is 2 + 2 + 6 + 2 = 12 and leaves out the 4-byte split
 * extension. LOCATION_LENGTH is 4 + 4 + 4 + 4 + 2 + 2 + 2 + 6 = 28, and CLIENT_EVENT_LENGTH is 6 +
 * 1 = 7. The body limit is 10 * 1024 = 10240 bytes.
 */
package com.mivenix.android.car.jtt808.base;

/**
 * Interface fields are implicitly public, static and final, so they are compile-time constants
 * that importers and implementers read directly.
 */
public interface JTT808Define {
    /**
     * 起始标志
     */
    byte START_FLAG = 0x7e;
    /**
     * 结束标志
     */
    byte END_FLAG = 0x7e;
    /**
     * It has the same value as START_FLAG and END_FLAG, so a 0x7e inside the data looks like a
     * frame boundary.
     */
    byte SPECIAL_7E = 0x7e;
    /**
     * 0x7d, 0x01 and 0x02 are named here next to 0x7e, but none of them is a flag itself.
     */
    byte SPECIAL_7D = 0x7d;
    byte SPECIAL_01 = 0x01;
    byte SPECIAL_02 = 0x02;

    /**
     * Register response result codes run from 0 to 4; only REGISTER_RESULT_OK is 0.
     */
    byte REGISTER_RESULT_OK = 0;
    byte REGISTER_RESULT_CAR_ALREADY_REGISTERED = 1;
    byte REGISTER_RESULT_CAR_NOT_FOUND = 2;
    byte REGISTER_RESULT_CLIENT_ALREADY_REGISTERED = 3;
    byte REGISTER_RESULT_CLIENT_NOT_FOUND = 4;
    /**
     * 消息体最大长度
     */
    int JTT808_BODY_MAX_LENGTH = 10 * 1024;
    /**
     * 消息id-client:终端鉴权上报
     */
    int JTT808_CLIENT_AUTHENTICATION_UPLOAD = 0x0102;
    /**
     * 消息id-server:OBD基本信息查询
     */
    int JTT808_SERVER_OBDBASEINFO_REQUEST = 0xa201;
    /**
     * 消息id-client:心跳上报
     */
    int JTT808_CLIENT_HEARTBEAT_UPLOAD = 0x0002;
    /**
     * 消息id-client:位置信息上报
     */
    int JTT808_CLIENT_LOCATION_UPLOAD = 0x0200;
    /**
     * 消息id-client:多媒体事件数据上传应答
     */
    int JTT808_CLIENT_MEDIA_RESPONSE = 0x0801;
    /**
     * 消息id-client:OBD基本信息回复
     */
    int JTT808_CLIENT_OBDBASEINFO_RESPONSE = 0x2001;
    /**
     * 消息id-client:OBD油量信息回复
     */
    int JTT808_CLIENT_OBDFUELLEVEL_RESPONSE = 0x200c;
    /**
     * 消息id-client:终端注册信息上传
     */
    int JTT808_CLIENT_REGISTER_REQUEST = 0x0100;
    /**
     * 消息id-server:平台通用应答
     */
    int JTT808_SERVER_COMMON_RESPONSE = 0x0001;
    /**
     * 消息id-server:多媒体事件数据上传请求
     */
    int JTT808_SERVER_MEDIA_REQUEST = 0x8801;
    /**
     * 消息id-server:OBD油量信息查询
     */
    int JTT808_SERVER_OBDFUEL_LEVEL_REQUEST = 0xa20c;
    /**
     * 消息id-server:终端注册信息回复
     */
    int JTT808_SERVER_REGISTER_RESPONSE = 0x8100;
    /**
     * 消息id-server--->client:设置终端基本信息
     */
    int JTT808_SERVER_SETCLIENTPARAM_REQUEST = 0x8103;
    /**
     * 消息id-server:文本信息下发
     */
    int JTT808_SERVER_TEXT_MESSAGE = 0x8300;
    /**
     * 消息id-client--->server:车辆事件上报
     */
    int JTT808_CLIENT_EVENT = 0x0301;
    /**
     * 消息头-消息Id字段长度
     */
    int HEADER_ID_LENGTH = 2;
    /**
     * 消息头-属性字段长度
     */
    int HEADER_ATTR_LENGTH = 2;
    /**
     * 消息头-设备标识字段长度
     */
    int HEADER_DEVICE_ID_LENGTH = 6;
    /**
     * 消息头-序列号字段长度
     */
    int HEADER_SERIAL_LENGTH = 2;
    /**
     * 消息头-分包扩展字段长度
     */
    int HEADER_EXT_LENGTH = 4;
    /**
     * 消息头-分包标识位
     */
    int HEADER_PACKAGE_FLAG_BIT = 5;
    /**
     * 消息头总长
     */
    int HEADER_LENGTH = HEADER_ID_LENGTH + HEADER_ATTR_LENGTH + HEADER_DEVICE_ID_LENGTH + HEADER_SERIAL_LENGTH;
    /**
     * 位置信息-报警标志字段长度
     */
    int LOCATION_ALERTFLAG_LENGTH = 4;
    /**
     * 位置信息-状态字段长度
     */
    int LOCATION_STATE_LENGTH = 4;
    /**
     * 位置信息-经度字段长度
     */
    int LOCATION_LONGITUDE_LENGTH = 4;
    /**
     * 位置信息-纬度字段长度
     */
    int LOCATION_LATITUDE_LENGTH = 4;
    /**
     * 位置信息-高度字段长度
     */
    int LOCATION_HEIGHT_LENGTH = 2;
    /**
     * 位置信息-速度字段长度
     */
    int LOCATION_SPEED_LENGTH = 2;
    /**
     * 位置信息-方向字段长度
     */
    int LOCATION_ORIENTATION_LENGTH = 2;
    /**
     * 位置信息-时间字段长度
     */
    int LOCATION_DATE_LENGTH = 6;
    /**
     * 位置信息总长
     */
    int LOCATION_LENGTH = LOCATION_ALERTFLAG_LENGTH
            + LOCATION_STATE_LENGTH
            + LOCATION_LONGITUDE_LENGTH
            + LOCATION_LATITUDE_LENGTH
            + LOCATION_HEIGHT_LENGTH
            + LOCATION_SPEED_LENGTH
            + LOCATION_ORIENTATION_LENGTH
            + LOCATION_DATE_LENGTH;
    /**
     * 多媒体事件数据上传-多媒体属性
     */
    int MEDIA_RESPONSE_ATTR_LENGTH = 8;
    /**
     * 注册信息-省域ID字段长度
     */
    int REGISTER_PROVINCE_ID_LENGTH = 2;
    /**
     * 注册信息-市县域ID字段长度
     */
    int REGISTER_CITY_COUNTY_ID_LENGTH = 2;
    /**
     * 注册信息-制造商ID字段长度
     */
    int REGISTER_VENDOR_ID_LENGTH = 5;
    /**
     * 注册信息-设备型号字段长度
     */
    int REGISTER_DEVICE_MODEL_LENGTH = 8;
    /**
     * 注册信息-设备ID字段长度
     */
    int REGISTER_DEVICE_ID_LENGTH = 7;
    /**
     * 注册信息-车牌颜色字段长度
     */
    int REGISTER_DEVICE_COLOR_LENGTH = 1;
    /**
     * 车辆事件数据时间字段长度
     */
    int CLIENT_EVENT_TIME_LENGTH = 6;
    /**
     * 车辆事件数据eventID字段长度
     */
    int CLIENT_EVNET_ID_LENGTH = 1;
    /**
     * 车辆事件信息包总长
     */
    int CLIENT_EVENT_LENGTH = CLIENT_EVENT_TIME_LENGTH + CLIENT_EVNET_ID_LENGTH;
}
