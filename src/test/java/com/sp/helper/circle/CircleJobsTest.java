/*
 * Robolectric tests of the circle module's home, discover, search, post details, replies,
 * forwarding, circle and topic screens, plus the feed card and popup menus shared from the
 * provider module. Each test puts users, posts, comments, blocks or topics into the server's
 * Store, signs in or clears the login, and enters through homeTab, discoverTab or details. It then
 * acts with taps, typed text, popups or synthetic touch drags. Results are read from the screen's
 * texts, the adapters' data, the next started Intent, the latest toast and the server's JSON.
 * until polls a condition while advancing the main looper and real time, so network replies can
 * land. Most lookups go through the recursive text helpers at the end.
 */
package com.sp.helper.circle;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sp.helper.AppTestBase;
import com.sp.helper.circle.activity.GameCenterActivity;
import com.sp.helper.circle.activity.HotTalkActivity;
import com.sp.helper.circle.adapter.PraiseAdapter;
import com.sp.helper.circle.bean.PraiseListBean;
import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.adapter.MyFeedsAdapter;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.web.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.sxh.picturebrowse.picmain.ImagePagerActivity;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle area's reading jobs and the provider's feed card and
 * menus, each reached from the app's start or by the route or Intent that starts it.
 */
public class CircleJobsTest extends AppTestBase {
    /**
     * The login screen is compared by its class name as a string, as the logged-out tests expect
     * each blocked action to start it.
     */
    private static final String LOGIN = "com.sp.helper.login.ui.loginregis.LoginActivity";

    /** The platform creates okdownload's provider, which gives the library its context (a game's button reads its download state). */
    @Before
    public void createDownloadProvider() {
        // Runs before every test in this class.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
    }

    @Test
    public void homeOpensOnTheCircleTabAndSwitchesTabs() {
        signIn("Hana");
        BoxActivity box = homeTab();
        ViewPager pager = box.findViewById(R.id.vp_home_page);
        TabLayout tabs = box.findViewById(R.id.tl_home);

        // The home page has three tabs and opens on the middle one, the circle page, at index 1,
        // with its background image shown.
        assertEquals(3, tabs.getTabCount());
        assertEquals("发现", tabs.getTabAt(0).getText().toString());
        assertEquals("关注", tabs.getTabAt(2).getText().toString());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(box.findViewById(R.id.iv_home_bg).isShown());

        // Switching to the discover tab hides the circle page's background image. The pager's move
        // is awaited with until.
        tabs.getTabAt(0).select();
        until(() -> pager.getCurrentItem() == 0);
        assertFalse(box.findViewById(R.id.iv_home_bg).isShown());
    }


    @Test
    public void discoverListsThePostsAndLoadsMoreAtTheEnd() {
        Store store = server().store();
        // Thirteen posts in all: the oldest first, eleven more, then the newest. With a first page
        // of ten, the oldest is left for a later page.
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ann"));
        String first = unique("oldest post");
        store.addItem(author.id, null, 1, first);
        for (int i = 0; i < 11; i++) {
            store.addItem(author.id, null, 1, unique("post"));
        }
        String newest = unique("newest post");
        store.addItem(author.id, null, 1, newest);
        signIn("Dan");

        BoxActivity box = discoverTab();

        until(() -> shownTexts(box).contains(newest));
        assertTrue(shownTexts(box).contains(author.nickname));
        RecyclerView list = box.findViewById(R.id.rv_discover_dynamic_list);
        // The oldest post must not be in the adapter's data yet, which shows the list loads in
        // pages.
        assertFalse(feedContents(list).contains(first));
        // A second of app time lets the page finish its staged loading before the scroll.
        // Scrolling to the last item then triggers load-more, which must bring in the oldest post.
        settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        until(() -> feedContents(list).contains(first));
    }

    @Test
    public void discoverLinkBlockOpensTheWebPage() {
        String name = unique("Guide");
        // A block of kind 1 holding one link, with an empty second field, is what the discover
        // header renders as a tappable link.
        server().store().addAppBlock(unique("Links"), 1).addLink(name, "", "https://pages.example/guide");
        signIn("Lin");
        BoxActivity box = discoverTab();

        // headerShows scrolls back to the top each time, since a block can be inserted above cards
        // already shown.
        until(() -> headerShows(box, name));
        clickText(box.getWindow().getDecorView(), name);

        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://pages.example/guide", web.getStringExtra("url"));
        // The web screen receives both the link's URL and its name as the page title.
        assertEquals(name, web.getStringExtra("title"));
    }

    /** The games block shows the game; 更多 opens the game centre. */
    @Test
    public void discoverGamesBlockShowsTheGameAndOpensTheGameCentre() {
        Store store = server().store();
        String name = unique("Racer");
        // A block of kind 2 listing one game, built from a game type and a game with a unique
        // name.
        store.addAppBlock(unique("Games"), 2).addGame(store.addGame(store.addGameType(unique("type")).id, name));
        signIn("Gus");
        BoxActivity box = discoverTab();

        until(() -> headerShows(box, name));
        View block = findText(box.getWindow().getDecorView(), name);
        // The game's name sits deep inside the block. Climbing the parents until one contains
        // tv_subtitle_right finds the block's own header, where the more button lives.
        while (block.findViewById(R.id.tv_subtitle_right) == null) {
            block = (View) block.getParent();
        }
        block.findViewById(R.id.tv_subtitle_right).performClick();

        assertEquals(GameCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void discoverHotTopicOpensTheTopicPage() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Tom"));
        String topic = unique("topic");
        // A post mentioning #topic makes the topic appear in the discover header's hot-topic list.
        store.addItem(author.id, null, 1, "about #" + topic + " today");
        signIn("Tia");
        BoxActivity box = discoverTab();

        until(() -> headerShows(box, "#" + topic));
        clickText(box.getWindow().getDecorView(), "#" + topic);

        Intent page = nextStarted();
        assertEquals(HotTalkActivity.class.getName(), page.getComponent().getClassName());
        // The header shows the topic with its '#', but the topic page receives the bare name as
        // KEY_TALK_NAME.
        assertEquals(topic, page.getStringExtra("KEY_TALK_NAME"));
    }


    @Test
    public void searchFindsUsersAndPostsAndOpensAProfile() {
        Store store = server().store();
        String word = unique("kiwi");
        // The word appears in the user's nickname and in one of their posts, so one query should
        // fill both the user and the post results.
        Store.User found = store.addUser(unique("k"), "secret1", word + "Fan");
        store.addItem(found.id, null, 1, "all about " + word);
        signIn("Sam");
        BoxActivity box = homeTab();
        box.findViewById(R.id.iv_search).performClick();
        Intent started = nextStarted();
        // The search screen gets the general search hint here, while the chat module passes the
        // user-search hint.
        assertEquals(box.getString(R.string.txt_search_tips), started.getStringExtra("KEY_SEARCH_TIPS"));
        SearchActivity search = open(SearchActivity.class, started);

        ((EditText) search.findViewById(R.id.et_search)).setText(word);

        until(() -> shownTexts(search).contains(found.nickname) && shownTexts(search).contains("all about " + word));
        // The tap is limited to the users list so that a post result containing the same word
        // cannot take it.
        clickText(search.findViewById(R.id.rv_search_result_users), found.nickname);
        Intent profile = nextStarted();
        assertEquals("com.sp.helper.mine.activity.PersonalDetailsActivity", profile.getComponent().getClassName());
        assertEquals(found.id, profile.getIntExtra("id", 0));
    }

    @Test
    public void searchAndPostAskALoggedOutUserToLogIn() {
        // An empty token together with TOKEN_INVALID is how these tests put the app in the
        // logged-out state.
        SPUtils.getInstance().put("access_token", "");
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_INVALID);
        BoxActivity box = homeTab();

        box.findViewById(R.id.iv_search).performClick();
        assertEquals(LOGIN, nextStarted().getComponent().getClassName());
        // Both the search and the post buttons send a logged-out user to login instead of their
        // own screens.
        box.findViewById(R.id.iv_post).performClick();
        assertEquals(LOGIN, nextStarted().getComponent().getClassName());
    }


