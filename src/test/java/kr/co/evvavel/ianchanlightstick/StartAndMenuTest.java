/*
 * Walks from launch to the main screen and its menu. It checks that each menu card starts its
 * screen and that web pages carry the language suffix in their address. It also checks that back
 * pressed once only warns and twice finishes, and that the listed view bindings inflate under the
 * app theme. openMenu is the shared route into the menu, also used by LanguageAndVersionTest.
 */
package kr.co.evvavel.ianchanlightstick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppStart;
import kr.co.evvavel.ianchanlightstick.SideViews.EvvavelWebViewActivity;
import kr.co.evvavel.ianchanlightstick.SideViews.MultiLanguageSelectActivity;
import kr.co.evvavel.ianchanlightstick.SideViews.TicketCheckActivity;
import kr.co.evvavel.ianchanlightstick.databinding.*;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    /** From the start: Main's menu button. */
    static NavigationActivity openMenu() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        main.findViewById(R.id.btn_menu).performClick();
        return AppStart.next();
    }

    @Test
    public void startReachesMainWhoseMenuCardsOpenTheirPages() throws Exception {
        NavigationActivity menu = openMenu();

        menu.findViewById(R.id.selected_ticket_information).performClick();
        // The ticket screen is checked only by its intent's class. next() then takes it off, so
        // each next() in the loop gets the web page its own click started.
        assertEquals(TicketCheckActivity.class.getName(), AppStart.peekStarted().getComponent().getClassName());
        AppStart.next();
        // Each pair is a card's view id name and the ending of the address it loads, with no
        // language picked in this test.
        String[][] pages = {{"selected_howtouse", "app-howtouse-zh_yue"}, {"selected_qna", "app-qna-zh_yue"},
                {"selected_notice", "app-notice-zh_yue"}, {"selected_policy", "app-userpolicy-zh_yue"}};
        for (String[] page : pages) {
            // getIdentifier looks up each id by name at run time, which is why the table can hold
            // the ids as strings.
            menu.findViewById(menu.getResources().getIdentifier(page[0], "id", menu.getPackageName())).performClick();
            EvvavelWebViewActivity web = AppStart.next();
            String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
            assertTrue(url, url.endsWith(page[1]));
        }
        menu.findViewById(R.id.selected_language).performClick();
        assertEquals(MultiLanguageSelectActivity.class.getName(), AppStart.peekStarted().getComponent().getClassName());
        // The menu finishes when it leaves for the language list. After a pick, a new menu starts,
        // as LanguageAndVersionTest relies on.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backOnceWarnsAndTwiceExits() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        // The first back press only shows the main_onBackPressed_Toast text. The second, with no
        // looper time passed in between, finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.main_onBackPressed_Toast), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyViewBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes in the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Class<?>[] bindings = {ActivityLiveStreamBinding.class, ActivityMultiLanguageSelectBinding.class,
                DialogNoSeatDataBinding.class, DialogPermissionCheckBinding.class, DialogReSeatDataBinding.class,
                DialogSameSeatDataBinding.class, DialogSeatEntryCompleteBinding.class, DialogServerErrorBinding.class};
        for (Class<?> binding : bindings) {
            // Each binding class has a static inflate(LayoutInflater), so one reflective loop
            // covers all of them. The class name labels any failing assertion.
            ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(binding.getSimpleName(), bound.getRoot());
        }
    }
}
