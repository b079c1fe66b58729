/*
 * Exercises the live-stream screen in three ways: the intro flag that hides the main screen's
 * stream button, the location-settings prompt when GPS is off, and the full playback flow.
 * Playback is checked against the EvvaVel player, read out of the activity by reflection. clockOf
 * turns a player position into the HH:MM:SS text the screen should show, and clock reads back what
 * the screen shows, so each step compares the two.
 */
package kr.co.evvavel.ianchanlightstick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evvavel.vlive.EvvaVel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import host.AppStart;
import kr.co.evvavel.ianchanlightstick.SideViews.LiveStreamActivity;

@RunWith(RobolectricTestRunner.class)
public class LiveStreamTest {

    @Test
    public void streamButtonFollowsTheIntroFlag() throws Exception {
        AppStart.boot();
        try {
            // Flag "0" hides the button. The finally puts back "1", which the other tests in this
            // class need in order to click it.
            AppStart.backend.setValue("intro.json", "app_livestream_control", "0");
            MainActivity main = (MainActivity) AppStart.launch();
            assertEquals(View.INVISIBLE, main.findViewById(R.id.btn_stream).getVisibility());
        } finally {
            AppStart.backend.setValue("intro.json", "app_livestream_control", "1");
        }
    }

    @Test
    public void gpsOffOpensTheLocationSettingsOnceNotOnEveryReturn() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main.findViewById(R.id.btn_stream).performClick();
        LiveStreamActivity live = AppStart.next();
        Intent settings = AppStart.peekStarted();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // This pause and resume pair acts as the user coming back from settings. The last started
        // intent must still be the same object, so resuming does not start settings again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(live);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(live);
        assertSame(settings, AppStart.peekStarted());
    }

    @Test
    public void connectedStickPlaysPausesShiftsAndCancelReturnsToMain() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        View stream = main.findViewById(R.id.btn_stream);
        assertEquals(View.VISIBLE, stream.getVisibility());
        stream.performClick();
        LiveStreamActivity live = AppStart.next();
        // The player field is private, so reflection reads it to check playback state directly.
        Field field = LiveStreamActivity.class.getDeclaredField("evvaVel");
        field.setAccessible(true);
        EvvaVel sdk = (EvvaVel) field.get(live);

        live.findViewById(R.id.ib_live_stream).performClick();
        Dialog connect = ShadowDialog.getLatestDialog();
        assertNotNull(connect.findViewById(R.id.bt_close));
        // Connecting runs on the main looper. Waiting up to 2000 ms for the play button lets the
        // connect dialog close and the window turn touchable again.
        AppStart.idleUntil(() -> live.findViewById(R.id.bt_play).getVisibility() == View.VISIBLE, 2_000);
        assertFalse(connect.isShowing());
        assertEquals(0, live.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertEquals(View.VISIBLE, live.findViewById(R.id.tv_time_second).getVisibility());
        assertTrue(sdk.isPlayerPlaying());

        long start = sdk.getPlayerPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of looper time move the position by 2,000,000, so positions count in
        // microseconds.
        assertEquals(start + 2_000_000, sdk.getPlayerPosition());
        assertEquals(clockOf(sdk.getPlayerPosition()), clock(live));

        // Tapping play while playing pauses. The position then stays fixed while the looper idles.
        live.findViewById(R.id.bt_play).performClick();
        long paused = sdk.getPlayerPosition();
        assertFalse(sdk.isPlayerPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(paused, sdk.getPlayerPosition());
        assertEquals(clockOf(paused), clock(live));

        // shifted holds milliseconds. Each step selects a clock field, then presses next or
        // previous: seconds +1000, minutes +60,000, hours −3,600,000. For example, 7,205,000 ms
        // shows as 11:00:05, and the steps then show 11:00:06, 11:01:06 and 10:01:06.
        long shifted = paused / 1000;
        int[][] steps = {{R.id.tv_time_second, R.id.bt_next, 1000}, {R.id.tv_time_minute, R.id.bt_next, 60_000},
                {R.id.tv_time_hour, R.id.bt_pre, -3_600_000}};
        for (int[] step : steps) {
            live.findViewById(step[0]).performClick();
            live.findViewById(step[1]).performClick();
            shifted += step[2];
            assertEquals(clockOf(shifted * 1000), clock(live));
        }
        live.findViewById(R.id.bt_play).performClick();
        assertTrue(sdk.isPlayerPlaying());
        // Play resumes from the edited time, so the position is shifted milliseconds times 1000.
        assertEquals(shifted * 1000, sdk.getPlayerPosition());

        live.findViewById(R.id.bt_live_stream_cancel).performClick();
        Intent back = AppStart.peekStarted();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP brings back the existing MainActivity and closes the screens
        // above it, instead of stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /**
     * Divides microseconds by 1000 to get milliseconds. Hours are shifted by 9 and wrapped at 24,
     * and each part is printed as two digits. For example, 3,723,000,000 µs is 3,723,000 ms: hour
     * 1+9 = 10, minute 62 % 60 = 2, second 3723 % 60 = 3, giving 10:02:03.
     */
    private static String clockOf(long position) {
        long millis = position / 1000;
        return String.format("%02d:%02d:%02d", (millis / 3_600_000 + 9) % 24, millis / 60_000 % 60, millis / 1000 % 60);
    }

    /**
     * Joins the three clock fields with colons, in the same layout clockOf produces.
     */
    private static String clock(Activity live) {
        return ((TextView) live.findViewById(R.id.tv_time_hour)).getText() + ":"
                + ((TextView) live.findViewById(R.id.tv_time_minute)).getText() + ":"
                + ((TextView) live.findViewById(R.id.tv_time_second)).getText();
    }
}
