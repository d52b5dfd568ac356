package com.sp.helper.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.sp.helper.AppTestBase;
import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The publish jobs (JOBS.md C12-C17, P7, P8): from the circle home's post button to the post in the
 * Discover feed, against the backend stand-in.
 */
@Config(shadows = {PublishJobsTest.ShadowLocationClient.class, PublishJobsTest.ShadowPlaceSearch.class},
        instrumentedPackages = {"com.amap.api.location", "com.amap.api.services.poisearch"})
public class PublishJobsTest extends AppTestBase {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private static int seq;

    @After
    public void closeScreens() {
        Fix.location = null;
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = screens.get(i);
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** C12: a text post in the remembered circle is sent, the screen closes and Discover shows it. */
    @Test
    public void textPostIsPublishedAndShownInDiscover() {
        Store.User me = signIn("Pia");
        String circle = addCircle("Pub");
        BoxActivity box = homeTab();
        SendTrendsActivity send = compose(box);
        chooseCircle(send, circle);

        type(send, R.id.et_trends_words, "first light");
        send.findViewById(R.id.btn_send).performClick();

        waitFor(send::isFinishing);
        assertEquals(send.getString(R.string.txt_send_success), lastToast());
        waitFor(() -> shownTexts(box).contains("first light"));
        assertTrue(shownTexts(box).contains(me.nickname));
    }

    /** C17: the places around the fix are listed; the one tapped is shown and sent with the post. */
    @Test
    public void chosenPlaceIsShownAndSentWithThePost() {
        Store.User me = signIn("Lou");
        String circle = addCircle("Loc");
        SendTrendsActivity send = compose(homeTab());
        chooseCircle(send, circle);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Fix.at(23.13, 113.26, "020", new PoiItem("p1", new LatLonPoint(23.131, 113.262), "Tower Cafe", "1 Pearl Road"),
                new PoiItem("p2", new LatLonPoint(23.125, 113.258), "Old Library", "9 River Street"));

        send.findViewById(R.id.rl_choice_location).performClick();
        Intent request = shadowOf(send).getNextStartedActivity();
        LocationActivity places = open(LocationActivity.class, request);
        waitFor(() -> shownTexts(places).contains("9 River Street"));
        assertTrue(clickRow(places.getWindow().getDecorView(), "Old Library"));
        shadowOf(send).receiveResult(request, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("Old Library", text(send, R.id.tv_location));
        type(send, R.id.et_trends_words, "reading day");
        send.findViewById(R.id.btn_send).performClick();

        waitFor(send::isFinishing);
        Store.Item post = server().store().lastPostOf(me.id);
        assertEquals("Old Library", post.location);
        assertEquals(23.125, post.latitude, 1e-9);
        assertEquals(113.258, post.longitude, 1e-9);
    }

    // ---- helpers ----

    /** The device's location fix and the map service's places around it, as AMap would answer. */
    static final class Fix {
        static AMapLocation location;
        static ArrayList<PoiItem> places = new ArrayList<>();

        static void at(double latitude, double longitude, String cityCode, PoiItem... around) {
            location = new AMapLocation("gps");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setCityCode(cityCode);
            places = new ArrayList<>(Arrays.asList(around));
            for (PoiItem place : places) {
                place.setCityCode(cityCode);
            }
        }
    }

    /** AMap's location client: answers once with the test's fix, if there is one. */
    @Implements(AMapLocationClient.class)
    public static class ShadowLocationClient {
        private AMapLocationListener listener;

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void startLocation() {
            if (Fix.location != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(Fix.location));
            }
        }

        @Implementation
        protected void stopLocation() {
        }

        @Implementation
        protected void onDestroy() {
        }
    }

    /** AMap's place search: the test's places within the searched bound. */
    @Implements(PoiSearch.class)
    public static class ShadowPlaceSearch {
        private PoiSearch.Query query;
        private PoiSearch.SearchBound bound;
        private PoiSearch.OnPoiSearchListener listener;

        @Implementation
        protected void __constructor__(Context context, PoiSearch.Query query) {
            this.query = query;
        }

        @Implementation
        protected void setBound(PoiSearch.SearchBound bound) {
            this.bound = bound;
        }

        @Implementation
        protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void searchPOIAsyn() {
            ArrayList<PoiItem> found = new ArrayList<>();
            for (PoiItem place : Fix.places) {
                float[] metres = new float[1];
                android.location.Location.distanceBetween(bound.getCenter().getLatitude(), bound.getCenter().getLongitude(),
                        place.getLatLonPoint().getLatitude(), place.getLatLonPoint().getLongitude(), metres);
                if (metres[0] <= bound.getRange()) {
                    found.add(place);
                }
            }
            PoiResult result = PoiResult.createPagedResult(query, bound, null, null, 20, 1, found);
            new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, 1000));
        }
    }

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

    /** A new circle listed under the index letter of its name; returns its unique name. */
    private static String addCircle(String name) {
        return server().store().addTopic(unique(name), name.substring(0, 1)).name;
    }

    /** C16 from the post screen: opens the circle list, taps the circle and hands the result back. */
    private void chooseCircle(SendTrendsActivity send, String name) {
        send.findViewById(R.id.rl_choice_circle).performClick();
        Intent request = shadowOf(send).getNextStartedActivity();
        CircleMenuActivity menu = open(CircleMenuActivity.class, request);
        waitFor(() -> clickRow(menu.getWindow().getDecorView(), name));
        assertTrue(menu.isFinishing());
        shadowOf(send).receiveResult(request, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
    }

    /** Clicks the list row (a RecyclerView child) that shows the label. */
    private static boolean clickRow(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString()) && view.isShown()) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            row.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickRow(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String unique(String prefix) {
        return prefix + (++seq) + System.nanoTime() % 10000;
    }

    /** The app from its launcher to the main screen, on the circle home (tab 0). */
    private BoxActivity homeTab() {
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Intent next = shadowOf(splash).getNextStartedActivity();
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        return open(BoxActivity.class, next);
    }

    /** Taps the circle home's post button and opens the screen it starts. */
    private SendTrendsActivity compose(BoxActivity box) {
        box.findViewById(R.id.iv_post).performClick();
        Intent intent = shadowOf(box).getNextStartedActivity();
        assertEquals(SendTrendsActivity.class.getName(), intent.getComponent().getClassName());
        return open(SendTrendsActivity.class, intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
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
