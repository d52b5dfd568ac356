/*
 * Drives the app from its splash screen to the main screen and checks start-up: the stored config,
 * the unread count and location toast, the tabs after recreation, and the logged-out circle list.
 * Each test seeds the server's store, then builds BoxActivity from the Intent the splash screen
 * started.
 */
package com.sp.helper;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void splashStoresConfigAndOpensMainScreenWithUnreadCount() {
        Store store = server().store();
        Store.User me = store.addUser("starter", "secret1", "Starter");
        Store.User fan = store.addUser("fan", "secret2", "Fan");
        // The fan likes one of my items, which gives the single unread item that the main screen
        // must later show as "1".
        store.like(fan.id, store.addItem(me.id, null, 1, "hello").id);
        SPUtils.getInstance().put("access_token", store.issueToken(me.id));
        // The device position is set before the splash runs, so the location toast can name a
        // province.
        deviceAt(23.1290, 113.2642);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen hands off to BoxActivity, and the same Intent is reused to build it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BoxActivity.class.getName(), next.getComponent().getClassName());
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        // The saved web_url must embed the app id served by the store.
        assertTrue(SPUtils.getInstance().getString("web_url").contains(store.shanyanAppId));

        BoxActivity box = Robolectric.buildActivity(BoxActivity.class, next).setup().get();
        waitFor(() -> shownTexts(box).contains("1"));
        waitFor(() -> ShadowToast.showedToast("定位 : 广东省"));
    }

    /** A recreated main screen takes back its restored tabs: the circle tab's three pages show once. */
    @Test
    public void recreatedMainScreenHasItsThreeTabsOnce() {
        ActivityController<BoxActivity> screen = mainScreen();

        screen.recreate();

        BoxActivity box = screen.get();
        waitFor(() -> box.findViewById(R.id.vp_home_page) != null && box.findViewById(R.id.vp_home_page).isShown());
        for (String tab : new String[] {"发现", "圈子", "关注"}) {
            // Each tab title must appear exactly once; a second copy would mean the restored tab
            // pages were added again on recreate.
            assertEquals(1, Collections.frequency(shownTexts(box), tab));
        }
    }

    /** Logged out: a new user's first start lists the circles on the circle tab, with no error toast. */
    @Test
    public void loggedOutFirstStartListsTheCircles() {
        // unique() keeps the topic name apart from names left by other tests, so the wait matches
        // only this topic.
        Store.Topic topic = server().store().addTopic(unique("Meadow"), "M");

        BoxActivity box = mainScreen().get();

        waitFor(() -> shownTexts(box).contains(topic.name));
        assertFalse(ShadowToast.showedToast("请求失败"));
        // Besides the showedToast check, this loop reads the message TextView inside each shown
        // toast's view.
        for (Toast toast : shadowOf(app()).getShownToasts()) {
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            assertFalse(message != null && "请求失败".contentEquals(message.getText()));
        }
    }

    /** The app from its launcher to the main screen, on the circle tab. */
    private ActivityController<BoxActivity> mainScreen() {
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Intent next = shadowOf(splash).getNextStartedActivity();
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        ActivityController<BoxActivity> screen = Robolectric.buildActivity(BoxActivity.class, next).setup();
        // The screen is kept in screens along with the other opened screens.
        screens.add(screen);
        // Done once the home pager is attached and visible.
        waitFor(() -> screen.get().findViewById(R.id.vp_home_page) != null && screen.get().findViewById(R.id.vp_home_page).isShown());
        return screen;
    }
}
