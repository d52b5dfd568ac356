/*
 * Drives the app end to end under Robolectric. Each test signs a user in and seeds the server's
 * Store with circles, topics or users. It then walks from the splash screen to the main screen and
 * on to the post screen, and checks what the server stored or what the screens show. Robolectric
 * does not deliver a child screen's result on its own, so results from the circle list, place
 * list, media picker, preview and user picker are handed back by hand with receiveResult. The
 * helpers put media into the device's MediaStore, find list rows by label and click them, and
 * scroll the circle list to a letter group. waitFor polls for loads and uploads that finish later
 * on the looper.
 */
package com.sp.helper.circle;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.AppTestBase;
import com.sp.helper.chat.activity.MaillistActivity;
import com.sp.helper.circle.adapter.CircleMenuAdapter;
import com.sp.helper.ui.main.BoxActivity;
import com.sp.helper.ui.main.SplashActivity;
import com.sp.provider.compoments.mediaselect.MediaSelectActivity;
import com.sp.provider.compoments.mediaselect.PicturePreviewActivity;
import com.sp.provider.compoments.mediaselect.ui.VideoSelectFragment;
import com.sp.helper.utils.MMKVUtil;
import com.sp.helper.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The publish jobs: from the circle home's post button to the post in the
 * Discover feed, against the backend stand-in.
 */
public class PublishJobsTest extends AppTestBase {

    /** A text post in the chosen circle is sent, the screen closes and Discover shows it. */
    @Test
    public void textPostIsPublishedAndShownInDiscover() {
        // The returned user supplies the nickname the Discover check looks for at the end.
        Store.User me = signIn("Pia");
        String circle = addCircle("Pub");
        BoxActivity box = homeTab();
        // compose also asserts that the post button starts SendTrendsActivity.
        SendTrendsActivity send = compose(box);
        // The post screen refuses to send without a circle (see the next test), so every
        // publishing test picks one first.
        chooseCircle(send, circle);

        type(send, R.id.et_trends_words, "first light");
        send.findViewById(R.id.btn_send).performClick();

        // The screen finishes only after the send completes, so the toast is checked after that.
        waitFor(send::isFinishing);
        assertEquals(send.getString(R.string.txt_send_success), lastToast());
        // The Discover feed on the main screen fills in later, so its texts are polled rather than
        // read once.
        waitFor(() -> shownTexts(box).contains("first light"));
        assertTrue(shownTexts(box).contains(me.nickname));
    }

    /** No post goes out without a circle; the circle list groups circles by index letter. */
    @Test
    public void circleIsRequiredAndTheChosenOneIsShown() {
        signIn("Cy");
        String circle = addCircle("Qua");
        SendTrendsActivity send = compose(homeTab());
        // Text is entered first, so the refusal that follows can only come from the missing
        // circle.
        type(send, R.id.et_trends_words, "no circle yet");

        send.findViewById(R.id.btn_send).performClick();
        assertEquals(send.getString(R.string.txt_no_choice_circle), lastToast());
        assertFalse(send.isFinishing());
        send.findViewById(R.id.rl_choice_circle).performClick();
        // getNextStartedActivity consumes the recorded Intent; the same Intent is needed later as
        // the key for receiveResult.
        Intent request = shadowOf(send).getNextStartedActivity();
        CircleMenuActivity menu = open(CircleMenuActivity.class, request);
        // A RecyclerView only creates rows it lays out, so the list is scrolled to the circle's
        // group before its texts are read.
        showGroup(menu, circle);
        List<String> shown = shownTexts(menu);
        // The row just before the circle is its group header: "Q", the first letter of "Qua" that
        // addCircle files the circle under.
        assertEquals("Q", shown.get(shown.indexOf(circle) - 1));
        assertTrue(clickRow(menu.getWindow().getDecorView(), circle));
        // Forwards the list's result code and Intent to the post screen, as the system would on
        // return.
        shadowOf(send).receiveResult(request, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());

        assertEquals(circle, text(send, R.id.tv_select_circle));
    }

