/*
 * Container for the circle tab that swaps a circle picker and one circle's screen inside
 * R.id.root_fragment, tagged "select" and "circle". The first screen depends on the "circleId"
 * saved in SPUtils: empty opens the picker, otherwise that circle opens. After that, main-thread
 * bus events decide the swaps, and picking a circle saves its id so the next launch opens it
 * directly. Follow and feed updates go down to the circle screen when it exists. The first-resume
 * hook is forwarded to whichever child is present.
 */
package com.sp.helper.circle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sp.helper.base.mvvm.BaseSupportFragment;
import com.sp.helper.circle.R;
import com.sp.helper.constant.Constant;
import com.sp.helper.utils.L;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;

/**
 * 圈子的Fragment
 */
public class CircleRootFragment extends BaseSupportFragment {
    private String topicId = "2e5f70232a870e45a8f9f3230a75037a";

    private View root;


    public CircleRootFragment() {
        // Required empty public constructor
    }


    public static CircleRootFragment newInstance() {
        CircleRootFragment fragment = new CircleRootFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A registration error is printed and swallowed, so creation goes on and this fragment
        // then gets no bus events.
        try {
            RxBus.get().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // TextUtils.isEmpty treats both null and "" as no saved circle, so either case opens the
        // picker.
        if(TextUtils.isEmpty(SPUtils.getInstance().getString("circleId"))){
            CircleSelectFragment circleSelectFragment = new CircleSelectFragment();
            fragmentTransaction.replace(R.id.root_fragment, circleSelectFragment, "select").commit();
        }else {
            CircleFragment circleFragment = CircleFragment.newInstance(SPUtils.getInstance().getString("circleId"));
            fragmentTransaction.replace(R.id.root_fragment, circleFragment, "circle").commit();
        }

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void creceive(MsgEvent msgEvent) {
        // Null when no circle screen has been added, for example while only the selection screen
        // exists; follow changes then have no circle list to update.
        CircleFragment withTag = (CircleFragment) getChildFragmentManager().findFragmentByTag("circle");

        // Only these two exact message strings are passed on to the circle screen, unchanged;
        // other messages are not forwarded.
        if (withTag != null && "msg_cancelfucususer_bean".equals(msgEvent.getMsg())) {
            withTag.onUpData(msgEvent);
        }

        if (withTag != null && "msg_discoverfeed_bean".equals(msgEvent.getMsg())) {
            withTag.onUpData(msgEvent);
        }


        // 4: a circle was selected, 16: back to circle selection, 23: refresh the current circle
        if (msgEvent.getType() == Constant.MSG_SELECT_CIRCLE ||
                msgEvent.getType() == Constant.MSG_GO_TO_SELECT_CIRCLE ||
                msgEvent.getType() == Constant.MSG_REFRASH_CIRCLE) {
            // One transaction hides whichever children exist and then replaces the container's
            // content in the branches below.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            Fragment select = getChildFragmentManager().findFragmentByTag("select");
            if(select!=null)fragmentTransaction.hide(select);
           // A refresh with a circle screen present reloads that screen with the new id. The
           // branches below are then all skipped, so this transaction is never committed, its
           // hides take no effect and the screen stays visible.
           if(msgEvent.getType() == Constant.MSG_REFRASH_CIRCLE && withTag != null){
               withTag.onRefreshData(msgEvent.getMsg());
            }

            if(withTag!=null)fragmentTransaction.hide(withTag);
            // A circle shown from elsewhere (23) while only the picker is up is opened as if picked.
            if(msgEvent.getType() == Constant.MSG_SELECT_CIRCLE || msgEvent.getType() == Constant.MSG_REFRASH_CIRCLE && withTag == null){
                String circleid = msgEvent.getMsg();
                L.d("circleid=="+circleid);
                // Saving the id makes onActivityCreated open this circle directly next time.
                SPUtils.getInstance().put("circleId",circleid);
                CircleFragment circleFragment = CircleFragment.newInstance(circleid);
                // The replace removes any old child in the container and runs synchronously, so a
                // later lookup of "circle" finds the new screen. Allowing state loss lets it
                // commit even after state was saved.
                fragmentTransaction.replace(R.id.root_fragment, circleFragment, "circle").commitNowAllowingStateLoss();
                fragmentTransaction.show(circleFragment);

            }else if(msgEvent.getType()== Constant.MSG_GO_TO_SELECT_CIRCLE){
                // A new picker is always built here, and the saved circleId is left unchanged.
                CircleSelectFragment circleSelectFragment = new CircleSelectFragment();
                fragmentTransaction.replace(R.id.root_fragment, circleSelectFragment, "select").commitNowAllowingStateLoss();
                fragmentTransaction.show(circleSelectFragment);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_root_circle, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    public void onFirstOnResume() {
        // Both children are looked up by tag and cast to BaseSupportFragment, and each one present
        // receives the hook.
        BaseSupportFragment selectFragment = (BaseSupportFragment) getChildFragmentManager().findFragmentByTag("select");
        BaseSupportFragment circleFragment = (BaseSupportFragment) getChildFragmentManager().findFragmentByTag("circle");
        if (selectFragment != null) {
            selectFragment.onFirstOnResume();
        }
        if (circleFragment != null){
            circleFragment.onFirstOnResume();
        }
    }
}
