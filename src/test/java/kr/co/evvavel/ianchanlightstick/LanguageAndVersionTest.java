/*
 * Drives the app through Robolectric to check three things. A language picked in the selection
 * list must carry into the menu labels, the web page addresses and a later fresh launch. A version
 * in the backend's intro.json above the installed one must stop the launch behind an update
 * dialog. Version must compare dotted strings part by part as numbers.
 */
package kr.co.evvavel.ianchanlightstick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppStart;
import kr.co.evvavel.ianchanlightstick.SideViews.EvvavelWebViewActivity;
import kr.co.evvavel.ianchanlightstick.SideViews.MultiLanguageSelectActivity;
import kr.co.evvavel.ianchanlightstick.Utils.Version;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageAndVersionTest {

    @Test
    public void pickedLanguageIsUsedByTheMenuTheWebPagesAndTheNextStart() throws Exception {
        StartAndMenuTest.openMenu().findViewById(R.id.selected_language).performClick();
        MultiLanguageSelectActivity languages = AppStart.next();
        ListView list = languages.findViewById(R.id.lv_multilanguage);
        // Position 1 of the list is the English entry. After the click, AppStart.next() hands back
        // the menu that the pick starts again.
        list.performItemClick(null, 1, 1); // "en"

        NavigationActivity englishMenu = AppStart.next();
        // The how-to-use card is a ViewGroup whose first child holds its label.
        assertEquals("How to use", ((TextView) ((android.view.ViewGroup) englishMenu.findViewById(R.id.selected_howtouse)).getChildAt(0)).getText().toString());
        englishMenu.findViewById(R.id.selected_howtouse).performClick();
        EvvavelWebViewActivity web = AppStart.next();
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("app-howtouse-en"));

        // This is a new launch rather than a return to the old screen, so the English title proves
        // the choice is kept.
        MainActivity again = (MainActivity) AppStart.launch();
        assertEquals("Choose a mode for your light stick", ((TextView) again.findViewById(R.id.tv_main)).getText().toString());
    }

    @Test
    public void olderInstalledVersionAsksForTheUpdate() throws Exception {
        AppStart.boot();
        try {
            // 1.0.10 counts as newer because 10 > 1 as numbers, where text order would put it
            // below 1.0.9. The launch then yields null, and the retry dialog shows.
            AppStart.backend.setValue("intro.json", "app_android_version", "1.0.10");
            assertNull(AppStart.launch());
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.new_version_dialog_bt_retry));
            // 1.0 is not newer, so the launch goes on to MainActivity.
            AppStart.backend.setValue("intro.json", "app_android_version", "1.0");
            assertTrue(AppStart.launch() instanceof MainActivity);
        } finally {
            // The backend is shared and keeps a value from now on. Restoring it in finally keeps
            // later tests from meeting the update dialog.
            AppStart.backend.setValue("intro.json", "app_android_version", "1.0.1");
        }
    }

    @Test
    public void versionsCompareByNumericParts() {
        // As text "10" sorts before "9". As numbers, 10 > 9.
        assertTrue(new Version("1.0.10").compareTo(new Version("1.0.9")) > 0);
        assertTrue(new Version("1.0.1").compareTo(new Version("1.1")) < 0);
        // A trailing zero part changes neither equality nor hashCode, so both keys hit the same
        // slot in a hash map.
        assertEquals(new Version("1.0"), new Version("1.0.0"));
        assertEquals(new Version("1.0").hashCode(), new Version("1.0.0").hashCode());
    }
}
