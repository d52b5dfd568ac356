// Stand-in for the project's TUIKit FaceFragment: the face panel the post and comment editors show.
// A tapped face goes out on the app's RxBus as MsgEvent("onEmojiClick", Emoji), the delete key as
// MsgEvent("onEmojiDelete"), which the editors handle.
package com.tencent.qcloud.tim.uikit.component.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;

public class FaceFragment extends Fragment {
    private static final String KEY_GROUP_ID = "face_group_id";

    /** A panel for the face group with this id. */
    public static FaceFragment Instance(int faceGroupId) {
        FaceFragment fragment = new FaceFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_GROUP_ID, faceGroupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FacePanel panel = new FacePanel(inflater.getContext());
        panel.setOnFaceClickListener(new FacePanel.OnFaceClickListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                RxBus.get().send(new MsgEvent<>("onEmojiClick", emoji));
            }

            @Override
            public void onEmojiDelete() {
                RxBus.get().send(new MsgEvent<>("onEmojiDelete"));
            }
        });
        panel.showGroup(requireArguments().getInt(KEY_GROUP_ID));
        return panel;
    }
}
