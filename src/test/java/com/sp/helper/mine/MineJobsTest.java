/*
 * Drives the profile area's screens under Robolectric, checking both the UI and the server's data.
 * Each test seeds users, posts, follows, likes or a release in the server's Store and signs in,
 * then reaches a screen in one of three ways: from the launcher through launch and meTab, by an
 * ARouter route, or by an explicit Intent. Robolectric does not run started screens or pickers, so
 * the tests open each next screen themselves and replay results with receiveResult. The tests
 * share SPUtils preferences, the LoginStatus singleton and the shadows' queues of started
 * activities, services, dialogs, popups and toasts. Reading one of these queues consumes what it
 * returns, so each test reads them in the order the app fills them.
 */
package com.sp.helper.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.helper.AppTestBase;
import com.sp.helper.mine.activity.AccountSecurityActivity;
import com.sp.helper.mine.activity.CertificationActivity;
import com.sp.helper.mine.activity.EditNickNameActivity;
import com.sp.helper.mine.activity.EditPersonalActivity;
import com.sp.helper.mine.activity.FollowAndFansActivity;
import com.sp.helper.mine.activity.MeSettingActivity;
import com.sp.helper.mine.activity.ModifyPasswordActivity;
import com.sp.helper.mine.activity.MyCollectionActivity;
import com.sp.helper.mine.activity.PersonalDetailsActivity;
import com.sp.helper.mine.activity.RemarksActivity;
import com.sp.helper.mine.activity.SignatureActivity;
import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.web.WebViewActivity;
import com.tencent.imsdk.TIMFriendshipManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine area's jobs, each reached from the app's start or by the route or
 * Intent that starts it, against the backend stand-in.
 */
public class MineJobsTest extends AppTestBase {

    @Test
    public void meTabShowsTheProfileAndItsCounts() {
        // Seeds two posts by the signed-in user and one follower, with nobody followed, so the Me
        // tab should read 2 posts, 0 follows and 1 fan.
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User fan = store.addUser(unique("fan"), "secret1", unique("Fan"));
        store.addItem(me.id, null, 1, "one");
        store.addItem(me.id, null, 1, "two");
        store.follow(fan.id, me.id);

        BoxActivity box = meTab();

        // The profile loads asynchronously, so the counts are read only once the nickname has
        // appeared; before that the views could still hold their layout defaults.
        waitFor(() -> shownTexts(box).contains(me.nickname));
        assertEquals("2", text(box, R.id.tv_trends_num));
        assertEquals("0", text(box, R.id.tv_follow_num));
        assertEquals("1", text(box, R.id.tv_fans_num));
    }

