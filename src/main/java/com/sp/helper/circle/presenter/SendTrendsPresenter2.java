/*
 * Runs the screen for composing and publishing a post: text with topic and mention spans, up to
 * nine images or one video, an optional location, and a required circle. Typing in the editor
 * drives topic suggestions through the view model's hot-topic search. Emoji clicks and deletes
 * arrive as event-bus messages. Picker, camera and shooter results fill mSelect (image paths) or
 * videoPath, and currentType records whether text (1), images (2) or video (3) will be sent.
 * Sending fetches temporary upload credentials, uploads media into resList, then calls
 * pushDynamic, which closes the activity on success. initRecyclerView must run before any path
 * touches mSelect or adapter, and onDestroy undoes the bus registration made in the constructor.
 */
package com.sp.helper.circle.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.permissionx.guolindev.PermissionX;
import com.sp.helper.base.view.SPBoxDialog;
import com.sp.helper.bean.CosBean;
import com.sp.helper.circle.CircleMenuActivity;
import com.sp.helper.circle.LocationActivity;
import com.sp.helper.circle.R;
import com.sp.helper.circle.adapter.ConverSationAdapter;
import com.sp.helper.circle.adapter.NineGridAdapter;
import com.sp.helper.circle.bean.HotTalkBean;
import com.sp.helper.circle.bean.MsgSendTrend;
import com.sp.helper.circle.databinding.ActivitySendTrendsBinding;
import com.sp.helper.circle.popwindow.CircleMenuPopupWindow;
import com.sp.helper.circle.vm.vmac.SendTrendsViewModel;
import com.sp.helper.constant.Constant;
import com.sp.helper.upload.UpLoadPhotoControl;
import com.sp.helper.upload.UploadListImageControl;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.FileUtils;
import com.sp.helper.utils.L;
import com.sp.helper.utils.LocalUtils;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.helper.utils.target.UIUtils;
import com.sp.helper.videoplayframe.JZMediaExo;
import com.sp.helper.view.SpaceItemDecoration;
import com.sp.provider.bean.AtBean;
import com.sp.provider.bean.ResourcesBean;
import com.sp.provider.compoments.mediaselect.MediaSelectActivity;
import com.sp.provider.interfaces.OnAddPicturesListener;
import com.sp.provider.presenter.BasePresenter;
import com.sp.provider.view.richtext.RichEditBuilder;
import com.sp.provider.view.richtext.listener.OnEditTextUtilJumpListener;
import com.sp.provider.view.richtext.model.TopicModel;
import com.sp.provider.view.richtext.model.UserModel;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.tencent.qcloud.tim.uikit.utils.ThreadHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SendTrendsPresenter2 extends BasePresenter<SendTrendsViewModel, ActivitySendTrendsBinding> {
    /**
     * Set by capture(). onActivityResult adds its absolute path to mSelect when a 49 or 104 result
     * comes back with RESULT_OK.
     */
    private File tempFile;//拍照临时文件
    /**
     * Given to the grid adapter as its maximum size. The code that appends the "" add-slot uses a
     * literal 9 instead of this field.
     */
    private int mMaxNum = 9;

    NineGridAdapter adapter;//图片gridview
    /**
     * Image paths in the grid's order, plus an empty string used as the add-button placeholder. It
     * stays null until initRecyclerView creates it as an ArrayList, which pickImage relies on when
     * it casts it.
     */
    public List<String> mSelect; //select list  图片集合

    /**
     * When true, the next hot-topic result replaces the suggestion list outright. The observer
     * clears it after that use, and a search started while typing clears it too.
     */
    private boolean isNewTalk;//是否是新话题 标志位

    private ConverSationAdapter converSationAdapter;//话题 adapter
    private List<HotTalkBean> hotTalkBeans;
    private Intent intent;

    /**
     * Length of the last topic token found while typing, including its leading '#'.
     */
    private int lastTalkLength; //上一个话题长度
    //新增话题id集合
    List<TopicModel> topicModelsEd = new ArrayList<>();

    //新增@用户集合
    List<UserModel> nameListEd = new ArrayList<>();

    /**
     * Lets the owner force the next hot-topic result to replace the whole suggestion list instead
     * of being merged behind the typed topic.
     */
    public void setNewTalk(boolean newTalk) {
        isNewTalk = newTalk;
    }

    /**
     * Created lazily on the first emoji-panel open and reused, so the panel keeps its state
     * between toggles.
     */
    private Fragment mFaceFragment;
    private FragmentManager mFragmentManager;

    private GridLayoutManager mGridLayoutManager;

    /**
     * Filled from the location picker result and reset to 0 when the location is cleared.
     * pushDynamic receives them in lot, lat order.
     */
    private double lat, lot;
    /**
     * Empty strings mean no location was chosen. cityCode is stored, but only cityName and
     * location are passed to pushDynamic.
     */
    private String cityCode = "", cityName = "", location = "";

    /**
     * Uploaded media URLs sent with the post, type 1 for images and 2 for video. Each successful
     * upload clears it and refills it before publishing.
     */
    private List<ResourcesBean> resList = new ArrayList<>();

    /**
     * Read from shared preferences at construction and replaced by the circle picker result.
     * btn_send refuses to publish while it is empty.
     */
    private String circleId = "";


    /**
     * Reassigned whenever media is added, removed or picked. btn_send and getCosAndUpload decide
     * between uploading and a plain text post from this value together with mSelect and videoPath.
     */
    int currentType = 1;  //1文字 2图片 3视频
    String videoPath;

    public SendTrendsPresenter2(AppCompatActivity activity, SendTrendsViewModel viewModel, ActivitySendTrendsBinding activitySendTrendsBinding) {
        super(activity, viewModel, activitySendTrendsBinding);
        mActivity = activity;
        // Must be read before initData, which uses this id as a preferences key to look up the
        // circle's display name.
        circleId = SPUtils.getInstance().getString("circleId");
        // Registers the observers, the bus subscription and the editor listeners during
        // construction, so the binding's views must already be inflated.
        initData();
    }

    /**
     * 显示表情
     */
    private void showFaceViewGroup() {
        // Fetches the fragment manager and the face fragment only on the first call. Later opens
        // reuse the same fragment instance.
        if (mFragmentManager == null) {
            mFragmentManager = mActivity.getSupportFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = FaceFragment.Instance(1);
        }
        // The soft keyboard is hidden so the emoji panel takes its place rather than stacking
        // under it.
        KeyboardUtils.hideSoftInput(mActivity);
        mDataBinding.moreGroups.setVisibility(View.VISIBLE);
        // Keeps focus in the editor so later emoji insertions go at its current selection.
        mDataBinding.etTrendsWords.requestFocus();
        // replace() swaps whatever is in the more_groups container for the face fragment, so
        // repeated opens do not stack fragments.
        FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();
        beginTransaction.replace(R.id.more_groups, mFaceFragment).commit();
    }

    /**
     * 点击表情列表
     *
     * @param faceEmoji
     */
    private void onEmojiClick(Emoji faceEmoji) {
        // Uses only the selection start, so with a range selected the emoji text is inserted in
        // front of the range rather than replacing it.
        int lastStart = mDataBinding.etTrendsWords.getSelectionStart();
        final Editable edit = mDataBinding.etTrendsWords.getText();
        edit.insert(lastStart, faceEmoji.getFilter()); //将对应的 表情占位字符插入输入框中
        mDataBinding.etTrendsWords.handleEmojiText();//在最后通过span替换掉 文本中的表情占位字符
    }

    /**
     * 按下删除键时触发的事件
     */
    private void onEmojiDelete() {
        // Acts as a backspace that removes a whole emoji token at once. If the character before
        // the cursor is ']', it scans back to the nearest '[' and deletes the bracketed text when
        // FaceManager recognises it as a face token. Otherwise it deletes one character. Example:
        // with "hi[x]" and the cursor at 5, char 4 is ']', '[' is found at 2, and "[x]" (2..5) is
        // deleted if it is a face token.
        int iCursorEnd = mDataBinding.etTrendsWords.getSelectionStart();
        final Editable edit = mDataBinding.etTrendsWords.getText();
        // With the cursor at 0 there is nothing before it, and the method does nothing.
        if (iCursorEnd > 0) {
            boolean isDelEmj = false;
            if (edit.charAt(iCursorEnd - 1) == ']') {
                for (int i = iCursorEnd - 2; i >= 0; i--) {
                    if (edit.charAt(i) == '[') {
                        String s = edit.subSequence(i, iCursorEnd).toString();
                        if (FaceManager.isFaceChar(s)) {
                            isDelEmj = true;
                            edit.delete(i, iCursorEnd);
                        }
                        // Stops at the first '[' found, whether or not it formed a face token, so
                        // only the nearest bracket pair is ever tested.
                        break;
                    }
                }
            }
            // Covers text not ending in ']' and bracketed text that is not a face token. Both lose
            // just one character.
            if (!isDelEmj) {
                edit.delete(iCursorEnd - 1, iCursorEnd);
            }
        }
    }

    /**
     * 初始化 话题、艾特
     */
    private void initViewsListener() {
        // Configures the rich editor with the presenter's topic and user lists and its span
        // colours, preloads an optional topic passed as the "talkName" extra, and then attaches
        // the watcher that drives topic suggestions.
        String talkName = mActivity.getIntent().getStringExtra("talkName");
        RichEditBuilder richEditBuilder = new RichEditBuilder();
        richEditBuilder.setEditText(mDataBinding.etTrendsWords)
                .setTopicModels(topicModelsEd)
                .setUserModels(nameListEd)
                .setColorAtUser("#0480f5")
                .setColorTopic("#0480f5")
                .setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {
                    // Opens the contact list for a mention with request code Constant.CODE_FRIEND.
                    // handleResult turns the returned id and name into a mention span.
                    @Override
                    public void notifyAt() {
                        //@ 点击事件
                        ARouter.getInstance().build("/chat/MaillistActivity").withInt("msgat", 7).navigation(mActivity, Constant.CODE_FRIEND);
                    }

                    // Asks for hot topics with an empty keyword. The list arrives in the hot-topic
                    // observer registered in initData.
                    @Override
                    public void notifyTopic() {
                        mViewModel.getHotTalkSearchData(mDataBinding,"");
                    }

                }).builder();
        if (!TextUtils.isEmpty(talkName)) {
            // The id appends the current time in milliseconds to the name, so presetting the same
            // name twice still gives distinct ids.
            TopicModel topicModel = new TopicModel("" + talkName, talkName + System.currentTimeMillis());
            topicModelsEd.add(topicModel);
            mDataBinding.etTrendsWords.resolveTopicResult(topicModel);
        }
        mDataBinding.etTrendsWords.addTextChangedListener(new TextWatcher() {
            // Snapshot taken in beforeTextChanged. onTextChanged and afterTextChanged strip it
            // from the new text to approximate what was just inserted.
            private String beforeText;

            private int length = 0;
            private int delIndex = -1;
            private int beforeCount;
            // True while the last topic token ends the text, meaning the user is still typing that
            // topic, and the suggestion list should stay visible.
            private boolean showRv; //是否显示 转态

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s.toString();
                L.d("onTextChanged=beforeTextChanged======" + beforeText);
                L.d("onTextChanged==beforeTextChanged=start====" + start);
                L.d("onTextChanged=beforeTextChanged=count=====" + count);
                L.d("onTextChanged==beforeTextChanged=after====" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                L.d(" beforeText.length() - 1)=======" + text);
                L.d("onTextChanged===start====" + start);
                L.d("onTextChanged==before=====" + before);
                L.d("onTextChanged===count====" + count);
                //如果删除或没增加，不查找
                if (before > start) {
                    // Stops when the change replaced more characters than its start offset. The
                    // inner test repeats the outer one. Example: deleting 3 characters at start 1
                    // gives before=3 > 1, so it returns.
                    if (before - start > 0) {
                        return;
                    }
                }
                // Pure deletions (count 0) never trigger a topic search.
                if (count <= 0) {
                    return;
                }
                // inputJudge only checks that a '#' appears somewhere in the text. The regex below
                // finds the actual topic tokens.
                if (s.toString().length() > 0 && inputJudge(text)) {
                    String replace = text;
                    // A token is '#' followed by 1 to 20 characters drawn from letters, digits,
                    // word characters, '-', the listed full-width punctuation and the CJK range. A
                    // space is not in the class, so it ends a token, and a bare "#" never matches.
                    Pattern p = Pattern.compile("#[a-zA-Z0-9\\，。？！、：；“”＆%~*\\u3130-\\u9fa5\\w\\-]{1,20}");
                    Matcher matcher = p.matcher(replace);
                    List<AtBean> atBeans = new ArrayList<>();
                    while (matcher.find()) {
                        // Records each token with its start and end offsets and type 1. Only the
                        // last token found is used below.
                        AtBean atBean = new AtBean(matcher.group(), matcher.start(), matcher.end(), 1);
                        L.d("====Find AT String===", atBean.toString());
                        atBeans.add(atBean);
                    }
                    if (atBeans.size() > 0) {
                        HotTalkBean hotTalkBean = new HotTalkBean();
                        String s1 = atBeans.get(atBeans.size() - 1).getName();

                        List<HotTalkBean> currentData = converSationAdapter.getData();
                        // Prepends the typed name, marked as new, unless the first suggestion
                        // already has that name, so keystrokes that give the same token don't
                        // stack copies. Example: "#ab" then "#abc" puts "abc" above "ab".
                        if (currentData.isEmpty() || !s1.replace("#", "").equals(currentData.get(0).getName())) {
                            currentData.add(0, hotTalkBean.setName(s1.replace("#", "")).setNew(true));
                        }
                        converSationAdapter.setNewData(converSationAdapter.getData());
                        converSationAdapter.notifyDataSetChanged();

                        // End offset of the last occurrence of the token. It equals the text
                        // length only when the token is the final thing in the text. Example: "hi
                        // #abc" gives 3+4=7, which is the length, so the list is shown; "hi #abc
                        // x" gives 7 against 9, so it is hidden.
                        int index = replace.lastIndexOf(s1) + s1.length();
                        L.d("====zz lastIndexOf=话题最后一个字符串的位置=" + index);
                        if (index == replace.length()) {
                            L.d("====zz 最后输入的是话题内容");
                            mDataBinding.rvConversation.setVisibility(View.VISIBLE);
                            showRv = true;
                        } else {
                            L.d("====zz 最后输入的是其他内容");
                            showRv = false;
                            mDataBinding.rvConversation.setVisibility(View.GONE);

                        }
                        // Removes every occurrence of the old text from the new text to estimate
                        // the insertion. When the old text was longer than one character and the
                        // insertion is exactly "#", the method returns here and leaves the
                        // empty-keyword search to afterTextChanged.
                        String substring = replace.replace(beforeText, "");
                        if (!TextUtils.isEmpty(beforeText)) {
                            if (beforeText.length() - 1 > 0) {
                                if (substring.equals("#")) {
                                    return;
                                }
                            }
                        }
                        lastTalkLength = s1.length();
                        // Searches with the token minus its '#'. isNewTalk is cleared so the
                        // observer keeps the prepended typed entry first and adds the results
                        // after it.
                        if (showRv) {
                            mDataBinding.rvConversation.setVisibility(View.VISIBLE);
                            mViewModel.getHotTalkSearchData(mDataBinding,s1.replace("#", ""));
                            isNewTalk = false;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires a full hot-topic search when the net insertion is exactly "#". Example:
                // "ab" becomes "ab#".
                if (s.toString().replace(beforeText, "").equals("#")) {
                         mViewModel.getHotTalkSearchData(mDataBinding,"");
                }
            }
        });
    }

    /**
     * Returns true when the string contains at least one '#'. It compiles the pattern on every
     * call, so the result matches String.contains("#").
     */
    public static boolean inputJudge(String str) {
        String regex = "#";
        Pattern r = Pattern.compile(regex);
        Matcher m = r.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }



    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_picture) { //图片
            // Storage read access is required before the media menu opens. A denial shows a toast,
            // and a permanent denial offers a dialog that leads to the app settings.
            PermissionX.INSTANCE.init(mActivity)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onForwardToSettings((scope, deniedList) -> {
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "现在去打开", "取消");
                        return null;
                    })

                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            openMenuPopWindow();
                        } else {
                            ToastUtils.showLong(R.string.txt_error_prompt6);
                        }
                        return null;
                    });


        } else if (id == R.id.rl_choice_circle) { //选择圈子
            // The chosen circle comes back in onActivityResult under Constant.REQUEST_EDIT_CIRCLE.
            intent = new Intent(mActivity, CircleMenuActivity.class);
            mActivity.startActivityForResult(intent, Constant.REQUEST_EDIT_CIRCLE);

        } else if (id == R.id.iv_expression) {//表情
            // Toggles the emoji panel by its current visibility.
            if (mDataBinding.moreGroups.getVisibility() == View.VISIBLE) {
                hideInputEmojiLayout();
            } else {
                showFaceViewGroup();
            }
        } else if (id == R.id.rl_choice_location) {
            // onActivityResult reads the location by comparing resultCode, not requestCode, with
            // Constant.REQUEST_EDIT_LOCATION. LocationActivity must therefore finish with that
            // value as its result code.
            intent = new Intent(mActivity, LocationActivity.class);
            mActivity.startActivityForResult(intent, Constant.REQUEST_EDIT_LOCATION);

        } else if (id == R.id.iv_del) {
            // Discards the chosen video and shows the image grid again. The type falls back to
            // images if mSelect has any entry, placeholder included, and to text otherwise.
            mDataBinding.ivDel.setVisibility(View.GONE);
            mDataBinding.videoplayer.setVisibility(View.GONE);
            mDataBinding.rvImages.setVisibility(View.VISIBLE);
            videoPath = "";
            currentType = mSelect != null && mSelect.size() > 0 ? 2 : 1;
        } else if (id == R.id.iv_at) {
            // Inserts '@' at the cursor as if it had been typed.
            int lastStart = mDataBinding.etTrendsWords.getSelectionStart();
            final Editable edit = mDataBinding.etTrendsWords.getText();
            edit.insert(lastStart, "@");
        } else if (id == R.id.ll_location_close) {
            // Clears every location field so pushDynamic sends empty strings and zero coordinates.
            mDataBinding.tvLocation.setText(R.string.txt_location);
            mDataBinding.ivLocationRight.setVisibility(View.VISIBLE);
            mDataBinding.llLocationClose.setVisibility(View.GONE);
            cityName = "";
            cityCode = "";
            location = "";
            lat = 0;
            lot = 0;
        } else if (id == R.id.btn_send) { //发布
            // A circle is mandatory. Without one nothing is uploaded or sent.
            if (TextUtils.isEmpty(circleId)) {
                ToastUtils.showShort(R.string.txt_no_choice_circle);
                return;
            }
            // Only non-empty image or video selections go through the credential-and-upload path.
            // Everything else is posted as text.
            if (currentType == 2 && mSelect != null && mSelect.size() > 0) {
                getCosAndUpload();
            } else if (currentType == 3 && !TextUtils.isEmpty(videoPath)) {
                getCosAndUpload();
            } else {
                // Forces text mode, so a post whose media was cleared is not sent with a stale
                // media type.
                currentType = 1;
                pushDynamic();

            }
        } else if (id == R.id.iv_down) {//键盘收
            KeyboardUtils.hideSoftInput(mActivity);
        }
    }

    /**
     * Requests temporary upload credentials for "item". When they arrive, the observer stores them
     * and their time window in local storage and starts the image or video upload that matches
     * currentType. Each call adds another observer to the same LiveData.
     */
    private void getCosAndUpload() {
        mViewModel.getCosToken("item");
        mViewModel.getSingleLiveData().observe(mActivity, new Observer<CosBean>() {
            @Override
            public void onChanged(CosBean cosBean) {
                // The secret id, secret key, start time, expiry time and session token are all
                // stored here before any upload begins.
                LocalUtils.put("tmpsecretid", cosBean.getCredentials().getTmpSecretId());
                LocalUtils.put("tmpsecretkey", cosBean.getCredentials().getTmpSecretKey());
                LocalUtils.put("starttime", cosBean.getStartTime());
                LocalUtils.put("expiredtime", cosBean.getExpiredTime());
                LocalUtils.put("sessiontoken", cosBean.getCredentials().getSessionToken());
                // The loading indicator appears only once credentials are back. Every upload
                // failure path, and the publish success, hides it.
                showLoading();
                // The type is checked again because the selection may have changed while the
                // credential request was in flight.
                if (currentType == 2 && mSelect != null) {
                    upLoadImg();
                } else if (currentType == 3 && videoPath != null) {
                    upLoadMedia();
                } else {
                    currentType = 1;
                    pushDynamic();

                }
            }
        });
    }

    /**
     * Sends the editor text, the type, the circle, the coordinates, the city name, the location
     * label and resList. On the response it toasts, hides loading, saves the last topic, finishes
     * the activity and posts a bus event of type 22. Each call adds another observer to
     * getLiveData.
     */
    private void pushDynamic() {
        String con = mDataBinding.etTrendsWords.getText().toString();
        mViewModel.pushDynamic(currentType, circleId, con, lot, lat, cityName, location, resList);
        mViewModel.getLiveData().observe(mActivity, new Observer<MsgSendTrend>() {
            @Override
            public void onChanged(MsgSendTrend trend) {
                ToastUtils.showShort(R.string.txt_send_success);
                hideLoading();
                // Must run before finish() while the editor still holds its topic spans.
                saveLastUseTalk();
                mActivity.finish();
                RxBus.get().send(new MsgEvent(22));
            }
        });

    }

    /**
     * 保存最后一次选的话题
     */
    private void saveLastUseTalk() {
        mDataBinding.etTrendsWords.saveLastUseTalk();
    }

    /**
     * Returns the file length as the formatted size text that upLoadMedia checks by its unit
     * suffix.
     */
    private String getFileSize(String url) {
        return FileUtils.byte2FitMemorySize(FileUtils.getFileLength(url));
    }


    /**
     * Rejects the video when its size text ends in "GB", or ends in "MB" with a value above 30.
     * Example: "45.2MB" is rejected, while a "KB" size passes. Otherwise it compresses the file
     * into the same folder under the base name plus "_compress" and uploads the result as type 2.
     * The file name must contain a '.', since substring with lastIndexOf's -1 would throw.
     */
    private void upLoadMedia() {
        File fin = new File(videoPath);
        String filename = fin.getName();
        String filesize = getFileSize(videoPath);
        L.d("filesize==压缩前" + filesize);
        if (filesize.endsWith("GB")) {
            ToastUtils.showShort(R.string.txt_error_prompt7);
            // The loading indicator is hidden through a 10 ms post on BackgroundTasks rather than
            // directly from this call.
            BackgroundTasks.getInstance().postDelayed(() -> hideLoading(), 10);
            return;
        } else if (filesize.endsWith("MB")) {
            String size = filesize.replace("MB", "");
            if (Double.parseDouble(size) > 30) {
                ToastUtils.showShort(R.string.txt_error_prompt7);
                BackgroundTasks.getInstance().postDelayed(() -> hideLoading(), 10);
                return;
            }
        }
        int pos = filename.lastIndexOf(".");
        String onlyName = filename.substring(0, pos);
        onlyName = onlyName + "_compress";
        int pos2 = filename.lastIndexOf(".");
        String kuozhan = filename.substring(pos2);
        String depressPath = fin.getParentFile() + "/" + onlyName + "." + kuozhan;

        // Compression runs off the main thread; on failure the loading is hidden and a toast is shown.
        ThreadHelper.INST.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on ThreadHelper's executor. The progress listener starts the upload
                    // itself, so the upload is kicked off from whatever thread reports progress.
                    VideoProcessor.processor(AppUtils.getApp())
                            .input(videoPath)
                            .output(depressPath)
                            .progressListener(new VideoProgressListener() {
                                @Override
                                public void onProgress(float progress) {
                                    // Only a progress value of exactly 1 starts the upload. Other
                                    // values are just logged.
                                    if (progress == 1) {
                                        L.d("filesize==压缩后" + getFileSize(depressPath));
                                        UpLoadPhotoControl.getTenSign(depressPath, 2, new UpLoadPhotoControl.UpStutaListener() {
                                            @Override
                                            public void uploadSuccess(String url, Object object, int fileType) {
                                                L.e("spbox", "上传成功");
                                                // Replaces any earlier resources with the single
                                                // video URL before publishing.
                                                resList.clear();
                                                ResourcesBean resourcesBean = new ResourcesBean(2, url);
                                                resList.add(resourcesBean);
                                                pushDynamic();
                                            }

                                            @Override
                                            public void uploadError(int fileType, String message) {
                                                // Upload failure hides loading and shows the retry
                                                // toast. The compressed file and the typed text are
                                                // left as they are.
                                                BackgroundTasks.getInstance().postDelayed(() -> hideLoading(), 10);
                                                ToastUtils.showShort(R.string.upload_fail_later_retry);
                                                L.e("spbox", "上传失败：" + message);

                                            }

                                            @Override
                                            public void uploadProgress(int progress) {

                                            }
                                        });
                                    } else {
                                        L.e("spbox", "progress：" + progress);

                                    }
                                }
                            })
                            .process();
                } catch (Exception e) {
                    // Any exception from compression ends in the same hide-and-toast path as an
                    // upload failure.
                    e.printStackTrace();
                    BackgroundTasks.getInstance().postDelayed(() -> {
                        hideLoading();
                        ToastUtils.showShort(R.string.upload_fail_later_retry);
                    }, 10);
                }
            }
        });

    }

    /**
     * Uploads every entry of mSelect as a list. On list success it rebuilds resList with type 1
     * entries and publishes. An empty result is treated as a failure.
     */
    private void upLoadImg() {
        UploadListImageControl.uploadImgs(mSelect, new UploadListImageControl.UploadCallback() {
            @Override
            public void onSuccess(List<String> imgs) {
                resList.clear();
                for (String str : imgs) {
                    ResourcesBean resourcesBean = new ResourcesBean(1, str);
                    resList.add(resourcesBean);
                }
                // Runs after the loop has filled resList, so an empty list leaves resList cleared
                // and shows the failure toast.
                if (imgs == null || imgs.size() < 1) {
                    L.e("spbox", "上传失败，请重试");
                    BackgroundTasks.getInstance().postDelayed(() -> hideLoading(), 10);
                    ToastUtils.showShort(R.string.upload_fail_later_retry);
                    return;
                }
                L.e("spbox", "上传成功");
                pushDynamic();
            }

            // Only the list callback is used here. The single-image callback is left empty.
            @Override
            public void onSuccess(String img) {
            }

            // Hides loading through a 10 ms post and shows the retry toast. mSelect is left as it
            // is.
            @Override
            public void onError(String message) {
                L.e("spbox", "上传失败：" + message);
                BackgroundTasks.getInstance().postDelayed(() -> hideLoading(), 10);
                ToastUtils.showShort(R.string.upload_fail_later_retry);
            }

        });


    }

    /**
     * Closes the emoji panel and puts focus back in the editor.
     */
    private void hideInputEmojiLayout() {
        mDataBinding.moreGroups.setVisibility(View.GONE);
        mDataBinding.etTrendsWords.requestFocus();
    }

    /**
     * The value -1 is the ARGB int with all bits set, which is opaque white.
     */
    public void onCreate() {
        //沉浸式 白色
        BarUtils.setStatusBarColor(mActivity, -1);
    }

    /**
     * Shows the stored circle name, focuses the editor, registers on the bus, observes hot-topic
     * results, wires the text listeners, and builds the suggestion list. Clicking a suggestion
     * replaces the partial "#..." before the cursor with a topic span.
     */
    private void initData() {
        if (!TextUtils.isEmpty(circleId)) {
            // The circle's display name is stored in preferences under the circle id itself as the
            // key.
            mDataBinding.tvGameCenterSubtitle.setText("选择圈子");
            mDataBinding.tvSelectCircle.setText(SPUtils.getInstance().getString(circleId));
        }
        mDataBinding.etTrendsWords.setFocusable(true);
        mDataBinding.etTrendsWords.setFocusableInTouchMode(true);
        mDataBinding.etTrendsWords.requestFocus();
        // Returns false so the editor still gets the touch for its cursor and keyboard after the
        // emoji panel closes.
        mDataBinding.etTrendsWords.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideInputEmojiLayout();
                return false;
            }
        });

        // Lets receive() get emoji and image-unselect events. onDestroy must unregister this
        // subscription.
        RxBus.get().register(this);
        // Three cases apply in this order. With isNewTalk set, the results replace the list. With
        // more than one entry already shown, the first entry (usually the typed topic) is kept and
        // the results go after it. Otherwise non-empty results replace the list and empty ones
        // leave it unchanged.
        mViewModel.getHotTalkSearchBeanLiveData().observe(mActivity, new Observer<List<HotTalkBean>>() {
            @Override
            public void onChanged(List<HotTalkBean> beanList) {

                hotTalkBeans = beanList;
                mDataBinding.rvConversation.setVisibility(View.VISIBLE);
                if (isNewTalk) { // 新话题
                    converSationAdapter.setNewData(hotTalkBeans);
                    isNewTalk = false; //改状态

                    return;
                } else if (converSationAdapter.getData() != null && converSationAdapter.getData().size() > 1) { //未选择话题，查询刷新
                    // hots is a view backed by the adapter's own list, so addAll inserts the
                    // results into that list right after its first entry.
                    List<HotTalkBean> hots = converSationAdapter.getData().subList(0, 1);

                    hots.addAll(beanList);
                    converSationAdapter.setNewData(hots);

                } else {
                    if (hotTalkBeans.size() <= 0) {
                        return;
                    } else {
                        converSationAdapter.setNewData(hotTalkBeans);
                    }
                }
            }
        });

        initViewsListener();
        mDataBinding.rvConversation.setLayoutManager(new LinearLayoutManager(mActivity));
        // hotTalkBeans is still null here unless the observer above has already delivered a
        // result.
        converSationAdapter = new ConverSationAdapter(hotTalkBeans); //适配器
        mDataBinding.rvConversation.setAdapter(converSationAdapter);

        //item 点击
        converSationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Removes the clicked suggestion from the list, rewrites the typed topic text before
            // the cursor as a topic span named after it, and hides the list. The span name has a
            // trailing space, and its id is the current time in milliseconds.
            List<HotTalkBean> datas = ((ConverSationAdapter) adapter).getData();
            String topicName = datas.get(position).getName();

            datas.remove(position);
            ((ConverSationAdapter) adapter).setNewData(datas);
            adapter.notifyDataSetChanged();
            converSationAdapter.setNewData(datas);
            int cursorEnd = mDataBinding.etTrendsWords.getSelectionStart();//获取光标进行定位添加位置
            //画一个特殊的span  作为标题
            if (cursorEnd >= 1) {
                String text = mDataBinding.etTrendsWords.getText().toString();
                text.lastIndexOf(text.length());
                // Tests the last character of the whole text, then deletes the single character
                // just before the cursor.
                if (text.substring(text.length() - 1).equals("#")) {
                    mDataBinding.etTrendsWords.getText().replace(cursorEnd - 1, cursorEnd, "");
                    mDataBinding.etTrendsWords.resolveTopicResultByEnter(new TopicModel(topicName + " ", System.currentTimeMillis() + ""));
                } else {
                    // Looks for the nearest '#' at or before cursor-1 and removes from there to
                    // the cursor. If there is none, index equals cursorEnd and nothing is removed.
                    // Example: "hi #ab" with cursor 6 finds '#' at 3, removes 3..6 and leaves "hi
                    // " before the span.
                    int index = mDataBinding.etTrendsWords.getText().toString().lastIndexOf("#", cursorEnd - 1);
                    if (index < 0) {
                        index = cursorEnd;
                    }

                    mDataBinding.etTrendsWords.getText().replace(index, cursorEnd, "");
                    mDataBinding.etTrendsWords.resolveTopicResultByEnter(new TopicModel(topicName + " ", System.currentTimeMillis() + ""));
                }

            }
            // The list is hidden even when the cursor was at 0 and no span was inserted.
            mDataBinding.rvConversation.setVisibility(View.GONE);
        });


    }

    /**
     * Runs on the posting thread. An IMAGE_UN_SELECT event removes that path from mSelect and
     * refreshes the grid. Any other event is matched by its message text for emoji handling.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent event) {
        if (event.getType() == Constant.IMAGE_UN_SELECT) {

            // Removing a path that isn't in the list skips the refresh.
            if (mSelect.contains(event.getData())) {
                mSelect.remove(event.getData());
                adapter.notifyDataSetChanged();
            }

        } else {
            // Every event other than IMAGE_UN_SELECT must carry a non-null message, because equals
            // is called on it.
            if (event.getMsg().equals("onEmojiDelete")) {//表情回调
                onEmojiDelete();
            } else if (event.getMsg().equals("onEmojiClick")) {
                onEmojiClick((Emoji) event.getData());
            } else if (event.getMsg().equals("onCustomFaceClick")) {
                // 自定义表情 不处理
            }
        }
    }

    /**
     * 打开选择菜单
     */
    private void openMenuPopWindow() {
        // Opens a bottom popup with three actions. Video launches the media picker, album calls
        // pickImage, and shoot requests permissions before opening the camera screen.
        CircleMenuPopupWindow circleMenuPopupWindow = new CircleMenuPopupWindow(mActivity);
        circleMenuPopupWindow.showAtLocation(mDataBinding.getRoot(), Gravity.BOTTOM, 0, 0);
        circleMenuPopupWindow.setOnItemVideoListener(view -> {
            Intent intent = new Intent(mActivity, MediaSelectActivity.class);
            intent.putExtra("type", Constant.VIDEO);
            // The video picker and the album picker share request code 2. onActivityResult tells
            // them apart by whether "select_result" is present.
            mActivity.startActivityForResult(intent, 2);
            circleMenuPopupWindow.dismiss();
        });
        circleMenuPopupWindow.setOnItemAlbumListener(view -> {
            circleMenuPopupWindow.dismiss();
            // The popup is dismissed before the picker launches, so returning from the picker does
            // not show it again.
            pickImage();
        });
        circleMenuPopupWindow.setOnItemShootListener(view -> {
            circleMenuPopupWindow.dismiss();

            // Camera, storage and audio permissions are all needed because the shooter can record
            // video as well as take photos.
            PermissionX.INSTANCE.init(mActivity)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.MODIFY_AUDIO_SETTINGS,Manifest.permission.RECORD_AUDIO)
                    .onForwardToSettings((scope, deniedList) -> {
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "现在去打开", "取消");
                        return null;
                    })

                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            Intent intent = new Intent(mActivity, CameraActivity.class);
                            intent.putExtra("camera_type", 257);
                            intent.putExtra("camera_type", 259);
                            mActivity.startActivity(intent);
                            // The camera screen reports back through this static callback, set
                            // right after the activity is started. Photos arrive as a file path,
                            // while video arrives through onSuccessVideo.
                            CameraActivity.mCallBack = new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    Log.d("spbox", "视频 :" + videoPath);
                                    // Intent payloads are ignored here. Only a file path is
                                    // handled as a photo.
                                    if (data instanceof Intent) {
                                        return;
                                    }
                                    Uri imageUri = Uri.fromFile(new File(data.toString()));
                                    if (imageUri != null) {
                                        String path = imageUri.getPath();
                                        mDataBinding.rvImages.setVisibility(View.VISIBLE);
                                        mDataBinding.videoplayer.setVisibility(View.GONE);
                                        mDataBinding.ivDel.setVisibility(View.GONE);
                                        // Removes the placeholder, adds the photo unless it is
                                        // already listed, and re-adds the placeholder below nine.
                                        // Example: eight photos plus "" become nine photos with no
                                        // add slot.
                                        mSelect.remove("");
                                        if (!mSelect.contains(path)) {
                                            mSelect.add(path);
                                        }
                                        if (mSelect.size() > 0 && mSelect.size() < 9) {
                                            mSelect.add("");
                                        }
                                        currentType = 2;
                                        adapter.notifyDataSetChanged();
                                    }
                                    Log.d("spbox", "图片 :" + imageUri.getPath());

                                }

                                @Override
                                public void onSuccessVideo(Intent intent) {
                                    // Switches to video mode with the recorded path and its
                                    // thumbnail path.
                                    currentType = 3;
                                    videoPath = intent.getStringExtra("camera_video_path");
                                    String imagePath = intent.getStringExtra("camera_image_path");
                                    showVideoPre(videoPath, imagePath);
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    Log.d("spbox", "失败 :" + errMsg);
                                }
                            };
                        }
                        return null;
                    });


        });
    }

    /**
     * 拍照
     */
    private void capture() {

        // Requests camera and storage access, creates a temporary file, and starts the system
        // camera with request code 104. onActivityResult then adds tempFile to the grid.
        L.d("拍照");

        PermissionX.INSTANCE.init(mActivity)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "现在去打开", "取消");
                    return null;
                })

                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                            try {
                                tempFile = FileUtils.createTmpFile(mActivity);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Failing to create the file, which shows up as a null or missing
                            // tempFile, ends with a toast instead of a launch.
                            if (tempFile != null && tempFile.exists()) {
                                startCameraActivity(intent, tempFile);
                            } else {
                                Toast.makeText(mActivity, R.string.mis_error_image_not_exist, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Shown when no installed app can handle the image-capture intent.
                            Toast.makeText(mActivity, R.string.mis_msg_no_camera, Toast.LENGTH_SHORT).show();
                        }
                    }
                    return null;
                });


    }

    private void startCameraActivity(Intent intent, File tempFile) {
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
            Uri uri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            mActivity.startActivityForResult(intent, 104);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            mActivity.startActivityForResult(intent, 104);
        }
    }

    /**
     * handleResult runs first for mention results. Then come the photo codes 49/104, the shared
     * picker code 2, and the circle code, all only on RESULT_OK. After that the placeholder is
     * restored on a cancelled pick, the camera check is repeated after a return from settings, and
     * the location is read when the result code equals REQUEST_EDIT_LOCATION.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            handleResult(requestCode, resultCode, data);
            if (requestCode == 49 || requestCode == 104) {
                if (tempFile != null) {
                    // Appends the captured file, then the add slot while the list holds fewer than
                    // nine entries.
                    mSelect.add(tempFile.getAbsolutePath());
                    //空字符串作为添加按钮占位
                    if (mSelect.size() > 0 && mSelect.size() < 9) {
                        mSelect.add("");
                    }
                    adapter.notifyDataSetChanged();

                    currentType = 2;
                }

            }

            if (requestCode == 2) {
                // A missing "select_result" list means the video picker answered, and its path is
                // read from "videoPath".
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                if (list == null) {
                    currentType = 3;
                    videoPath = data.getStringExtra("videoPath");
                    showVideoPre(videoPath);
                } else {
                    mDataBinding.rvImages.setVisibility(View.VISIBLE);
                    mDataBinding.videoplayer.setVisibility(View.GONE);
                    mDataBinding.ivDel.setVisibility(View.GONE);
                    // Merges the picks without duplicates behind the existing images, then re-adds
                    // the add slot. Example: ["a"] plus picks ["a","b"] gives ["a","b",""].
                    mSelect.remove("");
                    for (String str : list) {
                        if (!mSelect.contains(str)) {
                            mSelect.add(str);
                        }
                    }
                    if (mSelect.size() > 0 && mSelect.size() < 9) {
                        mSelect.add("");
                    }
                    adapter.notifyDataSetChanged();
                    currentType = 2;
                }

            }
            //圈子回调
            if (requestCode == Constant.REQUEST_EDIT_CIRCLE) {
                // Takes the new circle id and its name from the circle picker. From here on,
                // sending is allowed.
                String circleName = data.getStringExtra("circleName");
                circleId = data.getStringExtra("circle");
                mDataBinding.tvSelectCircle.setText(circleName + "");
                mDataBinding.tvGameCenterSubtitle.setText("选择圈子");
            }
        }
        // pickImage removed the placeholder before launching the picker, so a cancelled pick
        // restores it when 1 to 8 images remain.
        if (resultCode != Activity.RESULT_OK && requestCode == 2 && !mSelect.contains("") && mSelect.size() > 0 && mSelect.size() < 9) {
            mSelect.add("");
            adapter.notifyDataSetChanged();
        }
        //权限
        if (requestCode == Constant.REQUEST_ASK_AGAIN_STATE) {
            // Returning from the app settings screen repeats the camera permission check.
            checkPermission();
        }
        //位置回调
        if (resultCode == Constant.REQUEST_EDIT_LOCATION) {
            // The location label, coordinates, city code and city name all come from the returned
            // intent. The close button then replaces the arrow.
            location = data.getStringExtra("location");
            mDataBinding.tvLocation.setText(location);
            lat = data.getDoubleExtra("lat", 0);
            lot = data.getDoubleExtra("lot", 0);
            cityCode = data.getStringExtra("city_code");
            cityName = data.getStringExtra("city_name");
            mDataBinding.llLocationClose.setVisibility(View.VISIBLE);
            mDataBinding.ivLocationRight.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the contact picker result for a mention. It needs non-empty "key_id" and "key_name",
     * and the cursor must be past position 0. The span is built with the id read through
     * getExtras().
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constant.CODE_FRIEND && resultCode == Activity.RESULT_OK) { //艾特回调
            String keyId = data.getStringExtra("key_id");
            String keyId2 = data.getExtras().getString("key_id");
            data.getExtras();
            String nameStr = data.getStringExtra("key_name");
            data.getBundleExtra("");

            Log.i("spbox", "keyId = " + keyId + " keyId2 = " + keyId2 + "   nameStr = " + nameStr);


            if (!TextUtils.isEmpty(keyId) && !TextUtils.isEmpty(nameStr)) {
                int cursorEnd = mDataBinding.etTrendsWords.getSelectionStart();
                if (cursorEnd >= 1) {
                    mDataBinding.etTrendsWords.resolveAtResultByEnterAt(new UserModel(nameStr, keyId2));
                }
            }
        }
    }

    /**
     * Looks up the picked video's file path through the content resolver's DATA column and shows
     * its preview. The cursor is closed only after a row was read.
     */
    private void handleCameraVideo(Intent data) {


        Uri uri = data.getData();
        Cursor cursor = mActivity.getContentResolver().query(uri, null, null, null, null);//得到的是本地的视频
        if (cursor != null && cursor.moveToNext()) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
            cursor.getInt(columnIndex);
            int columnIndex1 = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            String videoPath = cursor.getString(columnIndex1);
            Log.i("spbox", videoPath);
            showVideoPre(videoPath);
            cursor.close();
        }
    }

    /**
     * Builds a micro thumbnail, encodes it as PNG bytes, and loads them as the player's poster
     * with centre-inside and 10 px rounded corners. A null thumbnail leaves the byte array empty.
     */
    private void showVideoPre(String path) {
        if (path == null) {
            return;
        }
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MICRO_KIND);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //压缩
        if (bitmap != null) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        }

        byte[] bytes = baos.toByteArray();
        if (path != null) {
            mDataBinding.rvImages.setVisibility(View.GONE);
            mDataBinding.videoplayer.setVisibility(View.VISIBLE);
            mDataBinding.ivDel.setVisibility(View.VISIBLE);


            mDataBinding.videoplayer.setUp(path, "视频", 0);
            mDataBinding.videoplayer.fullscreenButton.setVisibility(View.GONE);

            Glide.with(mActivity).load(bytes).
                    transform(new CenterInside(), new RoundedCorners(10)).into(mDataBinding.videoplayer.posterImageView);
            mDataBinding.videoplayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

    }

    /**
     * Variant used by the camera callback. It plays through JZMediaExo and takes the poster from
     * the thumbnail file the camera saved, instead of generating one.
     */
    final void showVideoPre(String path, String imagePath) {
        if (path != null) {
            mDataBinding.rvImages.setVisibility(View.GONE);
            mDataBinding.videoplayer.setVisibility(View.VISIBLE);
            mDataBinding.ivDel.setVisibility(View.VISIBLE);


            mDataBinding.videoplayer.setUp(path, "", 0, JZMediaExo.class);

            mDataBinding.videoplayer.fullscreenButton.setVisibility(View.GONE);

            // With no thumbnail path the poster is left unset.
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(mActivity).load(imagePath).
                        transform(new CenterInside(), new RoundedCorners(10)).into(mDataBinding.videoplayer.posterImageView);
            }

            mDataBinding.videoplayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);


        }

    }

    /**
     * Creates mSelect and a three-column grid with 6 dp spacing whose adapter holds at most
     * mMaxNum items. Tapping the add tile opens the image picker.
     */
    public void initRecyclerView() {
        mSelect = new ArrayList<>();

        mGridLayoutManager = new GridLayoutManager(mActivity, 3);
        mDataBinding.rvImages.addItemDecoration(new SpaceItemDecoration(UIUtils.dip2Px(mActivity, 6), 3));
        mDataBinding.rvImages.setLayoutManager(mGridLayoutManager);

        adapter = new NineGridAdapter(mActivity, mSelect, mDataBinding.rvImages);
        adapter.setMaxSize(mMaxNum);
        mDataBinding.rvImages.setAdapter(adapter);

        adapter.setOnAddPicturesListener(new OnAddPicturesListener() {
            @Override
            public void onAdd() {
                pickImage();
            }
        });
    }


    /**
     * 选择照片
     */
    private void pickImage() {
        // Sends the current selection without the placeholder so the picker can show what is
        // already chosen. The placeholder is put back in onActivityResult after either a pick or a
        // cancel.
        Intent intent = new Intent(mActivity, MediaSelectActivity.class);
        intent.putExtra("type", Constant.IMAGE);
        if (mSelect.size() > 0) {//把最后一个过滤掉
            mSelect.remove("");
        }
        intent.putStringArrayListExtra("select", (ArrayList<String>) mSelect);
        mActivity.startActivityForResult(intent, 2);


    }

    /**
     * Asks for camera access with request code 104 when it is missing. The answer arrives in
     * onRequestPermissionsResult.
     */
    private void checkPermission() {

        boolean granted = PermissionUtils.isGranted("android.permission.CAMERA");
        if (!granted) {
            String per = "android.permission.CAMERA";
            ActivityCompat.requestPermissions(mActivity, new String[]{per}, 104);
        }

    }


    /**
     * Only request code 104 results are handled. Any other code is ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 104) {
            permissionReultHandle(permissions, grantResults);
        }
    }

    /**
     * Shows one dialog for each denied permission. When a rationale may still be shown, the button
     * asks again. Otherwise it opens the app's settings page with REQUEST_ASK_AGAIN_STATE, and
     * onActivityResult then calls checkPermission again.
     */
    private void permissionReultHandle(String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[index])) {
                    SPBoxDialog spBoxDialog = new SPBoxDialog(mActivity);
                    spBoxDialog.setCancelIsGone(false);
                    spBoxDialog.setTwoIsGone(true);
                    spBoxDialog.titleText(mActivity.getString(R.string.txt_empower));
                    spBoxDialog.tipText(mActivity.getString(R.string.txt_need_empower));
                    spBoxDialog.setCancelText(mActivity.getString(R.string.txt_to_set));
                    spBoxDialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(mActivity, new String[]{"android.permission.CAMERA"}, 104);
                            spBoxDialog.dismiss();
                        }
                    });
                    spBoxDialog.setCanceledOnTouchOutside(false);
                    spBoxDialog.show();

                } else {
                    SPBoxDialog spBoxDialog = new SPBoxDialog(mActivity);
                    spBoxDialog.setCancelIsGone(false);
                    spBoxDialog.setTwoIsGone(true);
                    spBoxDialog.titleText(mActivity.getString(R.string.txt_empower));
                    spBoxDialog.tipText(mActivity.getString(R.string.txt_need_empower));
                    spBoxDialog.setCancelText(mActivity.getString(R.string.txt_to_set));
                    spBoxDialog.setOnCancelListener(new View.OnClickListener() { //去授权
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                            mActivity.startActivityForResult(intent, Constant.REQUEST_ASK_AGAIN_STATE);
                            spBoxDialog.dismiss();
                        }
                    });
                    spBoxDialog.setCanceledOnTouchOutside(false);
                    spBoxDialog.show();
                }
            }
        }

    }


    /**
     * Must be paired with the bus registration in initData so events stop reaching this presenter
     * after the screen is gone.
     */
    public void onDestroy() {
        RxBus.get().unRegister(this);
    }
}
