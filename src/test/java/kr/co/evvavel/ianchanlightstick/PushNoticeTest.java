/*
 * Checks that a message handed to the app's messaging service makes the main screen's notice bell
 * appear. Tapping the bell must then open the notice page for the language saved in preferences
 * and leave the preference "onMessageReceived" at 0.
 */
package kr.co.evvavel.ianchanlightstick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.AppStart;
import kr.co.evvavel.ianchanlightstick.SideViews.EvvavelWebViewActivity;
import kr.co.evvavel.ianchanlightstick.Utils.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class PushNoticeTest {

    @Test
    public void messageShowsTheBellWhichOpensTheNoticePage() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        View bell = main.findViewById(R.id.btn_notice_bell);
        assertEquals(View.GONE, bell.getVisibility());
        // The condition is never true, so this waits out the full 2000 ms.
        AppStart.idleUntil(() -> false, 2000); // the token request ends (no Play services) and Main stays
        assertFalse(main.isFinishing());

        // The service is built and created directly, then given a message carrying a body, the
        // same call a delivery makes.
        Robolectric.buildService(AppFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("body", "new notice").build());
        AppStart.idleUntil(() -> bell.getVisibility() == View.VISIBLE, 2000);
        assertEquals(View.VISIBLE, bell.getVisibility());

        // The saved language is set before a new MainActivity is built, so that screen reads it at
        // creation. The page address then ends in its own suffix for that code.
        PreferenceManager.setString(main, "appLang", "zh");
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        next.findViewById(R.id.btn_notice_bell).performClick();
        EvvavelWebViewActivity web = AppStart.next();
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("artist-notice-zh_hans"));
        assertEquals(0, PreferenceManager.getInt(main, "onMessageReceived"));
    }
}