    @Test
    public void loggedOutMeTabOffersLogin() {
        signOut();

        BoxActivity box = meTab();

        // With the session cleared, the Me tab shows the login button and hides the counts row.
        assertTrue(box.findViewById(R.id.btn_login).isShown());
        assertFalse(box.findViewById(R.id.tv_trends_num).isShown());
        // Even signed out, the follow row stays clickable; it starts the login screen, which is
        // checked by class name.
        tap(box.findViewById(R.id.ll_me_follow));
        assertEquals("com.sp.helper.login.ui.loginregis.LoginActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void customerServiceOpensItsPageWithoutSigningIn() {
        // Signing out first shows that this grid item needs no session; the page is a path under
        // the server's URL.
        signOut();
        BoxActivity box = meTab();

        clickGridItem(box, "游戏客服");

        assertEquals(server().url() + "pages/customer_service", webPage(nextStarted(), "客服中心"));
    }

    @Test
    public void rechargeAndCertificationOpenTheirPages() {
        signIn("Ray");
        BoxActivity box = meTab();

        // Both items are on the same Me tab, so each nextStarted call takes the Intent started by
        // the tap just before it.
        clickGridItem(box, "充值中心");
        assertEquals(server().url() + "pages/payment_center", webPage(nextStarted(), "充值中心"));
        clickGridItem(box, "申请认证");
        assertEquals(server().url() + "pages/certification", webPage(nextStarted(), "申请认证"));
    }

    @Test
    public void settingsClearTheCache() throws IOException {
        signIn("Sid");
        // Writes a 4096-byte file into the app cache, so the settings screen should report 4096 /
        // 1024 = 4.00 KB, assuming nothing else is in the cache.
        File junk = new File(app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        MeSettingActivity setting = open(MeSettingActivity.class, fromMeTab(R.id.iv_setting));
        assertEquals("4.00KB", text(setting, R.id.tv_cache_size));

        tap(setting.findViewById(R.id.rl_delete_cache));

        assertFalse(junk.exists());
        // The toast reports the size that was cleared, 4.00KB, and the row then reads the
        // empty-cache text.
        assertTrue(toastShown("已清除缓存: 4.00KB"));
        assertEquals("无缓存文件", text(setting, R.id.tv_cache_size));
    }

    @Test
    public void signOutClearsTheSession() {
        signIn("Sam");
        MeSettingActivity setting = open(MeSettingActivity.class, fromMeTab(R.id.iv_setting));

        tap(setting.findViewById(R.id.btn_sign_out));

        assertTrue(setting.isFinishing());
        // Sign-out stores an empty token rather than removing the key, which is why the check
        // compares with "".
        assertEquals("", SPUtils.getInstance().getString("access_token"));
        assertEquals(LoginStatus.TokenStatus.TOKEN_INVALID, LoginStatus.getInstance().getLoginState());
    }

    @Test
    public void aboutOffersTheNewVersionForDownload() {
        signIn("Abe");
        // A non-forced release: the update dialog offers both buttons, and the left one starts the
        // download.
        android.app.Dialog dialog = updateDialog(false);

        tap(dialog.findViewById(R.id.tv_left));

        Intent download = startedDownload();
        // The download service gets the APK URL on the server and the version string as its file
        // name.
        assertTrue(download.getStringExtra("key_apkurl").startsWith(server().url()));
        assertEquals("9.9.9", download.getStringExtra("key_apk_filename"));
    }

    @Test
    public void aForcedUpdateOffersNoWayOut() {
        signIn("Fay");
        android.app.Dialog dialog = updateDialog(true);

        // With force set, the right button is hidden, and even the cancel control starts the
        // download.
        assertFalse(dialog.findViewById(R.id.tv_right).isShown());
        tap(dialog.findViewById(R.id.cancel));

        assertEquals("9.9.9", startedDownload().getStringExtra("key_apk_filename"));
    }

    @Test
    public void aboutOpensTheUserAgreement() {
        signIn("Ada");
        Activity about = about();

        tap(about.findViewById(R.id.ll_agreement));

        // The agreement link opens the web screen on a page under the server's URL.
        assertEquals(server().url() + "pages/user_agreement", webPage(shadowOf(about).getNextStartedActivity(), "用户协议"));
    }

    @Test
    public void changingTheHostSignsOutAndRestartsTheApp() {
        signIn("Hal");
        Activity about = about();

        // The dev tool's row is hidden; its listener is still in place.
        tap(about.findViewById(R.id.ll_change_url));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText host = find(dialog.getWindow().getDecorView(), EditText.class);
        // The host field starts on the built-in default; the test replaces it with the test
        // server's URL before confirming.
        assertEquals("https://api.example/", host.getText().toString());
        host.setText(server().url());
        tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));

        // Confirming ends About, clears the token and login state, and starts the splash screen
        // again, so the app reloads against the new host.
        waitFor(about::isFinishing);
        assertEquals("", SPUtils.getInstance().getString("access_token"));
        assertEquals(LoginStatus.TokenStatus.TOKEN_INVALID, LoginStatus.getInstance().getLoginState());
        assertEquals(SplashActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountSecurityShowsTheAccount() {
        Store.User me = signIn("Ali");
        BoxActivity box = meTab();
        // Waiting for the nickname makes sure the profile has loaded before the account screen is
        // opened.
        waitFor(() -> shownTexts(box).contains(me.nickname));

        clickGridItem(box, "账号安全");
        AccountSecurityActivity security = open(AccountSecurityActivity.class, nextStarted());

        List<String> texts = shownTexts(security);
        assertTrue(texts.contains(me.nickname));
        // The account screen shows both the nickname and the login name.
        assertTrue(texts.contains(me.name));
    }

    @Test
    public void modifyPasswordChangesItAndSignsOut() {
        Store.User me = signIn("Max");
        // Opened straight by Intent; the Me tab isn't needed for this flow.
        AccountSecurityActivity security = open(AccountSecurityActivity.class, new Intent(app(), AccountSecurityActivity.class));
        tap(security.findViewById(R.id.rl_modify_password));
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, shadowOf(security).getNextStartedActivity());
        type(modify, R.id.et_old_password, "secret1");
        type(modify, R.id.et_new_password, "secret2");
        type(modify, R.id.et_again_new_passwords, "secret2");

        tap(modify.findViewById(R.id.btn_confirm));

        waitFor(modify::isFinishing);
        // A successful change closes both the password screen and the account screen behind it.
        assertTrue(security.isFinishing());
        // The Store's user object is the one the server changed, so its password field shows the
        // new value directly.
        assertEquals("secret2", me.password);
        assertEquals("", SPUtils.getInstance().getString("access_token"));
        // Besides the token, the stored user id is reset to 0.
        assertEquals(0, SPUtils.getInstance().getInt("userid"));
        assertTrue(toastShown("密码修改成功，请重新登录"));
    }

    @Test
    public void modifyPasswordRejectsAMismatchedRepeat() {
        Store.User me = signIn("Mo");
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, new Intent(app(), ModifyPasswordActivity.class));
        type(modify, R.id.et_old_password, "secret1");
        type(modify, R.id.et_new_password, "secret2");
        type(modify, R.id.et_again_new_passwords, "secret3");

        tap(modify.findViewById(R.id.btn_confirm));

        // A repeat that differs from the new password is refused on the device: a toast, no
        // request and the screen stays open.
        assertTrue(toastShown(modify.getString(R.string.edt_password_atypism)));
        assertEquals("secret1", me.password);
        assertFalse(modify.isFinishing());
    }

