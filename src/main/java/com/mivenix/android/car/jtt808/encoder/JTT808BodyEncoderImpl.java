/*
 * Serializes each supported JTT808 message body into its raw byte layout, before any escaping or
 * framing. The public encode method switches on the message ID, casts the body to the matching
 * model class and calls one private static encoder. Each encoder allocates a buffer of the body's
 * exact size, writes integers with ByteUtil.int2byte at fixed offsets and time strings with
 * ByteUtil.hex2byte. No state is kept between calls, so one instance can encode many messages. A
 * null result reaches the message encoder as an empty body.
 */
package com.mivenix.android.car.jtt808.encoder;

import com.mivenix.android.car.jtt808.base.DataType;
import com.mivenix.android.car.jtt808.base.JTT808Body;
import com.mivenix.android.car.jtt808.base.JTT808ClientParam;
import com.mivenix.android.car.jtt808.base.JTT808Define;
import com.mivenix.android.car.jtt808.base.OBDValue;
import com.mivenix.android.car.jtt808.model.Authentication;
import com.mivenix.android.car.jtt808.model.ClientEvent;
import com.mivenix.android.car.jtt808.model.ClientParam;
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
import java.util.Set;

class JTT808BodyEncoderImpl implements JTT808BodyEncoder, JTT808Define {

    /**
     * The code is sent as the string's bytes in the platform default charset, with no length
     * prefix or terminator. The header's body length tells the receiver where it ends.
     */
    private static byte[] encodeAuthentication(Authentication authentication) {
        return authentication.getAuthenticationCode().getBytes();
    }

    private static byte[] encodeMediaResponse(MediaResponse mediaResponse) {
        // A fixed attribute block of MEDIA_RESPONSE_ATTR_LENGTH bytes comes first, then the media
        // payload; a null payload yields only the attribute block. Offsets 0-3 hold the media ID
        // and offsets 4-7 hold single-byte attributes, each cut to its low 8 bits by the cast.
        int totalSize = MEDIA_RESPONSE_ATTR_LENGTH + (mediaResponse.getMediaBytes() == null ? 0 : mediaResponse.getMediaBytes().length);
        byte[] data = new byte[totalSize];
        ByteUtil.int2byte(mediaResponse.getMediaId(), data, 0, 4);
        data[4] = (byte) mediaResponse.getMediaType();
        data[5] = (byte) mediaResponse.getMediaFormat();
        data[6] = (byte) mediaResponse.getEventCode();
        data[7] = (byte) mediaResponse.getChannelId();
        // An empty payload is skipped like a null one; otherwise the copy starts right after the
        // attribute block.
        if ((mediaResponse.getMediaBytes() != null) && (mediaResponse.getMediaBytes().length > 0)) {
            System.arraycopy(mediaResponse.getMediaBytes(), 0, data, MEDIA_RESPONSE_ATTR_LENGTH, mediaResponse.getMediaBytes().length);
        }
        return data;
    }

    private static byte[] encodeOBDFuelLevel(OBDFuelLevel fuelLevel) {
        // Byte 0 holds the success marker, byte 1 the command, bytes 2-5 the fuel level as a
        // 4-byte integer, and byte 6 a check code.
        byte[] data = new byte[OBDValue.OBD_FUEL_LEVEL_COMMAND_LENGTH];
        data[0] = OBDValue.OBD_FUEL_LEVEL_COMMAND_OK;
        data[1] = (byte) fuelLevel.getCommand();
        ByteUtil.int2byte(fuelLevel.getFuelLevel(), data, 2, 4);
        // This must run after bytes 1-5 are filled, because the check code is derived from the
        // buffer contents already written.
        data[6] = ByteUtil.calculateCheckCode(data, 1, 5);
        return data;
    }

