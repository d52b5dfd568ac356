/*
 * Exercises the game centre and package downloads end to end under Robolectric. Each test seeds
 * game types, games and bookings in the server's store, walks from the splash screen to the Me
 * tab's grid, and taps game rows, details and the download manager. A tap only records the
 * services it starts; runService then builds and starts each one by hand, so DownloadIntentService
 * and then TaskService fetch the package into the emulated Downloads directory. The @Before method
 * resets the download library's process-wide state, the storage and the file provider's roots for
 * each test. gameCentre stores the main screen in box, which downloadManager and clickGridItem
 * read, so it must run first.
 */
package com.sp.provider;

import android.app.Activity;
import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.sp.helper.AppTestBase;
import com.blankj.utilcode.util.GsonUtils;
import com.sp.helper.constant.Constant;
import com.sp.helper.utils.MMKVUtil;
import com.sp.provider.bean.TaskBean;
import com.sp.provider.download.DownloadIntentService;
import com.sp.provider.download.DownloadUpgradeIntentService;
import com.sp.provider.download.TaskListActivity;
import com.sp.provider.download.TaskService;
import com.velnonix.downloaddemo.DownloadTaskManager;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sp.helper.circle.activity.AppointmentGameActivity;
import com.sp.helper.circle.activity.GameCenterActivity;
import com.sp.helper.circle.activity.GameDetailsActivity;
import com.sp.helper.mine.activity.DownLoadCenterActivity;
import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.helper.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import com.sun.net.httpserver.HttpServer;

import standin.backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game and download jobs: the game centre, a game's details and
 * appointment, and the download of its package from the backend stand-in, its pause, install and
 * the download manager.
 */
public class GamesDownloadJobsTest extends AppTestBase {
    /** The main screen, once gameCentre() has opened it. */
    private BoxActivity box;

    /**
     * The stand-in comes first, as the app's hosts are fixed when its HTTP client is first made.
     * The platform creates okdownload's provider, which gives the library its context; the
     * device's public directories lie in its external storage, which has room for the packages
     * (the file provider's roots are read again for this test's storage). The download library and
     * queue, made once per process, start again with this test's application.
     */
    @Before
    public void startDownloadLibrary() throws ReflectiveOperationException {
        server();
        // Each row names a class, a field and the object holding that field: null for OkDownload's
        // static singleton, the INSTANCE for DownloadTaskManager's helper. Both are set to null so
        // they are built again with this test's application.
        for (Object[] single : new Object[][] {{OkDownload.class, "singleton", null},
                {DownloadTaskManager.class, "helper", DownloadTaskManager.INSTANCE}}) {
            Field field = ((Class<?>) single[0]).getDeclaredField((String) single[1]);
            field.setAccessible(true);
            field.set(single[2], null);
        }
        // The task queue lives on INSTANCE, which persists between tests, so it is emptied by
        // hand.
        DownloadTaskManager.INSTANCE.getDownloadTaskQueue().clear();
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Making the Downloads folder's parent the external storage directory places the public
        // directories inside it.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // registerStats takes the path, then total, free and available blocks: 50,000 of 100,000
        // free leaves room for the packages, and one test later registers 0 free to fill the
        // device.
        ShadowStatFs.registerStats(downloads, 100_000, 50_000, 50_000);
        // FileProvider caches its parsed roots in a static map; clearing it makes the next lookup
        // read this test's storage paths.
        Field fileRoots = FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((Map<?, ?>) fileRoots.get(null)).clear();
    }

    /** The Me tab's 游戏中心 lists each game type as a tab; a released game offers 下载, a coming one 预约. */
    @Test
    public void gameCentreListsTheGamesOfEachType() {
        signIn("Gus");
        Store.GameType type = server().store().addGameType(unique("Rpg"));
        Store.Game released = addGame(type, "Quest", 2);
        Store.Game coming = addGame(type, "Saga", 1);

        GameCenterActivity centre = gameCentre();
        RecyclerView games = showType(centre, type);

        // The button's label is the row's whole state: 下载 for the released game, 预约 for the coming
        // one.
        assertEquals("下载", button(games, released.name).getText().toString());
        assertEquals("预约", button(games, coming.name).getText().toString());
    }

