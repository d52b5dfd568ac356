/*
 * Robolectric tests of the chat module's contacts, picker, search and notice screens. Most tests
 * put users, follows, posts and comments straight into the server's Store, sign in, and open the
 * screen by Intent, route or tap. Each then waits for list rows to show and checks what a tap
 * produces: the next started Intent, the activity result, the server's JSON or the IM friend list.
 * The msgat extra decides what a tapped user does. With 0, the search screen opens the user's
 * profile. With 7, the screen returns the user to its caller as key_id and key_name.
 */
package com.sp.helper.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.helper.chat.activity.ChatSearchActivity;
import com.sp.helper.chat.activity.ChooseFriendActivity;
import com.sp.helper.chat.activity.CommentActivity;
import com.sp.helper.chat.activity.ForMeActivity;
import com.sp.helper.chat.activity.FriendSearchActivity;
import com.sp.helper.chat.activity.LikeMeActivity;
import com.sp.helper.chat.activity.MaillistActivity;
import com.sp.helper.chat.activity.SystemMsgActivity;
import com.sp.provider.livedata.SearchData;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contacts and notice jobs of the chat area, each from the route or
 * Intent that starts it, against the backend and IM stand-ins.
 */
public class ChatJobsContactsTest extends ChatJobsBase {
    @Test
    public void contactsShowTheThreeListsAndTheirSearches() {
        // The tab titles are read straight from the TabLayout, so no server data or waiting is
        // needed before the asserts.
        signIn("Mia");
        MaillistActivity contacts = contacts();

        TabLayout tabs = contacts.findViewById(R.id.tl_follow);
        assertEquals("我的关注", tabs.getTabAt(0).getText());
        assertEquals("互相关注", tabs.getTabAt(1).getText());
        assertEquals("我的粉丝", tabs.getTabAt(2).getText());
        // The new-friend entry leaves the chat module for the circle module's SearchActivity, so
        // the class is compared by name. The search-tips extra tells that screen to show the
        // user-search hint.
        Intent newFriend = tap(contacts, R.id.txt_new_friend);
        assertEquals("com.sp.helper.circle.SearchActivity", newFriend.getComponent().getClassName());
        assertEquals(contacts.getString(R.string.txt_search_tips_user), newFriend.getStringExtra("KEY_SEARCH_TIPS"));
        Intent search = tap(contacts, R.id.txt_search);
        assertEquals(FriendSearchActivity.class.getName(), search.getComponent().getClassName());
        // Contacts opened for browsing pass msgat 0 on to the friend search, which is what makes
        // its rows open profiles instead of returning a result.
        assertEquals(0, search.getIntExtra("msgat", -1));
    }