    @Test
    public void postDetailsShowThePostAndItsCountsOnTheCommentTab() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Pia"));
        Store.User fan = store.addUser(unique("f"), "secret1", unique("Fay"));
        Store.Item item = store.addItem(author.id, null, 1, unique("details of a post"));
        store.like(fan.id, item.id);
        store.addComment(fan.id, item.id, "nice", 0, 0, 0);
        // One forward, one comment and one like give each details tab a count of 1.
        store.forward(fan.id, item.id, "look");
        signIn("Rex");

        FeedDetailsActivity details = details(item.id);

        until(() -> shownTexts(details).contains(item.content));
        assertTrue(shownTexts(details).contains(author.nickname));
        TabLayout tabs = details.findViewById(R.id.tl_details);
        assertEquals("转发 1", tabs.getTabAt(0).getText().toString());
        assertEquals("评论 1", tabs.getTabAt(1).getText().toString());
        assertEquals("赞 1", tabs.getTabAt(2).getText().toString());
        // The details screen opens on the comment tab, index 1, which then loads the comment.
        assertEquals(1, tabs.getSelectedTabPosition());
        until(() -> shownTexts(details).contains("nice"));
    }


    @Test
    public void commentsShowTheirNewestRepliesAndOpenTheReplyPage() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Cy"));
        Store.Item item = store.addItem(author.id, null, 1, unique("post"));
        Store.Comment top = store.addComment(author.id, item.id, "first!", 0, 0, 0);
        for (String reply : new String[]{"r-one", "r-two", "r-three"}) {
            // Replies are comments whose last two arguments point at the top comment's id.
            store.addComment(author.id, item.id, reply, 0, top.id, top.id);
        }
        signIn("Cal");
        FeedDetailsActivity details = details(item.id);

        until(() -> shownTexts(details).contains("first!"));
        // The top comment shows the total number of replies, and a preview of only the newest
        // ones, so r-three is shown and r-one is not.
        assertTrue(shownTexts(details).contains("<共3条回复>"));
        assertTrue(shownTexts(details).contains("r-three"));
        assertFalse(shownTexts(details).contains("r-one"));
        clickText(details.findViewById(R.id.rv_remark), "<共3条回复>");
        Intent replies = nextStarted();
        assertEquals(ReplyDetailsActivity.class.getName(), replies.getComponent().getClassName());
        // The reply page receives the post's id in an extra named commentid.
        assertEquals(item.id, replies.getIntExtra("commentid", 0));
    }

    @Test
    public void likingACommentCountsAndUnlikingTakesItBack() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Lu"));
        Store.Item item = store.addItem(author.id, null, 1, unique("post"));
        store.addComment(author.id, item.id, "like me", 0, 0, 0);
        signIn("Liv");
        FeedDetailsActivity details = details(item.id);
        until(() -> shownTexts(details).contains("like me"));
        View row = row(details.findViewById(R.id.rv_remark), "like me");

        // Tapping the like area updates the count at once, before the server replies.
        row.findViewById(R.id.ll_praise_btn).performClick();

        assertEquals("1", ((TextView) row.findViewById(R.id.tv_praise_num)).getText().toString());
        // The server's copy must show the like both as a count of 1 and as liked by the signed-in
        // user.
        until(() -> firstComment(item.id).optInt("like_num") == 1 && firstComment(item.id).optBoolean("is_like"));
        row.findViewById(R.id.ll_praise_btn).performClick();
        // At zero likes the count view is hidden rather than showing 0.
        assertFalse(row.findViewById(R.id.tv_praise_num).isShown());
        until(() -> firstComment(item.id).optInt("like_num") == 0);
    }

    @Test
    public void copyingACommentPutsItOnTheClipboard() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Co"));
        Store.Item item = store.addItem(author.id, null, 1, unique("post"));
        store.addComment(author.id, item.id, "copy this", 0, 0, 0);
        signIn("Cid");
        FeedDetailsActivity details = details(item.id);
        until(() -> shownTexts(details).contains("copy this"));

        // A tap on a comment row opens its popup menu. The copy item is then found by its label.
        row(details.findViewById(R.id.rv_remark), "copy this").performClick();
        clickInPopup(details.getString(R.string.txt_copy));

        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy this", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying puts the comment text on the system clipboard and confirms with a toast.
        assertEquals("内容已复制到剪贴板", lastToast());
    }

    @Test
    public void ownCommentIsDeletedFromTheMenu() {
        Store store = server().store();
        // Mia writes the post and both comments, so the menu on her own comment offers delete.
        Store.User me = signIn("Del");
        Store.Item item = store.addItem(me.id, null, 1, unique("post"));
        store.addComment(me.id, item.id, "regret this", 0, 0, 0);
        store.addComment(me.id, item.id, "keep this", 0, 0, 0);
        FeedDetailsActivity details = details(item.id);
        until(() -> shownTexts(details).contains("regret this"));

        row(details.findViewById(R.id.rv_remark), "regret this").performClick();
        clickInPopup(details.getString(R.string.txt_delete));

        // Deleting one of two comments must remove only that row and bring the comment tab's count
        // down to 1.
        until(() -> !shownTexts(details).contains("regret this"));
        assertTrue(shownTexts(details).contains("keep this"));
        assertEquals("评论 1", ((TabLayout) details.findViewById(R.id.tl_details)).getTabAt(1).getText().toString());
    }

    @Test
    public void othersCommentIsReportedFromTheMenu() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ro"));
        Store.Item item = store.addItem(author.id, null, 1, unique("post"));
        Store.Comment rude = store.addComment(author.id, item.id, "rude words", 0, 0, 0);
        Store.User me = signIn("Rep");
        FeedDetailsActivity details = details(item.id);
        until(() -> shownTexts(details).contains("rude words"));

        row(details.findViewById(R.id.rv_remark), "rude words").performClick();
        clickInPopup(details.getString(R.string.txt_dialog_report));

        // The success toast is asserted right after the tap, so it shows before the server has
        // stored the report.
        assertEquals(details.getString(R.string.txt_report_success), lastToast());
        // Reports are read from the Store through reflection. The reporter's id must be among
        // them.
        until(() -> reportsOf(rude).contains(me.id));
    }


    @Test
    public void feedCardShowsTheAuthorTextCountsAndPictures() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ivy"));
        Store.User fan = store.addUser(unique("f"), "secret1", unique("Fin"));
        // A type-2 post with two picture resources served by the test server.
        Store.Item item = store.addItem(author.id, null, 2, unique("two pictures"))
                .resource(1, server().url() + "files/p1.png").resource(1, server().url() + "files/p2.png");
        store.like(fan.id, item.id);
        signIn("Val");
        BoxActivity box = discoverTab();

        View card = card(box, item.content);

        assertTrue(texts(card).contains(author.nickname));
        assertEquals("1", ((TextView) card.findViewById(R.id.tv_praise)).getText().toString());
        // The signed-in user does not follow the author, so the card shows a follow button.
        assertTrue(card.findViewById(R.id.btn_follow).isShown());
        android.view.ViewGroup pictures = card.findViewById(R.id.multi_image);
        assertTrue(pictures.isShown());
        // Tapping the second picture opens the image pager at position 1, the index of the picture
        // tapped.
        pictures.getChildAt(1).performClick();
        Intent viewer = nextStarted();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra(ImagePagerActivity.EXTRA_POSITION, -1));
    }

    @Test
    public void likingAPostOnItsCardCountsAtOnce() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Lea"));
        Store.Item item = store.addItem(author.id, null, 1, unique("like my card"));
        signIn("Lia");
        BoxActivity box = discoverTab();
        View card = card(box, item.content);

        card.findViewById(R.id.ll_feeds_praise).performClick();

        // The card shows the new count at once, before the server confirms.
        assertEquals("1", ((TextView) card.findViewById(R.id.tv_praise)).getText().toString());
        until(() -> item(item.id).optBoolean("is_like") && item(item.id).optInt("like_num") == 1);
        card.findViewById(R.id.ll_feeds_praise).performClick();
        // With no likes left, the card shows the plain like label instead of a number.
        assertEquals(box.getString(R.string.txt_praise), ((TextView) card.findViewById(R.id.tv_praise)).getText().toString());
        until(() -> item(item.id).optInt("like_num") == 0);
    }

    @Test
    public void likingWhileLoggedOutAsksToLogIn() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Lo"));
        Store.Item item = store.addItem(author.id, null, 1, unique("logged out like"));
        SPUtils.getInstance().put("access_token", "");
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_INVALID);
        BoxActivity box = discoverTab();
        View card = card(box, item.content);

        // Logged out, the like tap goes to login, and the card's label must stay unchanged.
        card.findViewById(R.id.ll_feeds_praise).performClick();

        assertEquals(LOGIN, nextStarted().getComponent().getClassName());
        assertEquals(box.getString(R.string.txt_praise), ((TextView) card.findViewById(R.id.tv_praise)).getText().toString());
    }

    @Test
    public void followingFromACardFollowsAndMakesImFriends() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Flo"));
        Store.Item item = store.addItem(author.id, null, 1, unique("follow me"));
        // A second post by the same author is shown in the feed as well.
        store.addItem(author.id, null, 1, unique("me again"));
        Store.User me = signIn("Fox");
        BoxActivity box = discoverTab();
        // Following also adds an IM friend, so the test waits for the IM login before tapping.
        until(() -> me.name.equals(TIMManager.getInstance().getLoginUser()));
        View card = card(box, item.content);

        card.findViewById(R.id.btn_follow).performClick();

        until(() -> box.getString(R.string.txt_follow_success).equals(lastToast()));
        // The trailing comma keeps the match exact. Author 12 would otherwise also match an entry
        // for user 123.
        assertTrue(get("api/v1/users/" + me.id + "/follows").contains("\"id\":" + author.id + ","));
        // The IM friend list must come to include the author's IM name.
        until(() -> friendNames().contains(author.name));
        // The adapter may rebind the card after the follow, so the card is looked up again after
        // idling instead of reusing the old view.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(card(box, item.content).findViewById(R.id.btn_follow).isShown());
    }

    @Test
    public void relaySheetOffersDeleteOnOwnPostsAndReportOnOthers() {
        Store store = server().store();
        Store.User other = store.addUser(unique("a"), "secret1", unique("Oz"));
        Store.Item theirs = store.addItem(other.id, null, 1, unique("their post"));
        Store.User me = signIn("Own");
        Store.Item mine = store.addItem(me.id, null, 1, unique("my post"));
        BoxActivity box = discoverTab();

        // The forward button opens a sheet as a popup. For another user's post it offers report
        // and collect, but not delete.
        card(box, theirs.content).findViewById(R.id.ll_feeds_forward).performClick();
        View sheet = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertTrue(sheet.findViewById(R.id.rl_relay_report).isShown());
        assertFalse(sheet.findViewById(R.id.rl_relay_delete).isShown());
        assertTrue(texts(sheet).contains(box.getString(R.string.txt_relay_collection)));
        // The sheet is dismissed so that the next getLatestPopupWindow returns the new sheet and
        // not this one.
        shadowOf(app()).getLatestPopupWindow().dismiss();

        card(box, mine.content).findViewById(R.id.ll_feeds_forward).performClick();
        sheet = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertFalse(sheet.findViewById(R.id.rl_relay_report).isShown());
        assertTrue(sheet.findViewById(R.id.rl_relay_delete).isShown());
    }

    @Test
    public void collectingFromTheSheetAddsAFavourite() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Col"));
        Store.Item item = store.addItem(author.id, null, 1, unique("keep it"));
        Store.User me = signIn("Kim");
        BoxActivity box = discoverTab();

        card(box, item.content).findViewById(R.id.ll_feeds_forward).performClick();
        // Collecting shows a success toast, after which the post must be in the user's favourites
        // on the server.
        clickInPopup(box.getString(R.string.txt_relay_collection));

        until(() -> box.getString(R.string.txt_relay_collection_success).equals(lastToast()));
        assertTrue(get("api/v1/users/favorites").contains(item.content));
        card(box, item.content).findViewById(R.id.ll_feeds_forward).performClick();
        // Once collected, the sheet offers the opposite action under a different label, and
        // tapping it removes the favourite.
        clickInPopup("取消收藏");
        until(() -> !get("api/v1/users/favorites").contains(item.content));
    }

    @Test
    public void reportingFromTheCardAsksFirstThenReports() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Bad"));
        Store.Item item = store.addItem(author.id, null, 1, unique("spam spam"));
        Store.User me = signIn("Rae");
        BoxActivity box = discoverTab();

        // iv_feeds_down opens a small popup. Tapping its content view asks for confirmation in a
        // dialog, and tv_right confirms the report.
        card(box, item.content).findViewById(R.id.iv_feeds_down).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(box.getString(R.string.txt_dialog_report_title_info)));
        confirm.findViewById(R.id.tv_right).performClick();

        assertEquals(box.getString(R.string.txt_report_success), lastToast());
        until(() -> reportsOf(item).contains(me.id));
    }

    @Test
    public void deletingOwnPostFromTheSheetRemovesTheCard() {
        Store.User me = signIn("Dee");
        Store.Item mine = server().store().addItem(me.id, null, 1, unique("delete me"));
        BoxActivity box = discoverTab();
        RecyclerView list = box.findViewById(R.id.rv_discover_dynamic_list);

        card(box, mine.content).findViewById(R.id.ll_feeds_forward).performClick();
        clickInPopup(box.getString(R.string.txt_relay_delete));

        // The card leaves the adapter's data at once, before the toast and before the server's
        // list has been checked.
        assertFalse(feedContents(list).contains(mine.content));
        until(() -> box.getString(R.string.txt_delete_success).equals(lastToast()));
        assertFalse(get("api/v1/users/" + me.id + "/items").contains(mine.content));
    }

    @Test
    public void cardOpensThePostAndItsAuthor() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Oda"));
        Store.Item item = store.addItem(author.id, null, 1, unique("open me"));
        signIn("Opa");
        BoxActivity box = discoverTab();

        card(box, item.content).findViewById(R.id.ll_feeds_remark).performClick();
        // The comment button on a card opens the post's details with its id.
        Intent post = nextStarted();
        assertEquals(FeedDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(item.id, post.getIntExtra("id", 0));
        // A second of app time passes before the next tap, as between a user's steps. The card is
        // looked up again because the list may have been redrawn.
        settle();
        card(box, item.content).findViewById(R.id.tv_title_nickname).performClick();
        Intent profile = nextStarted();
        assertEquals("com.sp.helper.mine.activity.PersonalDetailsActivity", profile.getComponent().getClassName());
        assertEquals(author.id, profile.getIntExtra("id", 0));
    }


    @Test
    public void writingACommentPostsItToTheShownPost() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Wes"));
        Store.Item item = store.addItem(author.id, null, 1, unique("say something"));
        signIn("Wil");
        FeedDetailsActivity details = details(item.id);
        until(() -> shownTexts(details).contains(item.content));

        // The comment button on the details screen opens the comment dialog, found by the fragment
        // tag dialog.
        details.findViewById(R.id.ll_feeds_remark).performClick();
        View dialog = dialogView(details);
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("well said");
        dialog.findViewById(R.id.btn_send).performClick();

        assertEquals(details.getString(R.string.txt_remark_success), lastToast());
        // The new comment must reach the server, then show in the list, and raise the comment
        // tab's count to 1.
        until(() -> firstComment(item.id).optString("content").equals("well said"));
        until(() -> shownTexts(details).contains("well said"));
        assertEquals("评论 1", ((TabLayout) details.findViewById(R.id.tl_details)).getTabAt(1).getText().toString());
    }

    @Test
    public void emojiAfterADeletedMentionGoesIntoTheComment() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Mia"));
        Store.User friend = store.addUser(unique("f"), "secret1", unique("Fay"));
        Store.Item item = store.addItem(author.id, null, 1, unique("post"));
        signIn("Moe");
        FeedDetailsActivity details = details(item.id);
        until(() -> shownTexts(details).contains(item.content));
        details.findViewById(R.id.ll_feeds_remark).performClick();
        View dialog = dialogView(details);
        EditText words = dialog.findViewById(R.id.et_remark);

        // The at button starts the user picker. receiveResult feeds the friend back as the picker
        // would, putting a mention into the text.
        dialog.findViewById(R.id.iv_at).performClick();
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("key_id", "" + friend.id).putExtra("key_name", friend.nickname));
        // The whole text, mention included, is deleted before the emoji is picked.
        words.getText().delete(0, words.length());
        // The emoji button shows the face grid only after a second of app time, and the first face
        // is then picked.
        dialog.findViewById(R.id.iv_expression).performClick();
        settle();
        GridView faces = dialog.findViewById(R.id.tuikit_face_grid);
        faces.performItemClick(null, 0, 0);

        // The text must hold only the emoji's filter text, with nothing left over from the deleted
        // mention.
        assertEquals(((Emoji) faces.getAdapter().getItem(0)).getFilter(), words.getText().toString());
    }

    @Test
    public void replyingFromTheCommentMenuAnswersThatComment() throws JSONException {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ria"));
        Store.Item item = store.addItem(author.id, null, 1, unique("post"));
        store.addComment(author.id, item.id, "ask me", 0, 0, 0);
        signIn("Rob");
        FeedDetailsActivity details = details(item.id);
        until(() -> shownTexts(details).contains("ask me"));

        row(details.findViewById(R.id.rv_remark), "ask me").performClick();
        // The comment menu's reply item opens the comment dialog aimed at that comment, not at the
        // post.
        clickInPopup(details.getString(R.string.txt_reply));
        View dialog = dialogView(details);
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("an answer");
        dialog.findViewById(R.id.btn_send).performClick();

        until(() -> firstComment(item.id).optInt("reply_num") == 1);
        // The server nests the reply under the first comment, which must show a reply count of 1
        // and carry the reply's text.
        JSONObject reply = firstComment(item.id).getJSONArray("replies").getJSONObject(0);
        assertEquals("an answer", reply.getString("content"));
        until(() -> shownTexts(details).contains("an answer"));
    }

    @Test
    public void forwardingFromTheSheetPostsTheForward() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ford"));
        Store.Item item = store.addItem(author.id, null, 1, unique("pass it on"));
        Store.User me = signIn("Fwd");
        BoxActivity box = discoverTab();

        card(box, item.content).findViewById(R.id.ll_feeds_forward).performClick();
        clickInPopup(box.getString(R.string.txt_relay_trends));
        // The forward screen shows the original post's text above the box for the forward's own
        // words.
        ForwardtTrendsActivity forward = open(ForwardtTrendsActivity.class, nextStarted());
        assertTrue(shownTexts(forward).contains(item.content));
        ((EditText) forward.findViewById(R.id.et_trends_words)).setText("read this");
        forward.findViewById(R.id.btn_send).performClick();

        // Sending closes the forward screen and shows the success toast. The server's forward list
        // then holds the words and the forwarder's nickname.
        until(forward::isFinishing);
        assertEquals(forward.getString(R.string.txt_forworad_success), lastToast());
        String forwards = get("api/v1/items/" + item.id + "/forwards");
        assertTrue(forwards.contains("read this"));
        assertTrue(forwards.contains(me.nickname));
    }

    /** A topic picked with the caret before the typed '#' goes in at the caret. */
    @Test
    public void forwardTopicPickedBeforeTheHashGoesInAtTheCaret() {
        Store.User author = server().store().addUser(unique("a"), "secret1", unique("Tip"));
        Store.Item item = server().store().addItem(author.id, null, 1, unique("pass it on"));
        signIn("Tap");
        FeedDetailsActivity details = details(item.id);
        until(() -> shownTexts(details).contains(item.content));
        details.findViewById(R.id.ll_feeds_forward).performClick();
        clickInPopup(details.getString(R.string.txt_relay_trends));
        ForwardtTrendsActivity forward = open(ForwardtTrendsActivity.class, nextStarted());
        EditText words = forward.findViewById(R.id.et_trends_words);
        RecyclerView topics = forward.findViewById(R.id.rv_conversation);
        words.setText("hi #tea");
        // Typing #tea brings up the topic suggestions, which must show and include #tea before the
        // pick.
        until(() -> topics.isShown() && texts(topics).contains("#tea"));

        // The caret is placed at 2, between "hi" and the space, so the picked topic goes in there
        // and the text begins "hi#tea ".
        words.setSelection(2);
        row(topics, "#tea").performClick();

        // Picking a topic also hides the suggestion list.
        assertFalse(topics.isShown());
        assertTrue(words.getText().toString().startsWith("hi#tea "));
    }


    @Test
    public void pickingACircleShowsItsPage() {
        Store store = server().store();
        // A topic with its slogan set directly on the Store's object, and one post placed in it.
        Store.Topic topic = store.addTopic(unique("Orchard"), "G");
        topic.slogan = "all about apples";
        Store.User author = store.addUser(unique("a"), "secret1", unique("Ada"));
        Store.Item post = store.addItem(author.id, topic.id, 1, unique("apple pie"));
        signIn("Cat");
        BoxActivity box = homeTab();

        until(() -> shownTexts(box).contains(topic.name));
        // Tapping the topic's name on the home page selects that circle.
        clickText(box.getWindow().getDecorView(), topic.name);

        until(() -> shownTexts(box).contains("all about apples"));
        assertEquals(topic.name, ((TextView) box.findViewById(R.id.tv_circle_name)).getText().toString());
        // The selected circle's id is kept in SPUtils under circleId, the key the next test sets
        // by hand.
        assertEquals(topic.id, SPUtils.getInstance().getString("circleId"));
        RecyclerView feed = box.findViewById(R.id.rv_feeds_view);
        until(() -> feedContents(feed).contains(post.content));
    }

    @Test
    public void circleMenusOpenTheirLinksPostsAndTheCirclePicker() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Mo"));
        Store.Item pinned = store.addItem(author.id, null, 1, unique("pinned"));
        Store.Topic topic = store.addTopic(unique("Harbor"), "H");
        // Each menu holds one entry. The first is a link shown in rv_circle_menu_first, the second
        // a post given by its id, shown in the circle's feed list.
        topic.addMenu(1, "menu").add("Rules", "", 1, "https://pages.example/rules");
        topic.addMenu(2, "推荐").add("Pinned post", "", 3, String.valueOf(pinned.id));
        signIn("Mia");
        // circleId is set before the home page opens, so it shows this circle without a pick.
        SPUtils.getInstance().put("circleId", topic.id);
        BoxActivity box = homeTab();
        until(() -> shownTexts(box).contains("Pinned post") && shownTexts(box).contains("Rules"));

        clickText(box.findViewById(R.id.rv_circle_menu_first), "Rules");
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://pages.example/rules", web.getStringExtra("url"));
        // A second passes between the two taps, as between a user's steps.
        settle();
        clickText(box.findViewById(R.id.rv_feeds_view), "Pinned post");
        Intent post = nextStarted();
        assertEquals(FeedDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(pinned.id, post.getIntExtra("id", 0));

        // The circle icon swaps the circle page for the circle picker, which drops tv_circle_name
        // and lists the topic's name.
        box.findViewById(R.id.iv_circle_icon).performClick();
        until(() -> box.findViewById(R.id.tv_circle_name) == null && shownTexts(box).contains(topic.name));
    }

    /** A circle opened while the main screen is stopped shows when it returns. */
    @Test
    public void circleOpenedWhileTheMainScreenIsStoppedShowsOnReturn() {
        Store.Topic topic = server().store().addTopic(unique("Dock"), "D");
        signIn("Sto");
        BoxActivity box = homeTab();
        // The last controller in screens is the main screen's. It is paused, its state saved and
        // stopped, as when another screen covers it.
        org.robolectric.android.controller.ActivityController<?> main = screens.get(screens.size() - 1);
        main.pause().saveInstanceState(new android.os.Bundle()).stop();

        // The bus event with code 21 carries the topic's id while the main screen is stopped.
        com.sp.helper.utils.bus.RxBus.get().send(new com.sp.helper.utils.bus.MsgEvent<>(21, topic.id));
        // On restart and resume the screen must show the circle named in the event.
        main.restart().resume();

        until(() -> box.findViewById(R.id.tv_circle_name) != null && box.findViewById(R.id.tv_circle_name).isShown()
                && topic.name.contentEquals(((TextView) box.findViewById(R.id.tv_circle_name)).getText()));
    }


    @Test
    public void followTabListsPostsOfFollowedUsersOnly() {
        Store store = server().store();
        Store.User followed = store.addUser(unique("a"), "secret1", unique("Fred"));
        Store.User stranger = store.addUser(unique("s"), "secret1", unique("Stan"));
        Store.Item wanted = store.addItem(followed.id, null, 1, unique("from a friend"));
        Store.Item other = store.addItem(stranger.id, null, 1, unique("from a stranger"));
        Store.User me = signIn("Flo");
        // The follow is added after sign-in but before the home page opens, so the follow tab's
        // first load includes it.
        store.follow(me.id, followed.id);
        BoxActivity box = homeTab();

        ((TabLayout) box.findViewById(R.id.tl_home)).getTabAt(2).select();

        RecyclerView feed = box.findViewById(R.id.rv_follow);
        until(() -> feedContents(feed).contains(wanted.content));
        // A stranger's post must not be in the follow tab's data at all, not merely off screen.
        assertFalse(feedContents(feed).contains(other.content));
        until(() -> shownTexts(box).contains(wanted.content));
    }

    @Test
    public void followTabAsksALoggedOutUserToLogIn() {
        SPUtils.getInstance().put("access_token", "");
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_INVALID);
        BoxActivity box = homeTab();

        ((TabLayout) box.findViewById(R.id.tl_home)).getTabAt(2).select();
        // The login button must exist, be shown and have a listener before the tap, since the
        // logged-out page is filled in later.
        until(() -> box.findViewById(R.id.btn_go_login) != null && box.findViewById(R.id.btn_go_login).isShown()
                && box.findViewById(R.id.btn_go_login).hasOnClickListeners());
        box.findViewById(R.id.btn_go_login).performClick();

        assertEquals(LOGIN, nextStarted().getComponent().getClassName());
    }


    /** A pull ends its refresh, so a second pull reloads the feed again. */
    @Test
    public void discoverReloadsOnTwoPullsInARow() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Pam"));
        signIn("Pul");
        BoxActivity box = discoverTab();
        RecyclerView list = box.findViewById(R.id.rv_discover_dynamic_list);
        SmartRefreshLayout layout = refreshLayout(list);

        for (String content : new String[]{unique("first pull"), unique("second pull")}) {
            // Each round adds a new post and pulls down. It then waits until that post has loaded
            // and the layout is back to None, so the second pull starts from a finished refresh.
            store.addItem(author.id, null, 1, content);
            drag(layout, 600);
            until(() -> feedContents(list).contains(content) && layout.getState() == RefreshState.None);
        }
    }

    /** Swipes up scroll the discover feed to its next page; a swipe down mid-list scrolls back, no refresh. */
    @Test
    public void discoverFeedScrollsByTouch() {
        Store.User author = server().store().addUser(unique("a"), "secret1", unique("Sid"));
        // Eleven posts make one full page of ten, with the oldest left for load-more.
        String oldest = pageAndOneMore(author.id, "");
        signIn("Swi");
        BoxActivity box = discoverTab();
        RecyclerView list = box.findViewById(R.id.rv_discover_dynamic_list);
        SmartRefreshLayout layout = refreshLayout(list);
        until(() -> feedContents(list).size() == 10);
        // The array lets the listener add to the count from inside the anonymous class. A down
        // swipe brings negative dy, so the total goes down.
        int[] scrolled = {0};
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                scrolled[0] += dy;
            }
        });

        // Swipes up continue until the oldest post has loaded or ten swipes have been made. until
        // then insists it arrives.
        for (int swipe = 0; swipe < 10 && !feedContents(list).contains(oldest); swipe++) {
            drag(layout, -500);
            settle();
        }
        until(() -> feedContents(list).contains(oldest));
        int before = scrolled[0];
        int rows = feedContents(list).size();
        // A 300 px drag down mid-list must scroll back. It must not change the row count or leave
        // the layout refreshing.
        drag(layout, 300);
        settle();

        assertTrue(scrolled[0] < before);
        assertEquals(rows, feedContents(list).size());
        assertEquals(RefreshState.None, layout.getState());
    }

    /** Pulling up the follow feed's last page ends load-more on the footer's no-more-data line. */
    @Test
    public void followFeedLastPageReportsNoMoreData() {
        Store store = server().store();
        Store.User followed = store.addUser(unique("a"), "secret1", unique("Lou"));
        String oldest = pageAndOneMore(followed.id, "");
        Store.User me = signIn("Lee");
        store.follow(me.id, followed.id);
        BoxActivity box = homeTab();
        ((TabLayout) box.findViewById(R.id.tl_home)).getTabAt(2).select();
        RecyclerView feed = box.findViewById(R.id.rv_follow);
        until(() -> feedContents(feed).size() == 10);
        SmartRefreshLayout layout = refreshLayout(feed);
        // Position 9 is the last post of the first page of ten. Scrolling there lets the drag up
        // reach the footer.
        feed.scrollToPosition(9);
        settle();

        drag(layout, -600);

        // After load-more brings the oldest post and the layout settles, the footer title must
        // read the library's no-more-data string.
        until(() -> feedContents(feed).contains(oldest) && layout.getState() == RefreshState.None);
        TextView footer = layout.getRefreshFooter().getView().findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
        assertEquals(box.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing), footer.getText().toString());
    }

    /** Scrolling a long topic feed to its end loads the next page. */
    @Test
    public void hotTopicFeedLoadsTheNextPageAtTheEnd() {
        Store store = server().store();
        String topic = unique("jam");
        Store.User author = store.addUser(unique("a"), "secret1", unique("Jo"));
        String oldest = pageAndOneMore(author.id, " #" + topic);
        signIn("Jay");
        ARouter.getInstance().build("/circle/HotTalkActivity").withString("KEY_TALK_NAME", topic).navigation();
        HotTalkActivity page = open(HotTalkActivity.class, nextStarted());
        RecyclerView feed = page.findViewById(R.id.rv_talk_feed_list);
        until(() -> feedContents(feed).size() == 10);

        SmartRefreshLayout layout = refreshLayout(feed);
        // Each 100 px flick up is followed by a settle. The loop stops once the list cannot scroll
        // further down, or after 50 flicks.
        for (int flick = 0; flick < 50 && feed.canScrollVertically(1); flick++) {
            drag(layout, -100);
            settle();
        }
        until(() -> feedContents(feed).contains(oldest));
    }

    @Test
    public void qrButtonOpensTheScannerOnceTheCameraIsAllowed() {
        signIn("Qin");
        BoxActivity box = homeTab();
        // The camera permission is granted before the tap, so the button goes straight to the
        // scanner without a prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);

        box.findViewById(R.id.iv_qr_code).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent scan = nextStarted();
        assertEquals(QRCodeActivity.class.getName(), scan.getComponent().getClassName());
        QRCodeActivity scanner = open(QRCodeActivity.class, scan);
        assertTrue(scanner.findViewById(R.id.zxingview).isShown());
        // The scanner's back button closes it.
        scanner.findViewById(R.id.iv_back).performClick();
        assertTrue(scanner.isFinishing());
    }


    @Test
    public void forwardsTabListsWhoForwardedThePost() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Fia"));
        Store.User fan = store.addUser(unique("f"), "secret1", unique("Fan"));
        Store.Item item = store.addItem(author.id, null, 1, unique("worth passing"));
        store.forward(fan.id, item.id, "passing it on");
        signIn("Fey");
        FeedDetailsActivity details = details(item.id);
        until(() -> shownTexts(details).contains(item.content));

        ((TabLayout) details.findViewById(R.id.tl_details)).getTabAt(0).select();

        until(() -> shownTexts(details).contains("passing it on"));
        assertTrue(shownTexts(details).contains(fan.nickname));
    }

    @Test
    public void likersTabListsTheLikersAndTakesInOwnLike() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Lars"));
        Store.User fan = store.addUser(unique("f"), "secret1", unique("Lisa"));
        Store.Item item = store.addItem(author.id, null, 1, unique("likeable"));
        store.like(fan.id, item.id);
        signIn("Lyn");
        // The nickname stored in SPUtils is the one the screen uses for the signed-in user's own
        // like row.
        SPUtils.getInstance().put("nick_name", "Lyn-me");
        FeedDetailsActivity details = details(item.id);
        until(() -> shownTexts(details).contains(item.content));
        TabLayout tabs = details.findViewById(R.id.tl_details);

        tabs.getTabAt(2).select();
        until(() -> shownTexts(details).contains(fan.nickname));
        // Liking from the details screen while the likers tab is shown raises that tab's count to
        // 2 at once.
        details.findViewById(R.id.ll_feeds_praise).performClick();

        assertEquals("赞 2", tabs.getTabAt(2).getText().toString());
        RecyclerView likers = details.findViewById(R.id.rv_praise);
        List<PraiseListBean.UsersBean> rows = ((PraiseAdapter) likers.getAdapter()).getData();
        // The user's own like is added locally at the end of the adapter's data, under the stored
        // nickname.
        assertEquals("Lyn-me", rows.get(rows.size() - 1).getNickname());
        until(() -> item(item.id).optInt("like_num") == 2);
    }


    @Test
    public void repliesPageListsTheRepliesAndReportsTheTappedOne() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Rin"));
        Store.Item item = store.addItem(author.id, null, 1, unique("post"));
        Store.Comment top = store.addComment(author.id, item.id, "the question", 0, 0, 0);
        Store.Comment rude = store.addComment(author.id, item.id, "rude reply", 0, top.id, top.id);
        // Two replies to the same top comment make the details screen show a total of 2.
        store.addComment(author.id, item.id, "kind reply", 0, top.id, top.id);
        Store.User me = signIn("Ray");
        FeedDetailsActivity details = details(item.id);
        until(() -> shownTexts(details).contains("<共2条回复>"));
        clickText(details.findViewById(R.id.rv_remark), "<共2条回复>");
        ReplyDetailsActivity replies = open(ReplyDetailsActivity.class, nextStarted());

        until(() -> shows(replies, "rude reply") && shows(replies, "kind reply"));
        // The reply page shows the total without the angle brackets the details screen puts around
        // it.
        assertTrue(shownTexts(replies).contains("共2条回复"));
        row(replies.findViewById(R.id.rv_all_reply), "rude reply").performClick();
        clickInPopup(replies.getString(R.string.txt_dialog_report));

        until(() -> reportsOf(rude).contains(me.id));
        // Reporting a reply must record the report on that reply only, not on the top comment.
        assertFalse(reportsOf(top).contains(me.id));
    }

    @Test
    public void replyingOnTheRepliesPageAddsTheReply() {
        Store store = server().store();
        Store.User author = store.addUser(unique("a"), "secret1", unique("Rue"));
        Store.Item item = store.addItem(author.id, null, 1, unique("post"));
        Store.Comment top = store.addComment(author.id, item.id, "talk to me", 0, 0, 0);
        store.addComment(author.id, item.id, "me first", 0, top.id, top.id);
        signIn("Roy");
        FeedDetailsActivity details = details(item.id);
        until(() -> shownTexts(details).contains("<共1条回复>"));
        clickText(details.findViewById(R.id.rv_remark), "<共1条回复>");
        ReplyDetailsActivity replies = open(ReplyDetailsActivity.class, nextStarted());
        until(() -> shows(replies, "me first"));

        // Tapping the reply box opens the same comment dialog, here found on the reply page.
        replies.findViewById(R.id.et_remark).performClick();
        View dialog = dialogView(replies);
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("me second");
        dialog.findViewById(R.id.btn_send).performClick();

        // A reply on this page is shown prefixed with @ and the top comment author's nickname.
        until(() -> shows(replies, "回复@" + author.nickname + ":me second"));
        until(() -> firstComment(item.id).optInt("reply_num") == 2);
    }


    @Test
    public void hotTopicPageShowsItsUsersAndPosts() {
        Store store = server().store();
        String topic = unique("tea");
        Store.User one = store.addUser(unique("a"), "secret1", unique("Tai"));
        Store.User two = store.addUser(unique("b"), "secret1", unique("Tao"));
        // Two posts by two users carry the topic, and a third post carries none. The page must
        // count two users and list only the two posts.
        Store.Item first = store.addItem(one.id, null, 1, "green #" + topic);
        Store.Item second = store.addItem(two.id, null, 1, "black #" + topic + " too");
        store.addItem(two.id, null, 1, unique("no topic here"));
        signIn("Ted");

        ARouter.getInstance().build("/circle/HotTalkActivity").withString("KEY_TALK_NAME", topic).navigation();
        HotTalkActivity page = open(HotTalkActivity.class, nextStarted());

        until(() -> shownTexts(page).contains("#" + topic) && shownTexts(page).contains("使用人数  2"));
        RecyclerView feed = page.findViewById(R.id.rv_talk_feed_list);
        until(() -> feedContents(feed).size() == 2);
        // The feed lists the newest post first, so the second post comes before the first.
        assertEquals(second.content, feedContents(feed).get(0));
        assertEquals(first.content, feedContents(feed).get(1));
    }

    // ---- helpers ----

    /** The app from its launcher to the main screen, which opens on the community tab. */
    private BoxActivity homeTab() {
        // The splash screen starts the main screen. Its Intent is taken before waiting, and
        // web_url turning non-null marks the splash's startup step as done.
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Intent next = shadowOf(splash).getNextStartedActivity();
        until(() -> SPUtils.getInstance().getString("web_url") != null);
        BoxActivity box = open(BoxActivity.class, next);
        // The main screen is ready once its pager has been laid out and shown.
        until(() -> box.findViewById(R.id.vp_home_page) != null && box.findViewById(R.id.vp_home_page).isShown());
        return box;
    }


    /** The community tab switched to 发现, a moment after (the page loads its blocks in steps). */
    private BoxActivity discoverTab() {
        // Selecting tab 0 switches to discover. The settle gives the page a second to begin
        // loading its blocks.
        BoxActivity box = homeTab();
        ((TabLayout) box.findViewById(R.id.tl_home)).getTabAt(0).select();
        settle();
        return box;
    }

    /**
     * Depth-first search for the first TextView whose text equals the label exactly, in child
     * order. It ignores visibility and returns null when nothing matches.
     */
    private static View findText(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = findText(((android.view.ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the first shown TextView whose text equals the label. It does so by clicking its
     * nearest ancestor, or itself, that has a click listener.
     */
    private static boolean clickText(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString()) && view.isShown()) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    v.performClick();
                    return true;
                }
            }
            // A match with no clickable ancestor returns false, and the search goes on with the
            // parent's next children.
            return false;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The details of a post, by the route the feed cards and notices use. */
    private FeedDetailsActivity details(int id) {
        // ARouter starts the details screen through the shadow. That Intent is then opened as a
        // live activity.
        ARouter.getInstance().build("/circle/FeedDetailsActivity").withInt("id", id).navigation();
        return open(FeedDetailsActivity.class, nextStarted());
    }

    /**
     * Runs the app until the condition holds, for at most thirty seconds, letting its clock move on
     * meanwhile: layout passes and the app's delayed steps wait for it.
     */
    private static void until(BooleanSupplier condition) {
        // The limit is wall-clock time, 30 s, and the condition is checked before any idling.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round moves the app's clock 20 ms and runs the tasks due. The 20 ms sleep lets
            // network replies on other threads arrive.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Whether the discover header shows the text once the list is back at its top: a block that
     * arrives after the posts is inserted above the first card shown, as a user would find it.
     */
    private static boolean headerShows(BoxActivity box, String text) {
        ((RecyclerView) box.findViewById(R.id.rv_discover_dynamic_list)).scrollToPosition(0);
        // The list is scrolled to its top before reading texts, so blocks above the first card are
        // laid out.
        return shownTexts(box).contains(text);
    }

    /** A finger dragged down (dy > 0) or up across the middle of the view, and let go. */
    private static void drag(View view, int dy) {
        // All events share the same downTime. The drag starts at the view's centre in view-local
        // coordinates.
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 50 ms apart cover dy in even steps. With dy = 600 the finger is at y+60,
        // y+120, and so on up to y+600, and lifts at t+550.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 550, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Eleven posts by the user, a page and one more, each text ending in the tail; the oldest's text. */
    private static String pageAndOneMore(int userId, String tail) {
        // The oldest post is stored first and ten more follow. Eleven posts then leave exactly one
        // for the second page of ten.
        String oldest = unique("oldest") + tail;
        server().store().addItem(userId, null, 1, oldest);
        for (int i = 0; i < 10; i++) {
            server().store().addItem(userId, null, 1, unique("later") + tail);
        }
        return oldest;
    }

    /** Lets a second of the app's time pass, as between a user's steps. */
    private static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The texts of the posts the list holds. */
    private static List<String> feedContents(RecyclerView list) {
        // Reads the adapter's data, not views, so posts scrolled off screen count too, while
        // header blocks do not.
        List<String> contents = new ArrayList<>();
        for (DisCoverFeedBean.ItemsBean item : ((MyFeedsAdapter) list.getAdapter()).getData()) {
            contents.add(item.getContent());
        }
        return contents;
    }


    /** Whether a text the screen shows holds the words. */
    private static boolean shows(Activity activity, String words) {
        // Matches a substring of any shown text, unlike shownTexts().contains, which needs the
        // whole text.
        for (String text : shownTexts(activity)) {
            if (text.contains(words)) {
                return true;
            }
        }
        return false;
    }

    /** The list row (the list's direct child) whose texts hold the words. */
    private static View row(RecyclerView list, String words) {
        // Only laid-out children are searched, so a row scrolled out of the list is not found. The
        // first row in child order wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String text : texts(list.getChildAt(i))) {
                if (text.contains(words)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row shows " + words);
    }

    /**
     * Adds every TextView's text under the view, hidden ones included, in depth-first order.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the item of the last popup (menu or sheet) shown. */
    private static void clickInPopup(String label) {
        // Uses whichever popup was shown last. A popup still open from an earlier step would
        // therefore be searched instead.
        android.widget.PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue("no " + label + " in the popup", clickText(popup.getContentView(), label));
    }

    /** A GET on the stand-in server as the signed-in user, as JSON. */
    private static String get(String path) {
        // Callers pass the path without a leading slash, and one is added here.
        return call("GET", "/" + path);
    }

    private static JSONObject firstComment(int itemId) {
        try {
            org.json.JSONArray comments = new JSONObject(get("api/v1/items/" + itemId + "/comments")).getJSONArray("comments");
            // With no comments an empty object is returned, so optInt gives 0 and optString gives
            // "". Conditions passed to until then stay false rather than throw.
            return comments.length() == 0 ? new JSONObject() : comments.getJSONObject(0);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Who reported the comment; the stand-in keeps it out of its API. */
    @SuppressWarnings("unchecked")
    private static List<Integer> reportsOf(Object commentOrItem) {
        try {
            // Any object with a declared field named reports, comment or item alike, can be read
            // here.
            Field reports = commentOrItem.getClass().getDeclaredField("reports");
            reports.setAccessible(true);
            // The list is copied while the store's monitor is held, so the copy is taken under the
            // same lock as code that synchronizes on the store.
            synchronized (server().store()) {
                return new ArrayList<>((List<Integer>) reports.get(commentOrItem));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }


    /** The discover card of the post, scrolled into view. */
    private static View card(BoxActivity box, String content) {
        RecyclerView list = box.findViewById(R.id.rv_discover_dynamic_list);
        until(() -> feedContents(list).contains(content));
        MyFeedsAdapter adapter = (MyFeedsAdapter) list.getAdapter();
        // The adapter's data excludes header views. With one header, a post at index 2 in the data
        // is at list position 3.
        int position = feedContents(list).indexOf(content) + adapter.getHeaderLayoutCount();
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        // scrollToPositionWithOffset puts the card at the top of the list. idle lays it out so
        // that row can find it among the children.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return row(list, content);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    /** The post as the stand-in serves it to the signed-in user. */
    private static JSONObject item(int id) {
        try {
            return new JSONObject(get("api/v1/items/" + id));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The IM friends of the user logged into IM. */
    private static List<String> friendNames() {
        List<String> names = new ArrayList<>();
        // A null friend list, as before any IM data is present, gives an empty list of names.
        List<TIMFriend> friends = TIMFriendshipManager.getInstance().queryFriendList();
        if (friends != null) {
            for (TIMFriend friend : friends) {
                names.add(friend.getIdentifier());
            }
        }
        return names;
    }


    /** The view of the comment dialog the screen shows. */
    private static View dialogView(androidx.fragment.app.FragmentActivity activity) {
        // Idling runs the pending fragment transaction, so the dialog fragment is added and its
        // view exists before the lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog =
                (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return dialog.getView();
    }


}
