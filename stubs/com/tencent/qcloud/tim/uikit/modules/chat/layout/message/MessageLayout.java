// Stand-in for TUIKit's MessageLayout: the chat's message list. Row 0 is a header, so a message's
// list position is its index + 1 (the app's long-press handler subtracts 1). Text messages show in
// a bubble with faces drawn; custom messages are drawn by the app's IOnCustomMessageDrawListener.
// A time line precedes a message sent more than 5 minutes after the one before it.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.view.EmojiText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageLayout extends RecyclerView {
    private static final long TIME_LINE_GAP = 5 * 60 * 1000;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public interface OnPopActionClickListener {
        void onDeleteMessageClick(int position, MessageInfo messageInfo);
    }

    private ChatProvider provider;
    private OnItemClickListener onItemClickListener;
    private OnPopActionClickListener onPopActionClickListener;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;

    private int avatarRadius;
    private int[] avatarSize;
    private Drawable rightBubble;
    private Drawable leftBubble;
    private Drawable tipsMessageBubble;
    private int tipsMessageFontSize = 12;
    private int tipsMessageFontColor;
    private int chatContextFontSize = 15;
    private int rightChatContentFontColor;
    private int leftChatContentFontColor;

    public MessageLayout(@NonNull Context context) {
        this(context, null);
    }

    public MessageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int text = getResources().getColor(R.color.tuikit_text);
        tipsMessageFontColor = getResources().getColor(R.color.white);
        rightChatContentFontColor = text;
        leftChatContentFontColor = text;
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    /** Shows the chat's messages, following their changes. */
    public void setProvider(ChatProvider provider) {
        this.provider = provider;
        provider.setOnDataChanged(this::refresh);
        refresh();
    }

    private void refresh() {
        getAdapter().notifyDataSetChanged();
        scrollToPosition(getAdapter().getItemCount() - 1);
    }

    private List<MessageInfo> messages() {
        return provider == null ? new ArrayList<>() : provider.getDataSource();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
        refresh();
    }

    public OnPopActionClickListener getOnPopActionClickListener() {
        return onPopActionClickListener;
    }

    public void setOnPopActionClickListener(OnPopActionClickListener listener) {
        onPopActionClickListener = listener;
    }

    /** The long-press menu of the message at this index of the chat's messages. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add(R.string.tuikit_delete);
        menu.setOnMenuItemClickListener(item -> {
            if (onPopActionClickListener != null) {
                onPopActionClickListener.onDeleteMessageClick(index, messageInfo);
            }
            return true;
        });
        menu.show();
    }

    /** Corner radius of the avatars, in dp (half the size or more makes them round). */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        refresh();
    }

    /** Width and height of the avatars, in dp. */
    public void setAvatarSize(int[] size) {
        avatarSize = size;
        refresh();
    }

    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
        refresh();
    }

    public void setLeftBubble(Drawable bubble) {
        leftBubble = bubble;
        refresh();
    }

    public void setTipsMessageBubble(Drawable bubble) {
        tipsMessageBubble = bubble;
        refresh();
    }

    /** In sp. */
    public void setTipsMessageFontSize(int size) {
        tipsMessageFontSize = size;
        refresh();
    }

    public void setTipsMessageFontColor(int color) {
        tipsMessageFontColor = color;
        refresh();
    }

    /** In sp. */
    public void setChatContextFontSize(int size) {
        chatContextFontSize = size;
        refresh();
    }

    public void setRightChatContentFontColor(int color) {
        rightChatContentFontColor = color;
        refresh();
    }

    public void setLeftChatContentFontColor(int color) {
        leftChatContentFontColor = color;
        refresh();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** A copy of a drawable set once and shown in many rows. */
    private static Drawable copy(Drawable drawable) {
        Drawable.ConstantState state = drawable == null ? null : drawable.getConstantState();
        return state == null ? drawable : state.newDrawable().mutate();
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return messages().size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View header = new View(parent.getContext());
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));
                return new RecyclerView.ViewHolder(header) {
                };
            }
            return new MessageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tuikit_message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MessageHolder) {
                List<MessageInfo> list = messages();
                ((MessageHolder) holder).bind(list.get(position - 1), position > 1 ? list.get(position - 2) : null);
            }
        }
    }

    private class MessageHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        private final TextView timeView;
        private final ImageView leftIcon;
        private final ImageView rightIcon;
        private final FrameLayout content;
        private final EmojiText textView;

        MessageHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tuikit_chat_time);
            leftIcon = itemView.findViewById(R.id.tuikit_left_user_icon);
            rightIcon = itemView.findViewById(R.id.tuikit_right_user_icon);
            content = itemView.findViewById(R.id.tuikit_msg_content);
            textView = itemView.findViewById(R.id.tuikit_msg_body);
        }

        @Override
        public void addMessageContentView(View view) {
            content.addView(view);
        }

        void bind(MessageInfo info, MessageInfo previous) {
            if (previous == null || info.getMsgTime() - previous.getMsgTime() > TIME_LINE_GAP) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(info.getMsgTime())));
                timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tipsMessageFontSize);
                timeView.setTextColor(tipsMessageFontColor);
                if (tipsMessageBubble != null) {
                    timeView.setBackground(copy(tipsMessageBubble));
                } else {
                    timeView.setBackgroundResource(R.drawable.tuikit_tips_bg);
                }
            } else {
                timeView.setVisibility(View.GONE);
            }

            boolean self = info.isSelf();
            ImageView avatar = self ? rightIcon : leftIcon;
            leftIcon.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
            rightIcon.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
            showAvatar(avatar, info.getFromUser());
            avatar.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, getAdapterPosition(), info);
                }
            });

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
            lp.gravity = self ? Gravity.END : Gravity.START;
            content.setLayoutParams(lp);
            Drawable bubble = self ? rightBubble : leftBubble;
            if (bubble != null) {
                content.setBackground(copy(bubble));
            } else {
                content.setBackgroundResource(self ? R.drawable.tuikit_bubble_self : R.drawable.tuikit_bubble_other);
            }
            content.removeAllViews();
            if (info.getElement() instanceof TIMCustomElem && onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(this, info);
            }
            if (content.getChildCount() == 0) {
                content.addView(textView);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, chatContextFontSize);
                textView.setTextColor(self ? rightChatContentFontColor : leftChatContentFontColor);
                textView.setText(TextUtils.isEmpty(info.getExtra()) ? "" : info.getExtra());
            }
            View.OnLongClickListener longClick = v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, getAdapterPosition(), info);
                }
                return true;
            };
            content.setOnLongClickListener(longClick);
            textView.setOnLongClickListener(longClick);
        }

        private void showAvatar(ImageView avatar, String user) {
            ViewGroup.LayoutParams lp = avatar.getLayoutParams();
            if (avatarSize != null && avatarSize.length == 2) {
                lp.width = dp(avatarSize[0]);
                lp.height = dp(avatarSize[1]);
                avatar.setLayoutParams(lp);
            }
            int radius = Math.min(dp(avatarRadius), Math.min(lp.width, lp.height) / 2);
            avatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            avatar.setClipToOutline(true);
            String url = user == null ? "" : TIMFriendshipManager.getInstance().queryUserProfile(user).getFaceUrl();
            if (TextUtils.isEmpty(url)) {
                Glide.with(avatar).clear(avatar);
                avatar.setImageResource(R.drawable.tuikit_default_avatar);
            } else {
                Glide.with(avatar).load(url).placeholder(R.drawable.tuikit_default_avatar).into(avatar);
            }
        }
    }
}