    @Test
    public void followsListMarksMutualsAndUnfollowsAfterConfirming() {
        // Bob and Mia follow each other, while Mia's follow of Carol is one-way, so the follows
        // list holds one mutual row and one plain row.
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        Store.User carol = store.addUser(unique("carol"), "secret1", unique("Carol"));
        store.follow(me.id, bob.id);
        store.follow(bob.id, me.id);
        store.follow(me.id, carol.id);
        MaillistActivity contacts = contacts();
        // Carol is made an IM friend here, so the later unfollow has an IM friendship to remove
        // and the test can see that removal.
        befriend(carol.name);
        RecyclerView list = contacts.findViewById(R.id.rv_me_follow);
        // Waiting for Carol's row also covers Bob's, since both come from the same follows
        // response.
        waitFor(() -> row(list, carol.nickname) != null);

        assertEquals("相互关注", ((TextView) row(list, bob.nickname).findViewById(R.id.btn_follow)).getText().toString());
        // The follow button on a one-way row first asks for confirmation. Nothing changes until
        // the dialog's right-hand button, tv_right, is tapped.
        row(list, carol.nickname).findViewById(R.id.btn_follow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();

        // The unfollow must reach both the server's follows list and the IM friend list. The row
        // is expected to be gone only after both.
        waitFor(() -> !get("/api/v1/users/" + me.id + "/follows").contains(carol.nickname));
        waitFor(() -> !imFriends().contains(carol.name));
        // A null row means no laid-out child of the list shows Carol's nickname any more.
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

        // The mutual list fills from the same follows as the test above. Only Bob follows back, so
        // the list should end with one item.
        RecyclerView list = contacts.findViewById(R.id.rv_mutual_attention);
        waitFor(() -> row(list, bob.nickname) != null);
        // A count of 1 rules out Carol, whose follow is one-way, as well as any duplicate of Bob.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void fansListFollowsBackAndBefriendsInIm() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User dan = store.addUser(unique("dan"), "secret1", unique("Dan"));
        // Only Dan follows Mia, so he appears on the fans list with a follow-back button and no
        // mutual mark.
        store.follow(dan.id, me.id);
        MaillistActivity contacts = contacts();
        RecyclerView list = contacts.findViewById(R.id.rv_follow_me);
        waitFor(() -> row(list, dan.nickname) != null);
        TextView button = row(list, dan.nickname).findViewById(R.id.btn_fans);
        assertEquals("关注", button.getText().toString());

        // The label is asserted straight after the click with no wait, so the row must switch to
        // the mutual label before the server replies.
        button.performClick();

        assertEquals("相互关注", ((TextView) row(list, dan.nickname).findViewById(R.id.btn_fans)).getText().toString());
        // The follow-back must also be stored on the server and make Dan an IM friend. Both happen
        // asynchronously, hence the waits.
        waitFor(() -> get("/api/v1/users/" + me.id + "/follows").contains(dan.nickname));
        waitFor(() -> imFriends().contains(dan.name));
    }

    @Test
    public void fansListRefreshDropsAFanWhoLeft() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User dan = store.addUser(unique("dan"), "secret1", unique("Dan"));
        store.follow(dan.id, me.id);
        MaillistActivity contacts = contacts();
        RecyclerView list = contacts.findViewById(R.id.rv_follow_me);
        waitFor(() -> row(list, dan.nickname) != null);
        // Dan stops following after the list has loaded, so only a fresh load can drop his row.
        store.unfollow(dan.id, me.id);

        View refresh = list;
        // The RecyclerView sits somewhere inside a SmartRefreshLayout. The loop climbs the parents
        // until it reaches it, whatever wrappers lie between.
        while (!(refresh instanceof SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        ((SmartRefreshLayout) refresh).autoRefresh();

        // autoRefresh reloads the fans list from the server. Dan no longer follows, so the adapter
        // should end empty.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void pickAUserReturnsItToTheCaller() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        store.follow(me.id, bob.id);
        // A bare Activity stands in as the caller so that its shadow can record the
        // startActivityForResult call made by ARouter.
        Activity caller = open(Activity.class, new Intent());
        // Route navigation with request code 168 starts the contacts screen for a result. msgat 7
        // puts it into picking mode.
        ARouter.getInstance().build("/chat/MaillistActivity").withInt("msgat", 7).navigation(caller, 168);
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(168, request.requestCode);
        // The picker is opened with the very Intent ARouter built, so it sees msgat 7 just as the
        // app would deliver it.
        MaillistActivity picker = open(MaillistActivity.class, request.intent);
        RecyclerView list = picker.findViewById(R.id.rv_me_follow);
        waitFor(() -> row(list, bob.nickname) != null);

        row(list, bob.nickname).performClick();

        // In picking mode a row tap finishes the picker at once with RESULT_OK. The id comes back
        // as a String, for example "42" for user 42, and the nickname comes back alongside it.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(String.valueOf(bob.id), shadowOf(picker).getResultIntent().getStringExtra("key_id"));
        assertEquals(bob.nickname, shadowOf(picker).getResultIntent().getStringExtra("key_name"));
    }

    @Test
    public void friendSearchFindsFollowedUsersAndOpensTheirProfile() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        // Two users get nicknames built from the same word, but Mia follows only the first. The
        // search below must show only the followed one.
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bobby"));
        store.addUser(unique("bob"), "secret1", unique("Bobby"));
        store.follow(me.id, bob.id);
        // The search screen is reached through the contacts screen's search entry, so it receives
        // the browsing-mode extras.
        FriendSearchActivity search = open(FriendSearchActivity.class, tap(contacts(), R.id.txt_search));
        RecyclerView list = search.findViewById(R.id.rv_search_result);

        ((EditText) search.findViewById(R.id.et_search)).setText("bobby");

        // The lower-case query is expected to find the capitalised nickname. A single result shows
        // the search keeps to followed users.
        waitFor(() -> row(list, bob.nickname) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, bob.nickname).performClick();
        // In browsing mode a result tap opens the profile in the mine module, with the user's id
        // as an int extra named id.
        Intent profile = nextStarted();
        assertEquals("com.sp.helper.mine.activity.PersonalDetailsActivity", profile.getComponent().getClassName());
        assertEquals(bob.id, profile.getIntExtra("id", 0));
    }

    @Test
    public void pickingBySearchFallsBackToAllUsersWhenNoFriendMatches() {
        // Eve is neither followed nor a follower of Mia, so a search limited to friends would find
        // nothing.
        Store.User stranger = server().store().addUser(unique("eve"), "secret1", unique("Evelyn"));
        signIn("Mia");
        // The picker is started with msgat 7 directly rather than through a route, which is enough
        // to put it into picking mode.
        Intent pick = new Intent(app(), MaillistActivity.class).putExtra("msgat", 7);
        MaillistActivity picker = open(MaillistActivity.class, pick);
        FriendSearchActivity search = open(FriendSearchActivity.class, tap(picker, R.id.txt_search));
        RecyclerView list = search.findViewById(R.id.rv_search_result);

        ((EditText) search.findViewById(R.id.et_search)).setText(stranger.nickname);
        // Eve shows up even though she is no friend, because with no friend matching, the search
        // widens to all users.
        waitFor(() -> row(list, stranger.nickname) != null);
        row(list, stranger.nickname).performClick();

        // One tap closes both screens. The picked user ends up as the picker's result, not the
        // search screen's, so the original caller receives it.
        assertTrue(search.isFinishing());
        assertTrue(picker.isFinishing());
        assertEquals(String.valueOf(stranger.id), shadowOf(picker).getResultIntent().getStringExtra("key_id"));
    }

    @Test
    public void likesListPostAndCommentLikesAndOpensThePost() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        // Bob likes one of Mia's posts directly in the Store. He likes one of her comments through
        // the API, so both kinds of like notice exist.
        Store.Item post = store.addItem(me.id, null, 1, "my liked post");
        store.like(bob.id, post.id);
        Store.Item other = store.addItem(bob.id, null, 1, "bob's post");
        Store.Comment comment = store.addComment(me.id, other.id, "my comment", 0, 0, 0);
        // The comment sits on Bob's own post, so tapping that row's post area must open Bob's
        // post, not Mia's.
        callAs(bob, "POST", "/api/v1/items/" + other.id + "/comments/" + comment.id + "/likes");

        LikeMeActivity likes = open(LikeMeActivity.class, new Intent(app(), LikeMeActivity.class));
        RecyclerView list = likes.findViewById(R.id.rv_like_me);
        // Two rows are expected: one for the post like and one for the comment like.
        waitFor(() -> list.getChildCount() == 2);

        assertTrue(shownTexts(likes).containsAll(List.of("赞了你的评论", "赞了你的动态", "my comment", "my liked post")));
        // clickable presumably climbs to the view that handles the tap. The details screen gets
        // the post id as an int extra named id.
        clickable(shown(likes, "my liked post")).performClick();
        Intent detail = nextStarted();
        assertEquals("com.sp.helper.circle.FeedDetailsActivity", detail.getComponent().getClassName());
        assertEquals(post.id, detail.getIntExtra("id", 0));
        clickable(shown(likes, "bob's post")).performClick();
        assertEquals(other.id, nextStarted().getIntExtra("id", 0));
        // The avatar in the comment-like row belongs to the liker, so it opens Bob's profile.
        row(list, "my comment").findViewById(R.id.civ_avatar).performClick();
        assertEquals(bob.id, nextStarted().getIntExtra("id", 0));
    }

