package com.sp.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.sp.helper.AppTestBase;
import com.sp.helper.circle.activity.GameCenterActivity;
import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game and download jobs (JOBS.md C30-C34, P1-P6, M30): the game centre, a game's details and
 * appointment, and the download of its package from the backend stand-in, its pause, install and
 * the download manager.
 */
public class GamesDownloadJobsTest extends AppTestBase {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private static int seq;

    /**
     * The platform creates okdownload's provider, which gives the library its context. The router
     * keeps the first test's application, and the double-tap guard the last tap's time: both start
     * again with this test's application and clock.
     */
    @Before
    public void startDownloadLibrary() throws ReflectiveOperationException {
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app());
        Field lastClick = AppUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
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

    /** C30: the Me tab's 游戏中心 lists each game type as a tab; a released game offers 下载, a coming one 预约. */
    @Test
    public void gameCentreListsTheGamesOfEachType() {
        signIn("Gus");
        Store.GameType type = server().store().addGameType(unique("Rpg"));
        Store.Game released = addGame(type, "Quest", 2);
        Store.Game coming = addGame(type, "Saga", 1);

        GameCenterActivity centre = gameCentre();
        RecyclerView games = showType(centre, type.name);

        assertEquals("下载", button(games, released.name).getText().toString());
        assertEquals("预约", button(games, coming.name).getText().toString());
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

    /** A game of the type: status 2 released (its package served by the stand-in), 1 open for booking. */
    private static Store.Game addGame(Store.GameType type, String name, int status) {
        Store.Game game = server().store().addGame(type.id, unique(name));
        game.status = status;
        game.launchFlag = "com.game." + game.name.toLowerCase();
        return game;
    }

    /** The app from its launcher to the Me tab, then its 游戏中心 grid item. */
    private GameCenterActivity gameCentre() {
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Intent next = shadowOf(splash).getNextStartedActivity();
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        BoxActivity box = open(BoxActivity.class, next);
        box.findViewById(R.id.bottom_bar_item3).performClick();
        waitFor(() -> box.findViewById(R.id.rv_me_items) != null && box.findViewById(R.id.rv_me_items).isShown());
        RecyclerView grid = box.findViewById(R.id.rv_me_items);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("游戏中心".equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_game_center_txt)).getText().toString())) {
                grid.getChildAt(i).performClick();
            }
        }
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(GameCenterActivity.class.getName(), intent.getComponent().getClassName());
        return open(GameCenterActivity.class, intent);
    }

    /** Selects the type's tab and waits for its game list. */
    private static RecyclerView showType(GameCenterActivity centre, String typeName) {
        TabLayout tabs = centre.findViewById(R.id.tl_game_category);
        waitFor(() -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (typeName.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        waitFor(() -> visibleGames(centre) != null && visibleGames(centre).getChildCount() > 0);
        RecyclerView games = visibleGames(centre);
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idle(); return !"".contentEquals(((TextView) games.getChildAt(0).findViewById(R.id.tv_game_download)).getText()); });
        return games;
    }

    private static RecyclerView visibleGames(Activity activity) {
        return find(activity.getWindow().getDecorView(), R.id.rv_games);
    }

    private static RecyclerView find(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The download/appointment button of the game's row. */
    private static TextView button(RecyclerView games, String gameName) {
        for (int i = 0; i < games.getChildCount(); i++) {
            View row = games.getChildAt(i);
            if (gameName.contentEquals(((TextView) row.findViewById(R.id.tv_game_name)).getText())) {
                return row.findViewById(R.id.tv_game_download);
            }
        }
        throw new AssertionError("no row for " + gameName);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The text of the last toast, which utilcode shows in its own view. */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if ((text != null && !text.isEmpty()) || toast.getView() == null) {
            return text;
        }
        TextView message = toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
