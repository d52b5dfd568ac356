package com.sp.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.PopupWindow;
import androidx.databinding.DataBindingUtil;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.databinding.PopupwindowRelayMenuBinding;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sp.helper.AppTestBase;
import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sxh.picturebrowse.picmain.ImagePagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The provider's feed card and its menus (JOBS.md P9-P20): each from the app's start (the community
 * tab's 发现 list) or the route that opens it, against the backend and IM stand-ins.
 */
public class FeedCardJobsTest extends AppTestBase {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private static int seq;

    /**
     * The stand-in comes first, as the app's hosts are fixed when its HTTP client is first made. The
     * preferences object and the router outlive a test's Application, so they are handed this one;
     * the double-tap guards start again with the clock.
     */
    @Before
    public void startServerOnThisTestsApplication() throws ReflectiveOperationException {
        server();
        Field instance = SPUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app());
        for (String name : new String[]{"lastClick", "lastClick3"}) {
            Field last = AppUtils.class.getDeclaredField(name);
            last.setAccessible(true);
            last.set(null, 0L);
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

    /** P10: the card shows author, text, circle, place, counts and pictures; a picture opens big. */
    @Test
    public void cardShowsThePostAndOpensAPicture() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Topic circle = store.addTopic(unique("Hikers"), "H");
        Store.Item post = store.addItem(author.id, circle.id, 2, unique("view from the top"));
        post.location = "Guangzhou";
        post.resource(1, server().url() + "files/p1.png").resource(1, server().url() + "files/p2.png");
        store.like(store.addUser(unique("f"), "secret1", unique("Fan")).id, post.id);
        signIn("Dan");

        View card = card(discoverTab(), post.content);

        assertTrue(texts(card).containsAll(List.of(author.nickname, post.content, circle.name, "Guangzhou", "1")));
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_follow).getVisibility());
        ViewGroup pictures = card.findViewById(R.id.multi_image);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        Intent big = nextStarted();
        assertEquals(ImagePagerActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(1, big.getIntExtra(ImagePagerActivity.EXTRA_POSITION, -1));
    }

    /** P11: the heart likes at once and on the server; a second tap takes the like back. */
    @Test
    public void heartLikesAndUnlikes() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Item post = store.addItem(author.id, null, 1, unique("like me"));
        signIn("Dan");
        View card = card(discoverTab(), post.content);
        TextView count = card.findViewById(R.id.tv_praise);
        ImageView heart = card.findViewById(R.id.iv_praise);
        String unliked = count.getText().toString();

        card.findViewById(R.id.ll_feeds_praise).performClick();
        assertEquals("1", count.getText().toString());
        assertEquals(R.drawable.ic_feeds_praise_select, shadowOf(heart.getDrawable()).getCreatedFromResId());
        waitFor(() -> get("/api/v1/items/" + post.id).contains("\"is_like\":true"));

        card.findViewById(R.id.ll_feeds_praise).performClick();
        assertEquals(unliked, count.getText().toString());
        assertEquals(R.drawable.ic_feeds_praise, shadowOf(heart.getDrawable()).getCreatedFromResId());
        waitFor(() -> get("/api/v1/items/" + post.id).contains("\"like_num\":0"));
    }


    /** P12: 关注 on a card follows the author on the server and befriends them in IM. */
    @Test
    public void followButtonFollowsTheAuthorAndBefriendsInIm() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Item post = store.addItem(author.id, null, 1, unique("follow me"));
        Store.User me = signIn("Dan");
        BoxActivity box = discoverTab();
        card(box, post.content).findViewById(R.id.btn_follow).performClick();

        waitFor(() -> imFriends().contains(author.name));
        assertTrue(get("/api/v1/users/" + me.id + "/follows").contains(author.nickname));
        assertEquals(app().getString(R.string.txt_follow_success), lastToast());
        assertEquals(View.GONE, card(box, post.content).findViewById(R.id.btn_follow).getVisibility());
    }

    /** P13: the post menu of another's post offers report, not delete, and shares to a recent chat. */
    @Test
    public void postMenuSharesThePostToARecentChat() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Item post = store.addItem(author.id, null, 1, unique("share me"));
        Store.User me = signIn("Dan");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        receive(me, bob, "hello");
        View card = card(discoverTab(), post.content);

        PopupWindow menu = postMenu(card);
        assertNotNull(((PopupwindowRelayMenuBinding) DataBindingUtil.getBinding(menu.getContentView())).getPresenter());
        assertEquals(View.VISIBLE, menu.getContentView().findViewById(R.id.rl_relay_report).getVisibility());
        assertEquals(View.GONE, menu.getContentView().findViewById(R.id.rl_relay_delete).getVisibility());
        assertEquals("收藏", ((TextView) menu.getContentView().findViewById(R.id.tv_collection_txt)).getText().toString());
        RecyclerView contacts = menu.getContentView().findViewById(R.id.rv_circle_friend);
        waitFor(() -> contacts.getChildCount() == 1);
        contacts.getChildAt(0).performClick();

        waitFor(() -> !menu.isShowing());
        assertEquals(app().getString(R.string.txt_share_success), lastToast());
        List<MessageInfo> got = ConversationManagerKit.getInstance().getMessages(bob.name, me.name, null);
        String shared = new String(((TIMCustomElem) got.get(got.size() - 1).getElement()).getData());
        assertTrue(shared.contains("\"item_id\":\"" + post.id + "\""));
    }

    /** P13: 更多 picks a contact (H19) and 动态 forwards the post (C28). */
    @Test
    public void postMenuOpensThePickerAndTheForward() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Item post = store.addItem(author.id, null, 1, unique("pass it on"));
        signIn("Dan");
        View card = card(discoverTab(), post.content);

        postMenu(card).getContentView().findViewById(R.id.rl_relay_more).performClick();
        Intent picker = nextStarted();
        assertEquals("com.sp.helper.chat.activity.MaillistActivity", picker.getComponent().getClassName());
        assertEquals(7, picker.getIntExtra("msgat", 0));
        postMenu(card).getContentView().findViewById(R.id.rl_relay_trends).performClick();
        Intent forward = nextStarted();
        assertEquals("com.sp.helper.circle.ForwardtTrendsActivity", forward.getComponent().getClassName());
        assertEquals(post.id, ((DisCoverFeedBean.ItemsBean) forward.getParcelableExtra("itemsBean")).getId());
    }

    /** P16: 收藏 stores the favourite; the menu then offers 取消收藏, which takes it back. */
    @Test
    public void collectAndUncollectFromThePostMenu() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Item post = store.addItem(author.id, null, 1, unique("keep me"));
        signIn("Dan");
        View card = card(discoverTab(), post.content);

        postMenu(card).getContentView().findViewById(R.id.rl_relay_collection).performClick();
        waitFor(() -> app().getString(R.string.txt_relay_collection_success).equals(lastToast()));
        assertTrue(get("/api/v1/users/favorites").contains(post.content));
        PopupWindow again = postMenu(card);
        assertEquals("取消收藏", ((TextView) again.getContentView().findViewById(R.id.tv_collection_txt)).getText().toString());
        again.getContentView().findViewById(R.id.rl_relay_collection).performClick();
        waitFor(() -> app().getString(R.string.txt_cancel_collection_success).equals(lastToast()));
        assertFalse(get("/api/v1/users/favorites").contains(post.content));
    }

    /** P17: the card's ▾ offers 举报; after the confirm the report is sent. */
    @Test
    public void reportFromTheCardArrowAfterConfirming() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Item post = store.addItem(author.id, null, 1, unique("report me"));
        Store.User me = signIn("Dan");
        View card = card(discoverTab(), post.content);

        card.findViewById(R.id.iv_feeds_down).performClick();
        PopupWindow menu = latestPopup();
        assertTrue(texts(menu.getContentView()).contains("举报"));
        menu.getContentView().performClick();
        assertTrue(store.reportsOf(post.id).isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();

        waitFor(() -> store.reportsOf(post.id).contains(me.id));
        assertEquals(app().getString(R.string.txt_report_success), lastToast());
    }

    /** P17 from P13: the post menu's 举报 row reports at once. */
    @Test
    public void reportFromThePostMenu() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Item post = store.addItem(author.id, null, 1, unique("report me too"));
        Store.User me = signIn("Dan");
        View card = card(discoverTab(), post.content);

        PopupWindow menu = postMenu(card);
        menu.getContentView().findViewById(R.id.rl_relay_report).performClick();

        waitFor(() -> store.reportsOf(post.id).contains(me.id));
        assertFalse(menu.isShowing());
    }

    /** P18: one's own post offers 删除 instead of 举报; deleting drops the card and the post. */
    @Test
    public void deleteOwnPostFromThePostMenu() {
        Store store = server().store();
        Store.User me = signIn("Dan");
        Store.Item post = store.addItem(me.id, null, 1, unique("my mistake"));
        BoxActivity box = discoverTab();
        View card = card(box, post.content);
        assertEquals(View.GONE, card.findViewById(R.id.btn_follow).getVisibility());

        PopupWindow menu = postMenu(card);
        assertEquals(View.GONE, menu.getContentView().findViewById(R.id.rl_relay_report).getVisibility());
        menu.getContentView().findViewById(R.id.rl_relay_delete).performClick();

        waitFor(() -> app().getString(R.string.txt_delete_success).equals(lastToast()));
        idle();
        assertNull(row(box.findViewById(R.id.rv_discover_dynamic_list), post.content));
        assertFalse(get("/api/v1/discovery/items?page=1&per_page=50").contains(post.content));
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

    private static String unique(String prefix) {
        return prefix + (++seq) + System.nanoTime() % 10000;
    }

    /** The app from its launcher to the main screen's community tab, switched to 发现. */
    private BoxActivity discoverTab() {
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Intent next = shadowOf(splash).getNextStartedActivity();
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        waitFor(() -> TIMManager.getInstance().getLoginUser() != null);
        BoxActivity box = open(BoxActivity.class, next);
        waitFor(() -> box.findViewById(R.id.tl_home) != null && box.findViewById(R.id.tl_home).isShown());
        ((TabLayout) box.findViewById(R.id.tl_home)).getTabAt(0).select();
        idle();
        return box;
    }

    /** The 发现 list's card that shows the text, once it is there. */
    private static View card(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.rv_discover_dynamic_list);
        View[] found = new View[1];
        waitFor(() -> (found[0] = row(list, text)) != null);
        return found[0];
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }


    /** The post menu (P13) opened from the card's forward button. */
    private static PopupWindow postMenu(View card) {
        card.findViewById(R.id.ll_feeds_forward).performClick();
        idle();
        PopupWindow menu = latestPopup();
        assertTrue(menu.isShowing());
        return menu;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    private static List<String> imFriends() {
        List<String> names = new ArrayList<>();
        for (TIMFriend friend : TIMFriendshipManager.getInstance().queryFriendList()) {
            names.add(friend.getIdentifier());
        }
        return names;
    }

    /** A text message from the partner, as the IM stand-in delivers it to me. */
    private static void receive(Store.User me, Store.User from, String text) {
        MessageInfo message = MessageInfoUtil.buildTextMessage(text);
        message.setSelf(false);
        message.setFromUser(from.name);
        ConversationManagerKit.getInstance().addMessage(me.name, from.name, null, message);
    }

    /** A GET on the stand-in server, as the signed-in user. */
    private static String get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path.substring(1)).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + SPUtils.getInstance().getString("access_token"));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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

    /** Lets a second of the app's time pass, as between a user's steps. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
