/*
 * Drives the app's login, registration, phone-binding and forced-offline flows end to end under
 * Robolectric, starting each screen through its ARouter route or a direct Intent. Outcomes are
 * checked in SPUtils preferences, LoginStatus, the IM SDK's logged-in user, toasts, dialogs and
 * the next started Intent. Each test first seeds accounts, tokens or preferences in the backend
 * store behind server(), then taps views and polls with waitFor wherever a network reply has to
 * arrive. Private helpers fill the login form, turn a route into its Intent, post forms from
 * outside the app and fake what a past password login leaves behind. RxBus listeners that a test
 * registers go into a shared list, which the @After method unregisters.
 */
package com.sp.helper.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.helper.AppTestBase;
import com.sp.helper.chat.activity.ChatActivity;
import com.sp.helper.login.ui.loginregis.BindingPhoneActivity;
import com.sp.helper.login.ui.loginregis.LaterLoginActivity;
import com.sp.helper.login.ui.loginregis.LoginActivity;
import com.sp.helper.login.ui.loginregis.RegisterActivity;
import com.sp.helper.login.ui.loginregis.SyAccountAuthActivity;
import com.sp.helper.mine.activity.MeSettingActivity;
import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.bean.LoginBean;
import com.sp.provider.view.BottomBarLayout;
import com.sp.provider.web.WebViewActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login area's jobs, each reached by the route or Intent that starts it.
 */
public class LoginJobsTest extends AppTestBase {
    /**
     * RxBus.get() is shared across tests, so a listener registered here would keep receiving
     * events in later tests unless clearListeners removes it.
     */
    private final List<Object> listeners = new ArrayList<>();

    @After
    public void clearListeners() {
        for (Object listener : listeners) {
            RxBus.get().unRegister(listener);
        }
    }

