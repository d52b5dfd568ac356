/*
 * Presenter for the forward-post screen: it previews the feed being forwarded, pre-fills the input
 * when that feed is itself a forward, and sends the forward through ForwardTrendsViewModel when
 * the send button is clicked. While the user types, a TextWatcher finds #topic text and asks
 * SendTrendsViewModel for matching hot topics, and the results fill ConverSationAdapter; picking
 * one rewrites the input as a topic. Mentions go through a contact-picker activity whose result
 * must be passed in through onActivityResult. Emoji input arrives as RxBus events, so the bus
 * registration made during construction must be matched by calling onDestroy. The adapter's data
 * list and the isNewTalk flag are shared between the watcher, the search observer and the item
 * click handler.
 */
package com.sp.helper.circle.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.circle.R;
import com.sp.helper.circle.adapter.ConverSationAdapter;
import com.sp.helper.circle.bean.HotTalkBean;
import com.sp.helper.circle.databinding.ActivityForwardTrendsBinding;
import com.sp.helper.circle.vm.vmac.ForwardTrendsViewModel;
import com.sp.helper.circle.vm.vmac.SendTrendsViewModel;
import com.sp.helper.constant.Constant;
import com.sp.helper.utils.ImageLoader;
import com.sp.helper.utils.L;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.bean.AtBean;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.bean.ResourcesBean;
import com.sp.provider.presenter.BasePresenter;
import com.sp.provider.view.LDSpan;
import com.sp.provider.view.richtext.RichEditBuilder;
import com.sp.provider.view.richtext.listener.OnEditTextUtilJumpListener;
import com.sp.provider.view.richtext.model.TopicModel;
import com.sp.provider.view.richtext.model.UserModel;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForwardTrendsPresenter extends BasePresenter<ForwardTrendsViewModel, ActivityForwardTrendsBinding> {
    private final DisCoverFeedBean.ItemsBean.UserBean itemBeanUser;
    private final DisCoverFeedBean.ItemsBean feedBean;
    private boolean isChecked;
    private FragmentManager mFragmentManager;
    private Fragment mFaceFragment;
    private int resType;
    /**
     * Passed to RichEditBuilder as its topic and user lists, so the rich editor fills them as
     * topics and mentions are inserted.
     */
    private List<TopicModel> topicModelsEd = new ArrayList<>();
    private List<UserModel> nameListEd = new ArrayList<>();
    private String content;
    private SendTrendsViewModel mHotTalkViewModel;
    private List<HotTalkBean> hotTalkBeans = new ArrayList<>();
    private ConverSationAdapter converSationAdapter;
    /**
     * When true, the next hot-topic search result replaces the adapter data as a whole and the
     * flag is cleared; set from outside through setNewTalk.
     */
    private boolean isNewTalk;
    private int lastTalkLength;
    private boolean isForwardObserved;

    public ForwardTrendsPresenter(DisCoverFeedBean.ItemsBean.UserBean itemBeanUser, DisCoverFeedBean.ItemsBean itemBean, AppCompatActivity activity, ForwardTrendsViewModel mViewModel, ActivityForwardTrendsBinding mDataBinding) {
        super(activity, mViewModel, mDataBinding);
        this.itemBeanUser = itemBeanUser;
        this.feedBean = itemBean;
        mActivity = activity;
        // Scoped to the activity through AndroidViewModelFactory, so every presenter built on the
        // same activity shares one search view model and its LiveData.
        mHotTalkViewModel = new ViewModelProvider(mActivity, new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(SendTrendsViewModel.class);
        // Runs last so that feedBean, itemBeanUser and the search view model are already assigned
        // when the views are bound.
        initData();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_send) {
            // An empty input is replaced by a fixed default text, so the forward request never
            // sends an empty comment.
            content = mDataBinding.etTrendsWords.getText().toString();
            int feedId = feedBean.getId();
            if (TextUtils.isEmpty(content)) {
                content = "转发动态";
            }
            mViewModel.forward(feedId, content, isChecked);

            // The result observer is attached once only; without the flag every later click would
            // add another observer and repeat the toast, bus event and finish for one response.
            if (!isForwardObserved) {
                isForwardObserved = true;
                ((com.sp.helper.circle.vm.vmac.ForwardTrendsViewModel) mViewModel).getLiveData().observe(mActivity, infoBean -> {
                    ToastUtils.showShort(R.string.txt_forworad_success);
                    RxBus.get().send(new MsgEvent("msg_forward"));
                    saveLastUseTalk();
                    mActivity.finish();
                });
            }
        } else if (view.getId() == R.id.ll_check_box) {
            // Clicking the row toggles the checkbox, whose listener updates isChecked, the flag
            // sent with the next forward.
            mDataBinding.cbRemark.performClick();
        } else if (view.getId() == R.id.iv_at) {
            int startSelection = mDataBinding.etTrendsWords.getSelectionStart();
            Editable temp = mDataBinding.etTrendsWords.getText();
            // The "@" is inserted at the cursor; handleResult later removes the character just
            // before the cursor and then resolves the picked user there.
            temp.insert(startSelection, "@");
        } else if (view.getId() == R.id.iv_expression) {
            // The same button toggles the emoji panel, closing it if it is visible and opening it
            // otherwise.
            if (mDataBinding.moreGroups.getVisibility() == View.VISIBLE) {
                hideInputEmojiLayout();
            } else {
                showFaceViewGroup();
            }
        } else if (view.getId() == R.id.iv_down) {
            KeyboardUtils.hideSoftInput(mActivity);
        }
    }

    private void saveLastUseTalk() {
        mDataBinding.etTrendsWords.saveLastUseTalk();
    }

    private void initData() {
        RxBus.get().register(this);
        mDataBinding.etTrendsWords.setFocusable(true);
        mDataBinding.etTrendsWords.setFocusableInTouchMode(true);
        mDataBinding.etTrendsWords.requestFocus();
        // Touching the input closes the emoji panel; returning false lets the EditText handle the
        // touch as usual, so the cursor still moves and the keyboard still opens.
        mDataBinding.etTrendsWords.setOnTouchListener((view, motionEvent) -> {
            hideInputEmojiLayout();
            return false;
        });

        // getResUrl also sets resType, so this load must run before the video check below.
        ImageLoader.load(mActivity, getResUrl(), R.drawable.ic_default_user_icon,
                mDataBinding.ivFeedThumbnail);
        mDataBinding.cbRemark.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.isChecked = isChecked;
        });

        // A non-null original means the feed is itself a forward: the preview shows the original's
        // short text, and the input is pre-filled with the chain text.
        if (feedBean.getOriginal() != null) {
            String name = feedBean.getUser().getNickname();
            mDataBinding.tvFeedsContent.setText(feedBean.getOriginal().getShort_content() + "");
            mDataBinding.tvNickname.setText(name + "");

            SpannableString ss = new SpannableString("@" + name);
            // The span covers the "@" plus the name; for the name "Tom" the text "@Tom" has length
            // 4 and the span runs from 0 to 4, which equals name.length() + 1.
            ss.setSpan(new LDSpan(mActivity, "@" + name), 0, name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDataBinding.etTrendsWords.setTextKeepState(ss);//@名字
            // After the append and the prefix insert, "@Tom" with the short content "hi" becomes "
            // //@Tom:hi", and the cursor is put at 0 so new text goes before the chain.
            int startSelection = mDataBinding.etTrendsWords.getText().toString().length();
            mDataBinding.etTrendsWords.getText().insert(startSelection, ":" + feedBean.getShort_content());//@名字：内容
            mDataBinding.etTrendsWords.getText().insert(0, " //");//开头插入 空格+//
            mDataBinding.etTrendsWords.setSelection(0);//设置光标起始位置
            mDataBinding.etTrendsWords.requestFocus();
        } else {
            // When there is no short content the full content is shown instead.
            String shortContent = TextUtils.isEmpty(feedBean.getShort_content()) ? feedBean.getContent() : feedBean.getShort_content() + "";
            mDataBinding.tvFeedsContent.setText(shortContent);
            mDataBinding.tvNickname.setText(itemBeanUser.getNickname() + "");
        }
        //判断视频
        if (resType == 2) {//视频
            mDataBinding.ivPlay.setVisibility(View.VISIBLE);
        }

        // Every search result makes the list visible and is then merged in one of three ways: a
        // new-topic flag replaces the data, a list with more than one entry keeps its first entry
        // and appends the results, and an empty result leaves a short list unchanged.
        mHotTalkViewModel.getHotTalkSearchBeanLiveData().observe(mActivity, new Observer<List<HotTalkBean>>() {
            @Override
            public void onChanged(List<HotTalkBean> hotTalkBeans) {

                ForwardTrendsPresenter.this.hotTalkBeans = hotTalkBeans;
                mDataBinding.rvConversation.setVisibility(View.VISIBLE);
                //新建话题时直接替换数据
                if (isNewTalk) {
                    converSationAdapter.setNewData(ForwardTrendsPresenter.this.hotTalkBeans);
                    isNewTalk = false;
                    return;
                }
                if (converSationAdapter.getData() != null && converSationAdapter.getData().size() > 1) {
                    // Index 0 holds the entry built from the typed name by the text watcher, so it
                    // stays on top of the fresh suggestions.
                    List<HotTalkBean> data = converSationAdapter.getData().subList(0, 1);
                    data.addAll(hotTalkBeans);
                    converSationAdapter.setNewData(data);
                } else {
                    if (hotTalkBeans.size() <= 0) {
                        return;
                    }
                    converSationAdapter.setNewData(ForwardTrendsPresenter.this.hotTalkBeans);
                }


            }
        });
        converSationAdapter = new ConverSationAdapter(hotTalkBeans);
        // A line layout is added as a header view above the suggestion rows.
        View footView = LayoutInflater.from(mActivity).inflate(R.layout.line_view, null, false);
        converSationAdapter.addHeaderView(footView);
        mDataBinding.rvConversation.setLayoutManager(new LinearLayoutManager(mActivity));
        mDataBinding.rvConversation.setAdapter(converSationAdapter);
        converSationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The picked entry is removed from the adapter's list and the list is reloaded before
            // the input text is rewritten.
            List<HotTalkBean> data1 = ((ConverSationAdapter) adapter).getData();
            String name = ((ConverSationAdapter) adapter).getData().get(position).getName();
            data1.remove(position);
            ((ConverSationAdapter) adapter).setNewData(data1);
            adapter.notifyDataSetChanged();
            converSationAdapter.setNewData(data1);


            //插入到输入框
            int startSelection = mDataBinding.etTrendsWords.getSelectionStart();
            // At cursor 0 nothing is inserted; the list is still hidden below.
            if (startSelection >= 1) {
                String content = mDataBinding.etTrendsWords.getText().toString();
                int i = content.lastIndexOf(content.length());
                // This is the last character of the whole text, not the character before the
                // cursor; when it is "#", only the one character before the cursor is removed
                // before the topic is inserted.
                String substring = content.substring(content.length() - 1);//最后一个字符
                if (substring.equals("#")) {//话题末尾的 # 被删除
                    mDataBinding.etTrendsWords.getText().replace(startSelection - 1, startSelection, "");
                    mDataBinding.etTrendsWords.resolveTopicResultByEnter(new TopicModel(name + " ", System.currentTimeMillis() + ""));//构造TopicModel
                } else {
                    // Otherwise the text from the nearest "#" before the cursor up to the cursor
                    // is replaced; with "hi #ab" and the cursor at 6 the "#" is found at 3 and
                    // "#ab" is removed. With no "#" the index becomes the cursor, so the replaced
                    // range is empty.
                    int lastIndexOf = mDataBinding.etTrendsWords.getText().toString().lastIndexOf("#", startSelection - 1);
                    if (lastIndexOf < 0) {
                        lastIndexOf = startSelection;
                    }
                    mDataBinding.etTrendsWords.getText().replace(lastIndexOf, startSelection, "");
                    mDataBinding.etTrendsWords.resolveTopicResultByEnter(new TopicModel(name + " ", System.currentTimeMillis() + ""));//构造TopicModel
                }

            }
            mDataBinding.rvConversation.setVisibility(View.GONE);
        });

        // Topics and mentions share the same highlight colour. notifyAt opens the contact list
        // with Constant.CODE_FRIEND, whose result comes back through onActivityResult; notifyTopic
        // runs a hot-topic search with an empty keyword.
        new RichEditBuilder()
                .setEditText(mDataBinding.etTrendsWords)
                .setTopicModels(topicModelsEd)
                .setUserModels(nameListEd)
                .setColorAtUser("#0480f5")
                .setColorTopic("#0480f5")
                .setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {
                    @Override
                    public void notifyAt() {
                        //跳转到选择兔友列表的界面进行选择
                        ARouter.getInstance().build("/chat/MaillistActivity").withInt("msgat", 7).navigation(mActivity, Constant.CODE_FRIEND) ;
                    }

                    @Override
                    public void notifyTopic() {
                        //获取热门话题
                        mHotTalkViewModel.getHotTalkSearchData(mDataBinding, "");
                    }
                })
                .builder();

        //EditText输入#或@符号  显示热度数据
        mDataBinding.etTrendsWords.addTextChangedListener(new TextWatcher() {
            private int length = 0;

            private String beforeText;
            private int beforeCount;
            private int delIndex = -1;

            // Saves the text before each edit so that afterTextChanged can strip it and see what
            // was typed.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s.toString();
                L.d("onTextChanged=beforeTextChanged======" + beforeText);
                L.d("onTextChanged==beforeTextChanged=start====" + start);
                L.d("onTextChanged=beforeTextChanged=count=====" + count);
                L.d("onTextChanged==beforeTextChanged=after====" + after);

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();//CharSequence转String
                L.d(" beforeText.length() - 1)=======" + str);
                L.d("onTextChanged===start====" + start);
                L.d("onTextChanged==before=====" + before);
                L.d("onTextChanged===count====" + count);

                // Any change whose removed length is larger than its start offset returns here, so
                // the topic scan does not run for that edit.
                if (before > start) {//处理删除问题
                    if ((before - start) > 0) {
                        if (str.isEmpty()) {
                        }
                        return;
                    }
                }
                // Edits that insert nothing, such as plain deletions, end here as well.
                if (count <= 0) {
                    return;
                }
                if (s.toString().length() > 0) {
                    String str2 = s.toString();//CharSequence转String
                    //一、#+任意内容 为话题格式
                    if (SendTrendsPresenter2.inputJudge(str2)) {
                        // Each match is a "#" followed by 1 to 20 characters from the class; every
                        // match is collected, but only the last one drives the suggestions.
                        Pattern p = Pattern
                                .compile("#[a-zA-Z0-9\\\uff0c\u3002\uff1f\uff01\u3001\uff1a\uff1b\u201c\u201d\uff06%~*\\u3130-\\u9fa5\\w\\-]{1,20}");
                        Matcher m = p.matcher(str2);
                        List<AtBean> atBeanList = new ArrayList<>();
                        while (m.find()) {
                            AtBean atBean = new AtBean(m.group(), m.start(),
                                    m.end(), 1);
                            L.d("====Find AT String===", atBean.toString());
                            atBeanList.add(atBean);
                        }
                        //一句话两个#话题，只显示#后面输入内容
                        if (atBeanList.size() > 0) {
                            String name = atBeanList.get(atBeanList.size() - 1).getName();
                            // A matching edit prepends the typed name as a new entry at the
                            // top of the list, unless that name is already the top entry.
                            List<HotTalkBean> currentData = converSationAdapter.getData();
                            // Duplicates are compared with the "#" removed, so typing more
                            // characters of the same topic does not stack equal entries on top.
                            if (currentData.isEmpty() || !name.replace("#", "").equals(currentData.get(0).getName())) {
                                currentData.add(0, new HotTalkBean().setName(name.replace("#", "")).setNew(true));
                            }
                            converSationAdapter.setNewData(converSationAdapter.getData());
                            converSationAdapter.notifyDataSetChanged();
                            boolean isEquals;
                            // The end of the last occurrence of the topic; for "hi #abc" with the
                            // name "#abc" this is 3 + 4 = 7, which equals the text length, so the
                            // topic is still being typed and a search runs with "abc".
                            int i = str2.lastIndexOf(name) + name.length();//话题最后一个字符串的位置
                            L.d("====zz lastIndexOf=话题最后一个字符串的位置=" + i);
                            if (i == str2.length()) {
                                mDataBinding.rvConversation.setVisibility(View.VISIBLE);
                                isEquals = true;
                            } else {
                                L.d("====zz 最后输入的是其他内容");
                                isEquals = false;
                                mDataBinding.rvConversation.setVisibility(View.GONE);
                            }
                            str2.replace(beforeText, "");
                            lastTalkLength = name.length();
                            if (isEquals) {
                                mDataBinding.rvConversation.setVisibility(View.VISIBLE);
                                mHotTalkViewModel.getHotTalkSearchData(mDataBinding, name.replace("#", ""));
                                isNewTalk = false;
                            }
                        }
                    }
                }
            }

            public void afterTextChanged(Editable s) {
                // Every copy of the earlier text is removed from the new text; typing "#" after
                // "hi" leaves exactly "#", which starts a search with no keyword.
                String str = s.toString().replace(beforeText, "");
                if (str.equals("#")) {//输入的是#
                    mHotTalkViewModel.getHotTalkSearchData(mDataBinding, "");
                }
            }


        });
    }

    /**
     * The thumbnail URL is the first resource of the feed, or failing that the first resource of
     * the original feed, and falls back to the user's avatar; the chosen resource's type is stored
     * in resType as a side effect.
     */
    private String getResUrl() {
        String url = itemBeanUser.getAvatar();
        List<ResourcesBean> resources = feedBean.getResources();
        ResourcesBean resourcesBean = null;
        if (resources != null && resources.size() > 0) {
            resourcesBean = resources.get(0);
        } else if (feedBean.getOriginal() != null) {
            resources = feedBean.getOriginal().getResources();
            if (resources != null && resources.size() > 0) {
                resourcesBean = resources.get(0);
            }
        }
        if (resourcesBean != null) {
            url = resourcesBean.getLink();
            resType = resourcesBean.getType();
        }
        return url;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are passed on; cancelled pickers change nothing.
        if (resultCode == Activity.RESULT_OK) {
            handleResult(requestCode, resultCode, data);
        }
    }

    /*
     * 根据ActivtyResult 结果来判断如何操作
     * */
    public void handleResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == Constant.CODE_FRIEND && resultCode == Activity.RESULT_OK) {//at

            String keyId = data.getStringExtra("key_id");

            String keyId2 = data.getExtras().getString("key_id");

            Bundle extras = data.getExtras();

            String nameStr = data.getStringExtra("key_name");

            Bundle bundleExtra = data.getBundleExtra("");

            Log.i("spbox", "keyId = " + keyId + " keyId2 = " + keyId2 + "   nameStr = " + nameStr);
            // Both the id and the name must be non-empty; the UserModel is then built from the
            // name and the id read through getExtras.
            if (!TextUtils.isEmpty(keyId) && !TextUtils.isEmpty(nameStr)) {
                //光标位置  插入@。。。 到 EditText中去
                int i = mDataBinding.etTrendsWords.getSelectionStart();
                //插入到输入框
                if (i >= 1) {
                    //去除光标前的一个字符
                    mDataBinding.etTrendsWords.getText().replace(i - 1, i, "");

                }
                mDataBinding.etTrendsWords.resolveAtResult(new UserModel(nameStr, keyId2));

            }
        }
    }

    /**
     * 隐藏表情布局
     */
    private void hideInputEmojiLayout() {
        // Focus goes back to the input so typing continues after the panel closes.
        mDataBinding.moreGroups.setVisibility(View.GONE);
        mDataBinding.etTrendsWords.requestFocus();
    }

    private void showFaceViewGroup() {
        // The fragment manager and the face fragment are created on first use and reused, so
        // opening the panel again reuses the same fragment.
        if (mFragmentManager == null)
            mFragmentManager = mActivity.getSupportFragmentManager();
        if (mFaceFragment == null)
            mFaceFragment = FaceFragment.Instance(1);
        // The soft keyboard is hidden first so it and the emoji panel are not shown together.
        KeyboardUtils.hideSoftInput(mActivity);
        mDataBinding.moreGroups.setVisibility(View.VISIBLE);
        mDataBinding.etTrendsWords.requestFocus();
        mFragmentManager.beginTransaction()
                .replace(R.id.more_groups, mFaceFragment)
                .commit();
    }

    /**
     * 点击表情
     */
    private void onEmojiClick(Emoji emoji) {
        // The emoji's filter text goes in at the cursor, and handleEmojiText then processes the
        // text of the input.
        int startSelection = mDataBinding.etTrendsWords.getSelectionStart();
        Editable temp = mDataBinding.etTrendsWords.getText();
        //光标所在位置插入文字
        temp.insert(startSelection, emoji.getFilter());
        mDataBinding.etTrendsWords.handleEmojiText();
    }

    /**
     * 点击表情删除键
     *
     */
    private void onEmojiDelete() {
        // Nothing is deleted when the cursor is at the start.
        int startSelection = mDataBinding.etTrendsWords.getSelectionStart();
        boolean isDelete = false;
        Editable editable = mDataBinding.etTrendsWords.getText();
        if (startSelection <= 0) {
            return;
        }
        // A "]" before the cursor starts a scan back to the nearest "["; with "a[ab]" and the
        // cursor at 5, the scan stops at 1 and "[ab]" is removed as a whole only if FaceManager
        // recognises it.
        if (editable.charAt(startSelection - 1) == ']') {
            int i = startSelection - 2;
            for (; i >= 0; i--) {
                if (editable.charAt(i) == '[') {
                    CharSequence charSequence = editable.subSequence(i, startSelection);
                    String emojiStr = charSequence.toString();
                    if (FaceManager.isFaceChar(emojiStr)) {
                        editable.delete(i, startSelection);
                        isDelete = true;
                    }
                    break;
                }
            }
        }
        // When no whole emoji was removed, a single character before the cursor is deleted.
        if (!isDelete) {
            editable.delete(startSelection - 1, startSelection);
        }
    }

    /**
     * Handles emoji panel events from the bus on the thread that posts them: "onEmojiDelete"
     * deletes at the cursor, and "onEmojiClick" carries the Emoji to insert.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent msgEvent) {
        if (msgEvent.getMsg().equals("onEmojiDelete")) {
            onEmojiDelete();
        } else if (msgEvent.getMsg().equals("onEmojiClick")) {
            Emoji emoji = (Emoji) msgEvent.getData();
            onEmojiClick(emoji);
        }

    }

    public void onDestroy() {
        // Undoes the registration made in initData so the bus stops delivering events to this
        // presenter.
        RxBus.get().unRegister(this);
    }

    /**
     * Marks the next hot-topic result to replace the suggestion list instead of being merged.
     */
    public void setNewTalk(boolean isNewTalk) {
        this.isNewTalk = isNewTalk;
    }
}
