/*
 * Walks the concert side of the app from launch: the intro and notice, a server that is down or
 * closed by version control, the concert list and its buttons, manual seat entry, and the ticket
 * screen. openConcertList, started and texts are shared helpers: BarcodeTest and BleSeatTest start
 * from them, and openTicketCheck serves BleSeatTest too. Tests that change the shared backend or
 * the app's URLs put them back in finally blocks, because AppStart.backend is static. Preferences
 * are written before launch or before opening a screen, since the app reads them when the screen
 * starts.
 */
package kr.co.evvavel.ianchanlightstick;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import host.AppStart;
import kr.co.evvavel.ianchanlightstick.BLE.BleSeatConnectionActivity;
import kr.co.evvavel.ianchanlightstick.Concert.ConcertItemListActivity;
import kr.co.evvavel.ianchanlightstick.Concert.ConcertResultActivity;
import kr.co.evvavel.ianchanlightstick.Global.GlobalApp;
import kr.co.evvavel.ianchanlightstick.InputType.InputManualActivity;
import kr.co.evvavel.ianchanlightstick.SideViews.TicketCheckActivity;
import kr.co.evvavel.ianchanlightstick.Utils.PreferenceManager;
import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ConcertFlowTest {

    /** From the start: Main's concert card, the list loaded. */
    static ConcertItemListActivity openConcertList() throws Exception {
        // launch runs boot and the splash, so each call starts from a fresh process state.
        MainActivity main = (MainActivity) AppStart.launch();
        main.findViewById(R.id.selected_concert_mode).performClick();
        ConcertItemListActivity list = AppStart.next();
        ViewPager2 pager = list.findViewById(R.id.locationViewPager);
        AppStart.idleUntil(() -> pager.getAdapter().getItemCount() == 2, 5000);
        return list;
    }

    /** Whether the activity the app started last is of this type. */
    static boolean started(Class<? extends Activity> type) {
        Intent intent = AppStart.peekStarted();
        // The intent is peeked, not taken, so later next() calls still start it. A missing intent,
        // or one with no component, counts as false.
        return intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName());
    }

    /** The texts of the TextViews under the view, in order. */
    static List<String> texts(View view) {
        // The walk is depth first and in child order. Any TextView subclass, such as a Button,
        // adds its text; other leaf views add nothing. A box with a label TextView and a value
        // TextView gives [label, value].
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void startStoresTheIntroAndMainShowsTheNoticeInTheChosenLanguage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The language is set before launch so that start picks it up. The notice dialog text is
        // then expected in Japanese.
        PreferenceManager.setString(app, "appLang", "ja");
        assertTrue(AppStart.launch() instanceof MainActivity);
        GlobalApp globalApp = GlobalApp.getInstance();
        assertEquals("Concert mode opens soon.", globalApp.getApp_notice_concert_text());
        // These values come from the backend's intro answer, which the start stores.
        assertEquals("1", PreferenceManager.getString(app, "liveStream"));
        assertEquals("0", globalApp.getApp_version_control());
        TextView notice = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("公演の前にペンライトに座席を入力してください。", notice.getText().toString());
    }

    @Test
    public void serverDownShowsTheServerErrorWhoseButtonStartsTheSplashAgain() throws Exception {
        // boot creates the backend if needed, so stop has something to stop.
        AppStart.boot();
        AppStart.backend.stop();
        try {
            // With the backend down, the splash shows the server error and starts nothing, so
            // launch returns null.
            assertNull(AppStart.launch());
            ShadowDialog.getLatestDialog().findViewById(R.id.server_error_dialog_bt_confirm).performClick();
            assertTrue(started(SplashLogoActivity.class));
        } finally {
            // A new backend replaces the stopped one and the app's URLs are pointed at it, so
            // later tests get a working server.
            AppStart.backend = BackendServer.start(0);
            AppStart.backend.pointApp();
        }
    }

    @Test
    public void concertModeClosedByVersionControlShowsTheReadyDialog() throws Exception {
        AppStart.boot();
        try {
            // The value is set before launch because the splash reads the intro. It is reset to
            // "0" in finally.
            AppStart.backend.setValue("intro.json", "app_version_control", "1");
            MainActivity main = (MainActivity) AppStart.launch();
            Intent before = AppStart.peekStarted();
            main.findViewById(R.id.selected_concert_mode).performClick();
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ready_concert_bt));
            // The same intent object means clicking the card started nothing.
            assertSame(before, AppStart.peekStarted());
        } finally {
            AppStart.backend.setValue("intro.json", "app_version_control", "0");
        }
    }

    @Test
    public void concertListShowsEachConcertWithItsBarcodeButton() throws Exception {
        ConcertItemListActivity list = openConcertList();
        ViewPager2 pager = list.findViewById(R.id.locationViewPager);
        // ViewPager2's first child is its RecyclerView, and findViewHolderForAdapterPosition finds
        // only holders that are laid out.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        assertEquals(Arrays.asList("IAN Live in Seoul", "Olympic Hall", "03-18", "18:00"),
                texts(pages.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(Arrays.asList("IAN Live in Busan", "BEXCO Hall", "04-15", "17:00"),
                texts(pages.findViewHolderForAdapterPosition(1).itemView));
        View barcode = list.findViewById(R.id.bt_concertitemlist_barcode);
        assertEquals(View.VISIBLE, barcode.getVisibility());
        pager.setCurrentItem(1, false);
        // On the second concert the barcode button is expected to go GONE.
        AppStart.idleUntil(() -> barcode.getVisibility() == View.GONE, 1000);
        assertEquals(View.GONE, barcode.getVisibility());
    }

    @Test
    public void inputButtonsDoNothingBeforeTheListArrives() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        CountDownLatch network = new CountDownLatch(1); // the app's requests wait in line behind this
        // SERIAL_EXECUTOR runs one task at a time, so this blocking task holds back every
        // AsyncTask queued after it until countDown in finally releases it. Without that release,
        // later tests would stall.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                network.await();
            } catch (InterruptedException ignored) {
            }
        });
        try {
            main.findViewById(R.id.selected_concert_mode).performClick();
            ConcertItemListActivity list = AppStart.next();
            Intent before = AppStart.peekStarted();
            list.findViewById(R.id.bt_concertitemlist_manual).performClick();
            list.findViewById(R.id.bt_concertitemlist_barcode).performClick();
            // Neither button may start anything while the list is still empty.
            assertSame(before, AppStart.peekStarted());
        } finally {
            network.countDown();
        }
    }

    @Test
    public void manualEntryLinksThePickersAndSelectFindsTheSeat() throws Exception {
        openConcertList().findViewById(R.id.bt_concertitemlist_manual).performClick();
        InputManualActivity manual = AppStart.next();
        ViewGroup box = manual.findViewById(R.id.layout_pickerbox);
        AppStart.idleUntil(() -> box.getChildCount() == 3, 5000);
        NumberPicker zone = box.getChildAt(0).findViewById(R.id.number_picker);
        NumberPicker seat = box.getChildAt(2).findViewById(R.id.number_picker);
        // The first picker lists zones and the third lists seats for the selected zone.
        assertArrayEquals(new String[]{"Floor A", "Floor B", "Standing"}, zone.getDisplayedValues());
        assertArrayEquals(new String[]{"1", "2", "3"}, seat.getDisplayedValues());

        View select = manual.findViewById(R.id.bt_input_manual_select);
        select.performClick();
        AppStart.idleUntil(() -> started(ConcertResultActivity.class), 5000);
        ConcertResultActivity result = AppStart.next();
        assertEquals(Arrays.asList("Zone", "Floor A", "Row", "Row 1", "Seat", "1"), texts(result.findViewById(R.id.layout_ticketBox)));
        assertEquals("IAN Live in Seoul", ((TextView) result.findViewById(R.id.tv_concertResult_location1)).getText().toString());
        assertEquals("18:00", ((TextView) result.findViewById(R.id.tv_concertResult_time)).getText().toString());
        result.findViewById(R.id.bt_concert_result_continue).performClick();
        assertTrue(started(BleSeatConnectionActivity.class));

        zone.setValue(1);
        // setValue does not call the listener, so the test calls it by hand, moving from index 0
        // to index 1.
        shadowOf(zone).getOnValueChangeListener().onValueChange(zone, 0, 1);
        // Floor B is expected to offer two seats.
        assertArrayEquals(new String[]{"1", "2"}, seat.getDisplayedValues());
        // Select may be disabled while the seats are being refetched, so the test waits up to 3
        // seconds for it to become enabled.
        AppStart.idleUntil(select::isEnabled, 3000);
        select.performClick();
        // This combination is expected to be unknown, so the wrong-seat dialog appears instead of
        // a result screen.
        AppStart.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wrong_seat_data_dialog_bt_confirm) != null, 5000);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.wrong_seat_data_dialog_bt_confirm));
    }

    static TicketCheckActivity openTicketCheck() throws Exception {
        StartAndMenuTest.openMenu().findViewById(R.id.selected_ticket_information).performClick();
        return AppStart.next();
    }

    @Test
    public void storedTicketIsShownCheckedAndClearedByReSeat() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The language is set here so the test can check that clearing the seat keeps it.
        PreferenceManager.setString(app, "appLang", "en");
        // the ticket as BleSeatConnectionActivity's OK stores it
        PreferenceManager.setString(app, "concert_id", "101");
        PreferenceManager.setString(app, "desc", "Zone|Row|Seat:Floor A|Row 1|1");
        PreferenceManager.setString(app, "id", "1001");
        PreferenceManager.setString(app, "concert_name", "IAN Live in Seoul");
        PreferenceManager.setString(app, "concert_location", "Olympic Hall");
        PreferenceManager.setString(app, "concert_date", "2028-03-18(SAT) 18:00");
        // Each row is a label, a value and a third field.
        PreferenceManager.setStringArray(app, "seat_data", new ArrayList<>(Arrays.asList(
                new String[]{"Zone", "Floor A", "A"}, new String[]{"Row", "Row 1", "1"}, new String[]{"Seat", "1", "1"})));
        TicketCheckActivity ticket = openTicketCheck();
        assertEquals(Arrays.asList("Zone", "Floor A", "Row", "Row 1", "Seat", "1"), texts(ticket.findViewById(R.id.layout_ticketBox)));
        assertEquals("Olympic Hall", ((TextView) ticket.findViewById(R.id.tv_ticketCheck_location2)).getText().toString());
        assertEquals("03-18", ((TextView) ticket.findViewById(R.id.tv_ticketCheck_date)).getText().toString());
        // The ticket screen logs the backend's check answer under the tag "ticketCheck", and the
        // first entry is expected to include the stored id.
        AppStart.idleUntil(() -> !ShadowLog.getLogsForTag("ticketCheck").isEmpty(), 5000);
        assertTrue(ShadowLog.getLogsForTag("ticketCheck").get(0).msg.contains("id='1001'"));

        ticket.findViewById(R.id.bt_ticketCheck_ReSeatData).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_re_seat_confirm).performClick();
        // Confirming the re-seat clears the id but keeps the language, then starts MainActivity.
        assertEquals("", PreferenceManager.getString(app, "id"));
        assertEquals("en", PreferenceManager.getString(app, "appLang"));
        assertTrue(started(MainActivity.class));
    }

    @Test
    public void ticketCheckWithoutAnAnswerClosesItsLoadingDialog() throws Exception {
        BleSeatTest.storeTicket();
        NavigationActivity menu = StartAndMenuTest.openMenu();
        // The check URL is replaced only after the menu opens, so the ticket screen's request
        // fails while launch itself is unaffected.
        GlobalApp.getInstance().setUrl_seatData_dataReturn_check("no address");
        menu.findViewById(R.id.selected_ticket_information).performClick();
        AppStart.next();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        // The loading dialog must close within 3 seconds even though no answer comes.
        AppStart.idleUntil(() -> !loading.isShowing(), 3000);
        assertFalse(loading.isShowing());
    }

    @Test
    public void noTicketShowsTheNoSeatDialogWhichReturnsToMain() throws Exception {
        TicketCheckActivity ticket = openTicketCheck();
        // With no stored ticket, confirming the dialog must start MainActivity and finish the
        // ticket screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.no_seat_dialog_bt_confirm).performClick();
        assertTrue(started(MainActivity.class));
        assertTrue(ticket.isFinishing());
    }
}
