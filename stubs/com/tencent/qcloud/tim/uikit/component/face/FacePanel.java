// Part of the TUIKit stand-in: the face panel shared by FaceFragment and the chat input. It shows
// one face group in its page grid (pageColumnCount columns, pageRowCount rows visible, the rest
// scrolls), the group icon and a delete key.
package com.tencent.qcloud.tim.uikit.component.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

public class FacePanel extends LinearLayout {

    public interface OnFaceClickListener {
        void onEmojiClick(Emoji emoji);

        void onEmojiDelete();
    }

    private final GridView grid;
    private final ImageView groupIcon;
    private OnFaceClickListener listener;

    public FacePanel(Context context) {
        this(context, null);
    }

    public FacePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.tuikit_face_panel, this, true);
        grid = findViewById(R.id.tuikit_face_grid);
        groupIcon = findViewById(R.id.tuikit_face_group_icon);
        findViewById(R.id.tuikit_face_delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiDelete();
            }
        });
    }

    public void setOnFaceClickListener(OnFaceClickListener listener) {
        this.listener = listener;
    }

    /** Shows the faces of the group with this id (the id set by CustomFaceGroup.setFaceGroupId). */
    public void showGroup(int groupId) {
        CustomFaceGroup group = FaceManager.getFaceGroup(groupId);
        List<Emoji> faces = FaceManager.getFaces(groupId);
        int cell = getResources().getDimensionPixelSize(R.dimen.tuikit_face_cell);
        if (group != null) {
            grid.setNumColumns(Math.max(1, group.getPageColumnCount()));
            grid.getLayoutParams().height = cell * Math.max(1, group.getPageRowCount());
            Bitmap icon = group.getFaceIconPath() == null ? null
                    : FaceManager.loadAsset(getContext(), group.getFaceIconPath(), 0, 0);
            groupIcon.setImageBitmap(icon);
            groupIcon.setContentDescription(group.getFaceIconName());
        }
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return faces.size();
            }

            @Override
            public Object getItem(int position) {
                return faces.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) (convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(R.layout.tuikit_face_item, parent, false));
                view.setImageBitmap(faces.get(position).getIcon());
                view.setContentDescription(faces.get(position).getFilter());
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onEmojiClick(faces.get(position));
            }
        });
    }
}
