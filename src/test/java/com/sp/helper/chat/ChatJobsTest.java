package com.sp.helper.chat;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.AppTestBase;
import com.sp.helper.chat.activity.ChatActivity;
import com.sp.helper.chat.activity.CommentActivity;
import com.sp.helper.chat.activity.ForMeActivity;
import com.sp.helper.chat.activity.LikeMeActivity;
import com.sp.helper.chat.activity.SystemMsgActivity;
import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat area's jobs (JOBS.md H1-H20), each from the app's start (the chat tab) or the route or
 * Intent that starts it, against the backend and IM stand-ins.
 */
public class ChatJobsTest extends AppTestBase {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private static int seq;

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
    public void chatTabShowsConversationsAndUnreadNotices() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        store.like(bob.id, store.addItem(me.id, null, 1, "my post").id);
        receive(me, bob, "hello from bob");

        BoxActivity box = chatTab();

        waitFor(() -> shownTexts(box).contains("hello from bob"));
        assertTrue(shownTexts(box).contains(bob.name));
        assertEquals("1", text(box, R.id.tv_like_num));
        assertEquals(View.GONE, box.findViewById(R.id.tv_comment_num).getVisibility());
        assertEquals(LikeMeActivity.class.getName(), tap(box, R.id.ll_like_me).getComponent().getClassName());
        assertEquals(CommentActivity.class.getName(), tap(box, R.id.ll_comment_me).getComponent().getClassName());
        assertEquals(ForMeActivity.class.getName(), tap(box, R.id.ll_at_me).getComponent().getClassName());
        assertEquals(SystemMsgActivity.class.getName(), tap(box, R.id.ll_system_msg).getComponent().getClassName());

        box.findViewById(R.id.itemLightRelativeLayout).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity screen = open(ChatActivity.class, chat);
        waitFor(() -> shownTexts(screen).contains("hello from bob"));
    }

    // ---- helpers ----

    private Store.User signIn(String nickname) {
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

    /** A text message from the partner, as the IM stand-in delivers it to me. */
    private static void receive(Store.User me, Store.User from, String text) {
        MessageInfo message = MessageInfoUtil.buildTextMessage(text);
        message.setSelf(false);
        message.setFromUser(from.name);
        ConversationManagerKit.getInstance().addMessage(me.name, from.name, null, message);
    }

    private static String unique(String prefix) {
        return prefix + (++seq) + System.nanoTime() % 10000;
    }

    /** The app from its launcher to the main screen, on the chat tab with IM logged in. */
    private BoxActivity chatTab() {
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Intent next = shadowOf(splash).getNextStartedActivity();
        waitFor(() -> TIMManager.getInstance().getLoginUser() != null);
        BoxActivity box = open(BoxActivity.class, next);
        box.findViewById(R.id.bottom_bar_item2).performClick();
        waitFor(() -> box.findViewById(R.id.rv_message) != null && box.findViewById(R.id.rv_message).isShown());
        return box;
    }

    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return nextStarted();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
