package kr.co.evvavel.ianchanlightstick;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.util.Arrays;

import host.AppStart;
import kr.co.evvavel.ianchanlightstick.BLE.BleSeatConnectionActivity;
import kr.co.evvavel.ianchanlightstick.BLE.DeviceListActivity;
import kr.co.evvavel.ianchanlightstick.Concert.ConcertResultActivity;
import kr.co.evvavel.ianchanlightstick.InputType.InputManualActivity;
import kr.co.evvavel.ianchanlightstick.SideViews.TicketCheckActivity;
import kr.co.evvavel.ianchanlightstick.Utils.PreferenceManager;
import standin.LightStick;

@RunWith(RobolectricTestRunner.class)
public class BleSeatTest {
    /**
     * The same address is used by BarcodeTest when it creates its stick.
     */
    static final String STICK = "00:11:22:33:44:55";
    /** Seat 1001 (Floor A, Row 1, 1) of concert 101 as the backend's seat table holds it. */
    static final String SEAT_1001 = "650034003E002C0036102131010100010000000000000000000000000000"
            + "000000000000000000000000000000000000000000000000010101000000";

    /**
     * The hex gets a leading 01 so that BigInteger keeps leading zero bytes and adds no sign byte;
     * the copy then drops that byte. Example: "00FF" becomes 0x0100FF, whose bytes are {01, 00,
     * FF}, and copyOfRange(1, 3) leaves {00, FF}. An empty string gives an empty array.
     */
    static byte[] bytes(String hex) {
        return Arrays.copyOfRange(new BigInteger("01" + hex, 16).toByteArray(), 1, hex.length() / 2 + 1);
    }

    /** Picks the stick in the device list, hands the pick back as Android does, waits out the colour test. */
    static void pair(BleSeatConnectionActivity ble) throws Exception {
        // The first click starts DeviceListActivity because nothing is paired yet.
        ble.findViewById(R.id.bt_ble_connection_continue).performClick();
        // The intent is peeked before next() takes it off the queue, because receiveResult needs
        // that same intent to match the request.
        Intent pick = AppStart.peekStarted();
        DeviceListActivity list = AppStart.next();
        // Clicking row 0 makes the device list set its result code and intent. The next line
        // passes both back to the BLE screen.
        shadowOf((ListView) list.findViewById(R.id.lv_device_list)).performItemClick(0);
        shadowOf(ble).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        View confirm = ble.findViewById(R.id.bt_ble_connection_continue);
        // The button is expected to come back once the colour test ends. The wait is up to 8
        // seconds.
        AppStart.idleUntil(() -> confirm.getVisibility() == View.VISIBLE, 8000);
    }

    /** The ticket screen's Check light stick, paired with the stick. */
    static BleSeatConnectionActivity checkLightStick(TicketCheckActivity ticket) throws Exception {
        ticket.findViewById(R.id.bt_ticketCheck_CheckLightStick).performClick();
        BleSeatConnectionActivity check = AppStart.next();
        pair(check);
        return check;
    }