    @Test
    public void certificationBindsTheIdCard() {
        Store.User me = signIn("Cid");
        CertificationActivity cert = open(CertificationActivity.class, new Intent(app(), CertificationActivity.class));
        type(cert, R.id.et_name, "张三");
        type(cert, R.id.et_id_no, "11010519491231002X");

        tap(cert.findViewById(R.id.btn_confirm));

        // The completed view appears once the server accepts the card, and the entry form is
        // hidden.
        waitFor(() -> cert.findViewById(R.id.tv_complete).isShown());
        assertEquals("11010519491231002X", me.idCard);
        assertEquals("张三", me.realName);
        assertFalse(cert.findViewById(R.id.ll_certificate).isShown());
    }

    @Test
    public void editProfileUploadsPickedPhotosAsAvatarAndBackgrounds() throws IOException {
        Store.User me = signIn("Pia");
        EditPersonalActivity edit = open(EditPersonalActivity.class, fromMeTab(R.id.fl_edit_personal));
        File photo = photo("pick.png");

        androidx.recyclerview.widget.RecyclerView grid = edit.findViewById(R.id.rv_head_pic);
        // With no background pictures, the grid's first cell is the add cell.
        tap(grid.getChildAt(0).findViewById(R.id.iv_add));
        // The popup's second option leads to the image picker that pick answers next.
        tap(latestPopup().getContentView().findViewById(R.id.tv_two));
        pick(edit, photo);

        // The avatar starts empty; the upload fills it with a URL under the server's cos/ path.
        waitFor(() -> !me.avatar.isEmpty());
        assertTrue(me.avatar.startsWith(server().url() + "cos/"));
        assertEquals(1, me.backgroundPictures.size());
        // A first picture becomes the only background picture, is also the avatar and is mirrored
        // into the stored preferences.
        assertEquals(me.avatar, me.backgroundPictures.get(0));
        assertEquals(me.avatar, SPUtils.getInstance().getString("avatar"));
    }

    @Test
    public void replacingAPhotoUploadsThePickedOne() throws IOException {
        Store.User me = signIn("Rae");
        // One existing picture fills slot 0, so tapping its thumbnail replaces it rather than
        // adding a picture.
        me.backgroundPictures.add(server().url() + "pages/old.png");
        EditPersonalActivity edit = open(EditPersonalActivity.class, fromMeTab(R.id.fl_edit_personal));

        androidx.recyclerview.widget.RecyclerView grid = edit.findViewById(R.id.rv_head_pic);
        tap(grid.getChildAt(0).findViewById(R.id.iv_thum));
        tap(latestPopup().getContentView().findViewById(R.id.tv_two));
        pick(edit, photo("new.png"));

        waitFor(() -> me.avatar.startsWith(server().url() + "cos/"));
        // After the replacement, the list holds only the new upload, which is also the avatar.
        assertEquals(java.util.Collections.singletonList(me.avatar), me.backgroundPictures);
    }

    @Test
    public void settingAPhotoAsAvatarMovesItToTheFront() {
        Store.User me = signIn("Ava");
        // tapPhoto seeds red, green and blue in slots 0, 1 and 2 and opens slot 1's menu, so
        // making it the avatar should give green, red, blue.
        List<String> photos = tapPhoto(me, 1);
        clickInPopup("设为头像");

        // holds checks this order by MD5 of each URL and requires the first picture to equal the
        // avatar.
        waitFor(() -> holds(me, photos.get(1), photos.get(0), photos.get(2)));
    }

    @Test
    public void deletingAPhotoRemovesOnlyThatOne() {
        Store.User me = signIn("Del");
        List<String> photos = tapPhoto(me, 1);
        // Deleting slot 1, green, should leave red then blue, with red as the avatar.
        clickInPopup("删除");

        waitFor(() -> holds(me, photos.get(0), photos.get(2)));
    }

    @Test
    public void photosPickedAtOnceKeepTheirOrder() throws IOException {
        Store.User me = signIn("Ord");
        EditPersonalActivity edit = open(EditPersonalActivity.class, fromMeTab(R.id.fl_edit_personal));
        File red = photo("red.png"), green = photo("green.png"), blue = photo("blue.png");

        androidx.recyclerview.widget.RecyclerView grid = edit.findViewById(R.id.rv_head_pic);
        tap(grid.getChildAt(0).findViewById(R.id.iv_add));
        clickInPopup("从相册选择");
        // Three files are answered in one pick; the uploads must keep the order red, green, blue,
        // matched by MD5 of each local path.
        pick(edit, red, green, blue);

        waitFor(() -> holds(me, red.getAbsolutePath(), green.getAbsolutePath(), blue.getAbsolutePath()));
    }