    private static byte[] encodeOBDBaseInfo(OBDBaseInfo obdBaseInfo) {
        // The buffer is 32 bytes in every case, with byte 0 fixed. On a connection failure or a
        // missing device only byte 1, the result code, is set and the rest stay zero. Otherwise
        // byte 1 is BASE_INFO_COMMAND_OK and the readings follow.
        byte[] data = new byte[32];
        data[0] = 0x1B;
        if ((obdBaseInfo.getCommand() == OBDValue.OBD_RESULT_FAILED_TO_CONNECT) || (obdBaseInfo.getCommand() == OBDValue.OBD_RESULT_NO_DEVICE)) {
            data[1] = (byte) obdBaseInfo.getCommand();
        } else {
            data[1] = OBDValue.BASE_INFO_COMMAND_OK;
            data[2] = (byte) obdBaseInfo.getEngineLoad();
            data[3] = (byte) obdBaseInfo.getEngineCoolantTemperature();
            // Multi-byte readings are RPM in bytes 4-5, total distance in 6-9, MAF in 12-13 and
            // fuel level in 23-24. The other readings take one byte each and keep only their low 8
            // bits.
            ByteUtil.int2byte(obdBaseInfo.getRPM(), data, 4, 2);
            ByteUtil.int2byte(obdBaseInfo.getTotalDistance(), data, 6, 4);
            data[10] = (byte) obdBaseInfo.getVehicleSpeed();
            data[11] = (byte) obdBaseInfo.getIntakeAirTemperature();
            ByteUtil.int2byte(obdBaseInfo.getMaf(), data, 12, 2);
            data[14] = (byte) obdBaseInfo.getThrottlePosition();
            data[15] = (byte) obdBaseInfo.getModuleVoltage();
            data[16] = (byte) obdBaseInfo.getAmbientTemperature();
            data[17] = (byte) obdBaseInfo.getLongTermFuelTrim();
            data[18] = (byte) obdBaseInfo.getTimingAdvance();
            data[19] = (byte) obdBaseInfo.getAbsoluteEvapSystemVaporPressure();
            data[20] = (byte) obdBaseInfo.getOBDType();
            data[21] = (byte) obdBaseInfo.getFuelEconLPH();
            data[22] = (byte) obdBaseInfo.getFuelEconLPKM();
            ByteUtil.int2byte(obdBaseInfo.getFuelLevel(), data, 23, 2);
            // The time is written from offset 25 only when present; a null time leaves those bytes
            // zero.
            if (obdBaseInfo.getTime() != null) {
                ByteUtil.hex2byte(obdBaseInfo.getTime(), data, 25);
            }
        }
        return data;
    }

    private static byte[] encodeRegister(Register register) {
        // The fixed part is 25 bytes: province at 0-1, city/county at 2-3, vendor from 4, model
        // from 9, device ID from 17 and color at 24. The license plate follows the fixed part.
        String licenseNumber = register.getDeviceLicenseNumber();
        licenseNumber = ((licenseNumber == null) ? "" : licenseNumber);
        // A null or empty plate still reserves one zero byte. For example, plate "AB" gives 25 + 2
        // = 27 bytes, and no plate gives 26.
        int licenseNumberLength = licenseNumber.equals("") ? 1 : licenseNumber.getBytes().length;
        int totalSize = 25 + licenseNumberLength;
        byte[] data = new byte[totalSize];
        ByteUtil.int2byte(register.getProvinceId(), data, 0, 2);
        ByteUtil.int2byte(register.getCityCountyId(), data, 2, 2);
        if (register.getVendorId() != null) {
            byte[] array = register.getVendorId().getBytes();
            // A string longer than its field is cut to the field length, and a shorter one leaves
            // the rest of the field zero-filled. A null string leaves the whole field zero. The
            // same rule applies to model and device ID below.
            System.arraycopy(array, 0, data, 4, (array.length > REGISTER_VENDOR_ID_LENGTH) ? REGISTER_VENDOR_ID_LENGTH : array.length);
        }
        if (register.getDeviceModel() != null) {
            byte[] array = register.getDeviceModel().getBytes();
            System.arraycopy(array, 0, data, 9, (array.length > REGISTER_DEVICE_MODEL_LENGTH) ? REGISTER_DEVICE_MODEL_LENGTH : array.length);
        }
        if (register.getDeviceId() != null) {
            byte[] array = register.getDeviceId().getBytes();
            System.arraycopy(array, 0, data, 17, (array.length > REGISTER_DEVICE_ID_LENGTH) ? REGISTER_DEVICE_ID_LENGTH : array.length);
        }
        data[24] = (byte) register.getDeviceColor();
        if (!licenseNumber.equals("")) {
            System.arraycopy(register.getDeviceLicenseNumber().getBytes(), 0, data, 25, licenseNumberLength);
        }
        return data;
    }

    private static byte[] encodeCommonResponse(ServerCommonResponse commonResponse) {
        // The body is five bytes: the answered serial at 0-1, the answered message ID at 2-3 and
        // the result code at 4.
        byte[] data = new byte[5];
        ByteUtil.int2byte(commonResponse.getSerial(), data, 0, 2);
        ByteUtil.int2byte(commonResponse.getMessageId(), data, 2, 2);
        data[4] = (byte) commonResponse.getResult();
        return data;
    }

