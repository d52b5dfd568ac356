/*
 * Runs the app's shared core end to end against a local test server: token refresh and logout,
 * error tips, SDK keys restored after recreation, the game-SDK login bridge for QQ and WeChat, the
 * helper service's broadcast and the upload controls. Most tests seed users or tokens through
 * server().store(), put an access token into SPUtils, and then start a view model or screen.
 * Answers come back off the calling thread, so each test waits on a LiveData value, a result
 * Intent or a flag before it asserts. SPUtils, LoginStatus and the Constant fields are
 * process-wide, so each test sets the token it needs before it acts.
 */
package com.sp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sp.helper.activity.LoginActivity;
import com.sp.helper.activity.MainActivity;
import com.sp.helper.chat.bean.UnReadMsg;
import com.sp.helper.constant.Constant;
import com.sp.helper.kotlin.bean.SharedType;
import com.sp.helper.login.ui.loginregis.vm.LoginViewModel;
import com.sp.helper.service.HandlerService;
import com.sp.helper.service.ISPService;
import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.upload.UpLoadPhotoControl;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.ui.main.vm.BoxViewModel;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.backend.Store;

/**
 * The shared core's jobs, run against the backend stand-in.
 */
public class CoreJobsTest extends AppTestBase {

    /**
     * Creates a user whose login name and nickname are both the given name, with password
     * "secret1", and returns a fresh token for that user from the same store.
     */
    private static String tokenOf(String name) {
        Store.User user = server().store().addUser(name, "secret1", name);
        return server().store().issueToken(user.id);
    }

    /** A 401 for an expired token is answered by refreshing it; the request then succeeds. */
    @Test
    public void tokenRefresh_expiredTokenIsRenewedAndTheRequestRetried() throws Exception {
        // The token starts valid and is then expired on the server, so the first request gets the
        // 401 that starts the refresh path.
        String old = tokenOf("refresh1");
        server().store().expireToken(old);
        SPUtils.getInstance().put("access_token", old);

        BoxViewModel viewModel = new BoxViewModel();
        viewModel.getUnReadMsg();
        // The LiveData stays null until the retried request has answered.
        waitFor(() -> viewModel.getLiveData().getValue() != null);

        UnReadMsg unread = viewModel.getLiveData().getValue();
        // A newly created user has nothing unread, so a total of 0 shows that the retried call
        // reached the server with the new token.
        assertEquals(0, unread.getTotal());
        String renewed = SPUtils.getInstance().getString("access_token");
        assertNotEquals(old, renewed);
        // The check expects the store's token format with the "sp." prefix, rather than just any
        // different value such as an empty string.
        assertTrue(renewed.startsWith("sp."));
        assertEquals(LoginStatus.TokenStatus.TOKEN_AVAILABLE, LoginStatus.getInstance().getLoginState());
    }

    /** Refusal: an unknown token can't be refreshed; the session ends and MsgEvent(5) goes out. */
    @Test
    public void tokenRefresh_refusedRefreshLogsOut() throws Exception {
        // The store never issued this value, so both the request and the refresh attempt are
        // refused.
        SPUtils.getInstance().put("access_token", "not-a-token");
        EventLog events = new EventLog();
        RxBus.get().register(events);

        BoxViewModel viewModel = new BoxViewModel();
        viewModel.getUnReadMsg();
        // Both the error tip and the logout event must have arrived; waiting for only one could
        // let the asserts run before the other is delivered.
        waitFor(() -> viewModel.getSharedData().getValue() != null && events.types.contains(5));
        // The listener is unregistered before the asserts, so it does not outlive this test.
        RxBus.get().unRegister(events);

        // Logging out blanks the stored token to an empty string rather than removing the key.
        assertEquals("", SPUtils.getInstance().getString("access_token"));
        assertEquals(LoginStatus.TokenStatus.TOKEN_INVALID, LoginStatus.getInstance().getLoginState());
        assertTrue(events.types.contains(5));
    }

    /** A 422 answer gives the first field error as the tip. */
    @Test
    public void errorTips_fieldErrorIsTheTip() throws Exception {
        // This only creates the account and throws away its token, so the login below uses a real
        // user whose password does not match.
        tokenOf("tips1");
        // With a blank token, the login call goes out logged out.
        SPUtils.getInstance().put("access_token", "");
        LoginViewModel viewModel = new LoginViewModel();

        viewModel.login("tips1", "wrong-password");
        waitFor(() -> viewModel.getSharedData().getValue() != null);

        assertEquals("密码错误", viewModel.getSharedData().getValue().getMsg());
        assertEquals(SharedType.ERROR, viewModel.getSharedData().getValue().getType());
    }

    /** A 401 "Token not provided" (a logged-out call) gives no tip. */
    @Test
    public void errorTips_loggedOutCallGivesNoTip() throws Exception {
        SPUtils.getInstance().put("access_token", "");
        BoxViewModel viewModel = new BoxViewModel();

        viewModel.getUnReadMsg();
        waitFor(() -> viewModel.getSharedData().getValue() != null);

        // Shared data is still posted, which ends the wait, but its message must be empty; a
        // non-empty tip would show the logged-out 401 as an error.
        assertEquals("", viewModel.getSharedData().getValue().getMsg());
    }

