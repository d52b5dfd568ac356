package com.sp.helper.circle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sp.helper.AppTestBase;
import com.sp.helper.circle.activity.HotTalkActivity;
import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.adapter.MyFeedsAdapter;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle area's reading jobs (JOBS.md C1-C11, C18-C29) and the provider's feed card and
 * menus (P9-P20), each reached from the app's start or by the route or Intent that starts it.
 */
public class CircleJobsTest extends AppTestBase {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private static final String LOGIN = "com.sp.helper.login.ui.loginregis.LoginActivity";
    private static int seq;

    /**
     * The stand-in comes first, as the app's hosts are fixed when its HTTP client is first made.
     * The router, set up once per process, starts screens from this test's Application; the
     * double-tap guard keeps its last tap across tests, whose clocks start anew.
     */
    @Before
    public void startServerAndResetProcessState() throws ReflectiveOperationException {
        server();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app());
        for (String name : new String[]{"lastClick", "lastClick3"}) {
            Field last = AppUtils.class.getDeclaredField(name);
            last.setAccessible(true);
            last.set(null, Long.MIN_VALUE / 2);
        }
    }

    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = screens.get(i);
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    @Test
    public void homeOpensOnTheCircleTabAndSwitchesTabs() {
        signIn("Hana");
        BoxActivity box = homeTab();
        ViewPager pager = box.findViewById(R.id.vp_home_page);
        TabLayout tabs = box.findViewById(R.id.tl_home);

        assertEquals(3, tabs.getTabCount());
        assertEquals("发现", tabs.getTabAt(0).getText().toString());
        assertEquals("关注", tabs.getTabAt(2).getText().toString());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(box.findViewById(R.id.iv_home_bg).isShown());

        tabs.getTabAt(0).select();
        waitFor(() -> pager.getCurrentItem() == 0);
        assertFalse(box.findViewById(R.id.iv_home_bg).isShown());
    }


    @Test
    public void discoverListsThePostsAndLoadsMoreAtTheEnd() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        String first = unique("oldest post");
        store.addItem(author.id, null, 1, first);
        for (int i = 0; i < 11; i++) {
            store.addItem(author.id, null, 1, unique("post"));
        }
        String newest = unique("newest post");
        store.addItem(author.id, null, 1, newest);
        signIn("Dan");

        BoxActivity box = discoverTab();

        waitFor(() -> shownTexts(box).contains(newest));
        assertTrue(shownTexts(box).contains(author.nickname));
        RecyclerView list = box.findViewById(R.id.rv_discover_dynamic_list);
        assertFalse(feedContents(list).contains(first));
        settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> feedContents(list).contains(first));
    }

    @Test
    public void discoverLinkBlockOpensTheWebPage() {
        String name = unique("Guide");
        server().store().addAppBlock(unique("Links"), 1).addLink(name, "", "https://pages.example/guide");
        signIn("Lin");
        BoxActivity box = discoverTab();

        waitFor(() -> shownTexts(box).contains(name));
        clickText(box.getWindow().getDecorView(), name);

        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://pages.example/guide", web.getStringExtra("url"));
        assertEquals(name, web.getStringExtra("title"));
    }

    @Test
    public void discoverHotTopicOpensTheTopicPage() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Tom"));
        String topic = unique("topic");
        store.addItem(author.id, null, 1, "about #" + topic + " today");
        signIn("Tia");
        BoxActivity box = discoverTab();

        waitFor(() -> shownTexts(box).contains("#" + topic));
        clickText(box.getWindow().getDecorView(), "#" + topic);

        Intent page = nextStarted();
        assertEquals(HotTalkActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(topic, page.getStringExtra("KEY_TALK_NAME"));
    }


    @Test
    public void searchFindsUsersAndPostsAndOpensAProfile() {
        Store store = server().store();
        String word = unique("kiwi");
        Store.User found = store.addUser(unique("k"), "secret1", word + "Fan");
        store.addItem(found.id, null, 1, "all about " + word);
        signIn("Sam");
        BoxActivity box = homeTab();
        box.findViewById(R.id.iv_search).performClick();
        Intent started = nextStarted();
        assertEquals(box.getString(R.string.txt_search_tips), started.getStringExtra("KEY_SEARCH_TIPS"));
        SearchActivity search = open(SearchActivity.class, started);

        ((EditText) search.findViewById(R.id.et_search)).setText(word);

        waitFor(() -> shownTexts(search).contains(found.nickname) && shownTexts(search).contains("all about " + word));
        clickText(search.findViewById(R.id.rv_search_result_users), found.nickname);
        Intent profile = nextStarted();
        assertEquals("com.sp.helper.mine.activity.PersonalDetailsActivity", profile.getComponent().getClassName());
        assertEquals(found.id, profile.getIntExtra("id", 0));
    }

    @Test
    public void searchAndPostAskALoggedOutUserToLogIn() {
        SPUtils.getInstance().put("access_token", "");
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_INVALID);
        BoxActivity box = homeTab();

        box.findViewById(R.id.iv_search).performClick();
        assertEquals(LOGIN, nextStarted().getComponent().getClassName());
        box.findViewById(R.id.iv_post).performClick();
        assertEquals(LOGIN, nextStarted().getComponent().getClassName());
    }

    // ---- helpers ----

    private Store.User signIn(String nickname) {
        Store store = server().store();
        Store.User user = store.addUser(unique("u"), "secret1", unique(nickname));
        SPUtils sp = SPUtils.getInstance();
        sp.put("access_token", store.issueToken(user.id));
        sp.put("userid", user.id);
        sp.put("user_name", user.name);
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_AVAILABLE);
        return user;
    }

    private static String unique(String prefix) {
        return prefix + (++seq) + System.nanoTime() % 10000;
    }

    /** The app from its launcher to the main screen, which opens on the community tab. */
    private BoxActivity homeTab() {
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Intent next = shadowOf(splash).getNextStartedActivity();
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        BoxActivity box = open(BoxActivity.class, next);
        waitFor(() -> box.findViewById(R.id.vp_home_page) != null && box.findViewById(R.id.vp_home_page).isShown());
        return box;
    }


    /** The community tab switched to 发现, a moment after (the page loads its blocks in steps). */
    private BoxActivity discoverTab() {
        BoxActivity box = homeTab();
        ((TabLayout) box.findViewById(R.id.tl_home)).getTabAt(0).select();
        settle();
        return box;
    }

    private static boolean clickText(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString()) && view.isShown()) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    v.performClick();
                    return true;
                }
            }
            return false;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets a second of the app's time pass, as between a user's steps. */
    private static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The texts of the posts the list holds. */
    private static List<String> feedContents(RecyclerView list) {
        List<String> contents = new ArrayList<>();
        for (DisCoverFeedBean.ItemsBean item : ((MyFeedsAdapter) list.getAdapter()).getData()) {
            contents.add(item.getContent());
        }
        return contents;
    }

    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
