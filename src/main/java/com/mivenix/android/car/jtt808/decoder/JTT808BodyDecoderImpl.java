/*
 * Decodes message bodies into model objects: decode switches on the message id and passes the raw
 * body bytes to one static parser per message type, returning null for ids it does not handle.
 * Each parser reads fields at fixed offsets with ByteUtil helpers and fills a newly created model
 * through its setters, so calls share no state. Integers come from ByteUtil.byte2int, times are
 * kept as the text ByteUtil.bytesToHex produces, and text comes from byte2String or String
 * constructors. Only the fuel-level parser throws CheckCodeErrorException, and decode passes it on
 * to the caller.
 */
package com.mivenix.android.car.jtt808.decoder;

import com.mivenix.android.car.jtt808.CheckCodeErrorException;
import com.mivenix.android.car.jtt808.base.DataType;
import com.mivenix.android.car.jtt808.base.JTT808Body;
import com.mivenix.android.car.jtt808.base.JTT808ClientParam;
import com.mivenix.android.car.jtt808.base.JTT808Define;
import com.mivenix.android.car.jtt808.model.Authentication;
import com.mivenix.android.car.jtt808.model.ClientEvent;
import com.mivenix.android.car.jtt808.model.ClientParam;
import com.mivenix.android.car.jtt808.model.DeviceState;
import com.mivenix.android.car.jtt808.model.LocationInfo;
import com.mivenix.android.car.jtt808.model.MediaRequest;
import com.mivenix.android.car.jtt808.model.MediaResponse;
import com.mivenix.android.car.jtt808.model.OBDBaseInfo;
import com.mivenix.android.car.jtt808.model.OBDFuelLevel;
import com.mivenix.android.car.jtt808.model.Register;
import com.mivenix.android.car.jtt808.model.RegisterResponse;
import com.mivenix.android.car.jtt808.model.ServerCommonResponse;
import com.mivenix.android.car.jtt808.model.TextMessage;
import com.mivenix.android.car.jtt808.util.ByteUtil;

import java.io.UnsupportedEncodingException;

class JTT808BodyDecoderImpl implements JTT808BodyDecoder, JTT808Define {

    /**
     * Layout: serial at bytes 0-1, the answered message id at 2-3 and the result at 4, so reading
     * bytes[4] needs a body of at least five bytes.
     */
    private static JTT808Body decodeCommonResponse(byte[] bytes){
        ServerCommonResponse commonResponse = new ServerCommonResponse();
        commonResponse.setSerial(ByteUtil.byte2int(bytes,0,2));
        commonResponse.setMessageId(ByteUtil.byte2int(bytes,2,2));
        commonResponse.setResult(bytes[4]);
        return commonResponse;
    }

    /**
     * Layout: province at 0-1, city/county at 2-3, vendor from 4, model from 9, device id from 17,
     * colour at 24 and the licence number from 25 to the end. The start offsets are hard-coded, so
     * changing a REGISTER_*_LENGTH constant without moving the next offset would make fields
     * overlap or skip bytes.
     */
    private static JTT808Body decodeRegister(byte[] bytes){

        int provinceId = ByteUtil.byte2int(bytes,0,2);
        int cityCountyId = ByteUtil.byte2int(bytes,2,2);
        // String.trim drops any character up to U+0020 at both ends, NUL included, so padding in
        // these fixed-width fields does not reach the model.
        String vendorId = ByteUtil.byte2String(bytes,4,REGISTER_VENDOR_ID_LENGTH).trim();
        String deviceModel = ByteUtil.byte2String(bytes,9,REGISTER_DEVICE_MODEL_LENGTH).trim();
        String  deviceId= ByteUtil.byte2String(bytes,17,REGISTER_DEVICE_ID_LENGTH).trim();
        int deviceColor = bytes[24];
        // The licence number is not trimmed and takes every byte after the colour byte.
        String deviceLicenseNumber = ByteUtil.byte2String(bytes,25,bytes.length - 25);
        Register register = new Register();
        register.setProvinceId(provinceId);
        register.setCityCountyId(cityCountyId);
        register.setDeviceColor(deviceColor);
        register.setDeviceId(deviceId);
        register.setDeviceLicenseNumber(deviceLicenseNumber);
        register.setVendorId(vendorId);
        register.setDeviceModel(deviceModel);
        return register;
    }