    @Test
    public void passwordLoginStoresTheSessionAndLogsIntoIm() {
        // The seeded user's id is what the stored userid must match once the login has gone
        // through the server.
        Store.User user = server().store().addUser("alice1", "secret1", "Alice");
        LoginActivity login = open(LoginActivity.class, route("/login/LoginActivity"));

        typeAndLogin(login, "alice1", "secret1");

        // A successful login finishes the activity, so waiting on isFinishing lets the
        // asynchronous server reply land before the preferences are read.
        waitFor(login::isFinishing);
        SPUtils sp = SPUtils.getInstance();
        assertEquals(user.id, sp.getInt("userid"));
        assertEquals("alice1", sp.getString("user_name"));
        assertEquals("Alice", sp.getString("nick_name"));
        // Both tokens are issued by the server, so the test only checks that they are non-empty.
        assertFalse(sp.getString("access_token").isEmpty());
        assertFalse(sp.getString("im_token").isEmpty());
        assertEquals(LoginStatus.TokenStatus.TOKEN_AVAILABLE, LoginStatus.getInstance().getLoginState());
        // The IM login can complete after the screen closes, so it is polled separately instead of
        // being asserted at once.
        waitFor(() -> "alice1".equals(TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysOpen() {
        server().store().addUser("bob1", "secret1", "Bob");
        LoginActivity login = open(LoginActivity.class, route("/login/LoginActivity"));

        typeAndLogin(login, "bob1", "wrong-pass");

        // The toast text is the message from the server's error reply, so the test waits for that
        // exact string.
        waitFor(() -> "密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        // null here, not "", means nothing was ever written to the key; a sign-out writes ""
        // instead.
        assertNull(SPUtils.getInstance().getString("access_token"));
    }

    @Test
    public void loginButtonFollowsThePasswordLengthAndThePrivacyBox() {
        LoginActivity login = open(LoginActivity.class, route("/login/LoginActivity"));
        View button = login.findViewById(R.id.btn_account_login);
        ((EditText) login.findViewById(R.id.et_account)).setText("someone");

        ((EditText) login.findViewById(R.id.et_password)).setText("1234");
        // Four password characters keep the button disabled and five enable it, so the threshold
        // lies between 4 and 5.
        assertFalse(button.isEnabled());
        ((EditText) login.findViewById(R.id.et_password)).setText("12345");
        assertTrue(button.isEnabled());

        // Toggling the privacy box disables the button even though the password is long enough,
        // and it shows txt_error_prompt3.
        login.findViewById(R.id.tv_checkbox).performClick();
        assertFalse(button.isEnabled());
        assertEquals(login.getString(R.string.txt_error_prompt3), lastToast());
    }

    @Test
    public void oneKeyLoginTurnsTheCarrierTokenIntoAPhoneLogin() {
        LoginActivity login = open(LoginActivity.class, route("/login/LoginActivity"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));

        login.findViewById(R.id.tv_use_sy_login).performClick();

        waitFor(login::isFinishing);
        SPUtils sp = SPUtils.getInstance();
        // One-key login records "model_phone" as the re-login model and stores the carrier token
        // as sy_token before the session is created.
        assertEquals("model_phone", sp.getString("later_login_model"));
        assertFalse(sp.getString("sy_token").isEmpty());
        assertNotEquals(0, sp.getInt("userid"));
        assertFalse(sp.getString("access_token").isEmpty());
    }

    @Test
    public void registerStripsTheNameAndLogsTheNewAccountIn() {
        LoginActivity login = open(LoginActivity.class, route("/login/LoginActivity"));
        login.findViewById(R.id.tv_quick_login).performClick();
        // The tap only starts an Intent, so the test reads it back from the login shadow and opens
        // the registration screen with it.
        RegisterActivity register = open(RegisterActivity.class, shadowOf(login).getNextStartedActivity());

        EditText name = register.findViewById(R.id.et_username);
        name.setText("new_user 1");
        // The username field strips underscores and spaces as the user types, so "new_user 1"
        // becomes "newuser1", the name later stored and used for IM.
        assertEquals("newuser1", name.getText().toString());
        ((EditText) register.findViewById(R.id.et_password)).setText("secret1");
        ((EditText) register.findViewById(R.id.et_passwords)).setText("secret1");
        register.findViewById(R.id.btn_account_register).performClick();

        waitFor(register::isFinishing);
        assertEquals(register.getString(R.string.txt_register_success), lastToast());
        // After registering, the LoginActivity that opened the form is finished as well, so the
        // user does not come back to it.
        assertTrue(login.isFinishing());
        assertEquals("newuser1", SPUtils.getInstance().getString("user_name"));
        waitFor(() -> "newuser1".equals(TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void registerRefusesPasswordsThatDiffer() {
        Intent intent = new Intent(app(), RegisterActivity.class);
        RegisterActivity register = open(RegisterActivity.class, intent);
        ((EditText) register.findViewById(R.id.et_username)).setText("differ1");
        ((EditText) register.findViewById(R.id.et_password)).setText("secret1");
        ((EditText) register.findViewById(R.id.et_passwords)).setText("secret2");

        // A password mismatch is caught on the device, so the toast is already present right after
        // the click and no waitFor is needed.
        register.findViewById(R.id.btn_account_register).performClick();

        assertEquals(register.getString(R.string.edt_password_atypism), lastToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void registerWithATakenNameShowsTheServersMessage() {
        server().store().addUser("taken1", "secret1", "Taken");
        RegisterActivity register = open(RegisterActivity.class, new Intent(app(), RegisterActivity.class));
        ((EditText) register.findViewById(R.id.et_username)).setText("taken1");
        ((EditText) register.findViewById(R.id.et_password)).setText("secret2");
        ((EditText) register.findViewById(R.id.et_passwords)).setText("secret2");

        register.findViewById(R.id.btn_account_register).performClick();

        // The server rejects the taken name, and its message is what the toast shows.
        waitFor(() -> "账号已被注册".equals(lastToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void rememberedAccountLogsInAgainFromTheQuickScreen() {
        Store.User user = server().store().addUser("carol1", "secret1", "Carol");
        // It seeds the preferences of an earlier password login, so LoginActivity forwards
        // straight to the quick screen.
        remember(user, "secret1");
        LoginActivity login = open(LoginActivity.class, route("/login/LoginActivity"));
        // With a remembered account, LoginActivity closes at once and starts LaterLoginActivity,
        // which shows the remembered nickname.
        assertTrue(login.isFinishing());
        LaterLoginActivity later = open(LaterLoginActivity.class, shadowOf(login).getNextStartedActivity());
        assertTrue(shownTexts(later).contains("Carol"));

        // btn_lately_login logs in again with the remembered account, without the form being
        // filled.
        later.findViewById(R.id.btn_lately_login).performClick();

        waitFor(later::isFinishing);
        assertEquals(user.id, SPUtils.getInstance().getInt("userid"));
        assertFalse(SPUtils.getInstance().getString("access_token").isEmpty());
        waitFor(() -> "carol1".equals(TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void outsideCallerGetsTheSessionIdBeforeTheQuickScreenCloses() {
        Store.User user = server().store().addUser("erin1", "secret1", "Erin");
        remember(user, "secret1");
        LoginActivity login = open(LoginActivity.class,
                new Intent(app(), LoginActivity.class).putExtra("KEY_TARGET_TYPE", 1));
        LaterLoginActivity later = open(LaterLoginActivity.class, shadowOf(login).getNextStartedActivity());
        // It is registered on RxBus before the tap and added to listeners so that cleanup
        // unregisters it.
        SessionListener listener = new SessionListener(later);
        RxBus.get().register(listener);
        listeners.add(listener);

        later.findViewById(R.id.btn_lately_login).performClick();

        waitFor(() -> listener.session != null);
        assertFalse(listener.session.getSession_id().isEmpty());
        // screenClosedFirst being false shows that event 88 was posted while the quick screen was
        // still open; only after that is the screen expected to finish.
        assertFalse(listener.screenClosedFirst);
        waitFor(later::isFinishing);
    }

    @Test
    public void passwordLoginForAnOutsideCallerReturnsTheSessionId() {
        server().store().addUser("frank1", "secret1", "Frank");
        LoginActivity login = open(LoginActivity.class,
                new Intent(app(), LoginActivity.class).putExtra("KEY_TARGET_TYPE", 1));

        typeAndLogin(login, "frank1", "secret1");

        waitFor(login::isFinishing);
        // On the password path the session id comes back as the activity result under
        // "session_id", not as an RxBus event.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(shadowOf(login).getResultIntent().getStringExtra("session_id").isEmpty());
    }

    @Test
    public void bindPhoneSendsACodeAndBindsTheNumber() {
        Store.User user = server().store().addUser("dave1", "secret1", "Dave");
        // Binding needs a logged-in user, so a token issued by the server is put directly into the
        // preferences in place of a real login.
        SPUtils.getInstance().put("access_token", server().store().issueToken(user.id));
        BindingPhoneActivity bind = open(BindingPhoneActivity.class, route("/login/BindingPhoneActivity"));
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800138000");
        View getCode = bind.findViewById(R.id.btn_get_code);

        getCode.performClick();

        // The toast and the disabled button appear at click time, but the code reaches the store
        // later, which is why the next step waits.
        assertEquals(bind.getString(R.string.txt_code_sent), lastToast());
        assertFalse(getCode.isEnabled());
        waitFor(() -> server().store().sentCode("13800138000") != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(server().store().sentCode("13800138000"));
        bind.findViewById(R.id.btn_binding).performClick();
        // user.phone is the store's own record, which changes only when the server accepts the
        // binding.
        waitFor(() -> "13800138000".equals(user.phone));
    }

    @Test
    public void bindPhoneWithAWrongCodeShowsTheServersMessage() {
        Store.User user = server().store().addUser("ivan1", "secret1", "Ivan");
        SPUtils.getInstance().put("access_token", server().store().issueToken(user.id));
        BindingPhoneActivity bind = open(BindingPhoneActivity.class, new Intent(app(), BindingPhoneActivity.class));
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900139000");
        bind.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> server().store().sentCode("13900139000") != null);
        // It picks a code that always differs from the sent one: "000000" unless that was the sent
        // code, in which case "111111". For example, a sent "000000" yields "111111".
        String wrong = "000000".equals(server().store().sentCode("13900139000")) ? "111111" : "000000";

        ((EditText) bind.findViewById(R.id.et_code)).setText(wrong);
        bind.findViewById(R.id.btn_binding).performClick();

        waitFor(() -> "验证码错误".equals(lastToast()));
        // A rejected code leaves the stored phone empty.
        assertTrue(user.phone.isEmpty());
    }

    @Test
    public void bindPhoneRefusesAWrongNumberAndHidesTheFormOnceBound() {
        BindingPhoneActivity bind = open(BindingPhoneActivity.class, new Intent(app(), BindingPhoneActivity.class));
        ((EditText) bind.findViewById(R.id.et_phone)).setText("12345");
        // "12345" fails the local number check, so no code is requested and the button stays
        // enabled.
        bind.findViewById(R.id.btn_get_code).performClick();
        assertEquals(bind.getString(R.string.txt_please_enter_correct_phone), lastToast());
        assertTrue(bind.findViewById(R.id.btn_get_code).isEnabled());

        // With is_bind_phone set, a newly opened screen shows the completed view and hides the
        // binding form.
        SPUtils.getInstance().put("is_bind_phone", true);
        BindingPhoneActivity bound = open(BindingPhoneActivity.class, new Intent(app(), BindingPhoneActivity.class));
        assertTrue(bound.findViewById(R.id.tv_complete).isShown());
        assertFalse(bound.findViewById(R.id.ll_binding_phone).isShown());
    }

    @Test
    public void agreementAndHelpOpenTheBootstrapLinks() {
        open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        // Splash startup stores web_url from the bootstrap reply, and the agreement and help links
        // are built from it, so login opens only after it is present.
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        LoginActivity login = open(LoginActivity.class, route("/login/LoginActivity"));

        login.findViewById(R.id.tv_agreement).performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        // The base comes from the server, so only the page suffix of the URL is checked.
        assertTrue(page.getStringExtra("url").endsWith("pages/user_agreement"));

        login.findViewById(R.id.tv_meet_question).performClick();
        page = shadowOf(login).getNextStartedActivity();
        assertEquals("遇到问题", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("pages/faq"));
    }

    @Test
    public void oneKeyAuthPlaceholderNamesEachTappedControl() {
        // Each control on this screen only toasts its own label, and each toast is checked right
        // after its tap.
        SyAccountAuthActivity auth = open(SyAccountAuthActivity.class, new Intent(app(), SyAccountAuthActivity.class));

        auth.findViewById(R.id.btn_sy_login).performClick();
        assertEquals("一键登录", lastToast());
        auth.findViewById(R.id.tv_account_other_login_way).performClick();
        assertEquals("其他方式登录", lastToast());
        auth.findViewById(R.id.tv_agreement2).performClick();
        assertEquals("用户隐私协议", lastToast());
    }

    /** The same account logging in on another device pushes this one out at its next call. */
    @Test
    public void loginOnAnotherDeviceForcesThisOneOffline() throws Exception {
        // The preferences and LoginStatus are seeded as an already logged-in session, so splash
        // goes straight to the main screen.
        Store.User user = server().store().addUser("grace1", "secret1", "Grace");
        SPUtils sp = SPUtils.getInstance();
        sp.put("access_token", server().store().issueToken(user.id));
        sp.put("userid", user.id);
        sp.put("user_name", "grace1");
        sp.put("im_token", "im.grace1");
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_AVAILABLE);
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        // Splash forwards to BoxActivity, whose started Intent is read back from the splash
        // shadow.
        BoxActivity box = open(BoxActivity.class, shadowOf(splash).getNextStartedActivity());
        waitFor(() -> "grace1".equals(TIMManager.getInstance().getLoginUser()));

        // Logging in the same account again from outside the app gets a new session from the
        // server, which the test expects to invalidate this device's token.
        postForm("api/v1/login", "name=grace1&password=secret1");
        // Opening the third tab makes a server call with the stale token, which triggers the
        // forced-offline dialog.
        box.findViewById(R.id.bottom_bar_item3).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您的账号在别的设备登录,被迫下线", dialog.getTitleView().getText().toString());
        // Confirming the dialog sets access_token to "", marks TOKEN_INVALID, logs IM out and
        // returns the bottom bar to item 0.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("", sp.getString("access_token"));
        assertEquals(LoginStatus.TokenStatus.TOKEN_INVALID, LoginStatus.getInstance().getLoginState());
        waitFor(() -> TIMManager.getInstance().getLoginUser() == null);
        assertEquals(0, ((BottomBarLayout) box.findViewById(R.id.bbl)).getCurrentItem());
        box.findViewById(R.id.bottom_bar_item3).performClick();
        // With the session cleared, the third tab now shows the login button instead of the
        // profile.
        waitFor(() -> box.findViewById(R.id.btn_login).isShown());
    }

    /** The sign-out un-initialises IM, and logging in again sets it up, so a chat sends. */
    @Test
    public void loggingInAgainAfterSigningOutLogsIntoImAndChats() {
        Store.User user = server().store().addUser("henry1", "secret1", "Henry");
        // A second account gives the later chat a peer to send to.
        Store.User bob = server().store().addUser("bob17", "secret1", "Bob17");
        remember(user, "secret1");
        SPUtils.getInstance().put("access_token", server().store().issueToken(user.id));
        SPUtils.getInstance().put("im_token", "im.henry1");
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_AVAILABLE);
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        BoxActivity box = open(BoxActivity.class, shadowOf(splash).getNextStartedActivity());
        waitFor(() -> "henry1".equals(TIMManager.getInstance().getLoginUser()));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        box.findViewById(R.id.bottom_bar_item3).performClick();
        // The profile view can be absent until the tab's content is built, so it is null-checked
        // before isShown.
        waitFor(() -> box.findViewById(R.id.fl_edit_personal) != null && box.findViewById(R.id.fl_edit_personal).isShown());
        box.findViewById(R.id.iv_setting).performClick();
        MeSettingActivity setting = open(MeSettingActivity.class, shadowOf(box).getNextStartedActivity());

        setting.findViewById(R.id.btn_sign_out).performClick();
        // Signing out uninitialises the IM SDK, which checkLoggedIn reports as
        // ERR_SDK_NOT_INITIALIZED rather than as a logged-out user.
        waitFor(() -> TIMManager.getInstance().checkLoggedIn() == TIMManager.ERR_SDK_NOT_INITIALIZED);
        box.findViewById(R.id.bottom_bar_item3).performClick();
        waitFor(() -> box.findViewById(R.id.btn_login).isShown());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        box.findViewById(R.id.btn_login).performClick();
        LoginActivity login = open(LoginActivity.class, shadowOf(box).getNextStartedActivity());
        // remember left the account in place, so the login screen forwards straight to the quick
        // screen.
        LaterLoginActivity later = open(LaterLoginActivity.class, shadowOf(login).getNextStartedActivity());
        later.findViewById(R.id.btn_lately_login).performClick();

        // A fresh IM login proves that logging in again set the SDK up after the sign-out.
        waitFor(() -> "henry1".equals(TIMManager.getInstance().getLoginUser()));
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        // A C2C chat is addressed by the peer's user name.
        info.setId(bob.name);
        ChatActivity chat = open(ChatActivity.class, new Intent(app(), ChatActivity.class).putExtra("chatInfo", info));
        ((EditText) chat.findViewById(R.id.tuikit_chat_message_input)).setText("hello again");
        chat.findViewById(R.id.tuikit_send_btn).performClick();
        // The message appearing on screen shows that IM works again after the new login.
        waitFor(() -> shownTexts(chat).contains("hello again"));
    }

    /** A form POST to the backend from somewhere other than the app. */
    private static void postForm(String path, String form) throws IOException {
        // The path has no leading slash, so server().url() is expected to end with the separator.
        HttpURLConnection http = (HttpURLConnection) new URL(server().url() + path).openConnection();
        // With output enabled, HttpURLConnection sends a POST instead of its default GET.
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading the response code sends the request, and any status other than 200 fails the
        // test.
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    /** The Intent the route starts. */
    private static Intent route(String path) {
        // navigation() resolves the path and starts the activity; under Robolectric nothing is
        // launched, so the started Intent is read back from the application shadow for the caller
        // to open.
        ARouter.getInstance().build(path).navigation();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Fills the login form and taps login, with the phone-state permission granted. */
    private static void typeAndLogin(LoginActivity login, String name, String password) {
        // The permission is granted before the tap so the login does not stop at a permission
        // prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ((EditText) login.findViewById(R.id.et_account)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_account_login).performClick();
    }

    /** What an earlier password login leaves behind. */
    private static void remember(Store.User user, String password) {
        SPUtils sp = SPUtils.getInstance();
        sp.put("userid", user.id);
        sp.put("user_name", user.name);
        sp.put("nick_name", user.nickname);
        // "model_pass" tells the quick screen to log in again with a password, which is kept in
        // Base64 as a password login would store it.
        sp.put("later_login_model", "model_pass");
        sp.put("user_password", Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8)));
    }

    /** Takes the session id event (88) and notes whether the screen had already closed. */
    public static class SessionListener {
        /**
         * The activity whose finishing state is sampled when the event arrives.
         */
        private final Activity screen;
        LoginBean session;
        boolean screenClosedFirst;

        SessionListener(Activity screen) {
            this.screen = screen;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void receive(MsgEvent event) {
            // Only event type 88 carries the session; any other type is ignored.
            if (event.getType() == 88) {
                session = (LoginBean) event.getData();
                // The screen's state is read at delivery time, so the flag records whether the
                // screen closed before the event was posted.
                screenClosedFirst = screen.isFinishing();
            }
        }
    }
}
