package com.sp.helper.mine;

import android.app.Activity;
import android.app.Application;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
 * The mine area's jobs (JOBS.md M1-M29), each reached from the app's start or by the route or
 * Intent that starts it, against the backend stand-in.
 */
public class MineJobsTest extends AppTestBase {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private static int seq;

    /**
     * The stand-in comes first, as the app's hosts are fixed when its HTTP client is first made. The
     * app's store object outlives a test's Application, so each test starts with an empty store;
     * the router, made once per process, is handed this test's Application, and the double-tap
     * guards start again with the clock.
     */
    @Before
    public void startServerWithAnEmptyStore() throws ReflectiveOperationException {
        server();
        java.lang.reflect.Field instance = SPUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app());
        for (String guard : new String[] {"lastClick", "lastClick3"}) {
            java.lang.reflect.Field last = com.sp.helper.utils.AppUtils.class.getDeclaredField(guard);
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

    @Test
    public void meTabShowsTheProfileAndItsCounts() {
        Store store = server().store();
        Store.User me = signIn("Mia");
        Store.User fan = store.addUser(unique("fan"), "secret1", unique("Fan"));
        store.addItem(me.id, null, 1, "one");
        store.addItem(me.id, null, 1, "two");
        store.follow(fan.id, me.id);

        BoxActivity box = meTab();

        waitFor(() -> shownTexts(box).contains(me.nickname));
        assertEquals("2", text(box, R.id.tv_trends_num));
        assertEquals("0", text(box, R.id.tv_follow_num));
        assertEquals("1", text(box, R.id.tv_fans_num));
    }

    @Test
    public void loggedOutMeTabOffersLogin() {
        SPUtils.getInstance().put("access_token", "");
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_INVALID);

        BoxActivity box = meTab();

        assertTrue(box.findViewById(R.id.btn_login).isShown());
        assertFalse(box.findViewById(R.id.tv_trends_num).isShown());
        tap(box.findViewById(R.id.ll_me_follow));
        assertEquals("com.sp.helper.login.ui.loginregis.LoginActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void customerServiceOpensItsWebPage() {
        signIn("Cal");
        BoxActivity box = meTab();

        clickGridItem(box, "游戏客服");

        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("客服中心", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").startsWith(server().url()));
    }

    @Test
    public void rechargeCentreOpensThePaymentLink() {
        signIn("Ray");
        BoxActivity box = meTab();

        clickGridItem(box, "充值中心");

        Intent web = nextStarted();
        assertEquals("充值中心", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").contains("payment_center"));
    }

    @Test
    public void settingsClearTheCache() throws IOException {
        signIn("Sid");
        File junk = new File(app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        MeSettingActivity setting = open(MeSettingActivity.class, fromMeTab(R.id.iv_setting));
        assertEquals("4.00KB", text(setting, R.id.tv_cache_size));

        tap(setting.findViewById(R.id.rl_delete_cache));

        assertFalse(junk.exists());
        assertEquals("已清除缓存: 4.00KB", lastToast());
        assertEquals("无缓存文件", text(setting, R.id.tv_cache_size));
    }

    @Test
    public void signOutClearsTheSession() {
        signIn("Sam");
        MeSettingActivity setting = open(MeSettingActivity.class, fromMeTab(R.id.iv_setting));

        tap(setting.findViewById(R.id.btn_sign_out));

        assertTrue(setting.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("access_token"));
        assertEquals(LoginStatus.TokenStatus.TOKEN_INVALID, LoginStatus.getInstance().getLoginState());
    }

    @Test
    public void aboutOffersTheNewVersionForDownload() {
        signIn("Abe");
        server().store().setLatestVersion("9.9.9", false, "new things");
        MeSettingActivity setting = open(MeSettingActivity.class, fromMeTab(R.id.iv_setting));
        tap(setting.findViewById(R.id.rl_about_spbox));
        Activity about = open(shadowOf(setting).getNextStartedActivity());

        tap(about.findViewById(R.id.rl_check_new_edition));

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("发现新版本", text(about, R.id.tv_version_tip));
    }

    @Test
    public void aboutOpensTheUserAgreement() {
        signIn("Ada");
        MeSettingActivity setting = open(MeSettingActivity.class, fromMeTab(R.id.iv_setting));
        tap(setting.findViewById(R.id.rl_about_spbox));
        Activity about = open(shadowOf(setting).getNextStartedActivity());

        tap(about.findViewById(R.id.ll_agreement));

        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals("用户协议", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").contains("user_agreement"));
    }

    @Test
    public void accountSecurityShowsTheAccount() {
        Store.User me = signIn("Ali");
        BoxActivity box = meTab();
        waitFor(() -> shownTexts(box).contains(me.nickname));

        clickGridItem(box, "账号安全");
        AccountSecurityActivity security = open(AccountSecurityActivity.class, nextStarted());

        List<String> texts = shownTexts(security);
        assertTrue(texts.contains(me.nickname));
        assertTrue(texts.contains(me.name));
    }

    @Test
    public void modifyPasswordChangesItAndSignsOut() {
        Store.User me = signIn("Max");
        open(AccountSecurityActivity.class, new Intent(app(), AccountSecurityActivity.class));
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, new Intent(app(), ModifyPasswordActivity.class));
        type(modify, R.id.et_old_password, "secret1");
        type(modify, R.id.et_new_password, "secret2");
        type(modify, R.id.et_again_new_passwords, "secret2");

        tap(modify.findViewById(R.id.btn_confirm));

        waitFor(modify::isFinishing);
        assertEquals("secret2", me.password);
        assertEquals("", SPUtils.getInstance().getString("access_token"));
        assertEquals(0, SPUtils.getInstance().getInt("userid"));
        assertEquals("密码修改成功，请重新登录", lastToast());
    }

    @Test
    public void modifyPasswordRejectsAMismatchedRepeat() {
        Store.User me = signIn("Mo");
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, new Intent(app(), ModifyPasswordActivity.class));
        type(modify, R.id.et_old_password, "secret1");
        type(modify, R.id.et_new_password, "secret2");
        type(modify, R.id.et_again_new_passwords, "secret3");

        tap(modify.findViewById(R.id.btn_confirm));

        assertEquals(modify.getString(R.string.edt_password_atypism), lastToast());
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
        tap(grid.getChildAt(0).findViewById(R.id.iv_add));
        tap(latestPopup().getContentView().findViewById(R.id.tv_two));
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        waitFor(() -> !me.avatar.isEmpty());
        assertTrue(me.avatar.startsWith(server().url() + "cos/"));
        assertEquals(1, me.backgroundPictures.size());
        assertEquals(me.avatar, me.backgroundPictures.get(0));
        assertEquals(me.avatar, SPUtils.getInstance().getString("avatar"));
    }

    @Test
    public void editProfileOpensForAProfileWithoutBackgroundPictures() {
        signIn("Nel");
        Intent intent = new Intent(app(), EditPersonalActivity.class)
                .putExtra("personinfo", new com.sp.provider.bean.MeBean());

        EditPersonalActivity edit = open(EditPersonalActivity.class, intent);

        androidx.recyclerview.widget.RecyclerView grid = edit.findViewById(R.id.rv_head_pic);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void editSexSendsTheChoice() {
        Store.User me = signIn("Sue");
        EditPersonalActivity edit = open(EditPersonalActivity.class, fromMeTab(R.id.fl_edit_personal));

        tap(edit.findViewById(R.id.rl_edit_sex));
        clickInPopup("女");

        waitFor(() -> me.sex == 2);
        assertEquals("女", text(edit, R.id.tv_sex));
    }

    @Test
    public void editBirthdaySendsThePickedDay() {
        Store.User me = signIn("Bo");
        EditPersonalActivity edit = open(EditPersonalActivity.class, fromMeTab(R.id.fl_edit_personal));

        tap(edit.findViewById(R.id.rl_edit_birthday));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));

        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        waitFor(() -> today.equals(me.birthday));
        assertEquals(today, text(edit, R.id.tv_birthday));
    }

    @Test
    public void editNicknameSavesAndReturnsIt() {
        Store.User me = signIn("Nia");
        EditPersonalActivity edit = open(EditPersonalActivity.class, fromMeTab(R.id.fl_edit_personal));
        tap(edit.findViewById(R.id.rl_edit_nickname));
        Intent started = shadowOf(edit).getNextStartedActivity();
        assertEquals(me.nickname, started.getStringExtra("nickname"));
        EditNickNameActivity nick = open(EditNickNameActivity.class, started);
        String renamed = unique("Neo");
        type(nick, R.id.et_nickname, renamed);

        tap(nick.findViewById(R.id.tv_right_text));

        waitFor(() -> renamed.equals(me.nickname));
        waitFor(nick::isFinishing);
        shadowOf(edit).receiveResult(started, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        waitFor(() -> renamed.equals(text(edit, R.id.tv_nickname)));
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
        shadowOf(edit).receiveResult(started, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals("hello there", text(edit, R.id.tv_signature));
    }

    @Test
    public void leavingProfileEditingShowsTheEditOnTheMeTab() {
        Store.User me = signIn("Lea");
        BoxActivity box = meTab();
        waitFor(() -> shownTexts(box).contains(me.nickname));
        tap(box.findViewById(R.id.fl_edit_personal));
        EditPersonalActivity edit = open(EditPersonalActivity.class, shadowOf(box).getNextStartedActivity());
        tap(edit.findViewById(R.id.rl_edit_sex));
        clickInPopup("男");
        waitFor(() -> me.sex == 1);

        tap(edit.findViewById(R.id.iv_back_btn));

        assertTrue(edit.isFinishing());
        assertEquals(me.nickname, SPUtils.getInstance().getString("nick_name"));
    }

    @Test
    public void followsAndFansListTheUsers() {
        Store store = server().store();
        Store.User me = signIn("Flo");
        Store.User star = store.addUser(unique("star"), "secret1", unique("Star"));
        Store.User fan = store.addUser(unique("fan"), "secret1", unique("Fan"));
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

        PersonalDetailsActivity page = open(PersonalDetailsActivity.class, route(
                ARouter.getInstance().build("/mine/PersonalDetailsActivity").withInt("id", other.id)));

        waitFor(() -> shownTexts(page).contains(other.nickname));
        waitFor(() -> shownTexts(page).contains("a post of the other"));
        tap(page.findViewById(R.id.ll_personal_follow));
        waitFor(() -> get("api/v1/users/" + other.id).contains("\"fans_num\":1"));
    }

    @Test
    public void profilePageByNicknameFindsTheUser() {
        Store.User other = server().store().addUser(unique("nik"), "secret1", unique("Nick"));
        signIn("Nat");

        PersonalDetailsActivity page = open(PersonalDetailsActivity.class, route(
                ARouter.getInstance().build("/mine/PersonalDetailsActivity").withString("nickname", other.nickname)));

        waitFor(() -> shownTexts(page).contains(other.nickname));
    }

    @Test
    public void profilePageOfAnUnknownUserCloses() {
        signIn("Una");

        PersonalDetailsActivity page = open(PersonalDetailsActivity.class, route(
                ARouter.getInstance().build("/mine/PersonalDetailsActivity").withString("nickname", "nobody-here")));

        waitFor(page::isFinishing);
        assertEquals("用户不存在", lastToast());
    }

    @Test
    public void remarksAreSavedAndReturned() {
        Store.User other = server().store().addUser(unique("rem"), "secret1", unique("Rem"));
        signIn("Rob");
        Intent intent = new Intent(app(), RemarksActivity.class).putExtra("uId", other.id);
        RemarksActivity remarks = open(RemarksActivity.class, intent);
        type(remarks, R.id.et_remarks_words, "old friend");

        tap(remarks.findViewById(R.id.tv_right_text));

        assertEquals(149, shadowOf(remarks).getResultCode());
        PersonalDetailsActivity page = open(PersonalDetailsActivity.class, route(
                ARouter.getInstance().build("/mine/PersonalDetailsActivity").withInt("id", other.id)));
        waitFor(() -> shownTexts(page).contains("(old friend)"));
    }

    @Test
    public void myCollectionListsFavourites() {
        Store store = server().store();
        Store.User me = signIn("Col");
        Store.User author = store.addUser(unique("aut"), "secret1", unique("Author"));
        store.favorite(me.id, store.addItem(author.id, null, 1, "worth keeping").id);
        BoxActivity box = meTab();

        clickGridItem(box, "我的收藏");
        MyCollectionActivity collection = open(MyCollectionActivity.class, nextStarted());

        waitFor(() -> shownTexts(collection).contains("worth keeping"));
    }

    // ---- helpers ----

    private Store.User signIn(String nickname) {
        Store store = server().store();
        Store.User user = store.addUser(unique("u"), "secret1", unique(nickname));
        SPUtils sp = SPUtils.getInstance();
        sp.put("access_token", store.issueToken(user.id));
        sp.put("userid", user.id);
        sp.put("user_name", user.name);
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_AVAILABLE);
        return user;
    }

    private static String unique(String prefix) {
        return prefix + (++seq) + System.nanoTime() % 10000;
    }

    /** The app from its launcher to the main screen, with the Me tab chosen. */
    private BoxActivity meTab() {
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Intent next = shadowOf(splash).getNextStartedActivity();
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        BoxActivity box = open(BoxActivity.class, next);
        tap(box.findViewById(R.id.bottom_bar_item3));
        waitFor(() -> box.findViewById(R.id.rv_me_items) != null && box.findViewById(R.id.rv_me_items).isShown());
        return box;
    }

    /** The Intent a tap on the Me tab's view starts, once the profile has loaded. */
    private Intent fromMeTab(int viewId) {
        BoxActivity box = meTab();
        waitFor(() -> box.findViewById(R.id.fl_edit_personal).isShown());
        tap(box.findViewById(viewId));
        return shadowOf(box).getNextStartedActivity();
    }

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
        assertTrue(clickText(latestPopup().getContentView(), label));
    }

    private static android.widget.PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static boolean clickText(View view, String label) {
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

    /** A small picture file, as a picker would hand it over. */
    private static File photo(String name) throws IOException {
        File file = new File(app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A GET on the stand-in server, as the signed-in user. */
    private static String get(String path) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server().url() + path).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + SPUtils.getInstance().getString("access_token"));
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast, also when it shows through a custom view. */
    private static String lastToast() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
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

    /** A tap, later than the app's double-tap guard allows. */
    private static void tap(View view) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        view.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private static Intent route(com.alibaba.android.arouter.facade.Postcard postcard) {
        postcard.navigation();
        return nextStarted();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) {
        try {
            return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
