package com.sp.helper.chat;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.helper.AppTestBase;
import com.sp.helper.chat.activity.ChatActivity;
import com.sp.helper.chat.activity.ChatSearchActivity;
import com.sp.helper.chat.activity.ChooseFriendActivity;
import com.sp.helper.chat.activity.CommentActivity;
import com.sp.helper.chat.activity.ForMeActivity;
import com.sp.helper.chat.activity.FriendProfileActivity;
import com.sp.helper.chat.activity.FriendSearchActivity;
import com.sp.helper.chat.activity.LikeMeActivity;
import com.sp.helper.chat.activity.MaillistActivity;
import com.sp.helper.chat.activity.SystemMsgActivity;
import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.livedata.SearchData;
import com.google.android.material.tabs.TabLayout;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat area's jobs (JOBS.md H1-H20), each from the app's start (the chat tab) or the route or
 * Intent that starts it, against the backend and IM stand-ins.
 */
public class ChatJobsTest extends AppTestBase {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private static int seq;

    /**
     * One process runs every test: the router keeps the first test's Application as its context,
     * and the double-tap guard its last tap, while each test starts a new Application and clock.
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


    @Test
    public void addFriendsMenuOpensTheContacts() {
        signIn("Mia");
        BoxActivity box = chatTab();

        box.findViewById(R.id.tv_add_friends).performClick();
        idle();
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.tv_menu_person).performClick();

        Intent contacts = nextStarted();
        assertEquals(MaillistActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals(0, contacts.getIntExtra("msgat", 0));
    }

    @Test
    public void contactsShowTheThreeListsAndTheirSearches() {
        signIn("Mia");
        MaillistActivity contacts = contacts();

        TabLayout tabs = contacts.findViewById(R.id.tl_follow);
        assertEquals("我的关注", tabs.getTabAt(0).getText());
        assertEquals("互相关注", tabs.getTabAt(1).getText());
        assertEquals("我的粉丝", tabs.getTabAt(2).getText());
        Intent newFriend = tap(contacts, R.id.txt_new_friend);
        assertEquals("com.sp.helper.circle.SearchActivity", newFriend.getComponent().getClassName());
        assertEquals(contacts.getString(R.string.txt_search_tips_user), newFriend.getStringExtra("KEY_SEARCH_TIPS"));
        Intent search = tap(contacts, R.id.txt_search);
        assertEquals(FriendSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(0, search.getIntExtra("msgat", -1));
    }

    @Test
    public void followsListMarksMutualsAndUnfollowsAfterConfirming() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        Store.User carol = store.addUser(unique("carol"), "secret1", unique("Carol"));
        store.follow(me.id, bob.id);
        store.follow(bob.id, me.id);
        store.follow(me.id, carol.id);
        MaillistActivity contacts = contacts();
        befriend(carol.name);
        RecyclerView list = contacts.findViewById(R.id.rv_me_follow);
        waitFor(() -> row(list, carol.nickname) != null);

        assertEquals("相互关注", ((TextView) row(list, bob.nickname).findViewById(R.id.btn_follow)).getText().toString());
        row(list, carol.nickname).findViewById(R.id.btn_follow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();

        waitFor(() -> !get("/api/v1/users/" + me.id + "/follows").contains(carol.nickname));
        waitFor(() -> !imFriends().contains(carol.name));
        assertEquals(null, row(list, carol.nickname));
    }

    @Test
    public void mutualFollowsListOnlyTheMutuals() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        Store.User carol = store.addUser(unique("carol"), "secret1", unique("Carol"));
        store.follow(me.id, bob.id);
        store.follow(bob.id, me.id);
        store.follow(me.id, carol.id);
        MaillistActivity contacts = contacts();

        RecyclerView list = contacts.findViewById(R.id.rv_mutual_attention);
        waitFor(() -> row(list, bob.nickname) != null);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void fansListFollowsBackAndBefriendsInIm() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User dan = store.addUser(unique("dan"), "secret1", unique("Dan"));
        store.follow(dan.id, me.id);
        MaillistActivity contacts = contacts();
        RecyclerView list = contacts.findViewById(R.id.rv_follow_me);
        waitFor(() -> row(list, dan.nickname) != null);
        TextView button = row(list, dan.nickname).findViewById(R.id.btn_fans);
        assertEquals("关注", button.getText().toString());

        button.performClick();

        assertEquals("相互关注", ((TextView) row(list, dan.nickname).findViewById(R.id.btn_fans)).getText().toString());
        waitFor(() -> get("/api/v1/users/" + me.id + "/follows").contains(dan.nickname));
        waitFor(() -> imFriends().contains(dan.name));
    }

    @Test
    public void pickAUserReturnsItToTheCaller() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        store.follow(me.id, bob.id);
        Activity caller = open(Activity.class, new Intent());
        ARouter.getInstance().build("/chat/MaillistActivity").withInt("msgat", 7).navigation(caller, 168);
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(168, request.requestCode);
        MaillistActivity picker = open(MaillistActivity.class, request.intent);
        RecyclerView list = picker.findViewById(R.id.rv_me_follow);
        waitFor(() -> row(list, bob.nickname) != null);

        row(list, bob.nickname).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(String.valueOf(bob.id), shadowOf(picker).getResultIntent().getStringExtra("key_id"));
        assertEquals(bob.nickname, shadowOf(picker).getResultIntent().getStringExtra("key_name"));
    }

    @Test
    public void friendSearchFindsFollowedUsersAndOpensTheirProfile() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bobby"));
        store.addUser(unique("bob"), "secret1", unique("Bobby"));
        store.follow(me.id, bob.id);
        FriendSearchActivity search = open(FriendSearchActivity.class, tap(contacts(), R.id.txt_search));
        RecyclerView list = search.findViewById(R.id.rv_search_result);

        ((EditText) search.findViewById(R.id.et_search)).setText("bobby");

        waitFor(() -> row(list, bob.nickname) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, bob.nickname).performClick();
        Intent profile = nextStarted();
        assertEquals("com.sp.helper.mine.activity.PersonalDetailsActivity", profile.getComponent().getClassName());
        assertEquals(bob.id, profile.getIntExtra("id", 0));
    }

    @Test
    public void pickingBySearchFallsBackToAllUsersWhenNoFriendMatches() {
        Store.User stranger = server().store().addUser(unique("eve"), "secret1", unique("Evelyn"));
        signIn("Mia");
        Intent pick = new Intent(app(), MaillistActivity.class).putExtra("msgat", 7);
        MaillistActivity picker = open(MaillistActivity.class, pick);
        FriendSearchActivity search = open(FriendSearchActivity.class, tap(picker, R.id.txt_search));
        RecyclerView list = search.findViewById(R.id.rv_search_result);

        ((EditText) search.findViewById(R.id.et_search)).setText(stranger.nickname);
        waitFor(() -> row(list, stranger.nickname) != null);
        row(list, stranger.nickname).performClick();

        assertTrue(search.isFinishing());
        assertTrue(picker.isFinishing());
        assertEquals(String.valueOf(stranger.id), shadowOf(picker).getResultIntent().getStringExtra("key_id"));
    }

    @Test
    public void privateMessageFromAProfileOpensTheChatAndSends() {
        Store.User me = signIn("Mia");
        Store.User bob = server().store().addUser(unique("bob"), "secret1", unique("Bob"));
        imLogin(me);
        Activity profile = open(route(ARouter.getInstance().build("/mine/PersonalDetailsActivity").withInt("id", bob.id)));
        waitFor(() -> shownTexts(profile).contains(bob.nickname));

        profile.findViewById(R.id.ll_personal_message).performClick();
        ChatActivity chat = open(ChatActivity.class, nextStarted());
        ((EditText) chat.findViewById(R.id.tuikit_chat_message_input)).setText("hi bob");
        chat.findViewById(R.id.tuikit_send_btn).performClick();

        waitFor(() -> shownTexts(chat).contains("hi bob"));
        assertTrue(shownTexts(chat).contains(bob.nickname));
        waitFor(() -> imFriends().contains(bob.name));
        List<ConversationInfo> conversations = conversations();
        assertEquals(bob.name, conversations.get(0).getId());
        assertEquals("hi bob", conversations.get(0).getLastMessage().getExtra());
    }

    @Test
    public void sharedCardsInAChatOpenThePostAndTheProfile() {
        Store.User me = signIn("Mia");
        Store.User bob = server().store().addUser(unique("bob"), "secret1", unique("Bob"));
        Store.User carol = server().store().addUser(unique("carol"), "secret1", unique("Carol"));
        imLogin(me);
        receiveCard(me, bob, "{\"msgType\":8,\"id\":7,\"type\":1,\"item_id\":\"7\",\"item_content\":\"a shared post\","
                + "\"item_nickname\":\"" + bob.nickname + "\",\"user\":{\"id\":" + bob.id + ",\"nickname\":\"" + bob.nickname + "\"}}");
        receiveCard(me, bob, "{\"msgType\":9,\"id\":" + carol.id + ",\"nickname\":\"" + carol.nickname + "\",\"signature\":\"hello\"}");
        ChatActivity chat = open(ChatActivity.class, chatWith(bob));
        waitFor(() -> shownTexts(chat).contains(carol.nickname));

        clickable(shown(chat, "a shared post")).performClick();
        Intent post = nextStarted();
        assertEquals("com.sp.helper.circle.FeedDetailsActivity", post.getComponent().getClassName());
        assertEquals(7, post.getIntExtra("id", 0));
        clickable(shown(chat, bob.nickname, R.id.tv_title_nickname)).performClick();
        assertEquals(bob.id, nextStarted().getIntExtra("id", 0));
        clickable(shown(chat, carol.nickname)).performClick();
        Intent person = nextStarted();
        assertEquals("com.sp.helper.mine.activity.PersonalDetailsActivity", person.getComponent().getClassName());
        assertEquals(carol.id, person.getIntExtra("id", 0));
        assertFalse(person.getBooleanExtra("appBarLayout", true));
    }

    @Test
    public void partnerProfileShowsAndChangesTheBlacklistAndShield() {
        Store.User me = signIn("Mia");
        Store.User bob = server().store().addUser(unique("bob"), "secret1", unique("Bob"));
        imLogin(me);
        call("POST", "/api/v1/users/" + bob.id + "/bans");
        ChatActivity chat = open(ChatActivity.class, chatWith(bob));

        FriendProfileActivity profile = partnerProfile(chat);

        assertTrue(shownTexts(profile).contains(bob.nickname));
        Switch blacklist = profile.findViewById(R.id.sw_blacklist);
        Switch shield = profile.findViewById(R.id.sw_shield);
        waitFor(blacklist::isChecked);
        assertFalse(shield.isChecked());
        profile.findViewById(R.id.rl_blacklist).performClick();
        profile.findViewById(R.id.rl_shield).performClick();
        assertFalse(blacklist.isChecked());
        assertTrue(shield.isChecked());
        waitFor(() -> call("GET", "/api/v1/users/names/" + bob.name).contains("\"is_ban\":false,\"is_block\":true"));
    }

    @Test
    public void clearingTheHistoryEmptiesTheChatAndClosesTheProfile() {
        Store.User me = signIn("Mia");
        Store.User bob = server().store().addUser(unique("bob"), "secret1", unique("Bob"));
        imLogin(me);
        for (String text : new String[]{"one", "two", "three"}) {
            receive(me, bob, text);
        }
        ChatActivity chat = open(ChatActivity.class, chatWith(bob));
        FriendProfileActivity profile = partnerProfile(chat);

        profile.findViewById(R.id.tv_clear_record).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        idle();

        assertTrue(profile.isFinishing());
        assertTrue(ConversationManagerKit.getInstance().getMessages(me.name, bob.name, null).isEmpty());
        assertFalse(shownTexts(chat).contains("two"));
    }

    @Test
    public void likesListPostAndCommentLikesAndOpensThePost() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        Store.Item post = store.addItem(me.id, null, 1, "my liked post");
        store.like(bob.id, post.id);
        Store.Item other = store.addItem(bob.id, null, 1, "bob's post");
        Store.Comment comment = store.addComment(me.id, other.id, "my comment", 0, 0, 0);
        callAs(bob, "POST", "/api/v1/items/" + other.id + "/comments/" + comment.id + "/likes");

        LikeMeActivity likes = open(LikeMeActivity.class, new Intent(app(), LikeMeActivity.class));
        RecyclerView list = likes.findViewById(R.id.rv_like_me);
        waitFor(() -> list.getChildCount() == 2);

        assertTrue(shownTexts(likes).containsAll(List.of("赞了你的评论", "赞了你的动态", "my comment", "my liked post")));
        clickable(shown(likes, "my liked post")).performClick();
        Intent detail = nextStarted();
        assertEquals("com.sp.helper.circle.FeedDetailsActivity", detail.getComponent().getClassName());
        assertEquals(post.id, detail.getIntExtra("id", 0));
    }

    @Test
    public void commentsListRepliesToMeAndOpensThePost() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        Store.Item post = store.addItem(me.id, null, 1, "my commented post");
        store.addComment(bob.id, post.id, "nice one", 0, 0, 0);

        CommentActivity comments = open(CommentActivity.class, new Intent(app(), CommentActivity.class));
        RecyclerView list = comments.findViewById(R.id.rv_comment);
        waitFor(() -> row(list, "nice one") != null);

        assertTrue(shownTexts(comments).containsAll(List.of(bob.nickname, "my commented post")));
        clickable(shown(comments, "my commented post")).performClick();
        assertEquals(post.id, nextStarted().getIntExtra("id", 0));
    }

    @Test
    public void mentionsListPostsAndCommentsThatNameMe() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        Store.Item post = store.addItem(bob.id, null, 1, "hello @" + me.nickname);
        store.addComment(bob.id, store.addItem(bob.id, null, 1, "another").id, "see @" + me.nickname, 0, 0, 0);

        ForMeActivity mentions = open(ForMeActivity.class, new Intent(app(), ForMeActivity.class));
        RecyclerView list = mentions.findViewById(R.id.rv_for_me);
        waitFor(() -> list.getChildCount() == 2);

        assertTrue(shownTexts(mentions).contains("hello @" + me.nickname));
        assertTrue(shownTexts(mentions).stream().anyMatch(t -> t.contains("see @" + me.nickname)));
        shown(mentions, "hello @" + me.nickname).performClick();
        assertEquals(post.id, nextStarted().getIntExtra("id", 0));
    }

    @Test
    public void systemMessagesShowAfterLoadingAndLoadMoreAtTheEnd() {
        SystemMsgActivity messages = open(route(ARouter.getInstance().build("/chat/SystemMsgActivity")));
        RecyclerView list = messages.findViewById(R.id.rv_system_msg_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(shownTexts(messages).contains("系统消息0"));
        list.scrollToPosition(adapter.getItemCount() - 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(20, adapter.getData().size());
    }

    @Test
    public void chooseFriendReturnsTheTappedFriend() {
        ChooseFriendActivity choose = open(route(ARouter.getInstance().build("/chat/ChooseFriendActivity")));
        RecyclerView list = choose.findViewById(R.id.rv_my_friends);
        assertEquals(31, list.getAdapter().getItemCount());

        row(list, "张三2").performClick();

        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals("2", shadowOf(choose).getResultIntent().getStringExtra("key_id"));
        assertEquals("张三2", shadowOf(choose).getResultIntent().getStringExtra("key_name"));
    }

    @Test
    public void chatSearchListsTheResultForTheTypedText() {
        Store.User zoe = server().store().addUser(unique("zoe"), "secret1", unique("Zoey"));
        signIn("Mia");
        ChatSearchActivity search = open(route(ARouter.getInstance().build("/chat/ChatSearchActivity")));
        RecyclerView list = search.findViewById(R.id.rv_search_result);

        ((EditText) search.findViewById(R.id.et_search)).setText(zoe.nickname);

        waitFor(() -> list.getAdapter().getItemCount() == 1);
        SearchData result = (SearchData) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals(zoe.id, result.getUsers().get(0).getId());
    }

    @Test
    public void postSharedToAPickedFriendShowsAsACardInTheirChat() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        Store.User carol = store.addUser(unique("carol"), "secret1", unique("Carol"));
        store.follow(me.id, carol.id);
        Store.Item post = store.addItem(bob.id, null, 1, "a post worth sharing");
        imLogin(me);
        Activity detail = open(route(ARouter.getInstance().build("/circle/FeedDetailsActivity").withInt("id", post.id)));
        waitFor(() -> shownTexts(detail).contains("a post worth sharing"));

        detail.findViewById(R.id.iv_more).performClick();
        idle();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_relay_more).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(168, pick.requestCode);
        MaillistActivity picker = open(MaillistActivity.class, pick.intent);
        RecyclerView list = picker.findViewById(R.id.rv_me_follow);
        waitFor(() -> row(list, carol.nickname) != null);
        row(list, carol.nickname).performClick();

        waitFor(() -> "分享成功".equals(lastToast()));
        assertTrue(picker.isFinishing());
        ChatActivity chat = open(ChatActivity.class, chatWith(carol));
        waitFor(() -> shownTexts(chat).contains("a post worth sharing"));
    }

    @Test
    public void userCardSharedToAFriendShowsAsAPersonCard() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User dan = store.addUser(unique("dan"), "secret1", unique("Dan"));
        Store.User carol = store.addUser(unique("carol"), "secret1", unique("Carol"));
        imLogin(me);
        befriend(carol.name);
        Activity profile = open(route(ARouter.getInstance().build("/mine/PersonalDetailsActivity").withInt("id", dan.id)));
        waitFor(() -> shownTexts(profile).contains(dan.nickname));

        profile.findViewById(R.id.iv_more).performClick();
        idle();
        RecyclerView strip = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_circle_friend);
        waitFor(() -> row(strip, carol.name) != null);
        row(strip, carol.name).performClick();

        waitFor(() -> "分享成功".equals(lastToast()));
        ChatActivity chat = open(ChatActivity.class, chatWith(carol));
        waitFor(() -> shownTexts(chat).contains(dan.nickname));
        clickable(shown(chat, dan.nickname)).performClick();
        assertEquals(dan.id, nextStarted().getIntExtra("id", 0));
    }

    // ---- helpers ----

    /** A request to the stand-in server as another user. */
    private static String callAs(Store.User user, String method, String path) {
        String mine = SPUtils.getInstance().getString("access_token");
        SPUtils.getInstance().put("access_token", server().store().issueToken(user.id));
        try {
            return call(method, path);
        } finally {
            SPUtils.getInstance().put("access_token", mine);
        }
    }

