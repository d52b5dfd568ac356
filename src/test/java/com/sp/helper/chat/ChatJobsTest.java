/*
 * Robolectric tests of the chat tab, one-to-one chats, shared cards, the partner's profile
 * settings and sharing to a friend. Each test puts users and relations into the server's Store,
 * signs in and usually logs into IM. It then brings messages in through receive and receiveCard
 * and opens ChatActivity by Intent, route or tap. Shares run through a fixed sequence: the
 * screen's iv_more popup, the contacts picker started for result 168, and optionally its friend
 * search. The test then waits for the success toast and reads the friend's chat. shareBySearch
 * bundles that sequence for the two tests that share through the search.
 */
package com.sp.helper.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.assionhonty.lib.assninegridview.AssNineGridView;
import com.sp.helper.chat.activity.ChatActivity;
import com.sp.helper.chat.activity.CommentActivity;
import com.sp.helper.chat.activity.ForMeActivity;
import com.sp.helper.chat.activity.FriendSearchActivity;
import com.sp.helper.chat.activity.FriendProfileActivity;
import com.sp.helper.chat.activity.LikeMeActivity;
import com.sp.helper.chat.activity.MaillistActivity;
import com.sp.helper.chat.activity.SystemMsgActivity;
import com.sp.helper.ui.main.BoxActivity;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat jobs, each from the app's start (the chat tab) or the
 * route or Intent that starts it, against the backend and IM stand-ins.
 */
public class ChatJobsTest extends ChatJobsBase {
    @Test
    public void chatTabShowsConversationsAndUnreadNotices() {
        // Bob's like gives Mia one unread like notice, and his message gives her a conversation.
        // She has no comments, so the comment badge must stay hidden.
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        store.like(bob.id, store.addItem(me.id, null, 1, "my post").id);
        receive(me, bob, "hello from bob");

        BoxActivity box = chatTab();

        waitFor(() -> shownTexts(box).contains("hello from bob"));
        assertTrue(shownTexts(box).contains(bob.name));
        // The like badge shows the raw unread count as text.
        assertEquals("1", text(box, R.id.tv_like_num));
        assertEquals(View.GONE, box.findViewById(R.id.tv_comment_num).getVisibility());
        // Each notice row is checked only by the class of the Intent its tap starts. The screens
        // themselves are not opened.
        assertEquals(LikeMeActivity.class.getName(), tap(box, R.id.ll_like_me).getComponent().getClassName());
        assertEquals(CommentActivity.class.getName(), tap(box, R.id.ll_comment_me).getComponent().getClassName());
        assertEquals(ForMeActivity.class.getName(), tap(box, R.id.ll_at_me).getComponent().getClassName());
        assertEquals(SystemMsgActivity.class.getName(), tap(box, R.id.ll_system_msg).getComponent().getClassName());

        // itemLightRelativeLayout is the conversation row. Only Bob has written, so there is just
        // one such row to find.
        box.findViewById(R.id.itemLightRelativeLayout).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity screen = open(ChatActivity.class, chat);
        // The chat opened from the row must load Bob's message from IM history.
        waitFor(() -> shownTexts(screen).contains("hello from bob"));
    }


    @Test
    public void addFriendsMenuOpensTheContacts() {
        signIn("Mia");
        BoxActivity box = chatTab();

        // The add-friends button shows a popup menu. idle lets the main looper post it before the
        // latest popup is read.
        box.findViewById(R.id.tv_add_friends).performClick();
        idle();
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.tv_menu_person).performClick();