    private static byte[] encodeMediaRequest(MediaRequest mediaRequest) {
        // The body is twelve bytes: channel at 0, command at 1-2, interval or duration at 3-4,
        // then one byte each for save flag, resolution, quality, brightness, contrast, saturation
        // and chroma.
        byte[] data = new byte[12];
        data[0] = (byte) mediaRequest.getChannelId();
        ByteUtil.int2byte(mediaRequest.getCommand(), data, 1, 2);
        ByteUtil.int2byte(mediaRequest.getIntervalOrDuration(), data, 3, 2);
        data[5] = (byte) mediaRequest.getSaveFlag();
        data[6] = (byte) mediaRequest.getResolution();
        data[7] = (byte) mediaRequest.getQuality();
        data[8] = (byte) mediaRequest.getBrightness();
        data[9] = (byte) mediaRequest.getContrast();
        data[10] = (byte) mediaRequest.getSaturation();
        data[11] = (byte) mediaRequest.getChroma();
        return data;
    }

    private static byte[] encodeRegisterResponse(RegisterResponse registerResponse) {
        String authCode = registerResponse.getAuthenticationCode();
        // The body is 3 bytes plus the code's bytes; a null code adds none.
        byte[] authBytes = (authCode == null) ? new byte[0] : authCode.getBytes();
        byte[] data = new byte[3 + authBytes.length];
        ByteUtil.int2byte(registerResponse.getResponseSerial(), data, 0, 2);
        data[2] = (byte) registerResponse.getResult();
        System.arraycopy(authBytes, 0, data, 3, authBytes.length);
        return data;
    }

    private static byte[] encodeClientEvent(ClientEvent clientEvent) {
        // A null event yields a null body instead of throwing.
        if (clientEvent == null) {
            return null;
        }
        // Byte 0 holds the event code, and the time string is written from offset 1.
        byte[] data = new byte[CLIENT_EVENT_LENGTH];
        data[0] = clientEvent.getEvent();
        ByteUtil.hex2byte(clientEvent.getTime(), data, 1);
        return data;
    }

    private static byte[] encodeTextMessage(TextMessage textMessage) {
        // A null text yields a null body, which the message encoder frames with a body length of
        // 0.
        if (textMessage.getMessage() == null) {
            return null;
        }
        int textMessageType = textMessage.getType();
        byte[] textMessageBytes = null;
        // TextMessage.getEncoding names the charset. If the platform rejects that name, the
        // default charset is used, so an unsupported name does not abort the message.
        try {
            textMessageBytes = textMessage.getMessage().getBytes(TextMessage.getEncoding());
        } catch (UnsupportedEncodingException e) {
            textMessageBytes = textMessage.getMessage().getBytes();
        }
        // The body is one type byte followed by the encoded text; for example, 4 text bytes give a
        // 5-byte body.
        byte[] data = new byte[1 + textMessageBytes.length];
        data[0] = (byte) textMessageType;
        System.arraycopy(textMessageBytes, 0, data, 1, textMessageBytes.length);
        return data;

    }