    /**
     * Layout: serial at 0-1, result at 2 and the authentication code from 3 to the end of the
     * body.
     */
    private static JTT808Body decodeRegisterResponse(byte[] bytes){
        RegisterResponse registerResponse = new RegisterResponse();
        registerResponse.setAuthenticationCode(ByteUtil.byte2String(bytes,3,bytes.length - 3));
        registerResponse.setResponseSerial(ByteUtil.byte2int(bytes,0,2));
        registerResponse.setResult(bytes[2]);
        return registerResponse;
    }

    private static JTT808Body decodeAuthentication(byte[] bytes){
        Authentication authentication = new Authentication();
        // The whole body becomes the code, decoded with the platform default charset.
        authentication.setAuthenticationCode(new String(bytes));
        return authentication;
    }

    /**
     * Looks up the declared type for the id and ignores ids with no declared type. BYTE keeps only
     * the first byte and skips an empty value. WORD and DWORD share one path that reads the whole
     * value array, so the value's own length decides its width. STRING uses the default charset.
     * Any other type is dropped.
     */
    private static void set(ClientParam clientParam,int paramId,byte[] bytes){
        JTT808ClientParam.ParamType paramType = JTT808ClientParam.getParamType(paramId);
        if(paramType == null)
            return;
        switch (paramType.getType()){
            case DataType.TYPE_BYTE:
                if(bytes.length > 0)
                    clientParam.set(paramId,bytes[0]);
                break;
            case DataType.TYPE_WORD:
            case DataType.TYPE_DWORD:
                clientParam.set(paramId,ByteUtil.byte2int(bytes));
                break;
            case DataType.TYPE_STRING:
                clientParam.set(paramId,new String(bytes));
                break;
        }
    }

    /**
     * Byte 0 is the type flag and the rest is text in TextMessage.getEncoding(). If that charset
     * is unsupported, the default charset is used so a message is still produced. An empty body
     * fails at bytes[0].
     */
    private static JTT808Body decodeTextMessage(byte[] bytes){
        TextMessage textMessage = new TextMessage();
        textMessage.setType(bytes[0]);
        String message = null;
        try {
            message = new String(bytes,1,bytes.length -1,TextMessage.getEncoding());
        } catch (UnsupportedEncodingException e) {
            message = new String(bytes,1,bytes.length -1);
        }
        textMessage.setMessage(message);
        return textMessage;
    }

    /**
     * Layout: one count byte, then one entry per count: a 4-byte id, a 1-byte length and that many
     * value bytes. Parsing stops at the first entry that does not fit and keeps the entries
     * already read. Example: count 1 with a 4-byte value needs 1+4+1+4 = 10 bytes.
     */
    private static JTT808Body decodeClientParam(byte[] bytes){
        ClientParam clientParam = new ClientParam();
        int pos = 0;
        // Masking with 0xFF reads a count byte of 0x80 as 128 rather than -128. An empty body
        // gives zero entries.
        int sum = bytes.length > 0 ? bytes[pos++] & 0xFF : 0;
        for (int i = 0;i<sum;i++){
            // Five bytes are needed for the id and the length byte before either is read.
            if(pos + 5 > bytes.length)
                break;
            int paramId = ByteUtil.byte2int(bytes,pos,4);
            pos += 4;
            int length = bytes[pos++] & 0xFF;
            // The value must fit in what is left, or arraycopy below would run past the end.
            if(pos + length > bytes.length)
                break;
            byte[] paramValue = new byte[length];
            System.arraycopy(bytes,pos,paramValue,0,length);
            pos += length;
            set(clientParam,paramId,paramValue);
        }
        return clientParam;
    }


