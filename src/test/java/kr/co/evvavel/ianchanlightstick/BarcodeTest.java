package kr.co.evvavel.ianchanlightstick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import host.AppStart;
import kr.co.evvavel.ianchanlightstick.Concert.ConcertItemListActivity;
import kr.co.evvavel.ianchanlightstick.Concert.ConcertResultActivity;
import kr.co.evvavel.ianchanlightstick.InputType.BarcodeScannerActivity;

@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {

    /** The barcode button of the list's first concert; the scan gives back the ticket id (null: cancelled). */
    static void scan(ConcertItemListActivity list, String ticketId) {
        list.findViewById(R.id.bt_concertitemlist_barcode).performClick();
        assertTrue(ConcertFlowTest.started(BarcodeScannerActivity.class));
        shadowOf(list).receiveResult(AppStart.peekStarted(), ticketId == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                ticketId == null ? null : new Intent().putExtra("SCAN_RESULT", ticketId));
    }

    @Test
    public void knownTicketOpensTheResultWithItsSeat() throws Exception {
        scan(ConcertFlowTest.openConcertList(), "IAN101A0101");
        AppStart.idleUntil(() -> ConcertFlowTest.started(ConcertResultActivity.class), 5000);
        ConcertResultActivity result = AppStart.next();
        assertEquals(Arrays.asList("Zone", "Floor A", "Row", "Row 1", "Seat", "1"),
                ConcertFlowTest.texts(result.findViewById(R.id.layout_ticketBox)));
        assertEquals("IAN Live in Seoul", ((TextView) result.findViewById(R.id.tv_concertResult_location1)).getText().toString());
    }

    @Test
    public void unknownTicketShowsTheWrongSeatDialog() throws Exception {
        scan(ConcertFlowTest.openConcertList(), "IAN999X0000");
        AppStart.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wrong_seat_data_dialog_bt_confirm) != null, 5000);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.wrong_seat_data_dialog_bt_confirm));
    }

    @Test
    public void serverFailureShowsTheServerErrorWithItsCode() throws Exception {
        ConcertItemListActivity list = ConcertFlowTest.openConcertList();
        try {
            AppStart.backend.failWith(500);
            scan(list, "IAN101A0101");
            AppStart.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.server_error_dialog_bt_confirm) != null, 5000);
        } finally {
            AppStart.backend.failWith(0);
        }
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.splash_server_dialog_title_text) + 1, error.getWindow().getAttributes().getTitle().toString());
    }

    @Test
    public void cancelledScanAsksNothing() throws Exception {
        ConcertItemListActivity list = ConcertFlowTest.openConcertList();
        Dialog before = ShadowDialog.getLatestDialog();
        scan(list, null);
        Intent started = AppStart.peekStarted();
        AppStart.idleUntil(() -> false, 1000);
        assertSame(before, ShadowDialog.getLatestDialog());
        assertSame(started, AppStart.peekStarted());
    }
}