    /** A game's row opens its details: its name on the name line, slogan, screenshots and the 下载 button. */
    @Test
    public void gameRowOpensItsDetails() {
        signIn("Dee");
        Store.GameType type = server().store().addGameType(unique("Act"));
        Store.Game game = addGame(type, "Dune", 2);
        game.slogan = "Sand and spice";
        // resource returns the game, so the calls chain; the two resources become the two items of
        // the screenshot list.
        game.resource(2, server().url() + "files/shot-1.png").resource(2, server().url() + "files/shot-2.png");
        GameCenterActivity centre = gameCentre();

        row(showType(centre, type), game.name).performClick();
        // The row's click is read back from the centre's started intents and opened by hand.
        GameDetailsActivity details = open(GameDetailsActivity.class, shadowOf(centre).getNextStartedActivity());

        // The button's label arrives with the details from the server, so it is awaited before the
        // other fields are read.
        waitFor(() -> "下载".contentEquals(text(details, R.id.tv_game_download)));
        assertEquals(game.name, text(details, R.id.tv_game_name));
        assertEquals("Sand and spice", text(details, R.id.tv_game_summary));
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rv_game_details_img)).getAdapter().getItemCount());
        assertTrue(details.findViewById(R.id.tv_into_circle).isShown());
    }

    /** 预约 books the coming game; 已预约 asks first and then cancels the booking. */
    @Test
    public void comingGameIsBookedAndTheBookingCancelled() {
        Store.User me = signIn("Bo");
        Store.GameType type = server().store().addGameType(unique("Sim"));
        Store.Game game = addGame(type, "Farm", 1);
        RecyclerView games = showType(gameCentre(), type);

        // The first tap books the game and relabels the button in place.
        button(games, game.name).performClick();
        waitFor(() -> "已预约".contentEquals(button(games, game.name).getText()));
        assertEquals(app().getString(R.string.txt_ordered_success), lastToast());
        // The booking is checked at the server, through the signed-in user's API.
        assertTrue(get("/api/v1/users/appointments").contains(game.name));
        // A tap on 已预约 does not cancel at once; it shows a MaterialDialog that must be confirmed.
        button(games, game.name).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定取消预约吗", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        waitFor(() -> "预约".contentEquals(button(games, game.name).getText()));
        assertEquals(app().getString(R.string.txt_cancel_appointment_success), lastToast());
        // An empty JSON array shows no booking remains.
        assertEquals("[]", get("/api/v1/users/appointments"));
    }

    /** 我的预约 lists the booked games; the auto-download box is kept per game; a row opens its details. */
    @Test
    public void myBookingsListTheBookedGamesAndOpenTheirDetails() {
        Store.User me = signIn("Ava");
        Store.GameType type = server().store().addGameType(unique("Mmo"));
        Store.Game game = addGame(type, "Orbit", 1);
        // The booking is made directly in the store, so the list holds one game from the start.
        server().store().book(me.id, game.id);
        GameCenterActivity centre = gameCentre();

        // The title bar's right text opens 我的预约.
        centre.findViewById(R.id.tv_right_text).performClick();
        AppointmentGameActivity bookings = open(AppointmentGameActivity.class, shadowOf(centre).getNextStartedActivity());
        RecyclerView list = bookings.findViewById(R.id.rv_appointment_games);
        waitFor(() -> shownTexts(bookings).contains(game.name));
        // The box keeps its state in SPUtils under the game's id as a string key, so a game with
        // id 12 is stored under "12".
        list.getChildAt(0).findViewById(R.id.cb_game_auto_download).performClick();
        assertTrue(SPUtils.getInstance().getBoolean(String.valueOf(game.id), false));
        list.getChildAt(0).performClick();

        GameDetailsActivity details = open(GameDetailsActivity.class, shadowOf(bookings).getNextStartedActivity());
        assertTrue(shownTexts(details).contains(game.name));
        // A booked game's details show 已预约 on the button.
        waitFor(() -> "已预约".contentEquals(text(details, R.id.tv_game_download)));
    }

    /** 进入圈子 closes the details and shows the game's circle on the one main screen (it was on the Me tab). */
    @Test
    public void enteringTheGamesCircleShowsTheCircleTab() {
        signIn("Cal");
        Store.GameType type = server().store().addGameType(unique("Fps"));
        Store.Game game = addGame(type, "Aim", 2);
        Store.Topic topic = server().store().addTopic(unique("Aim"), "A");
        // Linking the game to a topic is what gives the details a circle to enter.
        game.topicId = topic.id;
        GameCenterActivity centre = gameCentre();
        row(showType(centre, type), game.name).performClick();
        GameDetailsActivity details = open(GameDetailsActivity.class, shadowOf(centre).getNextStartedActivity());
        waitFor(() -> details.findViewById(R.id.tv_into_circle).isShown());

        details.findViewById(R.id.tv_into_circle).performClick();

        assertTrue(details.isFinishing());
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(BoxActivity.class.getName(), main.getComponent().getClassName());
        // Single-task launch mode brings back the existing main screen instead of a new one, so
        // the test keeps waiting on box, the screen gameCentre opened.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.resolveActivityInfo(app().getPackageManager(), 0).launchMode);
        waitFor(() -> box.findViewById(R.id.tv_circle_name) != null && box.findViewById(R.id.tv_circle_name).isShown()
                && topic.name.contentEquals(((TextView) box.findViewById(R.id.tv_circle_name)).getText()));
        // The circle's id is also saved in SPUtils, as a string.
        assertEquals(topic.id, SPUtils.getInstance().getString("circleId"));
    }

    /**
     * 下载 on mobile data asks first; the package is fetched from the stand-in and offered for
     * install, and the details, opened again from the game centre, still offer 安装.
     */
    @Test
    public void gamePackageIsDownloadedAndOffered() {
        signIn("Dan");
        Store.GameType type = server().store().addGameType(unique("Arc"));
        Store.Game game = addGame(type, "Pong", 2);
        GameDetailsActivity details = details(type, game);

        // download answers the mobile-data question and runs both services; it returns the
        // DownloadIntentService intent.
        Intent start = download(details.findViewById(R.id.tv_game_download));

        // The package URL handed to the service is the game's download link from the server.
        assertEquals(game.downloadLink, start.getStringExtra("key_apkurl"));
        waitFor(() -> "安装".contentEquals(text(details, R.id.tv_game_download)));
        // The file is named after the game with .apk added, in the public Downloads directory.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), game.name + ".apk");
        assertTrue(apk.length() > 0);
        // The finished download starts the system installer with the package MIME type.
        Intent installer = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());

        // A fresh details screen still shows 安装, so that state does not live only in the first
        // screen.
        assertEquals("安装", text(details(type, game), R.id.tv_game_download));
    }

    /** 取消 on the mobile-data question starts nothing and leaves the row's 下载 to tap again. */
    @Test
    public void cancelledMobileDataQuestionLeavesDownloadToTap() {
        signIn("Kit");
        Store.GameType type = server().store().addGameType(unique("Cas"));
        Store.Game game = addGame(type, "Dice", 2);
        RecyclerView games = showType(gameCentre(), type);
        // Started services are cleared so the null check below sees only what this tap starts.
        shadowOf(app()).clearStartedServices();
        // Storage permissions are granted first so the tap goes straight to the mobile-data
        // question.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button(games, game.name).performClick();
        MaterialDialog question = (MaterialDialog) ShadowDialog.getLatestDialog();

        // 取消 is the dialog's negative action.
        question.getActionButton(DialogAction.NEGATIVE).performClick();

        assertFalse(question.isShowing());
        assertEquals(null, shadowOf(app()).getNextStartedService());
        assertTrue(button(games, game.name).isShown());
        assertEquals("下载", button(games, game.name).getText().toString());
        button(games, game.name).performClick();
        // A second tap brings a new question, so the first answer was not remembered.
        assertTrue(ShadowDialog.getLatestDialog() != question && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Failure: on a full device the download fails; once there is room, the details' retry fetches name.apk. */
    @Test
    public void failedDownloadIsRetriedFromTheDetails() {
        signIn("Fay");
        Store.GameType type = server().store().addGameType(unique("Rog"));
        Store.Game game = addGame(type, "Cave", 2);
        GameDetailsActivity details = details(type, game);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // With no free or available blocks the download fails for lack of room.
        ShadowStatFs.registerStats(downloads, 100_000, 0, 0);

        download(details.findViewById(R.id.tv_game_download));
        // After the failure the button shows 暂停下载, the label that resumes a download.
        waitFor(() -> "暂停下载".contentEquals(text(details, R.id.tv_game_download)));
        assertEquals(app().getString(R.string.txt_download_fail), lastToast());
        // Room is restored before the retry.
        ShadowStatFs.registerStats(downloads, 100_000, 50_000, 50_000);
        // Earlier service starts are dropped so runService finds the retry's own.
        shadowOf(app()).clearStartedServices();
        details.findViewById(R.id.tv_game_download).performClick();
        // The retry starts DownloadIntentService with the game's name as the file name;
        // TaskService then runs the transfer.
        assertEquals(game.name, runService(DownloadIntentService.class).getStringExtra("key_apk_filename"));
        runService(TaskService.class);

        waitFor(() -> "安装".contentEquals(text(details, R.id.tv_game_download)));
        assertTrue(new File(downloads, game.name + ".apk").length() > 0);
    }

    /** The Me tab's 下载管理 lists the game's finished download. */
    @Test
    public void downloadManagerListsTheGameDownload() {
        signIn("Mo");
        Store.GameType type = server().store().addGameType(unique("Puz"));
        Store.Game game = addGame(type, "Tile", 2);
        GameDetailsActivity details = details(type, game);
        download(details.findViewById(R.id.tv_game_download));
        waitFor(() -> "安装".contentEquals(text(details, R.id.tv_game_download)));

        TaskListActivity manager = downloadManager();

        assertTrue(shownTexts(manager).contains("下载管理"));
        waitFor(() -> shownTexts(manager).contains(game.name + ".apk"));
        // The finished task shows 100%.
        assertTrue(shownTexts(manager).contains("100%"));
    }

    /** A task's delete asks first; 确定 removes the row and the saved task. */
    @Test
    public void deletedTaskLeavesTheList() {
        signIn("Del");
        // A half-done task is written to MMKV in the app's format: a JSON map from URL to
        // TaskBean.
        TaskBean saved = new TaskBean();
        saved.setUrl(server().url() + "files/game-old.apk");
        saved.setName("Old.apk");
        saved.setPercent(40);
        MMKVUtil.INSTANCE.encode(Constant.KEY_DOWNLOAD_TASK, GsonUtils.toJson(Collections.singletonMap(saved.getUrl(), saved)));
        // gameCentre is called only to set box for downloadManager; its screen is closed straight
        // away.
        gameCentre().finish();
        TaskListActivity manager = downloadManager();
        waitFor(() -> shownTexts(manager).contains("Old.apk"));

        // With one task there is one row, so the first delete view found is that task's.
        manager.findViewById(R.id.tv_task_delete).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除任务吗", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        // The dialog's action posts its work, so the looper runs before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shownTexts(manager).contains("Old.apk"));
        // The saved map is written back empty, as {}.
        assertEquals("{}", MMKVUtil.INSTANCE.decodeString(Constant.KEY_DOWNLOAD_TASK));
    }

    /** A game already on the device shows 启动, which opens it. */
    @Test
    public void installedGameIsLaunched() {
        signIn("Lia");
        Store.GameType type = server().store().addGameType(unique("Rac"));
        Store.Game game = addGame(type, "Kart", 2);
        // launchFlag serves as the package name, and the launcher activity's name is built from
        // it.
        ComponentName main = new ComponentName(game.launchFlag, game.launchFlag + ".MainActivity");
        ShadowPackageManager device = shadowOf(app().getPackageManager());
        PackageInfo installed = new PackageInfo();
        installed.packageName = game.launchFlag;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = game.launchFlag;
        // The package, its activity and a MAIN/LAUNCHER filter together let the package manager
        // resolve a launch intent for the game.
        device.installPackage(installed);
        device.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        device.addIntentFilterForActivity(main, launcher);
        RecyclerView games = showType(gameCentre(), type);

        // The row shows 启动 only after it has been bound and checked the installed package, so the
        // label is awaited.
        waitFor(() -> "启动".contentEquals(button(games, game.name).getText()));
        button(games, game.name).performClick();

        assertEquals(main, shadowOf(app()).getNextStartedActivity().getComponent());
    }

    /** A package whose name only begins with the game's is another app: the game still offers 下载. */
    @Test
    public void gameWithoutItsOwnPackageOffersDownload() {
        signIn("Rex");
        Store.GameType type = server().store().addGameType(unique("Arc"));
        Store.Game game = addGame(type, "Pong", 2);
        PackageInfo other = new PackageInfo();
        // A package whose name merely starts with launchFlag must not count as the game, e.g.
        // com.game.pong.lite against com.game.pong.
        other.packageName = game.launchFlag + ".lite";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(app().getPackageManager()).installPackage(other);
        RecyclerView games = showType(gameCentre(), type);

        assertEquals("下载", button(games, game.name).getText().toString());
    }

    /** The self-update package is fetched with a progress notification and handed to the installer. */
    @Test
    public void selfUpdateIsDownloadedAndInstalled() {
        // The server reports 9.1.0 as the latest version.
        server().store().setLatestVersion("9.1.0", false, "fixes");
        // The extras give the package URL, a reset flag, and the file name the service saves
        // under.
        Intent update = new Intent(app(), DownloadUpgradeIntentService.class)
                .putExtra("key_apkurl", server().url() + "files/app-9.1.0.apk")
                .putExtra("key_apk_down_is_reset", true).putExtra("key_apk_filename", "9.1.0");

        // The service is created and started directly with start id 1, with no app screen in
        // between.
        Robolectric.buildService(DownloadUpgradeIntentService.class, update).create().startCommand(0, 1);

        // Progress is posted as a notification whose title carries the file name.
        Notification shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("正在下载：9.1.0", shadowOf(shown).getContentTitle().toString());
        assertEquals("my_channel_ID", shown.getChannelId());
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent installer = shadowOf(app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The file is saved under the name extra exactly as given, with no .apk added.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "9.1.0");
        assertTrue(apk.length() > 0);
        // The task is also recorded in MMKV under the download-task key, with its URL.
        assertTrue(MMKVUtil.INSTANCE.decodeString(Constant.KEY_DOWNLOAD_TASK).contains("app-9.1.0.apk"));
    }

    /** 暂停 in the download list stops the running download; the game's button resumes it to the end. */
    @Test
    public void pausedDownloadStopsAndResumesToTheEnd() throws Exception {
        signIn("Pat");
        Store.GameType type = server().store().addGameType(unique("Str"));
        Store.Game game = addGame(type, "Siege", 2);
        // 64 KiB from a fixed seed, so the bytes are the same on each run and a wrong join of the
        // halves fails the array check.
        byte[] body = new byte[64 * 1024];
        new java.util.Random(7).nextBytes(body);
        // The host counts this down once the first half is written.
        CountDownLatch halfSent = new CountDownLatch(1);
        HttpServer host = slowHost(body, halfSent);
        // The game's link now points at the local host instead of the server.
        game.downloadLink = "http://127.0.0.1:" + host.getAddress().getPort() + "/siege.apk";
        try {
            RecyclerView games = showType(gameCentre(), type);
            // The device's clock is past the library's one-second progress interval.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            download(button(games, game.name));
            // Blocks until the host has sent the first 32,768 bytes and is holding back the rest.
            assertTrue(halfSent.await(10, TimeUnit.SECONDS));
            // The task record is written during the transfer; String.valueOf turns a missing
            // record into "null", so contains just fails and polling goes on.
            waitFor(() -> String.valueOf(MMKVUtil.INSTANCE.decodeString(Constant.KEY_DOWNLOAD_TASK)).contains("siege.apk"));

            TaskListActivity manager = downloadManager();
            waitFor(() -> shownTexts(manager).contains(game.name + ".apk"));
            // The manager's pause stops the transfer that the game's button started.
            manager.findViewById(R.id.tv_task_pause).performClick();
            waitFor(() -> app().getString(R.string.txt_download_pause).equals(lastToast()));
            // Closing the manager returns to the game list, whose button should show the paused
            // state.
            manager.finish();

            waitFor(() -> "暂停下载".contentEquals(button(games, game.name).getText()));
            // The second download asks for a range from the saved offset, which the host answers
            // at once.
            download(button(games, game.name));
            waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
            File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), game.name + ".apk");
            // The file must equal the whole body, which holds only if the resumed part was
            // appended right after the first half.
            assertArrayEquals(body, Files.readAllBytes(apk.toPath()));
        } finally {
            // stop(0) closes the server at once; shutdownNow interrupts a handler still sleeping
            // in its 20-second wait.
            host.stop(0);
            ((ExecutorService) host.getExecutor()).shutdownNow();
        }
    }

    /** 暂停 on the game's button stops its running download; the button then offers 暂停下载 to go on. */
    @Test
    public void gameButtonPausesItsDownload() throws Exception {
        signIn("Pia");
        Store.GameType type = server().store().addGameType(unique("Tac"));
        Store.Game game = addGame(type, "Fort", 2);
        // Zero bytes are enough here, as only the pause is checked and not the file.
        byte[] body = new byte[64 * 1024];
        CountDownLatch halfSent = new CountDownLatch(1);
        HttpServer host = slowHost(body, halfSent);
        game.downloadLink = "http://127.0.0.1:" + host.getAddress().getPort() + "/fort.apk";
        try {
            RecyclerView games = showType(gameCentre(), type);
            download(button(games, game.name));
            assertTrue(halfSent.await(10, TimeUnit.SECONDS));
            // While the host holds back the second half, the button shows 暂停.
            assertTrue(button(games, game.name).isShown());
            assertEquals("暂停", button(games, game.name).getText().toString());

            button(games, game.name).performClick();

            waitFor(() -> app().getString(R.string.txt_download_pause).equals(lastToast()));
            waitFor(() -> "暂停下载".contentEquals(button(games, game.name).getText()));
        } finally {
            host.stop(0);
            ((ExecutorService) host.getExecutor()).shutdownNow();
        }
    }

    /** The download centre shows loading, then its (empty) content, then a retry that loads again. */
    @Test
    public void downloadCentreLoadsThenOffersARetry() {
        DownLoadCenterActivity centre = open(DownLoadCenterActivity.class, new Intent(app(), DownLoadCenterActivity.class));
        // The centre shows a ProgressBar at first.
        assertTrue(loading(centre));

        // After five seconds of app time the loading view is gone and no error shows yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(loading(centre));
        assertFalse(shownTexts(centre).contains("加载失败，点击重试"));
        // Three more seconds bring up the retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shownTexts(centre).contains("加载失败，点击重试"));
        // any doubles as a finder: the predicate clicks the first shown retry label and ends the
        // walk by returning true.
        any(centre.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && "加载失败，点击重试".contentEquals(((TextView) v).getText()) && v.performClick());
        assertTrue(loading(centre));
    }

    // ---- helpers ----

    private static boolean loading(Activity activity) {
        // Loading means some ProgressBar in the window is shown.
        return any(activity.getWindow().getDecorView(), v -> v instanceof ProgressBar && v.isShown());
    }

    /** Whether the view or one inside it passes the test (walked in layout order). */
    private static boolean any(View view, Predicate<View> test) {
        // Pre-order and depth first: the view is tested before its children, and the first match
        // ends the walk.
        if (test.test(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (any(((ViewGroup) view).getChildAt(i), test)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 下载 on a game's button, 继续 on the mobile-data question, then the two download services run. */
    private static Intent download(TextView button) {
        // Started services are cleared so the later runService calls see only this tap's starts.
        shadowOf(app()).clearStartedServices();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button.performClick();
        MaterialDialog mobileData = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The question's exact text confirms the mobile-data dialog is the latest one before its
        // positive action is taken.
        assertEquals("当前处于移动网络数据,是否继续下载", mobileData.getContentView().getText().toString());
        mobileData.getActionButton(DialogAction.POSITIVE).performClick();
        // DownloadIntentService is started first and hands work to TaskService, so both are run in
        // that order.
        Intent start = runService(DownloadIntentService.class);
        runService(TaskService.class);
        return start;
    }

    /**
     * A package host that answers ranges: a download from the start gets the first half, then waits
     * (until the client goes away) before the rest; one from an offset gets the rest at once.
     */
    private static HttpServer slowHost(byte[] body, CountDownLatch halfSent) throws IOException {
        // Port 0 lets the system pick a free port, read back later from getAddress.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", exchange -> {
            // A Range such as "bytes=32768-" gives from 32,768 and, since its end is empty, to the
            // last index 65,535; split with -1 keeps that empty part.
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = 0, to = body.length - 1;
            if (range != null) {
                String[] ends = range.substring("bytes=".length()).split("-", -1);
                from = Integer.parseInt(ends[0]);
                to = ends[1].isEmpty() ? to : Integer.parseInt(ends[1]);
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            // 206 answers a range and 200 the whole body; the length given is the size of the part
            // being sent.
            exchange.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                // Only a request for the whole body is split: of 65,536 bytes the first 32,768 go
                // out, the latch opens, and after the 20-second wait from moves to 32,768 so the
                // other 32,768 follow.
                if (to - from + 1 == body.length) {
                    out.write(body, 0, body.length / 2);
                    out.flush();
                    halfSent.countDown();
                    Thread.sleep(20_000);
                    from = body.length / 2;
                }
                out.write(body, from, to - from + 1);
            } catch (IOException | InterruptedException e) {
                exchange.close();
            }
        });
        // A thread per request lets the resumed request be served while the first one still
        // sleeps.
        host.setExecutor(Executors.newCachedThreadPool());
        host.start();
        return host;
    }

    /** The Me tab's 下载管理, on the main screen gameCentre() opened; the platform binds it the download service. */
    private TaskListActivity downloadManager() {
        // The platform would bind the manager to the download service; here the service's binder
        // is built and registered so bindService connects to it.
        IBinder binder = Robolectric.buildService(DownloadIntentService.class).create().get().onBind(null);
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), DownloadIntentService.class), binder);
        // The clock is moved past the library's one-second progress interval before the list
        // opens.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        clickGridItem("下载管理");
        // The grid item is on box, so its started activity is read from box's shadow.
        Intent intent = shadowOf(box).getNextStartedActivity();
        assertEquals(TaskListActivity.class.getName(), intent.getComponent().getClassName());
        return open(TaskListActivity.class, intent);
    }

    /** Runs the service of that type the app asked to start, as the platform would; returns its Intent. */
    private static Intent runService(Class<? extends Service> type) {
        Intent intent;
        // Starts of other service types are taken off the queue and skipped; if none of the wanted
        // type is left, the test fails.
        do {
            intent = shadowOf(app()).getNextStartedService();
            assertTrue("no start of " + type.getSimpleName(), intent != null);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        // Each run gets a new start id from seq.
        Robolectric.buildService(type, intent).create().startCommand(0, ++seq);
        return intent;
    }

    /** The details of the game, opened from its row in the game centre. */
    private GameDetailsActivity details(Store.GameType type, Store.Game game) {
        GameCenterActivity centre = gameCentre();
        row(showType(centre, type), game.name).performClick();
        GameDetailsActivity details = open(GameDetailsActivity.class, shadowOf(centre).getNextStartedActivity());
        // A click listener on the button shows the details have loaded and bound their state.
        waitFor(() -> details.findViewById(R.id.tv_game_download).hasOnClickListeners());
        return details;
    }

    /** A GET on the stand-in server, as the signed-in user. */
    private static String get(String path) {
        return call("GET", path);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A game of the type: status 2 released (its package served by the stand-in), 1 open for booking. */
    private static Store.Game addGame(Store.GameType type, String name, int status) {
        // launchFlag is derived from the unique name, so a game named Pong would get
        // com.game.pong.
        Store.Game game = server().store().addGame(type.id, unique(name));
        game.status = status;
        game.launchFlag = "com.game." + game.name.toLowerCase();
        return game;
    }

    /** The app from its launcher to the Me tab, then its 游戏中心 grid item. */
    private GameCenterActivity gameCentre() {
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        // The splash screen's next intent is taken at once and used to open the main screen once
        // web_url is stored.
        Intent next = shadowOf(splash).getNextStartedActivity();
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        box = open(BoxActivity.class, next);
        // The third bottom-bar item is the Me tab that holds the grid.
        box.findViewById(R.id.bottom_bar_item3).performClick();
        waitFor(() -> box.findViewById(R.id.rv_me_items) != null && box.findViewById(R.id.rv_me_items).isShown());
        clickGridItem("游戏中心");
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(GameCenterActivity.class.getName(), intent.getComponent().getClassName());
        return open(GameCenterActivity.class, intent);
    }

    /**
     * Every laid-out grid item whose label matches is clicked, not just the first.
     */
    private void clickGridItem(String label) {
        RecyclerView grid = box.findViewById(R.id.rv_me_items);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (label.contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_game_center_txt)).getText())) {
                grid.getChildAt(i).performClick();
            }
        }
    }

    /** Selects the type's tab and waits for its game list. */
    private static RecyclerView showType(GameCenterActivity centre, Store.GameType type) {
        TabLayout tabs = centre.findViewById(R.id.tl_game_category);
        waitFor(() -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs are matched by the type's name; if none matches, no tab is selected and the
            // wait below ends only if that type's page is already showing.
            if (type.name.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        waitFor(() -> games(centre, type) != null && games(centre, type).getChildCount() > 0);
        RecyclerView games = games(centre, type);
        // Each row's button gets its listener once its state is bound, so all are awaited before
        // any is tapped.
        for (int i = 0; i < games.getChildCount(); i++) {
            View button = games.getChildAt(i).findViewById(R.id.tv_game_download);
            waitFor(button::hasOnClickListeners);
        }
        return games;
    }

    /** The game list of the type's page. */
    private static RecyclerView games(GameCenterActivity centre, Store.GameType type) {
        // Pages are matched by their typeid argument; a page whose view is not yet created is
        // skipped.
        for (Fragment page : centre.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("typeid") == type.id && page.getView() != null) {
                return page.getView().findViewById(R.id.rv_games);
            }
        }
        return null;
    }

    /** The download/appointment button of the game's row. */
    private static TextView button(RecyclerView games, String gameName) {
        // Throws through row when the game has no laid-out row.
        return row(games, gameName).findViewById(R.id.tv_game_download);
    }

    /**
     * The main looper runs first so pending binds land; unlike a polling lookup, a missing row
     * throws at once.
     */
    private static View row(RecyclerView games, String gameName) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < games.getChildCount(); i++) {
            View row = games.getChildAt(i);
            if (gameName.contentEquals(((TextView) row.findViewById(R.id.tv_game_name)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + gameName);
    }

}