    // 参数类型: 1 = 单字节, 2 = 双字节整数, 3 = 四字节整数, 4 = 字符串
    private static byte[] encodeClientParam(ClientParam clientParam) {
        // The first pass sizes the buffer. It counts one byte for the parameter count, then for
        // each parameter 4 ID bytes and 1 length byte plus the value's size. For example, one
        // parameter whose type length is 4 plus a string "ab" gives 1 + (5 + 4) + (5 + 2) = 17
        // bytes.
        int totalSize = 1;
        Set<Integer> paramIds = clientParam.getParamSet();
        for (Integer paramId : paramIds) {
            totalSize += 5;
            // The type is looked up by ID in JTT808ClientParam, so both passes must get the same
            // type for an ID or the write offsets drift from the allocated size.
            JTT808ClientParam.ParamType type = JTT808ClientParam.getParamType(paramId);
            switch (type.getType()) {
                case DataType.TYPE_DWORD:
                case DataType.TYPE_WORD:
                case DataType.TYPE_BYTE:
                    totalSize += type.getLength();
                    break;
                case DataType.TYPE_STRING:
                    // String values are measured as default-charset bytes, the same form the
                    // second pass writes.
                    String paramValue = (String) clientParam.getValue(paramId);
                    totalSize += paramValue.getBytes().length;
                    break;
                default:
                    break;
            }
        }
        byte[] data = new byte[totalSize];
        // Only the low 8 bits of the parameter count are kept.
        data[0] = (byte) paramIds.size();
        int currentPos = 1;
        // The second pass writes each parameter as a 4-byte ID, a 1-byte length and then the
        // value, in the set's iteration order.
        for (Integer paramId : paramIds) {
            Object paramValue = clientParam.getValue(paramId);
            ByteUtil.int2byte(paramId, data, currentPos, 4);
            currentPos += 4;
            JTT808ClientParam.ParamType type = JTT808ClientParam.getParamType(paramId);
            switch (type.getType()) {
                case DataType.TYPE_DWORD:
                    // DWORD and WORD values must be boxed Integer and BYTE values boxed Byte, or
                    // the cast throws ClassCastException.
                    int intValue = ((Integer) paramValue).intValue();
                    data[currentPos++] = (byte) type.getLength();
                    ByteUtil.int2byte(intValue, data, currentPos, 4);
                    currentPos += 4;
                    break;
                case DataType.TYPE_WORD:
                    int shortValue = ((Integer) paramValue).intValue();
                    data[currentPos++] = (byte) type.getLength();
                    ByteUtil.int2byte(shortValue, data, currentPos, 2);
                    currentPos += 2;
                    break;
                case DataType.TYPE_BYTE:
                    byte byteValue = ((Byte) paramValue).byteValue();
                    data[currentPos++] = (byte) type.getLength();
                    data[currentPos++] = byteValue;
                    break;
                case DataType.TYPE_STRING:
                    String stringValue = (String) paramValue;
                    // For strings the length byte is the actual byte count of the value, not the
                    // type's length.
                    data[currentPos++] = (byte) stringValue.getBytes().length;
                    System.arraycopy(stringValue.getBytes(), 0, data, currentPos, stringValue.getBytes().length);
                    currentPos += stringValue.getBytes().length;
                    break;
            }
        }

        return data;
    }

    private static byte[] encodeLocationInfo(LocationInfo locationInfo) {
        // 22 fixed bytes are followed by 6 bytes of BCD time, ending at 27.
        byte[] data = new byte[LOCATION_LENGTH];
        ByteUtil.int2byte(locationInfo.getAlertFlag(), data, 0, 4);
        // The device state is written through its int form from getValue().
        ByteUtil.int2byte(locationInfo.getDeviceState().getValue(), data, 4, 4);
        ByteUtil.int2byte(locationInfo.getLatitude(), data, 8, 4);
        ByteUtil.int2byte(locationInfo.getLongitude(), data, 12, 4);
        ByteUtil.int2byte(locationInfo.getAltitude(), data, 16, 2);
        ByteUtil.int2byte(locationInfo.getSpeed(), data, 18, 2);
        ByteUtil.int2byte(locationInfo.getBearing(), data, 20, 2);
        ByteUtil.hex2byte(locationInfo.getTime(), data, 22);
        return data;
    }

    @Override
    public byte[] encode(int messageId, JTT808Body body) {
        // The body must be the model class that matches the ID, or the cast throws
        // ClassCastException. IDs not listed here fall through to null, which the message encoder
        // treats as an empty body.
        switch (messageId) {
            case JTT808_SERVER_COMMON_RESPONSE:
                return encodeCommonResponse((ServerCommonResponse) body);
            case JTT808_CLIENT_REGISTER_REQUEST:
                return encodeRegister((Register) body);
            case JTT808_CLIENT_AUTHENTICATION_UPLOAD:
                return encodeAuthentication((Authentication) body);
            case JTT808_CLIENT_LOCATION_UPLOAD:
                return encodeLocationInfo((LocationInfo) body);
            case JTT808_CLIENT_EVENT:
                return encodeClientEvent((ClientEvent) body);
            case JTT808_SERVER_REGISTER_RESPONSE:
                return encodeRegisterResponse((RegisterResponse) body);
            case JTT808_SERVER_TEXT_MESSAGE:
                return encodeTextMessage((TextMessage) body);
            case JTT808_SERVER_SETCLIENTPARAM_REQUEST:
                return encodeClientParam((ClientParam) body);
            case JTT808_SERVER_MEDIA_REQUEST:
                return encodeMediaRequest((MediaRequest) body);
            case JTT808_CLIENT_MEDIA_RESPONSE:
                return encodeMediaResponse((MediaResponse) body);
            case JTT808_CLIENT_OBDBASEINFO_RESPONSE:
                return encodeOBDBaseInfo((OBDBaseInfo) body);
            case JTT808_CLIENT_OBDFUELLEVEL_RESPONSE:
                return encodeOBDFuelLevel((OBDFuelLevel) body);
        }
        return null;
    }

}
