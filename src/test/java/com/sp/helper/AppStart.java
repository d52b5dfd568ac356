/*
 * Seeds the server's store with two users and an item by the first that the second likes, signs
 * the first in by saving an issued token, and puts the device at a fixed location. It then opens
 * the splash screen and the screen that splash starts, and prints the texts each shows. It asserts
 * nothing; waitFor fails it only when a wait times out.
 */
package com.sp.helper;

import android.app.Activity;
import android.content.Intent;

import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): starts the app from its launcher against
 * the backend stand-in, with a demo account signed in, and prints what each screen shows.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        Store store = server().store();
        Store.User demo = store.addUser("demo", "demo123", "Demo");
        Store.User friend = store.addUser("friend", "friend123", "Friend");
        store.like(friend.id, store.addItem(demo.id, null, 1, "Hello from the stand-in server").id);
        // The token goes under "access_token", the key whose value the base class also sends as
        // the Bearer token.
        SPUtils.getInstance().put("access_token", store.issueToken(demo.id));
        System.out.println("backend stand-in at " + server().url());
        deviceAt(23.1290, 113.2642);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("SplashActivity", splash);
        // The splash's next Intent is taken now and reused below, so BoxActivity starts with the
        // same extras.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Runs the main looper until something stores "web_url", for at most thirty seconds.
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        BoxActivity box = Robolectric.buildActivity(BoxActivity.class, next).setup().get();
        // The screen counts as ready once some shown text is exactly "1".
        waitFor(() -> shownTexts(box).contains("1"));
        print("BoxActivity", box);
        // Prints null when no toast was shown.
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen);
        for (String text : shownTexts(activity)) {
            System.out.println("   " + text);
        }
    }
}