        Intent contacts = nextStarted();
        assertEquals(MaillistActivity.class.getName(), contacts.getComponent().getClassName());
        // The contacts screen opened from this menu is in browsing mode, msgat 0, not picking.
        assertEquals(0, contacts.getIntExtra("msgat", 0));
    }

    @Test
    public void privateMessageFromAProfileOpensTheChatAndSends() {
        Store.User me = signIn("Mia");
        Store.User bob = server().store().addUser(unique("bob"), "secret1", unique("Bob"));
        // IM login must come before the profile is opened, because the chat started from it sends
        // through IM.
        imLogin(me);
        Activity profile = open(route(ARouter.getInstance().build("/mine/PersonalDetailsActivity").withInt("id", bob.id)));
        // The nickname showing means the profile data has loaded and the private-message button is
        // ready.
        waitFor(() -> shownTexts(profile).contains(bob.nickname));

        profile.findViewById(R.id.ll_personal_message).performClick();
        // The Intent the profile starts is opened as the real chat screen, so sending goes through
        // the same IM path as in the app.
        ChatActivity chat = open(ChatActivity.class, nextStarted());
        ((EditText) chat.findViewById(R.id.tuikit_chat_message_input)).setText("hi bob");
        chat.findViewById(R.id.tuikit_send_btn).performClick();

        waitFor(() -> shownTexts(chat).contains("hi bob"));
        // The chat title shows Bob's nickname, while IM identifies him by his user name.
        assertTrue(shownTexts(chat).contains(bob.nickname));
        // Sending the first private message also makes Bob an IM friend.
        waitFor(() -> imFriends().contains(bob.name));
        List<ConversationInfo> conversations = conversations();
        // The conversation list is keyed by the partner's IM name. The last message's extra
        // carries the sent text.
        assertEquals(bob.name, conversations.get(0).getId());
        assertEquals("hi bob", conversations.get(0).getLastMessage().getExtra());
    }

    @Test
    public void sharedCardsInAChatOpenThePostAndTheProfile() {
        Store.User me = signIn("Mia");
        Store.User bob = server().store().addUser(unique("bob"), "secret1", unique("Bob"));
        Store.User carol = server().store().addUser(unique("carol"), "secret1", unique("Carol"));
        imLogin(me);
        // The first payload, msgType 8, is a post card: it carries item_id, item_content and
        // item_nickname plus the author as user. The second, msgType 9, carries a person's id,
        // nickname and signature.
        receiveCard(me, bob, "{\"msgType\":8,\"id\":7,\"type\":1,\"item_id\":\"7\",\"item_content\":\"a shared post\","
                + "\"item_nickname\":\"" + bob.nickname + "\",\"user\":{\"id\":" + bob.id + ",\"nickname\":\"" + bob.nickname + "\"}}");
        receiveCard(me, bob, "{\"msgType\":9,\"id\":" + carol.id + ",\"nickname\":\"" + carol.nickname + "\",\"signature\":\"hello\"}");
        ChatActivity chat = open(ChatActivity.class, chatWith(bob));
        // Carol's card arrives last, so once her nickname shows, both cards have been rendered.
        waitFor(() -> shownTexts(chat).contains(carol.nickname));

        clickable(shown(chat, "a shared post")).performClick();
        Intent post = nextStarted();
        assertEquals("com.sp.helper.circle.FeedDetailsActivity", post.getComponent().getClassName());
        // Both id and item_id are 7 in the payload, so this checks only that the post card opens
        // the post details with 7.
        assertEquals(7, post.getIntExtra("id", 0));
        // Bob's nickname appears in more than one place in the chat. The extra view id picks the
        // post card's title nickname, and tapping it opens the author's profile.
        clickable(shown(chat, bob.nickname, R.id.tv_title_nickname)).performClick();
        assertEquals(bob.id, nextStarted().getIntExtra("id", 0));
        clickable(shown(chat, carol.nickname)).performClick();
        Intent person = nextStarted();
        assertEquals("com.sp.helper.mine.activity.PersonalDetailsActivity", person.getComponent().getClassName());
        assertEquals(carol.id, person.getIntExtra("id", 0));
        // The default given is true, so this passes only if the person card sends appBarLayout as
        // false explicitly.
        assertFalse(person.getBooleanExtra("appBarLayout", true));
    }

    @Test
    public void sharedCardWhoseUserHasNoNicknameShowsTheItemNickname() {
        Store.User me = signIn("Mia");
        Store.User bob = server().store().addUser(unique("bob"), "secret1", unique("Bob"));
        imLogin(me);
        // The user object lacks a nickname here, so the card has only item_nickname to show for
        // the author.
        receiveCard(me, bob, "{\"msgType\":8,\"id\":7,\"type\":1,\"item_id\":\"7\",\"item_content\":\"a shared post\","
                + "\"item_nickname\":\"" + bob.nickname + "\",\"user\":{\"id\":" + bob.id + "}}");
        // Messages load in order, so waiting for this later text proves the card before it has
        // been rendered too.
        receive(me, bob, "after the card");
        ChatActivity chat = open(ChatActivity.class, chatWith(bob));

        waitFor(() -> shownTexts(chat).contains("after the card"));
        assertTrue(shown(chat, bob.nickname, R.id.tv_title_nickname).isShown());
    }

    @Test
    public void partnerProfileShowsAndChangesTheBlacklistAndShield() {
        Store.User me = signIn("Mia");
        Store.User bob = server().store().addUser(unique("bob"), "secret1", unique("Bob"));
        imLogin(me);
        // Bob is banned through the API before the chat opens, so the profile must show that state
        // from the server rather than from local data.
        call("POST", "/api/v1/users/" + bob.id + "/bans");
        ChatActivity chat = open(ChatActivity.class, chatWith(bob));

        // partnerProfile, from the base class, opens the chat partner's FriendProfileActivity.
        FriendProfileActivity profile = partnerProfile(chat);

        assertTrue(shownTexts(profile).contains(bob.nickname));
        Switch blacklist = profile.findViewById(R.id.sw_blacklist);
        Switch shield = profile.findViewById(R.id.sw_shield);
        // The blacklist switch reflects the ban only after the profile's request returns, hence
        // the wait. The shield switch starts unchecked.
        waitFor(blacklist::isChecked);
        assertFalse(shield.isChecked());
        // Tapping the rows flips the switches at once, and each tap also sends the change to the
        // server.
        profile.findViewById(R.id.rl_blacklist).performClick();
        profile.findViewById(R.id.rl_shield).performClick();
        assertFalse(blacklist.isChecked());
        assertTrue(shield.isChecked());
        // The user-by-name lookup must end with the ban lifted and the block set. Both fields are
        // matched in one string, in this order.
        waitFor(() -> call("GET", "/api/v1/users/names/" + bob.name).contains("\"is_ban\":false,\"is_block\":true"));
    }

    @Test
    public void clearingTheHistoryEmptiesTheChatAndClosesTheProfile() {
        Store.User me = signIn("Mia");
        Store.User bob = server().store().addUser(unique("bob"), "secret1", unique("Bob"));
        imLogin(me);
        for (String text : new String[]{"one", "two", "three"}) {
            // Three received messages give the history something to clear.
            receive(me, bob, text);
        }
        ChatActivity chat = open(ChatActivity.class, chatWith(bob));
        FriendProfileActivity profile = partnerProfile(chat);

        profile.findViewById(R.id.tv_clear_record).performClick();
        // Clearing asks for confirmation first. idle then lets the clear finish and the profile
        // close.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        idle();

        assertTrue(profile.isFinishing());
        // The history must be gone from IM storage itself, not only from the screen.
        assertTrue(ConversationManagerKit.getInstance().getMessages(me.name, bob.name, null).isEmpty());
        // The chat screen still open underneath must also stop showing the cleared messages.
        assertFalse(shownTexts(chat).contains("two"));
    }

    @Test
    public void postSharedToAPickedFriendShowsAsACardInTheirChat() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        Store.User carol = store.addUser(unique("carol"), "secret1", unique("Carol"));
        // Mia follows only Carol, so Carol is in the picker's follows list while Bob, the post's
        // author, is not.
        store.follow(me.id, carol.id);
        Store.Item post = store.addItem(bob.id, null, 1, "a post worth sharing");
        imLogin(me);
        Activity detail = open(route(ARouter.getInstance().build("/circle/FeedDetailsActivity").withInt("id", post.id)));
        waitFor(() -> shownTexts(detail).contains("a post worth sharing"));

        detail.findViewById(R.id.iv_more).performClick();
        idle();
        // The popup's rl_relay_more row starts the contacts picker for a result rather than
        // sharing straight away.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_relay_more).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        // 168 is the same request code the contacts picker uses when started by route.
        assertEquals(168, pick.requestCode);
        MaillistActivity picker = open(MaillistActivity.class, pick.intent);
        RecyclerView list = picker.findViewById(R.id.rv_me_follow);
        waitFor(() -> row(list, carol.nickname) != null);
        row(list, carol.nickname).performClick();

        // The success toast is the only sign the share has been sent. The picker must have closed
        // by then.
        waitFor(() -> "分享成功".equals(lastToast()));
        assertTrue(picker.isFinishing());
        ChatActivity chat = open(ChatActivity.class, chatWith(carol));
        // The shared card in Carol's chat shows the post's text.
        waitFor(() -> shownTexts(chat).contains("a post worth sharing"));
    }

    @Test
    public void postSharedToASearchedFriendShowsAsACardWithItsPictures() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        Store.User carol = store.addUser(unique("carol"), "secret1", unique("Carol"));
        store.follow(me.id, carol.id);
        // A type-2 post with two picture resources. The card built from it must carry both
        // pictures into the chat.
        Store.Item post = store.addItem(bob.id, null, 2, "pictures worth sharing")
                .resource(1, server().url() + "files/p1.png").resource(1, server().url() + "files/p2.png");
        imLogin(me);
        Activity detail = open(route(ARouter.getInstance().build("/circle/FeedDetailsActivity").withInt("id", post.id)));
        waitFor(() -> shownTexts(detail).contains("pictures worth sharing"));

        shareBySearch(detail, R.id.rl_relay_more, carol);

        ChatActivity chat = open(ChatActivity.class, chatWith(carol));
        waitFor(() -> shownTexts(chat).contains("pictures worth sharing"));
        AssNineGridView grid = chat.findViewById(R.id.angv);
        assertTrue(grid.isShown());
        // angv is the card's picture grid. One child per picture means both URLs made it into the
        // shared message.
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void userCardSharedToAFriendShowsAsAPersonCard() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User dan = store.addUser(unique("dan"), "secret1", unique("Dan"));
        Store.User carol = store.addUser(unique("carol"), "secret1", unique("Carol"));
        imLogin(me);
        // Only IM friends seem to fill the share popup's friend strip, and Carol is made one here.
        // She is matched by her IM name, not by nickname.
        befriend(carol.name);
        Activity profile = open(route(ARouter.getInstance().build("/mine/PersonalDetailsActivity").withInt("id", dan.id)));
        waitFor(() -> shownTexts(profile).contains(dan.nickname));

        profile.findViewById(R.id.iv_more).performClick();
        idle();
        // The profile's share popup carries a horizontal strip of friends, and tapping one shares
        // the profile to them directly.
        RecyclerView strip = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_circle_friend);
        waitFor(() -> row(strip, carol.name) != null);
        row(strip, carol.name).performClick();

        waitFor(() -> "分享成功".equals(lastToast()));
        ChatActivity chat = open(ChatActivity.class, chatWith(carol));
        waitFor(() -> shownTexts(chat).contains(dan.nickname));
        // The person card in Carol's chat opens Dan's profile with his id.
        clickable(shown(chat, dan.nickname)).performClick();
        assertEquals(dan.id, nextStarted().getIntExtra("id", 0));
    }

    @Test
    public void userCardSharedToASearchedFriendShowsInTheirChat() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User dan = store.addUser(unique("dan"), "secret1", unique("Dan"));
        Store.User carol = store.addUser(unique("carol"), "secret1", unique("Carol"));
        // Carol is followed but not made an IM friend, so she is reached through the picker's
        // search rather than the friend strip.
        store.follow(me.id, carol.id);
        imLogin(me);
        Activity profile = open(route(ARouter.getInstance().build("/mine/PersonalDetailsActivity").withInt("id", dan.id)));
        waitFor(() -> shownTexts(profile).contains(dan.nickname));

        shareBySearch(profile, R.id.rl_share_more, carol);

        ChatActivity chat = open(ChatActivity.class, chatWith(carol));
        waitFor(() -> shownTexts(chat).contains(dan.nickname));
    }

    /**
     * From the screen's share menu (iv_more), its 更多 row opens the picker, whose search finds the
     * friend; a tap on them shares.
     */
    private void shareBySearch(Activity screen, int moreRow, Store.User friend) {
        // The popup is shown on a later pass of the main looper, hence the idle before it is read.
        screen.findViewById(R.id.iv_more).performClick();
        idle();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(moreRow).performClick();
        // The picker must be opened with the exact Intent the screen started for a result, so that
        // its result goes back to that screen.
        MaillistActivity picker = open(MaillistActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent);
        FriendSearchActivity search = open(FriendSearchActivity.class, tap(picker, R.id.txt_search));
        RecyclerView list = search.findViewById(R.id.rv_search_result);
        ((EditText) search.findViewById(R.id.et_search)).setText(friend.nickname);
        waitFor(() -> row(list, friend.nickname) != null);
        row(list, friend.nickname).performClick();
        // Waiting for the toast before checking the picker ensures the share's result has reached
        // the screen that started it.
        waitFor(() -> "分享成功".equals(lastToast()));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void clearingAnEmptyChatOnlySaysThereIsNothingToClear() {
        Store.User me = signIn("Mia");
        Store.User bob = server().store().addUser(unique("bob"), "secret1", unique("Bob"));
        imLogin(me);
        ChatActivity chat = open(ChatActivity.class, chatWith(bob));
        FriendProfileActivity profile = partnerProfile(chat);

        // With no messages there is nothing to confirm. A toast replaces the dialog and the
        // profile stays open.
        profile.findViewById(R.id.tv_clear_record).performClick();

        assertEquals("暂无聊天记录", lastToast());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void chatStartedWithoutExtrasOpensUnbound() {
        // Without extras the chat has no partner. Tapping the title's right button must neither
        // close the screen nor start another.
        ChatActivity chat = open(ChatActivity.class, new Intent(app(), ChatActivity.class));

        chat.findViewById(R.id.tuikit_title_right).performClick();

        assertFalse(chat.isFinishing());
        assertEquals(null, nextStarted());
    }
}
