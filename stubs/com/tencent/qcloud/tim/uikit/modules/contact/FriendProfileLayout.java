// Stand-in for TUIKit's FriendProfileLayout: a chat partner's profile, with a title bar (back), the
// avatar, nickname and IM account. It is a vertical LinearLayout, so a screen can add its own rows.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class FriendProfileLayout extends LinearLayout {
    private final ImageView avatar;
    private final TextView nickname;
    private final TextView account;

    public FriendProfileLayout(Context context) {
        this(context, null);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.tuikit_friend_profile_layout, this, true);
        TitleBarLayout titleBar = findViewById(R.id.tuikit_profile_title_bar);
        avatar = findViewById(R.id.tuikit_profile_avatar);
        nickname = findViewById(R.id.tuikit_profile_nickname);
        account = findViewById(R.id.tuikit_profile_account);
        titleBar.setTitle(getResources().getString(R.string.tuikit_profile_title));
    }

    /** Shows the partner of a chat (a ChatInfo); the partner's own profile, when set, wins. */
    public void initData(Object data) {
        if (!(data instanceof ChatInfo)) {
            return;
        }
        String id = ((ChatInfo) data).getId();
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(id);
        String name = !TextUtils.isEmpty(profile.getNickName()) ? profile.getNickName()
                : !TextUtils.isEmpty(((ChatInfo) data).getChatName()) ? ((ChatInfo) data).getChatName() : id;
        nickname.setText(name);
        account.setText(getResources().getString(R.string.tuikit_account, id));
        if (!TextUtils.isEmpty(profile.getFaceUrl())) {
            Glide.with(avatar).load(profile.getFaceUrl()).placeholder(R.drawable.tuikit_default_avatar).into(avatar);
        }
    }
}
