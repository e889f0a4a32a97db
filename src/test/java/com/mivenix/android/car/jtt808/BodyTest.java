/*
 * Round-trips each body type through the encoder and decoder and checks that the values set come
 * back. It also checks a few wire details: a register refusal sent without a code, an unknown
 * parameter id being skipped, a wrong inner check byte being refused, an OBD failure writing only
 * its marker and command, and GBK text. Most tests use Frames.roundTrip, which hands back the
 * decoded message. The tests that patch bytes build the message, fix its serial at 1, encode it,
 * change one byte with Frames.alter and decode.
 */
package com.mivenix.android.car.jtt808;

import com.mivenix.android.car.jtt808.base.JTT808ClientParam;
import com.mivenix.android.car.jtt808.base.JTT808Define;
import com.mivenix.android.car.jtt808.base.JTT808Factory;
import com.mivenix.android.car.jtt808.base.JTT808Message;
import com.mivenix.android.car.jtt808.base.OBDValue;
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

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class BodyTest {

    /**
     * Twelve digits in the YYMMDDhhmmss form used by the location, event and OBD time fields; each
     * of those tests expects this exact string back.
     */
    private static final String TIME = "261212070648";

    @Test
    public void register() throws Exception {
        Register sent = new Register();
        sent.setProvinceId(44);
        sent.setCityCountyId(300);
        sent.setVendorId("MVX01");
        sent.setDeviceModel("CAR-T1");
        sent.setDeviceId("D000001");
        sent.setDeviceColor(2);
        sent.setDeviceLicenseNumber("B12345");

        Register received = (Register) Frames.roundTrip(JTT808Define.JTT808_CLIENT_REGISTER_REQUEST, sent)
                .getBody();
        assertEquals(44, received.getProvinceId());
        assertEquals(300, received.getCityCountyId());
        assertEquals("MVX01", received.getVendorId());
        assertEquals("CAR-T1", received.getDeviceModel());
        assertEquals("D000001", received.getDeviceId());
        assertEquals(2, received.getDeviceColor());
        assertEquals("B12345", received.getDeviceLicenseNumber());
    }

    @Test
    public void registerResponseWithCodeAndRefusalWithout() throws Exception {
        RegisterResponse accepted = new RegisterResponse();
        // 513 is 0x0201, more than one byte, so this checks that the response serial keeps both of
        // its bytes.
        accepted.setResponseSerial(513);
        accepted.setResult(JTT808Define.REGISTER_RESULT_OK);
        accepted.setAuthenticationCode("AUTH-42");
        RegisterResponse received = (RegisterResponse) Frames.roundTrip(
                JTT808Define.JTT808_SERVER_REGISTER_RESPONSE, accepted).getBody();
        assertEquals(513, received.getResponseSerial());
        assertEquals(JTT808Define.REGISTER_RESULT_OK, received.getResult());
        assertEquals("AUTH-42", received.getAuthenticationCode());

        RegisterResponse refused = new RegisterResponse();
        refused.setResponseSerial(7);
        refused.setResult(JTT808Define.REGISTER_RESULT_CAR_ALREADY_REGISTERED);
        JTT808Message message = Frames.roundTrip(JTT808Define.JTT808_SERVER_REGISTER_RESPONSE, refused);
        received = (RegisterResponse) message.getBody();
        // With no code the body is only the serial and the result; 513 above needed two bytes for
        // the serial, which leaves one byte for the result, 3 in all.
        assertEquals(3, message.getHeader().getBodyLength());
        assertEquals(7, received.getResponseSerial());
        assertEquals(JTT808Define.REGISTER_RESULT_CAR_ALREADY_REGISTERED, received.getResult());
    }

    @Test
    public void authentication() throws Exception {
        Authentication sent = new Authentication();
        sent.setAuthenticationCode("AUTH-42");
        Authentication received = (Authentication) Frames.roundTrip(
                JTT808Define.JTT808_CLIENT_AUTHENTICATION_UPLOAD, sent).getBody();
        assertEquals("AUTH-42", received.getAuthenticationCode());
    }

    @Test
    public void commonResponse() throws Exception {
        ServerCommonResponse sent = new ServerCommonResponse();
        // 1000 is over 255, so both bytes of the answered serial are checked, not only the low
        // one.
        sent.setSerial(1000);
        sent.setMessageId(JTT808Define.JTT808_CLIENT_LOCATION_UPLOAD);
        sent.setResult(1);
        ServerCommonResponse received = (ServerCommonResponse) Frames.roundTrip(
                JTT808Define.JTT808_SERVER_COMMON_RESPONSE, sent).getBody();
        assertEquals(1000, received.getSerial());
        // The answered id comes back as 0x0200, the location report id.
        assertEquals(0x0200, received.getMessageId());
        assertEquals(1, received.getResult());
    }

    @Test
    public void clientParamsComeBackTyped() throws Exception {
        ClientParam sent = new ClientParam();
        // 70000 is above 0xFFFF, so this checks that the heartbeat value is not cut to two bytes.
        sent.set(JTT808ClientParam.PARAM_HEART_BEAT_DURATION_ID, 70000);
        sent.set(JTT808ClientParam.PARAM_VEHICLE_PROVINCE_ID, 44);
        sent.set(JTT808ClientParam.PARAM_MAIN_SERVER_ADDRESS_ID, "platform.example");
        sent.set(JTT808ClientParam.PARAM_VEHICLE_LICENSE_COLOR_ID, (byte) 2);
        ClientParam received = (ClientParam) Frames.roundTrip(
                JTT808Define.JTT808_SERVER_SETCLIENTPARAM_REQUEST, sent).getBody();
        // Each value is expected back in the boxed type it was set with (Integer, String or Byte),
        // not merely as an equal number.
        assertEquals(Integer.valueOf(70000), received.getValue(JTT808ClientParam.PARAM_HEART_BEAT_DURATION_ID));
        assertEquals(Integer.valueOf(44), received.getValue(JTT808ClientParam.PARAM_VEHICLE_PROVINCE_ID));
        assertEquals("platform.example", received.getValue(JTT808ClientParam.PARAM_MAIN_SERVER_ADDRESS_ID));
        assertEquals(Byte.valueOf((byte) 2), received.getValue(JTT808ClientParam.PARAM_VEHICLE_LICENSE_COLOR_ID));
    }

    @Test
    public void unknownClientParamIsSkipped() throws Exception {
        ClientParam sent = new ClientParam();
        sent.set(JTT808ClientParam.PARAM_HEART_BEAT_DURATION_ID, 30);
        sent.set(JTT808ClientParam.PARAM_LOCATION_UPLOAD_DURATION_ID, 10);
        JTT808Message message = Frames.build(JTT808Define.JTT808_SERVER_SETCLIENTPARAM_REQUEST, sent);
        // Serial 1 puts bytes 00 01 at offsets 11-12, so no flag byte there is escaped into two
        // bytes and shifts the body offsets used below.
        message.getHeader().setSerial(1);
        // body from 13: count, then id 00 00 00 01, so its last byte is at 17; 0x02 is no known id
        ClientParam received = (ClientParam) Frames.decode(Frames.alter(Frames.encode(message), 17, 0x02))
                .getBody();
        // The decode above succeeded after a byte changed, so the altered frame's check code still
        // matched. Only the location parameter remains: the entry whose id became 2 is dropped.
        // Its value reading back as 10 shows decoding resumed at the right byte after skipping the
        // unknown entry.
        assertEquals(Collections.singleton(JTT808ClientParam.PARAM_LOCATION_UPLOAD_DURATION_ID),
                received.getParamSet());
        // The literal 10 is boxed to Integer, so this also checks the value's type.
        assertEquals(10, received.getValue(JTT808ClientParam.PARAM_LOCATION_UPLOAD_DURATION_ID));
    }

    @Test
    public void locationWithDeviceState() throws Exception {
        DeviceState state = new DeviceState();
        DeviceState.Acc acc = new DeviceState.Acc();
        acc.on();
        state.setState(acc);
        DeviceState.Located located = new DeviceState.Located();
        located.located();
        state.setState(located);
        LocationInfo sent = new LocationInfo();
        // 0x80000001 sets the top and bottom alert bits; the top bit makes the int negative, so
        // equality shows all 32 bits survive, sign bit included.
        sent.setAlertFlag(0x80000001);
        sent.setDeviceState(state);
        sent.setLatitude(22543096);
        sent.setLongitude(114057865);
        sent.setAltitude(35);
        sent.setSpeed(600);
        sent.setBearing(270);
        sent.setTime(TIME);

        JTT808Message message = Frames.roundTrip(JTT808Define.JTT808_CLIENT_LOCATION_UPLOAD, sent);
        LocationInfo received = (LocationInfo) message.getBody();
        // The body length matching LOCATION_LENGTH shows the report is written at a fixed size
        // with nothing appended.
        assertEquals(JTT808Define.LOCATION_LENGTH, message.getHeader().getBodyLength());
        assertEquals(0x80000001, received.getAlertFlag());
        // ACC on is bit 0, as DeviceStateTest shows, so located supplies bit 1, together 0x3.
        assertEquals(0x3, received.getDeviceState().getValue());
        // getState fills the blank Acc passed in from the stored bits and returns a value that
        // must be cast back to Acc.
        assertTrue(((DeviceState.Acc) received.getDeviceState().getState(new DeviceState.Acc())).ifOn());
        assertEquals(22543096, received.getLatitude());
        assertEquals(114057865, received.getLongitude());
        assertEquals(35, received.getAltitude());
        assertEquals(600, received.getSpeed());
        assertEquals(270, received.getBearing());
        assertEquals(TIME, received.getTime());
    }

    @Test
    public void mediaRequest() throws Exception {
        MediaRequest sent = new MediaRequest();
        sent.setChannelId(2);
        sent.setCommand(MediaRequest.COMMAND_RECORD);
        sent.setIntervalOrDuration(30);
        sent.setSaveFlag(MediaRequest.SAVE_FLAG_SAVE);
        sent.setResolution(MediaRequest.RESOLUTION_704_288_HALF_D1);
        sent.setQuality(5);
        sent.setBrightness(100);
        sent.setContrast(60);
        sent.setSaturation(70);
        sent.setChroma(80);
        MediaRequest received = (MediaRequest) Frames.roundTrip(JTT808Define.JTT808_SERVER_MEDIA_REQUEST, sent)
                .getBody();
        assertEquals(2, received.getChannelId());
        // The command set above is expected to be 0xFFFF, so all 16 bits must come back.
        assertEquals(0xFFFF, received.getCommand());
        assertEquals(30, received.getIntervalOrDuration());
        assertEquals(MediaRequest.SAVE_FLAG_SAVE, received.getSaveFlag());
        // The resolution is kept as a code; the static helpers turn the half-D1 code into 704 by
        // 288.
        assertEquals(704, MediaRequest.getResolutionWidth(received.getResolution()));
        assertEquals(288, MediaRequest.getResolutionHeight(received.getResolution()));
        assertEquals(5, received.getQuality());
        assertEquals(100, received.getBrightness());
        assertEquals(60, received.getContrast());
        assertEquals(70, received.getSaturation());
        assertEquals(80, received.getChroma());
    }

    @Test
    public void mediaResponseOf600Bytes() throws Exception {
        // 592 media bytes plus the 8 bytes of numbers give the 600-byte body asserted below.
        // (byte) i wraps past 127, so every byte value, 0x7e and 0x7d included, appears at least
        // twice.
        byte[] mediaBytes = new byte[592];
        for (int i = 0; i < mediaBytes.length; i++) {
            mediaBytes[i] = (byte) i;
        }
        MediaResponse sent = new MediaResponse();
        sent.setMediaId(123456);
        sent.setMediaType(1);
        sent.setMediaFormat(2);
        sent.setEventCode(3);
        sent.setChannelId(4);
        sent.setMediaBytes(mediaBytes);

        JTT808Message message = Frames.roundTrip(JTT808Define.JTT808_CLIENT_MEDIA_RESPONSE, sent);
        MediaResponse received = (MediaResponse) message.getBody();
        // 600 is under 1024, so the whole length fits in the ten length bits of the attribute
        // word.
        assertEquals(600, message.getHeader().getBodyLength());
        assertEquals(123456, received.getMediaId());
        assertEquals(1, received.getMediaType());
        assertEquals(2, received.getMediaFormat());
        assertEquals(3, received.getEventCode());
        assertEquals(4, received.getChannelId());
        assertArrayEquals(mediaBytes, received.getMediaBytes());
    }

    @Test
    public void vehicleEvent() throws Exception {
        ClientEvent sent = new ClientEvent();
        sent.setEvent(ClientEvent.EVENT_CLIENT_SHOCK);
        sent.setTime(TIME);
        ClientEvent received = (ClientEvent) Frames.roundTrip(JTT808Define.JTT808_CLIENT_EVENT, sent).getBody();
        assertEquals(ClientEvent.EVENT_CLIENT_SHOCK, received.getEvent());
        assertEquals(TIME, received.getTime());
    }

    @Test
    public void obdBaseInfo() throws Exception {
        OBDBaseInfo sent = new OBDBaseInfo();
        // Most fields get distinct values, so two fields read back in swapped order would fail an
        // assertion.
        sent.setCommand(OBDValue.BASE_INFO_COMMAND_OK);
        sent.setEngineLoad(40);
        sent.setEngineCoolantTemperature(90);
        sent.setRPM(2500);
        sent.setTotalDistance(123456);
        sent.setVehicleSpeed(60);
        sent.setIntakeAirTemperature(30);
        sent.setMaf(1200);
        sent.setThrottlePosition(15);
        sent.setModuleVoltage(14);
        sent.setAmbientTemperature(25);
        sent.setLongTermFuelTrim(3);
        sent.setTimingAdvance(10);
        sent.setAbsoluteEvapSystemVaporPressure(5);
        sent.setOBDType(OBDValue.OBD_TYPE_EOBD);
        sent.setFuelEconLPH(8);
        sent.setFuelEconLPKM(7);
        sent.setFuelLevel(45);
        sent.setTime(TIME);

        OBDBaseInfo received = (OBDBaseInfo) Frames.roundTrip(
                JTT808Define.JTT808_CLIENT_OBDBASEINFO_RESPONSE, sent).getBody();
        assertEquals(OBDValue.BASE_INFO_COMMAND_OK, received.getCommand());
        assertEquals(40, received.getEngineLoad());
        assertEquals(90, received.getEngineCoolantTemperature());
        assertEquals(2500, received.getRPM());
        assertEquals(123456, received.getTotalDistance());
        assertEquals(60, received.getVehicleSpeed());
        assertEquals(30, received.getIntakeAirTemperature());
        assertEquals(1200, received.getMaf());
        assertEquals(15, received.getThrottlePosition());
        assertEquals(14, received.getModuleVoltage());
        assertEquals(25, received.getAmbientTemperature());
        assertEquals(3, received.getLongTermFuelTrim());
        assertEquals(10, received.getTimingAdvance());
        assertEquals(5, received.getAbsoluteEvapSystemVaporPressure());
        assertEquals(OBDValue.OBD_TYPE_EOBD, received.getOBDType());
        assertEquals(8, received.getFuelEconLPH());
        assertEquals(7, received.getFuelEconLPKM());
        assertEquals(45, received.getFuelLevel());
        assertEquals(TIME, received.getTime());
    }

    @Test
    public void obdBaseInfoFailureSendsOnlyMarkerAndCommand() {
        OBDBaseInfo sent = new OBDBaseInfo();
        sent.setCommand(OBDValue.OBD_RESULT_NO_DEVICE);
        sent.setEngineLoad(40);
        sent.setTime(TIME);
        // encode returns the frame as chunks; index 2 is compared as the body, the same way the
        // GBK test reads it.
        byte[][] chunks = JTT808Factory.createMessageEncoder().encode(
                Frames.build(JTT808Define.JTT808_CLIENT_OBDBASEINFO_RESPONSE, sent));
        // The expected body is 32 bytes: marker 0x1B, the failure command, then zeros. So the
        // engine load of 40 and the TIME set above are not written when the command reports no
        // device.
        byte[] body = new byte[32];
        body[0] = 0x1B;
        body[1] = OBDValue.OBD_RESULT_NO_DEVICE;
        assertArrayEquals(body, chunks[2]);
    }

    @Test
    public void obdFuelLevelWithAWrongInnerCheckCodeIsRefused() throws Exception {
        OBDFuelLevel sent = new OBDFuelLevel();
        sent.setCommand(OBDValue.OBD_FUEL_LEVEL_COMMAND_OK);
        sent.setFuelLevel(55);
        JTT808Message message = Frames.build(JTT808Define.JTT808_CLIENT_OBDFUELLEVEL_RESPONSE, sent);
        message.getHeader().setSerial(1);
        // Built with serial 1 like the other patched frames, so offset 19 lands on the inner check
        // byte as the comment below counts.
        byte[] frame = Frames.encode(message);
        OBDFuelLevel received = (OBDFuelLevel) Frames.decode(frame).getBody();
        assertEquals(OBDValue.OBD_FUEL_LEVEL_COMMAND_OK, received.getCommand());
        assertEquals(55, received.getFuelLevel());

        // body from 13: marker, command, 4 bytes of fuel level, then the inner check byte at 19
        try {
            // Flipping bit 0 of the inner check byte, while the outer check still passes as in the
            // unknown-parameter test, leaves the inner check as the only thing that can fail.
            Frames.decode(Frames.alter(frame, 19, frame[19] ^ 0x01));
            fail("a fuel level with a wrong inner check code was read");
        } catch (CheckCodeErrorException expected) {
        }
    }

    @Test
    public void textMessageIsGbk() throws Exception {
        TextMessage sent = new TextMessage();
        sent.setType(1);
        sent.setMessage("前方路段拥堵");
        JTT808Message message = Frames.build(JTT808Define.JTT808_SERVER_TEXT_MESSAGE, sent);
        // Index 2 of the chunks is the body: one type byte, then the text.
        byte[] body = JTT808Factory.createMessageEncoder().encode(message)[2];
        // Each of the six Chinese characters is two bytes in GBK, so the text part is 12 bytes
        // after the type byte.
        assertArrayEquals("前方路段拥堵".getBytes("GBK"), Arrays.copyOfRange(body, 1, body.length));

        TextMessage received = (TextMessage) Frames.decode(Frames.encode(message)).getBody();
        assertEquals(1, received.getType());
        assertEquals("前方路段拥堵", received.getMessage());

        TextMessage noText = new TextMessage();
        noText.setType(1);
        // A text message with no text comes back with no body at all, so the type 1 set here is
        // lost after decoding; only the header id survives.
        JTT808Message bare = Frames.roundTrip(JTT808Define.JTT808_SERVER_TEXT_MESSAGE, noText);
        assertEquals(JTT808Define.JTT808_SERVER_TEXT_MESSAGE, bare.getHeader().getMessageId());
        assertNull(bare.getBody());
    }
}