    @Test
    public void editProfileOpensForAProfileWithoutBackgroundPictures() {
        signIn("Nel");
        // An empty profile bean carries no background-picture list; the editor must still open.
        Intent intent = new Intent(app(), EditPersonalActivity.class)
                .putExtra("personinfo", new com.sp.provider.bean.MeBean());

        EditPersonalActivity edit = open(EditPersonalActivity.class, intent);

        androidx.recyclerview.widget.RecyclerView grid = edit.findViewById(R.id.rv_head_pic);
        // With no pictures, the grid holds only the add cell, one item in all.
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void editSexSendsTheChoice() {
        Store.User me = signIn("Sue");
        EditPersonalActivity edit = open(EditPersonalActivity.class, fromMeTab(R.id.fl_edit_personal));

        tap(edit.findViewById(R.id.rl_edit_sex));
        clickInPopup("女");

        // The Store records the second choice as sex 2, and the row shows the chosen label.
        waitFor(() -> me.sex == 2);
        assertEquals("女", text(edit, R.id.tv_sex));
    }

    @Test
    public void editBirthdaySendsThePickedDay() {
        Store.User me = signIn("Bo");
        EditPersonalActivity edit = open(EditPersonalActivity.class, fromMeTab(R.id.fl_edit_personal));

        tap(edit.findViewById(R.id.rl_edit_birthday));
        // Finishing the date dialog without scrolling takes its preselected day, which the test
        // expects to be today.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));

        // Today is formatted as yyyy-MM-dd, matching both the Store value and the text on the row.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        waitFor(() -> today.equals(me.birthday));
        waitFor(() -> today.equals(text(edit, R.id.tv_birthday)));
    }

    @Test
    public void editNicknameSavesAndReturnsIt() {
        Store.User me = signIn("Nia");
        EditPersonalActivity edit = open(EditPersonalActivity.class, fromMeTab(R.id.fl_edit_personal));
        tap(edit.findViewById(R.id.rl_edit_nickname));
        Intent started = shadowOf(edit).getNextStartedActivity();
        // The editor hands the current nickname to the nickname screen as an extra.
        assertEquals(me.nickname, started.getStringExtra("nickname"));
        EditNickNameActivity nick = open(EditNickNameActivity.class, started);
        String renamed = unique("Neo");
        type(nick, R.id.et_nickname, renamed);

        tap(nick.findViewById(R.id.tv_right_text));

        waitFor(() -> renamed.equals(me.nickname));
        waitFor(nick::isFinishing);
        // Robolectric does not pass results back between screens, so the nickname screen's result
        // code and Intent are replayed into the editor by hand.
        shadowOf(edit).receiveResult(started, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        waitFor(() -> renamed.equals(text(edit, R.id.tv_nickname)));
    }

    @Test
    public void clearedNicknameIsRefusedAtSave() {
        Store.User me = signIn("Cle");
        EditNickNameActivity nick = open(EditNickNameActivity.class, new Intent(app(), EditNickNameActivity.class).putExtra("nickname", me.nickname));

        // The delete icon empties the field, so the save is tried with no nickname.
        tap(nick.findViewById(R.id.iv_delete_txt));
        tap(nick.findViewById(R.id.tv_right_text));

        // The refusal is a toast from string resources; the screen stays open and nothing is
        // saved.
        assertEquals(nick.getString(R.string.edt_please_input_nickname), lastToast());
        assertFalse(nick.isFinishing());
    }

    @Test
    public void editSignatureSavesAndReturnsIt() {
        Store.User me = signIn("Sia");
        EditPersonalActivity edit = open(EditPersonalActivity.class, fromMeTab(R.id.fl_edit_personal));
        tap(edit.findViewById(R.id.rl_edit_signature));
        Intent started = shadowOf(edit).getNextStartedActivity();
        SignatureActivity sign = open(SignatureActivity.class, started);
        type(sign, R.id.et_signature_words, "hello there");

        tap(sign.findViewById(R.id.tv_right_text));

        waitFor(() -> "hello there".equals(me.signature));
        waitFor(sign::isFinishing);
        // As with the nickname, the signature screen's result is replayed into the editor, and the
        // row then shows the text.
        shadowOf(edit).receiveResult(started, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals("hello there", text(edit, R.id.tv_signature));
    }

    @Test
    public void leavingProfileEditingShowsTheEditOnTheMeTabAndInIm() {
        Store.User me = signIn("Lea");
        BoxActivity box = meTab();
        waitFor(() -> shownTexts(box).contains(me.nickname));
        tap(box.findViewById(R.id.fl_edit_personal));
        EditPersonalActivity edit = open(EditPersonalActivity.class, shadowOf(box).getNextStartedActivity());
        tap(edit.findViewById(R.id.rl_edit_nickname));
        String renamed = unique("Leo");
        // Replays a result with code 158 and a new nickname into the editor, without opening the
        // nickname screen.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), 158, new Intent().putExtra("nickname", renamed));

        // The back button saves the edit: it goes into the stored preferences, onto the Me tab
        // that is still open, and into the IM profile looked up by login name.
        tap(edit.findViewById(R.id.iv_back_btn));

        assertTrue(edit.isFinishing());
        assertEquals(renamed, SPUtils.getInstance().getString("nick_name"));
        waitFor(() -> shownTexts(box).contains(renamed));
        waitFor(() -> renamed.equals(TIMFriendshipManager.getInstance().queryUserProfile(me.name).getNickName()));
    }

    @Test
    public void editCityShowsThePickedCity() {
        Store.User me = signIn("Cy");
        EditPersonalActivity edit = open(EditPersonalActivity.class, fromMeTab(R.id.fl_edit_personal));

        tap(edit.findViewById(R.id.rl_edit_city));
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        // The city dialog's first picker lists the same name first, so finishing without scrolling
        // picks it.
        assertEquals("北京市", find(picker.getWindow().getDecorView(), android.widget.NumberPicker.class).getDisplayedValues()[0]);
        tap(picker.findViewById(R.id.tv_finish));

        assertEquals("北京市", text(edit, R.id.tv_city));
        assertFalse(picker.isShowing());
        // The label updates at once, while the Store's area code arrives only after the request,
        // hence the wait.
        waitFor(() -> "110101".equals(me.area));
    }

    @Test
    public void followsAndFansListTheUsers() {
        Store store = server().store();
        Store.User me = signIn("Flo");
        Store.User star = store.addUser(unique("star"), "secret1", unique("Star"));
        Store.User fan = store.addUser(unique("fan"), "secret1", unique("Fan"));
        // The signed-in user follows star and is followed by fan, so star belongs on the first tab
        // and fan on the second.
        store.follow(me.id, star.id);
        store.follow(fan.id, me.id);
        BoxActivity box = meTab();
        waitFor(() -> shownTexts(box).contains(me.nickname));

        tap(box.findViewById(R.id.ll_me_follow));
        FollowAndFansActivity lists = open(FollowAndFansActivity.class, shadowOf(box).getNextStartedActivity());

        waitFor(() -> shownTexts(lists).contains(star.nickname));
        ((com.google.android.material.tabs.TabLayout) lists.findViewById(R.id.tl_follow_and_fans)).getTabAt(1).select();
        waitFor(() -> shownTexts(lists).contains(fan.nickname));
    }

    @Test
    public void profilePageByRouteShowsTheUserAndFollows() {
        Store store = server().store();
        Store.User me = signIn("Pat");
        Store.User other = store.addUser(unique("oth"), "secret1", unique("Other"));
        store.addItem(other.id, null, 1, "a post of the other");

        PersonalDetailsActivity page = profile(other);

        waitFor(() -> shownTexts(page).contains("a post of the other"));
        tap(page.findViewById(R.id.ll_personal_follow));
        // Following from the profile raises the other user's fans_num in the server's JSON to 1.
        waitFor(() -> get("api/v1/users/" + other.id).contains("\"fans_num\":1"));
    }

    @Test
    public void likedPostsFooterEndsWhenTheNextPageComesBackEmpty() {
        Store.User me = signIn("Lik");
        List<Store.Item> liked = new ArrayList<>();
        // Eleven liked posts fill a first page of 10 and would leave 1 for page two.
        for (int i = 0; i < 11; i++) {
            liked.add(server().store().addItem(me.id, null, 1, unique("liked")));
            server().store().like(me.id, liked.get(i).id);
        }
        PersonalDetailsActivity page = profile(me);
        ((com.google.android.material.tabs.TabLayout) page.findViewById(R.id.tl_details)).getTabAt(2).select();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.rv_praise);
        // The list is ready once its adapter holds exactly the first page of 10.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Deleting one liked post leaves 10 in total, so the request for page two comes back
        // empty.
        call("DELETE", "/api/v1/items/" + liked.get(0).id);
        com.scwang.smart.refresh.layout.SmartRefreshLayout layout = refreshLayout(list);

        layout.autoLoadMore();

        TextView footer = layout.getRefreshFooter().getView().findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
        waitFor(() -> {
            // Each poll moves the main looper 100 ms forward, so the footer's delayed finish can
            // run; the test passes once loading is over and the footer shows the library's
            // no-more-data text.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None
                    && page.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing).contentEquals(footer.getText());
        });
    }

    @Test
    public void profilePageByNicknameFindsTheUser() {
        Store.User other = server().store().addUser(unique("nik"), "secret1", unique("Nick"));
        signIn("Nat");

        // Routes by nickname instead of id; the page must resolve the nickname to a user.
        PersonalDetailsActivity page = open(PersonalDetailsActivity.class, route(
                ARouter.getInstance().build("/mine/PersonalDetailsActivity").withString("nickname", other.nickname)));

        waitFor(() -> shownTexts(page).contains(other.nickname));
    }

    @Test
    public void profilePageOfAnUnknownUserCloses() {
        signIn("Una");

        PersonalDetailsActivity page = open(PersonalDetailsActivity.class, route(
                ARouter.getInstance().build("/mine/PersonalDetailsActivity").withString("nickname", "nobody-here")));

        // A nickname nobody has closes the page after a not-found toast.
        waitFor(page::isFinishing);
        assertTrue(toastShown("用户不存在"));
    }

    @Test
    public void remarksAreSavedAndShownOnTheProfile() {
        Store.User other = server().store().addUser(unique("rem"), "secret1", unique("Rem"));
        Store.User me = signIn("Rob");
        // The signed-in user follows the other user first, and the remark is then set from the
        // profile's action sheet.
        server().store().follow(me.id, other.id);
        PersonalDetailsActivity page = profile(other);

        tap(actionSheet(page).findViewById(R.id.rl_share_note));
        Intent started = shadowOf(page).getNextStartedActivity();
        RemarksActivity remarks = open(RemarksActivity.class, started);
        type(remarks, R.id.et_remarks_words, "old friend");
        tap(remarks.findViewById(R.id.tv_right_text));

        waitFor(() -> get("api/v1/users/" + other.id).contains("\"remark\":\"old friend\""));
        // The remarks screen finishes with result code 149, which is replayed into the profile
        // page; the page then shows the remark in parentheses.
        assertEquals(149, shadowOf(remarks).getResultCode());
        shadowOf(page).receiveResult(started, 149, shadowOf(remarks).getResultIntent());
        assertTrue(shownTexts(page).contains("(old friend)"));
    }

    @Test
    public void replacingTextInAFullRemarkCutsTheEndOfTheInsertion() {
        // Starts the remark at 15 characters, which the test treats as full.
        RemarksActivity remarks = open(RemarksActivity.class, new Intent(app(), RemarksActivity.class).putExtra("remarks", "abcdefghijklmno"));
        EditText field = remarks.findViewById(R.id.et_remarks_words);

        // Replacing 3 characters with 4 would make 15 - 3 + 4 = 16, so the field keeps XYZ and
        // drops W, staying at 15.
        field.getText().replace(0, 3, "XYZW");

        assertEquals("XYZdefghijklmno", field.getText().toString());
    }

    @Test
    public void blacklistingBansTheUserHereAndInIm() {
        Store.User other = server().store().addUser(unique("ban"), "secret1", unique("Ban"));
        signIn("Bea");
        PersonalDetailsActivity page = profile(other);

        tap(actionSheet(page).findViewById(R.id.rl_share_blacklist));

        // The ban shows in the server's JSON as is_ban true, with a confirming toast.
        waitFor(() -> get("api/v1/users/" + other.id).contains("\"is_ban\":true"));
        waitFor(() -> toastShown("已加入黑名单"));
        // The action sheet is opened again to read its new label, which now offers to cancel the
        // blacklist.
        TextView again = actionSheet(page).findViewById(R.id.tv_blacklist_txt);
        assertEquals(page.getString(R.string.txt_dialog_cancel_blacklist), again.getText().toString());
    }

    @Test
    public void officialAccountsCannotBeBlacklisted() {
        Store.User official = server().store().addUser(unique("off"), "secret1", unique("Official"));
        // With certificateType set to "3", the blacklist row shows a dialog instead of sending a
        // ban.
        official.certificateType = "3";
        signIn("Oli");
        PersonalDetailsActivity page = profile(official);

        tap(actionSheet(page).findViewById(R.id.rl_share_blacklist));

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The server's JSON still lacks is_ban true, so no ban went out.
        assertFalse(get("api/v1/users/" + official.id).contains("\"is_ban\":true"));
    }

    @Test
    public void shieldingBlocksTheUsersPosts() {
        Store.User other = server().store().addUser(unique("blk"), "secret1", unique("Blk"));
        signIn("Sol");
        PersonalDetailsActivity page = profile(other);

        tap(actionSheet(page).findViewById(R.id.rl_share_shield));

        waitFor(() -> toastShown(page.getString(R.string.txt_shield_success)));
        // Shielding sets is_block in the server's JSON and shows a success toast.
        assertTrue(get("api/v1/users/" + other.id).contains("\"is_block\":true"));
    }

    @Test
    public void reportingAUserIsConfirmed() {
        Store.User other = server().store().addUser(unique("rep"), "secret1", unique("Rep"));
        signIn("Ren");
        PersonalDetailsActivity page = profile(other);

        tap(actionSheet(page).findViewById(R.id.rl_share_report));

        // Only the success toast is checked; nothing in the Store is read.
        waitFor(() -> toastShown(page.getString(R.string.txt_report_success)));
    }

    @Test
    public void myCollectionListsFavourites() {
        Store store = server().store();
        Store.User me = signIn("Col");
        Store.User author = store.addUser(unique("aut"), "secret1", unique("Author"));
        // The favourite is a post by another author, so it can only reach the collection through
        // the favourite itself.
        store.favorite(me.id, store.addItem(author.id, null, 1, "worth keeping").id);
        BoxActivity box = meTab();

        clickGridItem(box, "我的收藏");
        MyCollectionActivity collection = open(MyCollectionActivity.class, nextStarted());

        waitFor(() -> shownTexts(collection).contains("worth keeping"));
    }

    @Test
    public void profileTabsShowTheAlbumAndTheLikedPosts() {
        Store store = server().store();
        Store.User other = store.addUser(unique("alb"), "secret1", unique("Alb"));
        Store.User author = store.addUser(unique("aut"), "secret1", unique("Author"));
        // A type-2 post with one picture resource fills the album, and a like on another author's
        // post fills the liked tab.
        store.addItem(other.id, null, 2, "with a picture").resource(1, server().url() + "pages/pic.png");
        store.like(other.id, store.addItem(author.id, null, 1, "liked by the other").id);
        signIn("Ana");
        PersonalDetailsActivity page = profile(other);
        com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.tl_details);

        tabs.getTabAt(1).select();
        androidx.recyclerview.widget.RecyclerView album = page.findViewById(R.id.rv_album);
        // The album must be visible and hold exactly one cell before it is tapped.
        waitFor(() -> album.isShown() && album.getChildCount() == 1);
        tap(album.getChildAt(0));
        Intent preview = nextStarted();
        // Tapping the single cell previews index 0, and its large image is the seeded picture URL.
        assertEquals(0, preview.getIntExtra("currentIndex", -1));
        assertEquals(server().url() + "pages/pic.png", ((List<com.assionhonty.lib.assninegridview.ImageInfo>)
                preview.getSerializableExtra("imageInfo")).get(0).getBigImageUrl());

        tabs.getTabAt(2).select();
        waitFor(() -> shownTexts(page).contains("liked by the other"));
    }