    /** The chat partner's profile, from the chat's title bar. */
    private FriendProfileActivity partnerProfile(ChatActivity chat) {
        chat.findViewById(R.id.tuikit_title_right).performClick();
        Intent intent = nextStarted();
        assertEquals(FriendProfileActivity.class.getName(), intent.getComponent().getClassName());
        return open(FriendProfileActivity.class, intent);
    }

    /** IM login as the user, as the app does after a password login. */
    private static void imLogin(Store.User user) {
        TUIKit.login(user.name, "sig-" + user.name, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        waitFor(() -> user.name.equals(TIMManager.getInstance().getLoginUser()));
    }

    /** A custom message (a shared card's JSON) from the partner. */
    private static void receiveCard(Store.User me, Store.User from, String json) {
        MessageInfo message = MessageInfoUtil.buildCustomMessage(json);
        message.setSelf(false);
        message.setFromUser(from.name);
        ConversationManagerKit.getInstance().addMessage(me.name, from.name, null, message);
    }

    /** The Intent a conversation row starts: the chat with the partner. */
    private static Intent chatWith(Store.User partner) {
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(partner.name);
        info.setChatName(partner.nickname);
        return new Intent(app(), ChatActivity.class).putExtra("chatInfo", info).putExtra("userid", partner.id);
    }

    private static List<ConversationInfo> conversations() {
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
        idle();
        return out;
    }

    /** The shown text view with the text (and the id, when given). */
    private static TextView shown(Activity activity, String text, int... id) {
        List<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List<?>) views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view.isShown() && ((TextView) view).getText().toString().equals(text) && (id.length == 0 || view.getId() == id[0])) {
                return (TextView) view;
            }
        }
        throw new AssertionError("not shown: " + text);
    }

    /** The view itself or its nearest parent that handles a tap. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The contacts screen, reached from the chat tab's add-friends menu. */
    private MaillistActivity contacts() {
        BoxActivity box = chatTab();
        box.findViewById(R.id.tv_add_friends).performClick();
        idle();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_menu_person).performClick();
        return open(MaillistActivity.class, nextStarted());
    }

    /** Makes the user an IM friend of the logged-in user. */
    private static void befriend(String name) {
        TIMFriendshipManager.getInstance().addFriend(new TIMFriendRequest(name), new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
            }
        });
        waitFor(() -> imFriends().contains(name));
    }

    private static List<String> imFriends() {
        List<String> names = new ArrayList<>();
        for (TIMFriend friend : TIMFriendshipManager.getInstance().queryFriendList()) {
            names.add(friend.getIdentifier());
        }
        return names;
    }

    /** The list's row that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            List<String> texts = new ArrayList<>();
            collectTexts(row, texts);
            if (texts.contains(text)) {
                return row;
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static String get(String path) {
        return call("GET", path);
    }

    /** A request to the stand-in server, as the signed-in user. */
    private static String call(String method, String path) {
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The Intent the route starts. */
    private static Intent route(Postcard postcard) {
        postcard.navigation();
        return nextStarted();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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
