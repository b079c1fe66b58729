package kr.co.evvavel.ianchanlightstick.BLE;

import java.util.HashMap;

/**
 * Names of the light stick's GATT service and of the characteristic the app talks through.
 */
public class SampleGattAttributes {
    private static HashMap<String, String> attributes = new HashMap<String, String>();

    static {
        attributes.put("00010203-0405-0607-0809-0a0b0c0d1910", "Light Stick Service");
        attributes.put("00010203-0405-0607-0809-0a0b0c0d2b19", "Light Stick Characteristic");
    }

    public static String lookup(String uuid, String defaultName) {
        String name = attributes.get(uuid);
        return name == null ? defaultName : name;
    }
}