    @Test
    public void commentsListRepliesToMeAndOpensThePost() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        Store.Item post = store.addItem(me.id, null, 1, "my commented post");
        // Bob's comment on Mia's post is the one reply the comments notice list should show.
        store.addComment(bob.id, post.id, "nice one", 0, 0, 0);

        CommentActivity comments = open(CommentActivity.class, new Intent(app(), CommentActivity.class));
        RecyclerView list = comments.findViewById(R.id.rv_comment);
        waitFor(() -> row(list, "nice one") != null);

        // The row shows the commenter's nickname and the text of the post that was commented on.
        assertTrue(shownTexts(comments).containsAll(List.of(bob.nickname, "my commented post")));
        clickable(shown(comments, "my commented post")).performClick();
        assertEquals(post.id, nextStarted().getIntExtra("id", 0));
    }

    @Test
    public void mentionsListPostsAndCommentsThatNameMe() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User bob = store.addUser(unique("bob"), "secret1", unique("Bob"));
        // One mention is in a post and one is in a comment on another post, so the list should
        // hold two rows of different kinds.
        Store.Item post = store.addItem(bob.id, null, 1, "hello @" + me.nickname);
        store.addComment(bob.id, store.addItem(bob.id, null, 1, "another").id, "see @" + me.nickname, 0, 0, 0);

        ForMeActivity mentions = open(ForMeActivity.class, new Intent(app(), ForMeActivity.class));
        RecyclerView list = mentions.findViewById(R.id.rv_for_me);
        waitFor(() -> list.getChildCount() == 2);

        assertTrue(shownTexts(mentions).contains("hello @" + me.nickname));
        // The comment row's text need only contain the mention, since the row may add more around
        // it. The post row's text must match exactly.
        assertTrue(shownTexts(mentions).stream().anyMatch(t -> t.contains("see @" + me.nickname)));
        shown(mentions, "hello @" + me.nickname).performClick();
        assertEquals(post.id, nextStarted().getIntExtra("id", 0));
    }

    @Test
    public void systemMessagesShowAfterLoadingAndLoadMoreAtTheEnd() {
        // No sign-in is needed here. The list fills without any server data being set up.
        SystemMsgActivity messages = open(route(ARouter.getInstance().build("/chat/SystemMsgActivity")));
        RecyclerView list = messages.findViewById(R.id.rv_system_msg_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();

        // Five seconds of main-looper time lets the screen's delayed first load finish before the
        // first entry is checked.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(shownTexts(messages).contains("系统消息0"));
        // Scrolling to the last row is what triggers load-more. One more second lets that load
        // land, leaving 20 entries in the adapter.
        list.scrollToPosition(adapter.getItemCount() - 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(20, adapter.getData().size());
    }

    @Test
    public void chooseFriendReturnsTheTappedFriend() {
        ChooseFriendActivity choose = open(route(ARouter.getInstance().build("/chat/ChooseFriendActivity")));
        RecyclerView list = choose.findViewById(R.id.rv_my_friends);
        // The friend list is filled by the screen itself without server data, with 31 entries.
        assertEquals(31, list.getAdapter().getItemCount());

        row(list, "张三2").performClick();

        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The id comes back as the String "2" and the name as the row's text, the same keys the
        // contacts picker uses.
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

        // Typing alone starts the search, with no submit step. Exactly one result item is expected
        // for Zoe's unique nickname.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The adapter holds SearchData items whose users list carries the matching users. Its
        // first user must be Zoe.
        SearchData result = (SearchData) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals(zoe.id, result.getUsers().get(0).getId());
    }
}