    /** Touching the last letter on the circle list's index bar scrolls the list to it and shows the letter beside the bar, in place across redraws. */
    @Test
    public void indexBarTouchScrollsTheCircleListAndShowsTheLetter() {
        signIn("Ix");
        // Adds a circle under Z so the list has a row for a late letter.
        addCircle("Zed");
        SendTrendsActivity send = compose(homeTab());
        send.findViewById(R.id.rl_choice_circle).performClick();
        CircleMenuActivity menu = open(CircleMenuActivity.class, shadowOf(send).getNextStartedActivity());
        RecyclerView list = menu.findViewById(R.id.rv_circle_menu);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        com.sp.provider.view.IndexView bar = menu.findViewById(R.id.index_list);
        View drop = menu.findViewById(R.id.drop_view);
        // Worked example: with 27 words on a 540 px bar, rowHeight is 540 / 27 = 20, last is 26
        // and y is 26 * 20 + 10 = 530, the middle of the last letter's slot.
        int last = bar.getWords().length - 1;
        int rowHeight = bar.getHeight() / bar.getWords().length;
        float y = last * rowHeight + rowHeight / 2f;
        // The same time serves as down time and event time because only a single ACTION_DOWN is
        // sent.
        long t = android.os.SystemClock.uptimeMillis();

        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        // Runs the scroll and view updates the touch posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Draws twice onto off-screen bitmaps, so the position check below also covers a redraw
        // after the one that first placed the drop view.
        for (int i = 0; i < 2; i++) bar.draw(new android.graphics.Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));

        // The list's last visible row must be at the same index as the touched letter.
        assertEquals(last, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
        assertTrue(drop.isShown());
        // The drop view is centred on the touch point; the 1 px tolerance absorbs rounding of its
        // height.
        assertEquals(y - drop.getHeight() / 2f, drop.getY(), 1);
    }