    /**
     * Layout: alert flag 0-3, state 4-7, latitude 8-11, longitude 12-15, altitude 16-17, speed
     * 18-19, bearing 20-21 and time 22-27, so at least 28 bytes are needed. Any later bytes are
     * ignored, and values are stored raw with no scaling.
     */
    private static JTT808Body decodeLocationInfo(byte[] bytes){

        LocationInfo locationInfo = new LocationInfo();

        int alertFlag = ByteUtil.byte2int(bytes,0,4);
        int state = ByteUtil.byte2int(bytes,4,4);
        int latitude = ByteUtil.byte2int(bytes,8,4);
        int longitude = ByteUtil.byte2int(bytes,12,4);
        int height = ByteUtil.byte2int(bytes,16,2);
        int speed = ByteUtil.byte2int(bytes,18,2);
        int orientation = ByteUtil.byte2int(bytes,20,2);
        // The time stays as the hex text of the six bytes and is not parsed into numbers.
        String time = ByteUtil.bytesToHex(bytes,22,6);

        locationInfo.setAlertFlag(alertFlag);
        locationInfo.setDeviceState(new DeviceState(state));
        locationInfo.setLatitude(latitude);
        locationInfo.setLongitude(longitude);
        locationInfo.setAltitude(height);
        locationInfo.setSpeed(speed);
        locationInfo.setBearing(orientation);
        locationInfo.setTime(time);
        return locationInfo;
    }

    /**
     * Layout: channel at 0, command at 1-2, interval or duration at 3-4, then one byte each for
     * save flag through chroma at 5-11, so at least 12 bytes are needed.
     */
    private static JTT808Body decodeMediaRequest(byte[] bytes){
        MediaRequest mediaRequest = new MediaRequest();
        mediaRequest.setChannelId(bytes[0]);
        mediaRequest.setCommand(ByteUtil.byte2int(bytes,1,2));
        mediaRequest.setIntervalOrDuration(ByteUtil.byte2int(bytes,3,2));
        mediaRequest.setSaveFlag(bytes[5]);
        mediaRequest.setResolution(bytes[6]);
        mediaRequest.setQuality(bytes[7]);
        mediaRequest.setBrightness(bytes[8]);
        mediaRequest.setContrast(bytes[9]);
        mediaRequest.setSaturation(bytes[10]);
        mediaRequest.setChroma(bytes[11]);
        return mediaRequest;
    }
    private static JTT808Body decodeMediaResponse(byte[] bytes){
        MediaResponse resp = new MediaResponse();

        // The first MEDIA_RESPONSE_ATTR_LENGTH bytes are attributes and the rest is media data.
        // With no bytes past the attributes, mediaBytes stays null rather than an empty array.
        int mediaLength = bytes.length - MEDIA_RESPONSE_ATTR_LENGTH;
        byte[] b = null;
        if(mediaLength > 0){
            b = new byte[mediaLength];
            System.arraycopy(bytes,MEDIA_RESPONSE_ATTR_LENGTH,b,0,mediaLength);
        }
        // Attributes: media id 0-3, type 4, format 5, event 6, channel 7.
        resp.setChannelId(bytes[7]);
        resp.setEventCode(bytes[6]);
        resp.setMediaBytes(b);
        resp.setMediaFormat(bytes[5]);
        resp.setMediaId(ByteUtil.byte2int(bytes,0,4));
        resp.setMediaType(bytes[4]);
        return resp;
    }

    /**
     * Layout: event code at 0, then a six-byte time kept as hex text, so at least 7 bytes are
     * needed.
     */
    private static JTT808Body decodeClientEvent(byte[] bytes){
        ClientEvent clientEvent = new ClientEvent();
        clientEvent.setEvent(bytes[0]);
        clientEvent.setTime(ByteUtil.bytesToHex(bytes,1,6));
        return clientEvent;
    }

