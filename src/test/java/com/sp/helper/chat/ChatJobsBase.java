/*
 * Provides the helpers that the chat tests build on: reaching screens (chat tab, contacts, partner
 * profile), driving the IM SDK directly (login, friends, incoming messages, conversation list),
 * and finding shown views and list rows by their text. Backend calls run under the access token
 * stored in SPUtils; callAs swaps in another user's token and restores the caller's in a finally
 * block. Many helpers end with nextStarted() or idle(), so a tap is read through the Intent it
 * started, and main-thread work runs before anything is checked.
 */
package com.sp.helper.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.sp.helper.AppTestBase;
import com.sp.helper.chat.activity.ChatActivity;
import com.sp.helper.chat.activity.FriendProfileActivity;
import com.sp.helper.chat.activity.MaillistActivity;
import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.SPUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;


import java.util.ArrayList;
import java.util.List;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the chat area's job tests share: each test starts a fresh app against the backend and IM
 * stand-ins, signs a user in and walks the screens.
 */
public abstract class ChatJobsBase extends AppTestBase {


    /** A request to the stand-in server as another user. */
    protected static String callAs(Store.User user, String method, String path) {
        // Saves the caller's token. The finally block restores it even when the call throws, so
        // later steps stay signed in as the test's own user.
        String mine = SPUtils.getInstance().getString("access_token");
        SPUtils.getInstance().put("access_token", server().store().issueToken(user.id));
        try {
            // call() sends the request under whichever token SPUtils holds at that moment.
            return call(method, path);
        } finally {
            SPUtils.getInstance().put("access_token", mine);
        }
    }

    /** The chat partner's profile, from the chat's title bar. */
    protected FriendProfileActivity partnerProfile(ChatActivity chat) {
        chat.findViewById(R.id.tuikit_title_right).performClick();
        Intent intent = nextStarted();
        // The tap must start the profile screen; any other target fails here and shows its class
        // name.
        assertEquals(FriendProfileActivity.class.getName(), intent.getComponent().getClassName());
        return open(FriendProfileActivity.class, intent);
    }

    /** IM login as the user, as the app does after a password login. */
    protected static void imLogin(Store.User user) {
        // The IM identity is the user's login name, and the signature is "sig-" followed by that
        // name.
        TUIKit.login(user.name, "sig-" + user.name, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        // Done once the IM SDK reports this user as the logged-in user.
        waitFor(() -> user.name.equals(TIMManager.getInstance().getLoginUser()));
    }

    /** A custom message (a shared card's JSON) from the partner. */
    protected static void receiveCard(Store.User me, Store.User from, String json) {
        MessageInfo message = MessageInfoUtil.buildCustomMessage(json);
        // The message is marked as not mine and as sent by the partner, so it lands on the
        // partner's side of my conversation with them.
        message.setSelf(false);
        message.setFromUser(from.name);
        ConversationManagerKit.getInstance().addMessage(me.name, from.name, null, message);
    }

    /** The Intent a conversation row starts: the chat with the partner. */
    protected static Intent chatWith(Store.User partner) {
        ChatInfo info = new ChatInfo();
        // A one-to-one chat keyed by the partner's IM name; the userid extra carries the backend
        // id separately.
        info.setType(TIMConversationType.C2C);
        info.setId(partner.name);
        info.setChatName(partner.nickname);
        return new Intent(app(), ChatActivity.class).putExtra("chatInfo", info).putExtra("userid", partner.id);
    }

    protected static List<ConversationInfo> conversations() {
        List<ConversationInfo> out = new ArrayList<>();
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                out.addAll(((ConversationProvider) data).getDataSource());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        // Runs the main looper so the load callback can fill the list before it is returned.
        idle();
        return out;
    }

    /** The shown text view with the text (and the id, when given). */
    protected static TextView shown(Activity activity, String text, int... id) {
        List<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, ignoring case,
        // so the loop below keeps only visible views whose text matches exactly. The double cast
        // passes the list as the ArrayList the API needs.
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List<?>) views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            // The id is compared only when one is given, and only its first value counts; for
            // example, shown(a, "OK") ignores ids, while shown(a, "OK", R.id.x) needs that id.
            if (view.isShown() && ((TextView) view).getText().toString().equals(text) && (id.length == 0 || view.getId() == id[0])) {
                return (TextView) view;
            }
        }
        throw new AssertionError("not shown: " + text);
    }

    /** The view itself or its nearest parent that handles a tap. */
    protected static View clickable(View view) {
        // Walks upward to the first view with a click listener. Such an ancestor must exist,
        // because past the root getParent no longer returns a View and the cast fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The contacts screen, reached from the chat tab's add-friends menu. */
    protected MaillistActivity contacts() {
        BoxActivity box = chatTab();
        box.findViewById(R.id.tv_add_friends).performClick();
        // Idles so the popup menu is open before it is read.
        idle();
        // The person entry in the most recent popup starts the contacts screen.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_menu_person).performClick();
        return open(MaillistActivity.class, nextStarted());
    }

    /** Makes the user an IM friend of the logged-in user. */
    protected static void befriend(String name) {
        TIMFriendshipManager.getInstance().addFriend(new TIMFriendRequest(name), new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
            }
        });
        // Waits until the new friend appears in the locally queried friend list.
        waitFor(() -> imFriends().contains(name));
    }

    protected static List<String> imFriends() {
        List<String> names = new ArrayList<>();
        for (TIMFriend friend : TIMFriendshipManager.getInstance().queryFriendList()) {
            names.add(friend.getIdentifier());
        }
        return names;
    }

    /** The list's row that shows the text, or null. */
    protected static View row(RecyclerView list, String text) {
        // Only the rows currently attached are searched, so a row scrolled out of view gives null;
        // the first matching row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            List<String> texts = new ArrayList<>();
            collectTexts(row, texts);
            // The text must exactly equal that of some TextView in the row, however deeply nested.
            if (texts.contains(text)) {
                return row;
            }
        }
        return null;
    }

    protected static void collectTexts(View view, List<String> texts) {
        // Depth-first, with a view's own text added before its children's texts.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static String get(String path) {
        return call("GET", path);
    }

    /** A text message from the partner, as the IM stand-in delivers it to me. */
    protected static void receive(Store.User me, Store.User from, String text) {
        MessageInfo message = MessageInfoUtil.buildTextMessage(text);
        message.setSelf(false);
        message.setFromUser(from.name);
        ConversationManagerKit.getInstance().addMessage(me.name, from.name, null, message);
    }

    /** The app from its launcher to the main screen, on the chat tab with IM logged in. */
    protected BoxActivity chatTab() {
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Waits for an IM user to be logged in before opening the main screen.
        waitFor(() -> TIMManager.getInstance().getLoginUser() != null);
        BoxActivity box = open(BoxActivity.class, next);
        // Taps the second bottom-bar item; the helper returns once its message list is shown.
        box.findViewById(R.id.bottom_bar_item2).performClick();
        waitFor(() -> box.findViewById(R.id.rv_message) != null && box.findViewById(R.id.rv_message).isShown());
        return box;
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return nextStarted();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The Intent the route starts. */
    protected static Intent route(Postcard postcard) {
        // navigation() starts the routed screen, and its Intent is then read back.
        postcard.navigation();
        return nextStarted();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the Intent's component name. T is unchecked, so a mismatch only
            // shows up as a ClassCastException where the result is used.
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

}
