package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.UUID;
import java.util.function.Consumer;

/**
 * Stand-in for the concert light stick, the Bluetooth LE device the app pairs. It answers the
 * app over Robolectric's Bluetooth shadows: it advertises in the LE scan under its name, accepts
 * a GATT connection, offers its service with the one characteristic the app writes to and gets
 * notifications from, and works the packets the app writes there:
 * - seat packet n of 4 [n, 4, 20, 0x10, 15 seat bytes, sum]: keeps the bytes, ACKs
 *   [1, 4, 8, 0x53, 0x10, n, 4, sum] for n = 1..3 and 01 01 08 53 10 04 04 73 for n = 4;
 * - read command 01 01 06 50 02 sum: sends its 60 seat bytes as [n, 4, 20, 0x10, 15 bytes, sum],
 *   packet 1 at once and packet n + 1 after the app's reply [1, 1, 8, 0x53, 0x02, n, 4, sum];
 * - colour 01 01 0B 00 00 r g b 00 00 sum: shows that colour.
 * [2] is the packet's length and sum the low byte of the sum of [2] up to the byte before it; a
 * packet that fails either is ignored. The stick takes each packet as it is written; its answers,
 * like the events of the link, reach the app later on the main thread, and none once the app has
 * closed its GATT client, as on a device.
 */
public class LightStick {
    private static final String NAME = "Sample Light Stick";
    private static final UUID SERVICE = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d1910");
    private static final UUID CHARACTERISTIC = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b19");
    private static final int RSSI = -50;

    private final String address;
    private final byte[] seat;
    private final Handler radio = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private int color;
    private boolean silent;

    /**
     * Switches the stick on, holding these 60 seat bytes; the phone's Bluetooth must be on.
     */
    public LightStick(String address, byte[] seat) {
        this.address = address;
        this.seat = seat.clone();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        shadowOf(adapter.getBluetoothLeScanner())
                .addScanResult(new ScanResult(device, null, RSSI, SystemClock.elapsedRealtimeNanos()));
    }

    public byte[] getSeat() {
        return seat.clone();
    }

    public int getColor() {
        return color;
    }

    /** A silent stick takes no packet and answers nothing, as one whose radio has stalled. */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** The link breaks, as when the stick goes out of range or is switched off. */
    public void dropLink() {
        shadowOf(gatt).notifyDisconnection(address);
    }

    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(characteristic);
        shadowOf(newGatt).addDiscoverableService(service);
        shadowOf(newGatt).allowCharacteristicNotification(characteristic);
        BluetoothGattCallback app = shadowOf(newGatt).getGattCallback();
        shadowOf(newGatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                later(g, () -> app.onConnectionStateChange(g, status, newState));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                later(g, () -> app.onServicesDiscovered(g, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                later(g, () -> app.onCharacteristicWrite(g, c, status));
                work(c.getValue().clone(), reply -> later(g, () -> {
                    c.setValue(reply);
                    app.onCharacteristicChanged(g, c, reply);
                }));
            }
        });
        radio.post(() -> shadowOf(newGatt).notifyConnection(address));
    }

    private void later(BluetoothGatt g, Runnable event) {
        radio.post(() -> {
            if (!shadowOf(g).isClosed()) {
                event.run();
            }
        });
    }

    private void work(byte[] packet, Consumer<byte[]> notify) {
        if (silent || packet.length < 6 || packet[2] != packet.length || packet[packet.length - 1] != sum(packet)) {
            return;
        }
        switch (packet[3]) {
            case 0x10:
                int n = packet[0];
                System.arraycopy(packet, 4, seat, (n - 1) * 15, 15);
                notify.accept(signed(new byte[]{1, (byte) (n < 4 ? 4 : 1), 8, 0x53, 0x10, (byte) n, 4, 0}));
                break;
            case 0x50:
                if (packet[4] == 0x02) {
                    notify.accept(seatPacket(1));
                }
                break;
            case 0x53:
                if (packet[4] == 0x02 && packet[5] < 4) {
                    notify.accept(seatPacket(packet[5] + 1));
                }
                break;
            case 0x00:
                color = Color.rgb(packet[5] & 0xFF, packet[6] & 0xFF, packet[7] & 0xFF);
                break;
        }
    }

    private byte[] seatPacket(int n) {
        byte[] packet = new byte[20];
        packet[0] = (byte) n;
        packet[1] = 4;
        packet[2] = 20;
        packet[3] = 0x10;
        System.arraycopy(seat, (n - 1) * 15, packet, 4, 15);
        return signed(packet);
    }

    private static byte[] signed(byte[] packet) {
        packet[packet.length - 1] = sum(packet);
        return packet;
    }

    private static byte sum(byte[] packet) {
        int sum = 0;
        for (int i = 2; i < packet.length - 1; i++) {
            sum += packet[i];
        }
        return (byte) sum;
    }
}
