package kr.co.evvavel.ianchanlightstick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import host.AppStart;
import kr.co.evvavel.ianchanlightstick.BLE.BleSeatConnectionActivity;
import kr.co.evvavel.ianchanlightstick.Concert.ConcertItemListActivity;
import kr.co.evvavel.ianchanlightstick.Concert.ConcertResultActivity;
import kr.co.evvavel.ianchanlightstick.InputType.BarcodeScannerActivity;
import kr.co.evvavel.ianchanlightstick.SideViews.TicketCheckActivity;
import standin.LightStick;

@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {

    /** The barcode button of the list's first concert; the scan gives back the ticket id (null: cancelled). */
    static void scan(ConcertItemListActivity list, String ticketId) {
        // The click must start the scanner at once; the next line asserts on the last started
        // intent without idling the looper first.
        list.findViewById(R.id.bt_concertitemlist_barcode).performClick();
        assertTrue(ConcertFlowTest.started(BarcodeScannerActivity.class));
        // The result is tied to the intent the list started, which is only peeked and stays
        // queued. A null id becomes RESULT_CANCELED with no data; any other id becomes RESULT_OK
        // with the id under SCAN_RESULT.
        shadowOf(list).receiveResult(AppStart.peekStarted(), ticketId == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                ticketId == null ? null : new Intent().putExtra("SCAN_RESULT", ticketId));
    }

    @Test
    public void knownTicketOpensTheResultWithItsSeat() throws Exception {
        scan(ConcertFlowTest.openConcertList(), "IAN101A0101");
        // The result screen opens only after the backend answers, so the main looper runs until
        // ConcertResultActivity is the last started activity, for up to 5 seconds.
        AppStart.idleUntil(() -> ConcertFlowTest.started(ConcertResultActivity.class), 5000);
        ConcertResultActivity result = AppStart.next();
        // texts walks the ticket box depth first, so each seat field shows up as a label followed
        // by its value.
        assertEquals(Arrays.asList("Zone", "Floor A", "Row", "Row 1", "Seat", "1"),
                ConcertFlowTest.texts(result.findViewById(R.id.layout_ticketBox)));
        assertEquals("IAN Live in Seoul", ((TextView) result.findViewById(R.id.tv_concertResult_location1)).getText().toString());
    }

    @Test
    public void seatDescWithoutColonShowsItsLabelOnTheResultTheStickDialogAndTheTicket() throws Exception {
        new LightStick(BleSeatTest.STICK, new byte[60]);
        scan(ConcertFlowTest.openConcertList(), "IAN101S0003");
        AppStart.idleUntil(() -> ConcertFlowTest.started(ConcertResultActivity.class), 5000);
        ConcertResultActivity result = AppStart.next();
        // For this ticket the label is "Standing" and the value is empty. The test expects this
        // same pair on the result screen, in the stick dialog and on the ticket screen.
        List<String> standing = Arrays.asList("Standing", "");
        assertEquals(standing, ConcertFlowTest.texts(result.findViewById(R.id.layout_ticketBox)));
        result.findViewById(R.id.bt_concert_result_continue).performClick();
        BleSeatConnectionActivity ble = AppStart.next();
        // pair returns once the continue button is visible again. That is why the click below, on
        // the same button, writes the seat rather than opening the device list.
        BleSeatTest.pair(ble);
        ble.findViewById(R.id.bt_ble_connection_continue).performClick();
        Dialog done = BleSeatTest.dialogWith(R.id.dialog_bt_positive);
        assertEquals(standing, ConcertFlowTest.texts(done.findViewById(R.id.layout_seatinfo_dialog)));
        // OK is expected to start MainActivity. Its menu leads to the ticket screen, which reads
        // back the seat that was just stored.
        done.findViewById(R.id.dialog_bt_positive).performClick();
        ((MainActivity) AppStart.next()).findViewById(R.id.btn_menu).performClick();
        ((NavigationActivity) AppStart.next()).findViewById(R.id.selected_ticket_information).performClick();
        TicketCheckActivity ticket = AppStart.next();
        assertEquals(standing, ConcertFlowTest.texts(ticket.findViewById(R.id.layout_ticketBox)));
    }

    @Test
    public void unknownTicketShowsTheWrongSeatDialog() throws Exception {
        scan(ConcertFlowTest.openConcertList(), "IAN999X0000");
        BleSeatTest.dialogWith(R.id.wrong_seat_data_dialog_bt_confirm);
    }

    @Test
    public void serverFailureShowsTheServerErrorWithItsCode() throws Exception {
        ConcertItemListActivity list = ConcertFlowTest.openConcertList();
        try {
            AppStart.backend.failWith(500);
            scan(list, "IAN101A0101");
            Dialog error = BleSeatTest.dialogWith(R.id.server_error_dialog_bt_confirm);
            // The expected title is the splash server-error title string with 1 appended.
            assertEquals(list.getString(R.string.splash_server_dialog_title_text) + 1, error.getWindow().getAttributes().getTitle().toString());
        } finally {
            AppStart.backend.failWith(0);
        }
    }

    @Test
    public void cancelledScanAsksNothing() throws Exception {
        ConcertItemListActivity list = ConcertFlowTest.openConcertList();
        // The dialog that is showing before the scan is kept, so that an identity check afterwards
        // shows no new dialog appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        scan(list, null);
        Intent started = AppStart.peekStarted();
        // The condition never holds, so this runs the looper for the full second and gives any
        // late reaction to the cancel time to show.
        AppStart.idleUntil(() -> false, 1000);
        assertSame(before, ShadowDialog.getLatestDialog());
        assertSame(started, AppStart.peekStarted());
    }
}