    // ---- helpers ----

    private static void signOut() {
        // Clears only the token and login state; other stored values such as the user name stay as
        // they were.
        SPUtils.getInstance().put("access_token", "");
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_INVALID);
    }

    /** A user's profile page, by its route, once it shows the user. */
    private PersonalDetailsActivity profile(Store.User user) {
        // Launching first makes sure the config is in and the user is logged in to IM before the
        // route is taken.
        launch();
        PersonalDetailsActivity page = open(PersonalDetailsActivity.class, route(
                ARouter.getInstance().build("/mine/PersonalDetailsActivity").withInt("id", user.id)));
        // The page loads its user asynchronously; callers get it only once the nickname shows.
        waitFor(() -> shownTexts(page).contains(user.nickname));
        return page;
    }

    /** The profile page's action sheet, opened from its more button. */
    private static View actionSheet(PersonalDetailsActivity page) {
        tap(page.findViewById(R.id.iv_more));
        // Each call taps the more button again and returns the newest popup, so a second call
        // shows labels updated since the first.
        return latestPopup().getContentView();
    }

    /** Settings, then About, from the Me tab. */
    private Activity about() {
        MeSettingActivity setting = open(MeSettingActivity.class, fromMeTab(R.id.iv_setting));
        // About is started from settings, and the generic open finds its class from the Intent.
        tap(setting.findViewById(R.id.rl_about_spbox));
        return open(shadowOf(setting).getNextStartedActivity());
    }

    /** About's version check, with version 9.9.9 on the server, up to its update dialog. */
    private android.app.Dialog updateDialog(boolean force) {
        // Puts version 9.9.9 on the server, forced or not, before About checks for it.
        server().store().setLatestVersion("9.9.9", force, "new things");
        Activity about = about();
        tap(about.findViewById(R.id.rl_check_new_edition));
        // The version check is asynchronous; its dialog is awaited before the tip text is read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("发现新版本", text(about, R.id.tv_version_tip));
        // Storage permissions are granted ahead of the download, so the dialog's buttons reach the
        // service start.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clears any services started so far, so startedDownload sees only the one a dialog button
        // starts.
        shadowOf(app()).clearStartedServices();
        return ShadowDialog.getLatestDialog();
    }

    /** The self-update download the app started. */
    private static Intent startedDownload() {
        // Waits on peek, which leaves the queue alone, then takes the service Intent, which
        // removes it.
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        Intent download = shadowOf(app()).getNextStartedService();
        assertEquals(com.sp.provider.download.DownloadUpgradeIntentService.class.getName(), download.getComponent().getClassName());
        return download;
    }

    /** Opens the web screen an Intent names, checks its title and answers the page it loads. */
    private String webPage(Intent intent, String title) {
        WebViewActivity web = open(WebViewActivity.class, intent);
        assertTrue(shownTexts(web).contains(title));
        // The page URL is read from the WebView's shadow, since Robolectric loads nothing for
        // real.
        return shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The first view of a type under a root. */
    private static <T extends View> T find(View root, Class<T> type) {
        // Searches depth first with the root itself checked first, returning the first match in
        // child order, or null if none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The app from its launcher: the splash, once its config is in and the signed-in user is in
     * IM; answers the main screen's Intent.
     */
    private Intent launch() {
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        // The splash's next started Intent is taken at once, before waiting; the caller opens it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        // The user name is read once, before the wait; with an empty token there is no IM login to
        // await.
        String user = android.text.TextUtils.isEmpty(SPUtils.getInstance().getString("access_token")) ? null
                : SPUtils.getInstance().getString("user_name");
        waitFor(() -> user == null || user.equals(com.tencent.imsdk.TIMManager.getInstance().getLoginUser()));
        return next;
    }

    /** The app from its launcher to the main screen, with the Me tab chosen. */
    private BoxActivity meTab() {
        // Opens the main screen from launch's Intent and selects the third bottom-bar item.
        BoxActivity box = open(BoxActivity.class, launch());
        tap(box.findViewById(R.id.bottom_bar_item3));
        // The item grid belongs to the Me tab's view, which may not be inflated yet, so null is
        // checked before isShown.
        waitFor(() -> box.findViewById(R.id.rv_me_items) != null && box.findViewById(R.id.rv_me_items).isShown());
        return box;
    }

    /** The Intent a tap on the Me tab's view starts, once the profile has loaded. */
    private Intent fromMeTab(int viewId) {
        BoxActivity box = meTab();
        // The edit-profile frame appears once the profile is loaded; tapping earlier could start
        // nothing.
        waitFor(() -> box.findViewById(R.id.fl_edit_personal).isShown());
        tap(box.findViewById(viewId));
        return shadowOf(box).getNextStartedActivity();
    }

    /**
     * Looks only at the grid's attached children, matching each item's label exactly; if no
     * laid-out item has the label, it fails with an AssertionError naming it.
     */
    private static void clickGridItem(Activity activity, String label) {
        androidx.recyclerview.widget.RecyclerView grid = activity.findViewById(R.id.rv_me_items);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            TextView text = item.findViewById(R.id.tv_game_center_txt);
            if (label.equals(text.getText().toString())) {
                tap(item);
                return;
            }
        }
        throw new AssertionError("no grid item " + label);
    }

    private static void clickInPopup(String label) {
        // Fails the test if the latest popup has no visible text view with exactly this label.
        assertTrue(clickText(latestPopup().getContentView(), label));
    }

    private static android.widget.PopupWindow latestPopup() {
        // Reads the newest popup window the application's shadow has recorded.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static boolean clickText(View view, String label) {
        // Matches visible text views only, so hidden rows with the same label are skipped; the
        // search is depth first and stops at the first tap.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString()) && view.isShown()) {
            tap(view);
            return true;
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

    /** The image picker the screen started answers with these pictures. */
    private static void pick(Activity screen, File... photos) {
        // Takes the screen's pending start-for-result, so the picker must have been started by the
        // tap just before.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        for (File photo : photos) picked.add(photo.getAbsolutePath());
        // Answers RESULT_OK with the files' absolute paths under select_result, in the order
        // given.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
    }

    /** The profile editor from the Me tab, three photos on the server, the menu of the one at slot open. */
    private List<String> tapPhoto(Store.User me, int slot) {
        // Three URLs under the server in a fixed order; the list goes back to the caller to check
        // against later.
        List<String> photos = java.util.Arrays.asList(server().url() + "pages/red.png", server().url() + "pages/green.png", server().url() + "pages/blue.png");
        // Added to the Store before the editor opens, so the editor's grid shows them in slots 0
        // to 2.
        me.backgroundPictures.addAll(photos);
        EditPersonalActivity edit = open(EditPersonalActivity.class, fromMeTab(R.id.fl_edit_personal));
        androidx.recyclerview.widget.RecyclerView grid = edit.findViewById(R.id.rv_head_pic);
        tap(grid.getChildAt(slot).findViewById(R.id.iv_thum));
        return photos;
    }

    /** Whether the server holds uploads of these photos, in this order, the first as the avatar (the app names an upload after its source's MD5). */
    private static boolean holds(Store.User me, String... photos) {
        // Copies the Store's list before reading it; with no pictures and no expected photos,
        // stored.get(0) is never reached, because the size check fails first or photos is empty.
        List<String> stored = new ArrayList<>(me.backgroundPictures);
        boolean holds = stored.size() == photos.length && me.avatar.equals(stored.get(0));
        for (int i = 0; holds && i < photos.length; i++) {
            // Each stored URL must contain the lowercase MD5 hex of the matching source string,
            // which is a local path or a URL.
            holds = stored.get(i).contains(com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(photos[i]).toLowerCase());
        }
        return holds;
    }

    /** A small picture file, as a picker would hand it over. */
    private static File photo(String name) throws IOException {
        File file = new File(app().getCacheDir(), name);
        // An 8x8 bitmap filled with one colour, saved as PNG at quality 100; a second call with
        // the same name overwrites the file.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A GET on the stand-in server, as the signed-in user. */
    private static String get(String path) {
        // Adds the leading slash that call expects.
        return call("GET", "/" + path);
    }

    /** Whether a toast with this text has shown, also through a custom view. */
    private static boolean toastShown(String text) {
        // Idles the main looper first, so toasts posted but not yet shown are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (android.widget.Toast toast : shadowOf(app()).getShownToasts()) {
            // Toasts with a custom view keep their text in the platform message view; those
            // without a view are left to ShadowToast.
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            if (message != null && text.contentEquals(message.getText())) {
                return true;
            }
        }
        return ShadowToast.showedToast(text);
    }

    /** A tap, later than the app's double-tap guard allows. */
    private static void tap(View view) {
        // Moves the clock one second forward before each click, so taps in a row never fall inside
        // the guard window.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        view.performClick();
    }

    /**
     * Reads a TextView's text by id; a missing view or one of another type fails with an
     * exception.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the whole text at once; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Navigates the postcard and returns what nextStarted reports next.
     */
    private static Intent route(com.alibaba.android.arouter.facade.Postcard postcard) {
        postcard.navigation();
        return nextStarted();
    }

    /**
     * Needs an explicit Intent: the class comes from its component name, and an unknown class
     * fails the test with an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) {
        try {
            return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

}
