/*
 * Wires the library's parts together in the order they need. A filled body goes into the builder,
 * and build() yields the message. The encoder returns that message as an array of byte chunks,
 * which are joined into one array before the decoder gets them. The decoded header and body are
 * then read back from the message object.
 */
import com.mivenix.android.car.jtt808.base.JTT808Define;
import com.mivenix.android.car.jtt808.base.JTT808Factory;
import com.mivenix.android.car.jtt808.base.JTT808Message;
import com.mivenix.android.car.jtt808.base.JTT808MessageBuilder;
import com.mivenix.android.car.jtt808.model.Register;
import com.mivenix.android.car.jtt808.util.ByteUtil;

import java.io.ByteArrayOutputStream;

/**
 * Builds a terminal register message (0x0100), encodes it into one frame, prints the frame in hex,
 * then decodes it and prints the fields that came back.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Register register = new Register();
        register.setProvinceId(44);
        register.setCityCountyId(300);
        register.setVendorId("MVX01");
        register.setDeviceModel("CAR-T1");
        register.setDeviceId("D000001");
        register.setDeviceColor(1);
        register.setDeviceLicenseNumber("B12345");

        JTT808MessageBuilder builder = new JTT808MessageBuilder();
        builder.setMessageId(JTT808Define.JTT808_CLIENT_REGISTER_REQUEST);
        builder.setPhoneNumber("13800138000");
        builder.setBody(register);

        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // encode hands the frame back in pieces (the tests read index 2 as the body), so the
        // chunks must be written in the order returned to rebuild one contiguous frame.
        for (byte[] chunk : JTT808Factory.createMessageEncoder().encode(builder.build())) {
            frame.write(chunk);
        }
        byte[] bytes = frame.toByteArray();
        System.out.println("frame: " + ByteUtil.bytesToHex(bytes, 0, bytes.length));

        JTT808Message message = JTT808Factory.createMessageDecoder().decode(bytes);
        // The cast relies on the decoded header carrying the register id, because the decoder
        // chooses the body type from the message id.
        Register decoded = (Register) message.getBody();
        // The serial was never set on the builder, so the value printed is whatever the frame's
        // header carried.
        System.out.printf("id: 0x%04x, phone: %s, serial: %d%n", message.getHeader().getMessageId(),
                message.getHeader().getPhoneNumber(), message.getHeader().getSerial());
        System.out.println("province: " + decoded.getProvinceId() + ", city: " + decoded.getCityCountyId()
                + ", vendor: " + decoded.getVendorId() + ", model: " + decoded.getDeviceModel()
                + ", device: " + decoded.getDeviceId() + ", color: " + decoded.getDeviceColor()
                + ", plate: " + decoded.getDeviceLicenseNumber());
    }
}