    /** A screen restored after its process died sets the SDKs up again from the saved config. */
    @Test
    public void sdkReInit_restoredScreenRestoresTheSdkKeys() {
        // The splash run fetches and saves the config; the wait ends once web_url has been stored.
        open(SplashActivity.class, null);
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        // Blanking the static keys mimics a process restart, which loses static fields while the
        // saved config remains.
        Constant.KEY_SY_APP_ID = "";
        Constant.BUCKET_NAME = "";
        Constant.AP_GUANGZHOU = "";

        ActivityController<BoxActivity> box = Robolectric.buildActivity(BoxActivity.class).setup();
        screens.add(box);
        // recreate() runs the restore path, where the keys must be filled in again.
        box.recreate();

        Store store = server().store();
        assertEquals(store.shanyanAppId, Constant.KEY_SY_APP_ID);
        assertEquals(store.cosBucket, Constant.BUCKET_NAME);
        assertEquals(store.cosRegion, Constant.AP_GUANGZHOU);
    }

    /** QQ login through the game-SDK bridge posts the encrypted openid login and returns its answer. */
    @Test
    public void sdkBridge_qqLoginPostsEncryptedAndReturnsTheAnswer() throws Exception {
        // These are sixteen ASCII bytes, so the cipher is AES-128. The same string is sent as
        // encrypt_key below, and the handler can decrypt only if the two match.
        String key = "0123456789abcdef";
        List<String> posted = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back into base_url.
        HttpServer sdkHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sdkHost.createContext("/", exchange -> {
            // The IV is the request path minus its first two characters. AES/CBC needs a 16-byte
            // IV, so any other length makes init throw and the request is recorded as
            // undecryptable.
            String iv = exchange.getRequestURI().getPath().substring(2);
            String form = read(exchange.getRequestBody());
            // The body is a form with a single data field that holds URL-encoded Base64
            // ciphertext.
            String data = URLDecoder.decode(form.substring("data=".length()), "UTF-8");
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
                posted.add(new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8));
            } catch (Exception e) {
                // The failure is kept as text, so the later JSONObject parse of posted.get(0)
                // fails with the reason visible instead of losing it on the server thread.
                posted.add("undecryptable: " + e);
            }
            // Every request gets the same fixed answer, and the length passed to
            // sendResponseHeaders matches the bytes written.
            byte[] answer = "{\"status\":1,\"uid\":77}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        sdkHost.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            // base_url sends the bridge's requests to the local server; game_id "42" must reappear
            // in the decrypted POST.
            JSONObject msg = new JSONObject()
                    .put("base_url", "http://127.0.0.1:" + sdkHost.getAddress().getPort() + "/")
                    .put("sdk_version", "3.1").put("game_id", "42").put("channel", "c1")
                    .put("app_pack", "com.game.demo").put("encrypt_key", key);
            Intent intent = new Intent(app, LoginActivity.class)
                    .putExtra("type", LoginActivity.TYPE_QQ).putExtra("msg", msg.toString());
            LoginActivity activity = open(LoginActivity.class, intent);

            waitFor(activity::isFinishing);

            // Result code 3 marks a QQ success, and the LoginResult extra is the server's answer
            // passed through unchanged.
            assertEquals(3, shadowOf(activity).getResultCode());
            assertEquals("{\"status\":1,\"uid\":77}", shadowOf(activity).getResultIntent().getStringExtra("LoginResult"));
            // Only the first posted request is checked, and it must be the QQ openid login.
            JSONObject request = new JSONObject(posted.get(0));
            assertEquals("/login/openid/!/type/qq", request.getString("uri"));
            JSONObject post = request.getJSONObject("_POST");
            assertEquals("42", post.getString("game_id"));
            assertTrue(post.getString("openid").length() > 0);
            assertTrue(post.getString("access_token").length() > 0);
        } finally {
            // stop(0) closes the server without a grace delay, even when an assert has failed.
            sdkHost.stop(0);
        }
    }

    /** WeChat refused: the answer WXEntryActivity posts reaches the bridge, which returns it. */
    @Test
    public void sdkBridge_wechatRefusalIsReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(app, LoginActivity.class)
                .putExtra("type", LoginActivity.TYPE_WX).putExtra("msg", "{\"base_url\":\"http://127.0.0.1:9/\"}");
        LoginActivity activity = open(LoginActivity.class, intent);

        EventBus.getDefault().post("{\"status\":404,\"msg\":\"用户拒绝授权\"}");
        // Runs the queued main-thread work, so delivery of the post and the finish happen before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // Result code 2 carries the failure, with the refusal message inside LoginResult.
        assertEquals(2, shadowOf(activity).getResultCode());
        JSONObject result = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("LoginResult"));
        assertEquals("用户拒绝授权", result.getString("msg"));
    }

    /** No WeChat client: the bridge returns the error at once instead of leaving its caller waiting. */
    @Test
    public void sdkBridge_wechatMissingIsReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(app, LoginActivity.class)
                .putExtra("type", LoginActivity.TYPE_WX).putExtra("msg", "{\"base_url\":\"http://127.0.0.1:9/\"}");
        LoginActivity activity = open(LoginActivity.class, intent);

        // The screen has already finished by the time open returns, with no wait; result code 2
        // carries the not-installed message.
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
        JSONObject result = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("LoginResult"));
        assertEquals("您还未安装微信客户端", result.getString("msg"));
    }

    /** The demo screen signs in with QQ and shows the nickname. */
    @Test
    public void sdkDemo_qqLoginShowsTheNickname() throws Exception {
        MainActivity activity = open(MainActivity.class, null);
        TextView shown = activity.findViewById(R.id.main_tv);

        activity.findViewById(R.id.btn_qq_login).performClick();
        // The QQ button runs the login flow, and the nickname text appears when it completes.
        waitFor(() -> shown.getText().length() > 0);

        assertTrue(shown.getText().toString().startsWith("昵称：QQ"));
        activity.finish();
        // Finishing the demo screen by hand still has to leave result code 2.
        assertEquals(2, shadowOf(activity).getResultCode());
    }

    /** A bound caller's doLogin is broadcast with its code. */
    @Test
    public void helperService_doLoginBroadcastsTheCode() throws Exception {
        HandlerService service = Robolectric.setupService(HandlerService.class);
        // asInterface on an in-process binder returns the local stub, so doLogin runs directly on
        // this thread and its broadcast is recorded before the next line.
        ISPService remote = ISPService.Stub.asInterface(service.onBind(new Intent("com.sp.helper.service")));

        remote.doLogin(7, null);

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the most recent broadcast is checked, so earlier entries in the list do not matter.
        Intent last = sent.get(sent.size() - 1);
        assertEquals(HandlerService.mHandlerAction, last.getAction());
        // The default of -1 makes a missing extra fail instead of reading as 0.
        assertEquals(7, last.getIntExtra("type", -1));
    }

    /** Upload controls: a file goes to the COS stand-in and is served back at the URL it answers; no path, no upload. */
    @Test
    public void upload_storedFileIsServedAtTheAnsweredUrl() throws Exception {
        // The config is loaded first through the splash screen, as in the other tests that depend
        // on it.
        open(SplashActivity.class, null);
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        java.io.File clip = java.io.File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(clip.toPath(), "frames".getBytes(StandardCharsets.UTF_8));
        // A one-element array lets the anonymous listener store its result, since it can only
        // capture effectively final locals.
        String[] answer = new String[1];
        UpLoadPhotoControl.UpStutaListener listener = new UpLoadPhotoControl.UpStutaListener() {
            public void uploadProgress(int p) {
            }

            public void uploadSuccess(String key, Object tongji, int type) {
                answer[0] = key;
            }

            public void uploadError(int errorCode, String errorMessage) {
                answer[0] = "error " + errorMessage;
            }
        };

        UpLoadPhotoControl.getTenSign(clip.getPath(), UpLoadPhotoControl.UploadVideo, listener);
        waitFor(() -> answer[0] != null);
        // On success the key is a URL, and reading it back must return the file's bytes.
        assertEquals("frames", read(new java.net.URL(answer[0]).openStream()));

        // An empty path is refused with the address error. The assert runs without waiting, so
        // this error must be reported synchronously and overwrite the URL still held in answer[0].
        UpLoadPhotoControl.getTenSign("", UpLoadPhotoControl.UploadImage, listener);
        assertEquals("error 上传失败，地址错误", answer[0]);
    }

    /** Upload controls: an upload that fails on the network is reported to the listener. */
    @Test
    public void upload_failureIsReported() throws Exception {
        java.io.File clip = java.io.File.createTempFile("clip", ".mp4");
        String[] answer = new String[1];
        // The current API host is saved so the finally block can put it back for later tests.
        String host = System.getProperty("sp.api.host");
        // Points the API host at a local port with nothing served, so the upload's request fails.
        System.setProperty("sp.api.host", "http://127.0.0.1:9/");
        try {
            UpLoadPhotoControl.getTenSign(clip.getPath(), UpLoadPhotoControl.UploadVideo, new UpLoadPhotoControl.UpStutaListener() {
                public void uploadProgress(int p) {
                }

                public void uploadSuccess(String key, Object tongji, int type) {
                    answer[0] = key;
                }

                public void uploadError(int errorCode, String errorMessage) {
                    answer[0] = "error " + errorMessage;
                }
            });
            waitFor(() -> answer[0] != null);
        } finally {
            System.setProperty("sp.api.host", host);
        }
        // A network failure reports the plain failure text, without the address-error suffix.
        assertEquals("error 上传失败", answer[0]);
    }

    public static class EventLog {
        final List<Integer> types = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void receive(MsgEvent event) {
            types.add(event.getType());
        }
    }

    /**
     * Copies the whole stream into memory and decodes it as UTF-8; read returns -1 at the end of
     * the stream, which ends the loop.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
