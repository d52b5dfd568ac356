package com.sp.helper;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the backend stand-in, which one sandbox starts once; the app's
 * hosts point at it through the sp.api.host setting.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    private static BackendServer server;

    protected static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    protected static int seq;
    /** The screens a test opened; they are closed after it, the last first. */
    protected final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * The stand-in comes first, as the app's hosts are fixed when its HTTP client is first made.
     * Each test starts on fresh preferences, with the router on this test's Application, an empty
     * event bus (a popup left open by an earlier test would still hear it) and the double-tap guards
     * open (the guards, the bus and the router are static; the test clock restarts).
     */
    @Before
    public void resetAppState() throws ReflectiveOperationException {
        server();
        Field instance = SPUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field subscribers = RxBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((Map<?, ?>) subscribers.get(RxBus.get())).clear();
        for (String guard : new String[] {"lastClick", "lastClick3"}) {
            Field last = AppUtils.class.getDeclaredField(guard);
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

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A name no earlier test of this process used. */
    protected static String unique(String prefix) {
        return prefix + (++seq) + System.nanoTime() % 10000;
    }

    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Runs the main looper until the condition holds, for at most thirty seconds (a loaded machine is slow).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A request to the stand-in server, as the signed-in user; the answer's body. */
    protected static String call(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path.substring(1)).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + SPUtils.getInstance().getString("access_token"));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The refresh layout the list sits in (a state view may lie between). */
    protected static SmartRefreshLayout refreshLayout(View list) {
        View view = list;
        while (!(view instanceof SmartRefreshLayout)) {
            view = (View) view.getParent();
        }
        return (SmartRefreshLayout) view;
    }

    /** A new user signed in as the app stores a login: token, id, names and an IM signature. */
    protected Store.User signIn(String nickname) {
        Store store = server().store();
        Store.User user = store.addUser(unique("u"), "secret1", unique(nickname));
        SPUtils sp = SPUtils.getInstance();
        sp.put("access_token", store.issueToken(user.id));
        sp.put("userid", user.id);
        sp.put("user_name", user.name);
        sp.put("im_token", "sig-" + user.name);
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_AVAILABLE);
        return user;
    }

    /** The text of the last toast, which utilcode shows in its own view. */
    protected static String lastToast() {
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

    /** The device's location fix, which the app may read. */
    protected static void deviceAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    /**
     * The texts the screen shows, in layout order.
     */
    protected static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