    /**
     * Byte 0 is skipped and the command is at 1. Single-byte readings are passed as signed Java
     * bytes, so 0xC8 arrives as -56. The time at 25-30 means at least 31 bytes are needed.
     */
    private static JTT808Body decodeOBDBaseInfo(byte[] bytes){

        OBDBaseInfo obdBaseInfo = new OBDBaseInfo();
        obdBaseInfo.setCommand(bytes[1]);
        obdBaseInfo.setEngineLoad(bytes[2]);
        obdBaseInfo.setEngineCoolantTemperature(bytes[3]);
        obdBaseInfo.setRPM(ByteUtil.byte2int(bytes,4,2));
        obdBaseInfo.setTotalDistance(ByteUtil.byte2int(bytes,6,4));
        obdBaseInfo.setVehicleSpeed(bytes[10]);
        obdBaseInfo.setIntakeAirTemperature(bytes[11]);
        obdBaseInfo.setMaf(ByteUtil.byte2int(bytes,12,2));
        obdBaseInfo.setThrottlePosition(bytes[14]);
        obdBaseInfo.setModuleVoltage(bytes[15]);
        obdBaseInfo.setAmbientTemperature(bytes[16]);
        obdBaseInfo.setLongTermFuelTrim(bytes[17]);
        obdBaseInfo.setTimingAdvance(bytes[18]);
        obdBaseInfo.setAbsoluteEvapSystemVaporPressure(bytes[19]);
        obdBaseInfo.setOBDType(bytes[20]);
        obdBaseInfo.setFuelEconLPH(bytes[21]);
        obdBaseInfo.setFuelEconLPKM(bytes[22]);
        obdBaseInfo.setFuelLevel(ByteUtil.byte2int(bytes,23,2));
        obdBaseInfo.setTime(ByteUtil.bytesToHex(bytes,25,6));
        return obdBaseInfo;
    }

    /**
     * Byte 0 is skipped, the command is at 1, the fuel level at 2-5 and a check code at 6. The
     * check covers the 5 bytes from index 1, the same start-and-count form the frame check uses.
     * The level is set only when the codes match; otherwise the exception keeps an unverified
     * value from reaching the caller.
     */
    private static JTT808Body decodeOBDFuelLevel(byte[] bytes) throws CheckCodeErrorException {
        OBDFuelLevel obdFuelLevel = new OBDFuelLevel();
        obdFuelLevel.setCommand(bytes[1]);
        byte checkCode = bytes[6];
        byte calculatedCheckCode = ByteUtil.calculateCheckCode(bytes,1,5);
        if(checkCode == calculatedCheckCode){
            int fuelLevel = ByteUtil.byte2int(bytes,2,4);
            obdFuelLevel.setFuelLevel(fuelLevel);
        }
        else
            throw new CheckCodeErrorException("calculate code :"+ calculatedCheckCode+", message code : " +checkCode );
        return obdFuelLevel;
    }

    @Override
    public JTT808Body decode(int messageId, byte[] bodyBytes) throws CheckCodeErrorException {
        switch (messageId){
            case JTT808_SERVER_COMMON_RESPONSE:
                return decodeCommonResponse(bodyBytes);
            case JTT808_CLIENT_REGISTER_REQUEST:
                return decodeRegister(bodyBytes);
            case JTT808_SERVER_REGISTER_RESPONSE:
                return decodeRegisterResponse(bodyBytes);
            case JTT808_CLIENT_AUTHENTICATION_UPLOAD:
                return decodeAuthentication(bodyBytes);
            case JTT808_SERVER_SETCLIENTPARAM_REQUEST:
                return decodeClientParam(bodyBytes);
            case JTT808_CLIENT_LOCATION_UPLOAD:
                return decodeLocationInfo(bodyBytes);
            case JTT808_SERVER_MEDIA_REQUEST:
                return decodeMediaRequest(bodyBytes);
            case JTT808_CLIENT_MEDIA_RESPONSE:
                return decodeMediaResponse(bodyBytes);
            case JTT808_CLIENT_EVENT:
                return decodeClientEvent(bodyBytes);
            case JTT808_CLIENT_OBDBASEINFO_RESPONSE:
                return decodeOBDBaseInfo(bodyBytes);
            case JTT808_CLIENT_OBDFUELLEVEL_RESPONSE:
                return decodeOBDFuelLevel(bodyBytes);
            case JTT808_SERVER_TEXT_MESSAGE:
                return decodeTextMessage(bodyBytes);
            default:
               return null;
        }
    }
}
