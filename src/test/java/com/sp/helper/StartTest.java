package com.sp.helper;

import android.content.Intent;

import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void splashStoresConfigAndOpensMainScreenWithUnreadCount() {
        Store store = server().store();
        Store.User me = store.addUser("starter", "secret1", "Starter");
        Store.User fan = store.addUser("fan", "secret2", "Fan");
        store.like(fan.id, store.addItem(me.id, null, 1, "hello").id);
        SPUtils.getInstance().put("access_token", store.issueToken(me.id));
        deviceAt(23.1290, 113.2642);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BoxActivity.class.getName(), next.getComponent().getClassName());
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        assertTrue(SPUtils.getInstance().getString("web_url").contains(store.shanyanAppId));

        BoxActivity box = Robolectric.buildActivity(BoxActivity.class, next).setup().get();
        waitFor(() -> shownTexts(box).contains("1"));
        waitFor(() -> ShadowToast.showedToast("定位 : 广东省"));
    }
}