    /** The places of the map table around the device's fix, nearest first; the one tapped is shown and sent. */
    @Test
    public void chosenPlaceIsShownAndSentWithThePost() {
        Store.User me = signIn("Lou");
        String circle = addCircle("Loc");
        SendTrendsActivity send = compose(homeTab());
        chooseCircle(send, circle);
        // Sets the device's fix; the place list is built around this point.
        deviceAt(23.1290, 113.2642);

        send.findViewById(R.id.rl_choice_location).performClick();
        Intent request = shadowOf(send).getNextStartedActivity();
        LocationActivity places = open(LocationActivity.class, request);
        // Places load after the screen opens, so the test waits for the last expected one.
        waitFor(() -> shownTexts(places).contains("北京路"));
        List<String> shown = shownTexts(places);
        // Slicing from the first expected place to the end checks both the nearest-first order and
        // that nothing follows the last one.
        assertEquals(Arrays.asList("人民公园", "中山四路", "中山纪念堂", "东风中路259号", "北京路步行街", "北京路"),
                shown.subList(shown.indexOf("人民公园"), shown.size()));
        assertTrue(clickRow(places.getWindow().getDecorView(), "中山纪念堂"));
        shadowOf(send).receiveResult(request, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("中山纪念堂", text(send, R.id.tv_location));
        type(send, R.id.et_trends_words, "reading day");
        send.findViewById(R.id.btn_send).performClick();

        waitFor(send::isFinishing);
        Store.Item post = server().store().lastPostOf(me.id);
        // Both location and area carry the tapped place's name.
        assertEquals("中山纪念堂", post.location);
        assertEquals("中山纪念堂", post.area);
        // The stored coordinates are the chosen place's, not the device fix (23.1290, 113.2642);
        // the 1e-9 tolerance makes this an exact match.
        assertEquals(23.1335, post.latitude, 1e-9);
        assertEquals(113.2647, post.longitude, 1e-9);
    }

    /** Without a fix on the device: 定位失败, and the loading dialog closes. */
    @Test
    public void noFixEndsTheLoading() {
        // Permission is granted, but deviceAt is never called, so no fix exists and the request
        // fails.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationActivity places = open(LocationActivity.class, new Intent(app(), LocationActivity.class));

        waitFor(() -> "定位失败".equals(lastToast()));
        // Lets the dialog's dismissal run, so findFragmentByTag sees it removed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, places.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }

    /** Two album pictures are uploaded to COS and posted with the text. */
    @Test
    public void albumPicturesAreUploadedAndPosted() throws IOException {
        Store.User me = signIn("Ada");
        String circle = addCircle("Alb");
        // onDevice gives each picture a later DATE_ADDED, so "hill" is added after "sea".
        picture("sea");
        picture("hill");
        SendTrendsActivity send = compose(homeTab());
        chooseCircle(send, circle);

        // fromMediaMenu grants storage permissions, opens the picture menu, taps the album row and
        // returns the picker Intent.
        Intent request = fromMediaMenu(send, R.id.rl_item_album);
        // The album row starts the picker with this type value; the preview test opens the picker
        // with the same value.
        assertEquals(69649, request.getIntExtra("type", 0));
        MediaSelectActivity picker = open(MediaSelectActivity.class, request);
        // The grid view may not exist yet, so both the lookup and the child count are polled
        // together.
        waitFor(() -> picker.findViewById(R.id.rv_image_grid) != null
                && ((RecyclerView) picker.findViewById(R.id.rv_image_grid)).getChildCount() == 2);
        RecyclerView grid = picker.findViewById(R.id.rv_image_grid);
        tap(grid, 0);
        tap(grid, 1);
        // The commit label carries the number of selected pictures.
        assertEquals("完成(2)", text(picker, R.id.tv_image_commit));
        picker.findViewById(R.id.tv_image_commit).performClick();
        shadowOf(send).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Two pictures chosen give three adapter items: the adapter holds one entry more than the
        // pictures.
        assertEquals(3, ((RecyclerView) send.findViewById(R.id.rv_images)).getAdapter().getItemCount());
        type(send, R.id.et_trends_words, "two views");
        send.findViewById(R.id.btn_send).performClick();

        waitFor(send::isFinishing);
        Store.Item post = server().store().lastPostOf(me.id);
        // Picture posts are stored with type 2; the video test expects 3.
        assertEquals(2, post.type);
        assertEquals(2, post.resources.size());
        for (Store.Res picture : post.resources) {
            // Worked example: a link ending in "/cos/a/b.png" gives indexOf("/cos/") + 5, which
            // skips the five characters of "/cos/" and leaves "a/b.png", the key the Store holds
            // the upload under.
            String cosPath = picture.link.substring(picture.link.indexOf("/cos/") + 5);
            // Non-empty bytes show the file itself reached the server, not just its link.
            assertTrue(server().store().cosObject(cosPath).length > 0);
        }
    }

    /** A video tapped in the picker, sent from its preview, is uploaded and posted. */
    @Test
    public void videoChosenInThePickerIsPostedAsAVideo() throws IOException {
        Store.User me = signIn("Vic");
        String circle = addCircle("Vid");
        // video registers the clip's metadata by path, giving it a duration of 15 s.
        String clip = video("clip");
        SendTrendsActivity send = compose(homeTab());
        chooseCircle(send, circle);

        Intent request = fromMediaMenu(send, R.id.rl_item_video);
        MediaSelectActivity picker = open(MediaSelectActivity.class, request);
        // Both conditions are polled together: tvHeadVideo turns disabled and the video fragment's
        // grid lays out its one clip.
        waitFor(() -> !picker.findViewById(R.id.tvHeadVideo).isEnabled() && videoGrid(picker).getChildCount() == 1);
        // The 15000 ms duration is shown as minutes and seconds.
        assertEquals("00:15", text(picker, R.id.video_duration));
        tap(videoGrid(picker), 0);
        // Tapping a video opens its preview instead of selecting it in place.
        Intent previewRequest = shadowOf(picker).getNextStartedActivity();
        PicturePreviewActivity preview = open(PicturePreviewActivity.class, previewRequest);
        assertTrue(preview.findViewById(R.id.videoView).isShown());
        preview.findViewById(R.id.tvSend).performClick();
        // The result is chained over two hops: the preview's result goes to the picker, which
        // finishes, and the picker's result then goes to the post screen.
        shadowOf(picker).receiveResult(previewRequest, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertTrue(picker.isFinishing());
        shadowOf(send).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Once a video is chosen, the post screen shows its player.
        assertTrue(send.findViewById(R.id.videoplayer).isShown());
        send.findViewById(R.id.btn_send).performClick();

        waitFor(send::isFinishing);
        Store.Item post = server().store().lastPostOf(me.id);
        // A video post is stored as type 3, with its one resource of type 2.
        assertEquals(3, post.type);
        assertEquals(2, post.resources.get(0).type);
        assertTrue(post.resources.get(0).link.endsWith(".mp4"));
    }

    /** The pictures stay in the post when a video picked after them is deleted. */
    @Test
    public void picturesArePostedAfterAPickedVideoIsDeleted() throws IOException {
        Store.User me = signIn("Iva");
        String circle = addCircle("Mix");
        // The PNG is written here rather than through picture(), because the File's path is needed
        // for the result below.
        File sea = onDevice("sea.png", "image/png");
        try (FileOutputStream out = new FileOutputStream(sea)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SendTrendsActivity send = compose(homeTab());
        chooseCircle(send, circle);

        // Skips the picker and delivers the result it would return, under "select_result", a list
        // of picture paths.
        shadowOf(send).receiveResult(fromMediaMenu(send, R.id.rl_item_album), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(sea.getPath()))));
        // The video result carries a single path under "videoPath"; video("clip") registers that
        // path's metadata first.
        shadowOf(send).receiveResult(fromMediaMenu(send, R.id.rl_item_video), Activity.RESULT_OK,
                new Intent().putExtra("videoPath", video("clip")));
        // Deletes the video; the picture chosen before it must stay in the post.
        send.findViewById(R.id.iv_del).performClick();
        type(send, R.id.et_trends_words, "sea, no clip");
        send.findViewById(R.id.btn_send).performClick();

        waitFor(send::isFinishing);
        Store.Item post = server().store().lastPostOf(me.id);
        assertEquals(2, post.type);
        // One resource, the picture alone, with the post typed as a picture post.
        assertEquals(1, post.resources.size());
    }

    /** The preview counts the pictures still checked; back hands the rest to the picker. */
    @Test
    public void previewUncheckedPictureLeavesThePickerSelection() throws IOException {
        picture("left");
        picture("right");
        // The picker is opened directly here, without the post screen's menu, so the storage
        // permissions are granted by hand.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaSelectActivity picker = open(MediaSelectActivity.class,
                new Intent(app(), MediaSelectActivity.class).putExtra("type", 69649));
        // At least two rows are needed; the test taps the first two.
        waitFor(() -> picker.findViewById(R.id.rv_image_grid) != null
                && ((RecyclerView) picker.findViewById(R.id.rv_image_grid)).getChildCount() >= 2);
        tap(picker.findViewById(R.id.rv_image_grid), 0);
        tap(picker.findViewById(R.id.rv_image_grid), 1);

        picker.findViewById(R.id.tv_image_preview).performClick();
        Intent request = shadowOf(picker).getNextStartedActivity();
        // Keeps the path of the second tapped picture; the final assertion shows that it is the
        // one left after unchecking in the preview.
        String second = request.getStringArrayListExtra("paths").get(1);
        PicturePreviewActivity preview = open(PicturePreviewActivity.class, request);
        assertEquals("完成(2)", text(preview, R.id.tvSend));
        // Unchecking the picture on screen lowers the count on the send button.
        preview.findViewById(R.id.tvCheckmark).performClick();
        assertEquals("完成(1)", text(preview, R.id.tvSend));
        // Back, not send, still returns the remaining selection under "finish_result".
        preview.findViewById(R.id.icBack).performClick();

        assertEquals(1, shadowOf(preview).getResultIntent().getStringArrayListExtra("finish_result").size());
        shadowOf(picker).receiveResult(request, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // The picker adopts the preview's selection, so its count also drops to one.
        assertEquals("完成(1)", text(picker, R.id.tv_image_commit));
        picker.findViewById(R.id.tv_image_commit).performClick();
        assertEquals(Arrays.asList(second), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
    }

    /** "#" and a keyword list the matching topics; the one tapped goes into the post and is remembered. */
    @Test
    public void topicPickedFromTheSuggestionsIsPostedAndRemembered() {
        Store store = server().store();
        String topic = unique("Dawn");
        // Another user's post that uses the topic makes it known to the server, so it can appear
        // in suggestions.
        store.addItem(store.addUser(unique("o"), "secret1", unique("Other")).id, null, 1, "up early #" + topic);
        Store.User me = signIn("Tia");
        String circle = addCircle("Top");
        SendTrendsActivity send = compose(homeTab());
        chooseCircle(send, circle);
        EditText words = send.findViewById(R.id.et_trends_words);

        // Appending piece by piece fires the text watchers the way typing does; a single setText
        // would not give the "#" its own change.
        words.getText().append("morning ");
        words.getText().append("#");
        words.getText().append(topic.substring(0, 5));
        // clickRow returns false until the suggestion row appears, so waitFor keeps retrying the
        // click.
        waitFor(() -> clickRow(send.findViewById(R.id.rv_conversation), "#" + topic));
        // The picked topic replaces the typed keyword and is followed by a space.
        assertEquals("morning #" + topic + " ", words.getText().toString());
        send.findViewById(R.id.btn_send).performClick();

        waitFor(send::isFinishing);
        assertEquals("morning #" + topic + " ", server().store().lastPostOf(me.id).content);
        // The recent topics are kept in MMKV under the user's id as a string.
        assertTrue(MMKVUtil.INSTANCE.decodeString(String.valueOf(me.id)).contains(topic));
    }

    /** "@" opens the user picker; the user it returns is named in the post and sees the mention. */
    @Test
    public void mentionedUserIsNamedInThePostAndNotified() {
        Store store = server().store();
        // The friend is created on the server directly and never signs in.
        Store.User friend = store.addUser(unique("f"), "secret1", unique("Fay"));
        Store.User me = signIn("Max");
        String circle = addCircle("Men");
        SendTrendsActivity send = compose(homeTab());
        chooseCircle(send, circle);
        EditText words = send.findViewById(R.id.et_trends_words);

        words.getText().append("thanks ");
        // Typing "@" itself starts the user picker; no button is pressed.
        words.getText().append("@");
        Intent pick = shadowOf(send).getNextStartedActivity();
        assertEquals(MaillistActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(7, pick.getIntExtra("msgat", 0));
        // Mimics the user picker's result: the id as a string under key_id and the nickname under
        // key_name.
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("key_id", "" + friend.id).putExtra("key_name", friend.nickname));
        // The nickname is inserted after "@", with a trailing space.
        assertEquals("thanks @" + friend.nickname + " ", words.getText().toString());
        send.findViewById(R.id.btn_send).performClick();

        waitFor(send::isFinishing);
        assertEquals("thanks @" + friend.nickname + " ", store.lastPostOf(me.id).content);
        // Reads the friend's unread counts with a token issued for the friend; one mention must be
        // counted under "ats".
        assertTrue(get("/api/v1/notify/unread_num", store.issueToken(friend.id)).contains("\"ats\":1"));
    }

    // ---- helpers ----

    /** A GET on the stand-in server with the given token. */
    private static String get(String path, String token) {
        try {
            // The leading slash of path is dropped before it is joined to url().
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path.substring(1)).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + token);
            // getInputStream throws IOException on an error status, so any failed request ends up
            // in the catch below.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Wraps the IOException, so the test fails with the cause attached.
            throw new AssertionError(e);
        }
    }

    /**
     * Finds the video fragment's root view, which is its grid. If no VideoSelectFragment has a
     * view yet, it returns an empty, unattached RecyclerView with no children, so polls on
     * getChildCount keep waiting instead of failing on null.
     */
    private static RecyclerView videoGrid(MediaSelectActivity picker) {
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoSelectFragment && fragment.getView() != null) {
                return (RecyclerView) fragment.getView();
            }
        }
        return new RecyclerView(picker);
    }

    /** Taps a list's row once the list has laid out its last change. */
    private static void tap(RecyclerView list, int row) {
        // Runs pending layout so that the row exists; row is a child index among the laid-out
        // views, not an adapter position.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(row).performClick();
    }

    /** Taps the post screen's picture button and the menu row; returns the picker Intent. */
    private static Intent fromMediaMenu(SendTrendsActivity send, int row) {
        // The permissions are granted before the tap, so the menu row can go straight on to the
        // picker.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        send.findViewById(R.id.iv_picture).performClick();
        // The menu is shown in a popup window, so its row is found through the latest popup's
        // content view.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
        Intent request = shadowOf(send).getNextStartedActivity();
        assertEquals(MediaSelectActivity.class.getName(), request.getComponent().getClassName());
        return request;
    }

    /** A small picture in the device's gallery (the newest one). */
    private static void picture(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Fills the bitmap with one colour, so the compressed PNG has real content.
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(onDevice(name + ".png", "image/png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A 15 s video in the device's gallery, with the frame the platform decodes for thumbnails. */
    private static String video(String name) throws IOException {
        File file = onDevice(name + ".mp4", "video/mp4");
        // Writes 4096 zero bytes; Robolectric decodes no media, so duration, size and a frame are
        // registered for this path below.
        Files.write(file.toPath(), new byte[4096]);
        String path = file.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        // The frame time is in microseconds: 7,500,000 µs is 7.5 s, the middle of the 15 s clip.
        ShadowMediaMetadataRetriever.addFrame(path, 7_500_000, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        return path;
    }

    /** A new file of the device's media store, where the gallery lists it (newest first). */
    private static File onDevice(String name, String mimeType) {
        ContentValues values = new ContentValues();
        // A unique prefix keeps display names apart when the same name is used again.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, unique("m") + name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // DATE_ADDED is in seconds; adding the incremented seq makes each file newer than the one
        // before, even within the same second. For example, at 1000 s with seq going 0 to 1, the
        // value is 1001, and the next file gets 1002.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000 + (++seq));
        boolean video = mimeType.startsWith("video");
        if (video) {
            // Matches the 15000 ms duration that video registers for the retriever.
            values.put(MediaStore.Video.VideoColumns.DURATION, 15_000);
        }
        // Videos and images go to different MediaStore tables.
        Uri row = app().getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The media store assigns the file path (DATA), which is read back here; mkdirs creates
        // the folder so the file can be written.
        try (android.database.Cursor c = app().getContentResolver().query(row, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            return file;
        }
    }

    /** A new circle listed under the index letter of its name; returns its unique name. */
    private static String addCircle(String name) {
        // The second argument is the index letter, taken from the given name rather than the
        // unique one, so "Qua" is filed under "Q".
        return server().store().addTopic(unique(name), name.substring(0, 1)).name;
    }

    /** From the post screen: opens the circle list, taps the circle and hands the result back. */
    private void chooseCircle(SendTrendsActivity send, String name) {
        send.findViewById(R.id.rl_choice_circle).performClick();
        Intent request = shadowOf(send).getNextStartedActivity();
        CircleMenuActivity menu = open(CircleMenuActivity.class, request);
        showGroup(menu, name);
        assertTrue(clickRow(menu.getWindow().getDecorView(), name));
        // Tapping a circle must close the list, returning the choice.
        assertTrue(menu.isFinishing());
        shadowOf(send).receiveResult(request, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
    }

    /** Waits for the circle list and scrolls it to the group of the circle's index letter. */
    private static void showGroup(CircleMenuActivity menu, String name) {
        RecyclerView list = menu.findViewById(R.id.rv_circle_menu);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // getFirstWordListPosition gives the adapter position of the letter's group.
        int group = ((CircleMenuAdapter) list.getAdapter()).getFirstWordListPosition(name.substring(0, 1));
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(group, 0);
        // Offset 0 puts the group at the top; the circle row is then laid out and its text can be
        // found.
        waitFor(() -> shownTexts(menu).contains(name));
    }

    /** Clicks the list row (a RecyclerView child) that shows the label. */
    private static boolean clickRow(View view, String label) {
        // Depth-first search that clicks the first shown TextView with an exact label match and
        // returns false if there is none; isShown skips hidden views.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString()) && view.isShown()) {
            View row = view;
            // Climbs to the RecyclerView's direct child, the row view that takes the click, not
            // the text inside it.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            row.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickRow(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app from its launcher to the main screen, on the circle home (tab 0). */
    private BoxActivity homeTab() {
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The main screen is opened only after the splash's startup work has stored "web_url".
        waitFor(() -> SPUtils.getInstance().getString("web_url") != null);
        return open(BoxActivity.class, next);
    }

    /** Taps the circle home's post button and opens the screen it starts. */
    private SendTrendsActivity compose(BoxActivity box) {
        box.findViewById(R.id.iv_post).performClick();
        // The post button's Intent is checked before it is used to open the post screen.
        Intent intent = shadowOf(box).getNextStartedActivity();
        assertEquals(SendTrendsActivity.class.getName(), intent.getComponent().getClassName());
        return open(SendTrendsActivity.class, intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Replaces the whole text in one change, unlike the appends used by the topic and mention
     * tests.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

}