    static Dialog dialogWith(int id) throws Exception {
        // This waits until the latest dialog contains the view, for up to 5 seconds. The assert
        // then turns a timeout into a clear failure instead of returning the wrong dialog.
        AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null, 5000);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(id));
        return ShadowDialog.getLatestDialog();
    }

    /** Seat 1001 stored as the seat-entry dialog's OK stores it. */
    static void storeTicket() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.setString(app, "id", "1001");
        // Fields are joined with "|", and the colon separates the labels from their values.
        PreferenceManager.setString(app, "desc", "Zone|Row|Seat:Floor A|Row 1|1");
        PreferenceManager.setString(app, "concert_date", "2028-03-18(SAT) 18:00");
        String[] seat = new String[60];
        for (int i = 0; i < 60; i++) {
            // Each of the 60 entries is "0x" plus two hex characters. For example, characters 0
            // and 1 become entry 0, and characters 118 and 119 become entry 59.
            seat[i] = "0x" + SEAT_1001.substring(2 * i, 2 * i + 2);
        }
        PreferenceManager.setArrayString(app, "chk_seat_data", seat);
    }

    /** From the start: seat 1001 picked by hand, its result's Continue, the stick paired. */
    static BleSeatConnectionActivity pairForSeat1001() throws Exception {
        ConcertFlowTest.openConcertList().findViewById(R.id.bt_concertitemlist_manual).performClick();
        InputManualActivity manual = AppStart.next();
        ViewGroup box = manual.findViewById(R.id.layout_pickerbox);
        // The three picker columns appear after the backend answers. Select is then pressed with
        // the pickers at their first values, which the tests expect to give seat 1001.
        AppStart.idleUntil(() -> box.getChildCount() == 3, 5000);
        manual.findViewById(R.id.bt_input_manual_select).performClick();
        AppStart.idleUntil(() -> ConcertFlowTest.started(ConcertResultActivity.class), 5000);
        ((ConcertResultActivity) AppStart.next()).findViewById(R.id.bt_concert_result_continue).performClick();
        BleSeatConnectionActivity ble = AppStart.next();
        pair(ble);
        return ble;
    }

    @Test
    public void concertSeatGoesIntoTheStickAndTicketCheckReadsItBack() throws Exception {
        LightStick stick = new LightStick(STICK, new byte[60]);
        BleSeatConnectionActivity ble = pairForSeat1001();
        // After pairing, the colour test is expected to leave the stick white.
        assertEquals(Color.WHITE, stick.getColor());
        ble.findViewById(R.id.bt_ble_connection_continue).performClick();
        Dialog done = dialogWith(R.id.dialog_bt_positive);
        // The stick must now hold exactly the bytes of SEAT_1001.
        assertArrayEquals(bytes(SEAT_1001), stick.getSeat());
        assertEquals(Arrays.asList("Zone", "Floor A", "Row", "Row 1", "Seat", "1"),
                ConcertFlowTest.texts(done.findViewById(R.id.layout_seatinfo_dialog)));
        done.findViewById(R.id.dialog_bt_positive).performClick();
        // OK stores the seat id in preferences and starts MainActivity.
        assertEquals("1001", PreferenceManager.getString(ble, "id"));
        assertTrue(ConcertFlowTest.started(MainActivity.class));

        ((MainActivity) AppStart.next()).findViewById(R.id.btn_menu).performClick();
        ((NavigationActivity) AppStart.next()).findViewById(R.id.selected_ticket_information).performClick();
        // From the ticket screen, the stick is paired again. The bt_confirm dialog below means the
        // check found the same seat.
        BleSeatConnectionActivity check = checkLightStick(AppStart.next());
        check.findViewById(R.id.bt_ble_connection_continue).performClick();
        dialogWith(R.id.bt_confirm);
    }

    static boolean touchBlocked(BleSeatConnectionActivity ble) {
        // While FLAG_NOT_TOUCHABLE is set, the BLE window ignores touches; the app sets it while
        // it waits for the stick.
        return (ble.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0;
    }

    @Test
    public void aSilentStickFreesTheScreenAfterTheTimeoutAndTheNextConfirmSendsTheSeat() throws Exception {
        LightStick stick = new LightStick(STICK, new byte[60]);
        BleSeatConnectionActivity ble = pairForSeat1001();
        stick.setSilent(true);
        View confirm = ble.findViewById(R.id.bt_ble_connection_continue);
        confirm.performClick();
        // The block has to be in place right after the click, before any idling.
        assertTrue(touchBlocked(ble));
        // With the stick silent, only the app's timeout can lift the block. The test waits up to 8
        // seconds for it, then expects the timeout toast.
        AppStart.idleUntil(() -> !touchBlocked(ble), 8000);
        assertEquals("BLE Timeout", ShadowToast.getTextOfLatestToast());
        assertFalse(touchBlocked(ble));
        stick.setSilent(false);
        // Once the stick answers again, a second confirm on the same screen must still write the
        // seat.
        confirm.performClick();
        dialogWith(R.id.dialog_bt_positive);
        assertArrayEquals(bytes(SEAT_1001), stick.getSeat());
    }

    @Test
    public void aStickHoldingAnotherSeatShowsTheDifferentSeatDialog() throws Exception {
        storeTicket();
        byte[] other = bytes(SEAT_1001);
        // The stick holds the stored seat with only its last byte changed, so the check sees
        // different data.
        other[59] = 1;
        new LightStick(STICK, other);
        BleSeatConnectionActivity check = checkLightStick(ConcertFlowTest.openTicketCheck());
        check.findViewById(R.id.bt_ble_connection_continue).performClick();
        dialogWith(R.id.different_data_confirm_bt);
    }

    @Test
    public void aClosedStickScreenNoLongerHearsTheLinkOfTheNextOne() throws Exception {
        storeTicket();
        new LightStick(STICK, bytes(SEAT_1001));
        TicketCheckActivity ticket = ConcertFlowTest.openTicketCheck();
        // This screen is closed with back, and a second check screen is then opened from the same
        // ticket screen.
        ticket.findViewById(R.id.bt_ticketCheck_CheckLightStick).performClick();
        ((BleSeatConnectionActivity) AppStart.next()).findViewById(R.id.ib_backButton).performClick();
        BleSeatConnectionActivity check = checkLightStick(ticket); // the closed screen is destroyed first
        check.findViewById(R.id.bt_ble_connection_continue).performClick();
        // The match dialog has to come from the new screen's check.
        dialogWith(R.id.bt_confirm);
    }

    @Test
    public void droppedLinkShowsTheDisconnectDialogWhichPairsAgainOrGoesHome() throws Exception {
        storeTicket();
        LightStick stick = new LightStick(STICK, new byte[60]);
        BleSeatConnectionActivity check = checkLightStick(ConcertFlowTest.openTicketCheck());
        // Dropping the link while the check screen is open should bring up the disconnect dialog.
        stick.dropLink();
        dialogWith(R.id.ble_disconnect_dialog_bt_yes).findViewById(R.id.ble_disconnect_dialog_bt_yes).performClick();
        // Yes is expected to leave the same screen ready to pair again. The second drop is then
        // answered with No, which is expected to start MainActivity.
        pair(check);
        stick.dropLink();
        dialogWith(R.id.ble_disconnect_dialog_bt_no).findViewById(R.id.ble_disconnect_dialog_bt_no).performClick();
        assertTrue(ConcertFlowTest.started(MainActivity.class));
    }
}
