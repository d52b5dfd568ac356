/*
 * Container for the follow tab that shows either a follow list or a not-logged-in screen in
 * R.id.root_fragment, chosen again on every resume from LoginStatus. Each resume hides both tagged
 * children and picks the one for the current state. It reuses the cached or already tagged
 * instance, adds one only when none exists, and shows it, while the other stays hidden. The
 * fragment registers on the bus in onCreate and unregisters in onDestroy. The first-resume hook
 * reaches only the follow list.
 */
package com.sp.helper.circle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sp.helper.base.mvvm.BaseSupportFragment;
import com.sp.helper.circle.R;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;

/**
 * <p>描述：关注的Fragment</p>
 */
public class FocusRootFragment extends BaseSupportFragment{
    private String topicId = "2e5f70232a870e45a8f9f3230a75037a";

    private View root;

    /**
     * These cached child references let later resumes show the same instances instead of adding
     * duplicates.
     */
    private NotLoginFragment notLoginFragment;

    private FollowFragment followFragment;

    public FocusRootFragment() {
        // Required empty public constructor
    }


    public static FocusRootFragment newInstance() {
        FocusRootFragment fragment = new FocusRootFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void creceive(MsgEvent msgEvent) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only these two token states are handled; in any other state nothing is hidden or shown
        // and the last screen stays.
        if(LoginStatus.getInstance().getLoginState() == LoginStatus.TokenStatus.TOKEN_AVAILABLE){
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            Fragment select = getChildFragmentManager().findFragmentByTag("NotLogin");
            Fragment circle = getChildFragmentManager().findFragmentByTag("Follow");

            if(select!=null)fragmentTransaction.hide(select);
            if(circle!=null)fragmentTransaction.hide(circle);


            // After recreation the field is null but the manager may still hold a tagged child,
            // and adopting it avoids adding a second "Follow" fragment.
            if(followFragment ==null && circle instanceof FollowFragment)followFragment = (FollowFragment) circle;
            if(followFragment ==null){
                followFragment = new FollowFragment();
                // add, not replace, keeps the hidden not-logged-in screen in the container so a
                // later state change can show it again.
                fragmentTransaction.add(R.id.root_fragment, followFragment, "Follow").commit();
            }else {
                fragmentTransaction.show(followFragment).commit();

            }

        }else if(LoginStatus.getInstance().getLoginState() == LoginStatus.TokenStatus.TOKEN_INVALID){
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            Fragment select = getChildFragmentManager().findFragmentByTag("NotLogin");
            Fragment circle = getChildFragmentManager().findFragmentByTag("Follow");

            if(select!=null)fragmentTransaction.hide(select);
            if(circle!=null)fragmentTransaction.hide(circle);


            // Same adoption for the not-logged-in screen, so a restored "NotLogin" child is reused
            // rather than duplicated.
            if(notLoginFragment==null && select instanceof NotLoginFragment)notLoginFragment = (NotLoginFragment) select;
            if(notLoginFragment==null){
                notLoginFragment = new NotLoginFragment();
                fragmentTransaction.add(R.id.root_fragment, notLoginFragment, "NotLogin").commit();
            }else {
                fragmentTransaction.show(notLoginFragment).commit();

            }

        }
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
        // The tag lookup, not the field, finds the follow list even when the cached field is still
        // null.
        BaseSupportFragment followFragment = (BaseSupportFragment) getChildFragmentManager().findFragmentByTag("Follow");
        if (followFragment != null){
            followFragment.onFirstOnResume();
        }
    }
}
