/*
 * Drives the feed card of the community tab's 发现 list end to end under Robolectric. Each test
 * seeds users, posts and IM conversations in the server's store, starts the app from its splash
 * screen, finds the card by its text, and taps through menus, links and profiles. Results are read
 * back from started intents, toasts, popups, the store and the IM messages the partner received.
 * Helpers share one pattern: poll with waitFor until a view or state appears, then act, running
 * the main looper through idle or settle so queued UI work completes before the next check.
 */
package com.sp.provider;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sp.helper.AppTestBase;
import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.databinding.PopupwindowButtonMenuBinding;
import com.sp.provider.databinding.PopupwindowRelayMenuBinding;
import com.sp.provider.databinding.PopupwindowShareMemuBinding;
import com.sp.provider.view.EmojiRichText;
import com.sp.provider.web.WebViewActivity;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The provider's feed card and its menus: each from the app's start (the community
 * tab's 发现 list) or the route that opens it, against the backend and IM stand-ins.
 */
public class FeedCardJobsTest extends AppTestBase {
    /**
     * Compared as a class name against the intents that logged-out taps start.
     */
    private static final String LOGIN = "com.sp.helper.login.ui.loginregis.LoginActivity";

    /** The post menu, with its presenter, lists recent chats; tapping one shares the post there. */
    @Test
    public void postMenuSharesThePostToARecentChat() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Item post = store.addItem(author.id, null, 1, unique("share me"));
        Store.User me = signIn("Dan");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        // Receiving a message makes that partner the only recent chat, so the menu's contact strip
        // has exactly one row.
        receive(me, bob, "hello");
        View card = card(discoverTab(), post.content);

        PopupWindow menu = postMenu(card);
        // A binding found with a presenter shows the menu was inflated through data binding with
        // its handler set.
        assertNotNull(((PopupwindowRelayMenuBinding) DataBindingUtil.getBinding(menu.getContentView())).getPresenter());
        RecyclerView contacts = menu.getContentView().findViewById(R.id.rv_circle_friend);
        // The strip fills after the menu shows, so the row is awaited rather than read at once.
        waitFor(() -> contacts.getChildCount() == 1);
        contacts.getChildAt(0).performClick();

        waitFor(() -> !menu.isShowing());
        assertEquals(app().getString(R.string.txt_share_success), lastToast());
        // The share arrives as a custom IM element whose data carries the post id as a JSON-style
        // field; sharedTo joins all such data for this contains check.
        assertTrue(sharedTo(bob, me).contains("\"item_id\":\"" + post.id + "\""));
    }

    /** Under 更多 a followed user picked in the contacts gets the post; 动态 forwards it. */
    @Test
    public void postMenuSharesToAPickedUserAndForwards() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Item post = store.addItem(author.id, null, 1, unique("pass it on"));
        Store.User me = signIn("Dan");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        // The follow is what puts that user in the picker's follow list.
        store.follow(me.id, bob.id);
        View card = card(discoverTab(), post.content);

        postMenu(card).getContentView().findViewById(R.id.rl_relay_more).performClick();
        // 更多 starts the contacts picker instead of sharing directly, and its intent must carry
        // msgat 7.
        Intent picker = nextStarted();
        assertEquals(7, picker.getIntExtra("msgat", 0));
        // The picker is opened from the captured intent, so it sees the same extras.
        Activity contacts = open(picker);
        waitFor(() -> row(contacts.findViewById(R.id.rv_me_follow), bob.nickname) != null);
        row(contacts.findViewById(R.id.rv_me_follow), bob.nickname).performClick();
        waitFor(() -> app().getString(R.string.txt_share_success).equals(lastToast()));
        assertTrue(sharedTo(bob, me).contains("\"item_id\":\"" + post.id + "\""));

        postMenu(card).getContentView().findViewById(R.id.rl_relay_trends).performClick();
        Intent forward = nextStarted();
        assertEquals("com.sp.helper.circle.ForwardtTrendsActivity", forward.getComponent().getClassName());
        // The forward screen gets the whole post as the Parcelable itemsBean, checked here by its
        // id.
        assertEquals(post.id, ((DisCoverFeedBean.ItemsBean) forward.getParcelableExtra("itemsBean")).getId());
    }

    /** The post menu's 举报 row reports at once. */
    @Test
    public void reportFromThePostMenu() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Item post = store.addItem(author.id, null, 1, unique("report me too"));
        Store.User me = signIn("Dan");
        View card = card(discoverTab(), post.content);

        PopupWindow menu = postMenu(card);
        menu.getContentView().findViewById(R.id.rl_relay_report).performClick();

        // No confirmation step comes first; the test polls the store until it records this user's
        // report against the post.
        waitFor(() -> store.reportsOf(post.id).contains(me.id));
        // Checked only after the report is stored, so the menu's closing is not raced.
        assertFalse(menu.isShowing());
    }

    /** A repost's original opens its own post; once the original is deleted it opens nothing. */
    @Test
    public void repostOpensItsOriginalUnlessItIsGone() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.User fan = store.addUser(unique("f"), "secret1", unique("Fay"));
        Store.Item kept = store.addItem(author.id, null, 1, unique("still here"));
        Store.Item gone = store.addItem(author.id, null, 1, unique("soon gone"));
        Store.Item repost = store.forward(fan.id, kept.id, unique("look"));
        Store.Item orphan = store.forward(fan.id, gone.id, unique("look again"));
        // Deleting through the API with the author's token leaves the second repost in place, but
        // with no original behind it.
        call("DELETE", "/api/v1/items/" + gone.id, store.issueToken(author.id));
        signIn("Dan");
        BoxActivity box = discoverTab();

        View card = card(box, repost.content);
        // A repost card embeds its original as "@nickname: content".
        assertTrue(texts(card).contains("@" + author.nickname + ": " + kept.content));
        card.findViewById(R.id.ll_feeds_mv).performClick();
        Intent original = nextStarted();
        assertEquals("com.sp.helper.circle.FeedDetailsActivity", original.getComponent().getClassName());
        // The details screen is chosen by the original's integer id extra, not by the repost's.
        assertEquals(kept.id, original.getIntExtra("id", 0));
        // Lets a second of app time pass between the two taps, as a user would.
        settle();
        View orphaned = card(box, orphan.content);
        assertTrue(texts(orphaned).contains(gone.content));
        orphaned.findViewById(R.id.ll_feeds_mv).performClick();
        // A null result shows the tap on the orphaned original started no screen.
        assertNull(nextStarted());
    }

    /** @name and #topic in a card's text open the person's profile and the topic page. */
    @Test
    public void cardTextLinksOpenTheProfileAndTheTopic() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.User friend = store.addUser(unique("b"), "secret1", unique("Bea"));
        String topic = unique("trail");
        // The text is built so that @nickname and #topic each occur once, which tapLink's indexOf
        // relies on.
        Store.Item post = store.addItem(author.id, null, 1, "with @" + friend.nickname + " on #" + topic + " today");
        signIn("Dan");
        EmojiRichText text = card(discoverTab(), post.content).findViewById(R.id.tv_feeds_content);

        tapLink(text, "@" + friend.nickname);
        Intent profile = nextStarted();
        assertEquals("com.sp.helper.mine.activity.PersonalDetailsActivity", profile.getComponent().getClassName());
        // The profile screen gets the nickname as parsed from the text.
        assertEquals(friend.nickname, profile.getStringExtra("nickname"));
        settle();
        tapLink(text, "#" + topic);
        Intent talk = nextStarted();
        assertEquals("com.sp.helper.circle.activity.HotTalkActivity", talk.getComponent().getClassName());
        // The topic page gets the topic name without its # sign.
        assertEquals(topic, talk.getStringExtra("KEY_TALK_NAME"));
    }

    /**
     * A web address in a chat message opens the in-app page by its route; back steps
     * through the page's history before it closes the screen.
     */
    @Test
    public void chatLinkOpensTheWebPageWhichGoesBackThroughItsHistory() {
        Store.User me = signIn("Dan");
        Store.User bob = server().store().addUser(unique("bob"), "secret1", unique("Bob"));
        // server().url() already ends in a slash, so the path is appended directly.
        String address = server().url() + "pages/guide";
        receive(me, bob, "read " + address);
        BoxActivity box = launch();
        // The second bottom-bar item lists conversations; the received message gives it the one
        // row tapped next.
        box.findViewById(R.id.bottom_bar_item2).performClick();
        waitFor(() -> box.findViewById(R.id.itemLightRelativeLayout) != null);
        box.findViewById(R.id.itemLightRelativeLayout).performClick();
        Activity chat = open(nextStarted());
        TextView[] message = new TextView[1];
        // The one-element array lets the lambda hand the found view out of waitFor.
        waitFor(() -> (message[0] = textView(chat.getWindow().getDecorView(), "read " + address)) != null);

        tapLink(message[0], address);
        Intent started = nextStarted();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity page = (WebViewActivity) open(started);
        WebView web = page.findViewById(R.id.web_view);
        // The shadow records what loadUrl got, so this checks the page opened exactly the tapped
        // address.
        assertEquals(address, shadowOf(web).getLastLoadedUrl());
        // Two history entries give the page somewhere to go back to, so the first back press must
        // call goBack instead of finishing.
        shadowOf(web).pushEntryToHistory(address);
        shadowOf(web).pushEntryToHistory(address + "/next");
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // With no earlier entry left, the second press finishes the activity.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /**
     * The author's profile, opened from the card, has an action sheet whose contact strip
     * sends the user's card to a recent chat; 备注 is offered only for a followed user.
     */
    @Test
    public void profileSheetSharesTheUserToARecentChat() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Item post = store.addItem(author.id, null, 1, unique("who am I"));
        Store.User me = signIn("Dan");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        receive(me, bob, "hello");
        // The card's avatar opens the author's profile.
        card(discoverTab(), post.content).findViewById(R.id.civ_avatar).performClick();
        Activity profile = open(nextStarted());
        // The profile fills from the server, so its nickname is awaited before the sheet is
        // opened.
        waitFor(() -> shownTexts(profile).contains(author.nickname));

        profile.findViewById(R.id.iv_more).performClick();
        PopupWindow sheet = latestPopup();
        assertNotNull(((PopupwindowShareMemuBinding) DataBindingUtil.getBinding(sheet.getContentView())).getPresenter());
        // The signed-in user does not follow the author, so 备注 is hidden.
        assertEquals(View.GONE, sheet.getContentView().findViewById(R.id.rl_share_note).getVisibility());
        assertEquals(View.VISIBLE, sheet.getContentView().findViewById(R.id.rl_share).getVisibility());
        RecyclerView contacts = sheet.getContentView().findViewById(R.id.rv_circle_friend);
        waitFor(() -> contacts.getChildCount() == 1);
        contacts.getChildAt(0).performClick();

        waitFor(() -> !sheet.isShowing());
        assertEquals(app().getString(R.string.txt_share_success), lastToast());
        // A shared profile carries a user_id field instead of an item_id.
        assertTrue(sharedTo(bob, me).contains("\"user_id\":\"" + author.id + "\""));
    }

    /** On one's own profile the sheet hides the share strip. */
    @Test
    public void ownProfileSheetHasNoShareStrip() {
        Store.User me = signIn("Dan");
        Store.Item post = server().store().addItem(me.id, null, 1, unique("about me"));
        // The nickname opens the same profile screen as the avatar, here for the signed-in user's
        // own post.
        card(discoverTab(), post.content).findViewById(R.id.tv_title_nickname).performClick();
        Activity profile = open(nextStarted());
        waitFor(() -> shownTexts(profile).contains(me.nickname));

        profile.findViewById(R.id.iv_more).performClick();

        assertEquals(View.GONE, latestPopup().getContentView().findViewById(R.id.rl_share).getVisibility());
    }

    /**
     * A comment row of the post opened from its card shows the button menu over a dimmed
     * window; 取消 closes it and the window brightens again.
     */
    @Test
    public void buttonMenuDimsTheWindowAndCancelCloses() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Item post = store.addItem(author.id, null, 1, unique("talk to me"));
        // A single comment gives the details list one row with this text.
        store.addComment(author.id, post.id, "first!", 0, 0, 0);
        signIn("Dan");
        card(discoverTab(), post.content).findViewById(R.id.ll_feeds_remark).performClick();
        Activity details = open(nextStarted());
        waitFor(() -> shownTexts(details).contains("first!"));

        // Tapping the comment row itself opens the menu.
        row(details.findViewById(R.id.rv_remark), "first!").performClick();
        PopupWindow menu = latestPopup();
        // settle runs posted work so the dimmed alpha has been applied before it is read.
        settle();
        assertNotNull(((PopupwindowButtonMenuBinding) DataBindingUtil.getBinding(menu.getContentView())).getPresenter());
        // The menu's first text echoes the tapped comment, then come its four actions in layout
        // order.
        assertEquals(List.of("first!", "回复", "复制", "举报", "取消"), texts(menu.getContentView()));
        assertEquals(0.7f, details.getWindow().getAttributes().alpha, 0.01f);
        menu.getContentView().findViewById(R.id.tv_cancel).performClick();
        settle();
        assertFalse(menu.isShowing());
        // Closing restores full opacity; 0.01 is the float tolerance.
        assertEquals(1f, details.getWindow().getAttributes().alpha, 0.01f);
    }

    /** Failure: with IM signed out the share fails; the menu stays open for another try. */
    @Test
    public void failedShareKeepsThePostMenuOpen() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Item post = store.addItem(author.id, null, 1, unique("share me later"));
        Store.User me = signIn("Dan");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        receive(me, bob, "hello");
        PopupWindow menu = postMenu(card(discoverTab(), post.content));
        RecyclerView contacts = menu.getContentView().findViewById(R.id.rv_circle_friend);
        waitFor(() -> contacts.getChildCount() == 1);
        // IM is logged out after the strip has loaded, so the row stays tappable while the send
        // cannot succeed.
        TIMManager.getInstance().logout(null);
        // Logout completes asynchronously, so the test waits until no IM user is logged in.
        waitFor(() -> TIMManager.getInstance().getLoginUser() == null);

        contacts.getChildAt(0).performClick();

        waitFor(() -> "分享失败".equals(lastToast()));
        // The menu stays showing so another contact can be picked.
        assertTrue(menu.isShowing());
    }

    /** Logged out, a card still offers 关注, but it and the menu ask to log in first. */
    @Test
    public void loggedOutCardAsksToLogInBeforeFollowOrMenu() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        Store.Item post = store.addItem(author.id, null, 1, unique("hello stranger"));
        // An empty access token together with TOKEN_INVALID puts the app in its logged-out state
        // before launch.
        SPUtils.getInstance().put("access_token", "");
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_INVALID);
        View card = card(discoverTab(), post.content);
        // The latest popup is kept so the last check can show that no post menu opened.
        PopupWindow before = latestPopup();

        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_follow).getVisibility());
        card.findViewById(R.id.btn_follow).performClick();
        assertEquals(LOGIN, nextStarted().getComponent().getClassName());
        // The forward button, which opens the post menu when signed in, goes to login instead.
        card.findViewById(R.id.ll_feeds_forward).performClick();
        assertEquals(LOGIN, nextStarted().getComponent().getClassName());
        assertEquals(before, latestPopup());
    }

    // ---- helpers ----

    /** The app from its launcher to the main screen (the community tab), with IM logged in if signed in. */
    private BoxActivity launch() {
        // The splash screen's next intent is captured at once and used later to open the main
        // screen itself.
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash has finished its setup once web_url is stored.
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        // IM login is awaited only when an IM token was stored, which happens for a signed-in
        // user; otherwise there is nothing to wait for.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("im_token"))) {
            waitFor(() -> TIMManager.getInstance().getLoginUser() != null);
        }
        return open(BoxActivity.class, next);
    }

    /** The community tab switched to 发现. */
    private BoxActivity discoverTab() {
        BoxActivity box = launch();
        // The tab bar exists only once the home page is attached and shown.
        waitFor(() -> box.findViewById(R.id.tl_home) != null && box.findViewById(R.id.tl_home).isShown());
        ((TabLayout) box.findViewById(R.id.tl_home)).getTabAt(0).select();
        // Runs the tab switch's queued work before the list is searched.
        idle();
        return box;
    }

    /** The 发现 list's card that shows the text, once it is there. */
    private static View card(Activity screen, String text) {
        // The one-element array carries the matching row out of the polling lambda.
        View[] found = new View[1];
        waitFor(() -> (found[0] = row(screen.findViewById(R.id.rv_discover_dynamic_list), text)) != null);
        return found[0];
    }

    /**
     * Searches only the children the RecyclerView has laid out, so a card scrolled out of view is
     * not found; a null list, not yet inflated, yields null so waitFor keeps polling.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Texts of every visible TextView in and under the view, in layout order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view adds nothing, and a hidden ViewGroup ends the walk, so only text a
        // user could see is collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }


    /** The post menu opened from the card's forward button. */
    private static PopupWindow postMenu(View card) {
        // The forward button opens the post menu as a popup; idle lets it show before it is looked
        // up.
        card.findViewById(R.id.ll_feeds_forward).performClick();
        idle();
        PopupWindow menu = latestPopup();
        assertTrue(menu.isShowing());
        return menu;
    }

    /**
     * Robolectric tracks the most recently shown PopupWindow for the whole application, so this is
     * the last popup any screen showed.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(app()).getLatestPopupWindow();
    }


    /** A text message from the partner, as the IM stand-in delivers it to me. */
    private static void receive(Store.User me, Store.User from, String text) {
        // Builds the message as incoming from the partner and adds it to my conversation with
        // them, which makes the partner a recent chat.
        MessageInfo message = MessageInfoUtil.buildTextMessage(text);
        message.setSelf(false);
        // IM keys users by their login name, not by their nickname.
        message.setFromUser(from.name);
        ConversationManagerKit.getInstance().addMessage(me.name, from.name, null, message);
    }


    /** Taps the link span that covers the given text, as a touch on it would. */
    private static void tapLink(TextView view, String link) {
        // Finds the first occurrence of the text and takes the first clickable span over it; the
        // check fails if that span is wider or narrower than the link, for example a span over
        // "@name on" for the link "@name".
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(link);
        ClickableSpan[] spans = text.getSpans(at, at + link.length(), ClickableSpan.class);
        assertEquals(link, text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // onClick is called directly, as the link movement method would call it on a touch.
        spans[0].onClick(view);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; partial matches
     * are skipped and the first match in layout order wins.
     */
    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The custom data of the messages the partner got from me. */
    private static String sharedTo(Store.User partner, Store.User me) {
        // Reads the partner's conversation with me; only custom elements are kept, so ordinary
        // text messages such as the seeded "hello" add nothing.
        StringBuilder data = new StringBuilder();
        for (MessageInfo message : ConversationManagerKit.getInstance().getMessages(partner.name, me.name, null)) {
            if (message.getElement() instanceof TIMCustomElem) {
                // The bytes are decoded with the platform's default charset.
                data.append(new String(((TIMCustomElem) message.getElement()).getData()));
            }
        }
        return data.toString();
    }


    /** A request on the stand-in server with the given token; the answer's body. */
    private static String call(String method, String path, String token) {
        try {
            // server().url() ends in a slash, so the path's own leading slash is dropped:
            // "/api/v1/items/5" becomes the url followed by "api/v1/items/5".
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path.substring(1)).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + token);
            // An error status makes getInputStream throw, which surfaces below as an
            // AssertionError.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A GET on the stand-in server, as the signed-in user. */
    private static String get(String path) {
        // Uses the token the app itself stored at sign-in.
        return call("GET", path, SPUtils.getInstance().getString("access_token"));
    }


    /** Lets a second of the app's time pass, as between a user's steps. */
    private static void settle() {
        // Moves the main looper's clock forward one second and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void idle() {
        // Runs only what is already due on the main looper, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) {
        try {
            // The screen class is resolved from the intent's component name; an unknown name fails
            // the test.
            return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

}
