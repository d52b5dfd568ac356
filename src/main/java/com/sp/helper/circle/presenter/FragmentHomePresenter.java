/*
 * Runs the home screen: a three-page ViewPager of discover, circle and follow fragments, tied to a
 * TabLayout. Changing page swaps the header background and icon colours, and changing tab
 * recolours the tab titles. It also handles the QR-scan, search and post buttons; search and post
 * send a logged-out user to the login route, and QR-scan first asks for the camera permission. The
 * refresh methods pass refresh requests down to the child fragments, but only to those already
 * attached.
 */
package com.sp.helper.circle.presenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.permissionx.guolindev.PermissionX;
import com.sp.helper.base.mvvm.BaseSupportFragment;
import com.sp.helper.circle.QRCodeActivity;
import com.sp.helper.circle.R;
import com.sp.helper.circle.SearchActivity;
import com.sp.helper.circle.SendTrendsActivity;
import com.sp.helper.circle.adapter.TabHomeFragmentPagerAdapter;
import com.sp.helper.circle.databinding.FragmentHomeBinding;
import com.sp.helper.circle.discover.DiscoverFragment;
import com.sp.helper.circle.fragment.CircleRootFragment;
import com.sp.helper.circle.fragment.FocusRootFragment;
import com.sp.helper.circle.vm.HomeViewModel;
import com.sp.helper.constant.Constant;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FragmentHomePresenter extends BasePresenter<HomeViewModel, FragmentHomeBinding> {

    private List<BaseSupportFragment> mFragmentList = new ArrayList<>();
    private TabHomeFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * Reused for whichever screen a button opens; only the most recent intent is kept.
     */
    private Intent intent;

    public FragmentHomePresenter(Fragment fragment, HomeViewModel model,
                                 FragmentHomeBinding dataBinding) {
        super(fragment, model, dataBinding);
        this.mFragment = fragment;
        this.mViewModel = model;
        this.mDataBinding = dataBinding;
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_qr_code) {
                // The QR scanner opens only when the camera permission is granted; if it has been
                // denied permanently, `onForwardToSettings` shows a dialog that points the user to
                // the app settings instead.
                PermissionX.INSTANCE.init(mFragment.getActivity())
                        .permissions(Manifest.permission.CAMERA)
                        .onForwardToSettings((scope, deniedList) -> {
                            String message = "您已禁止拍照权限\n需要去应用程序设置当中手动\n开启拍照权限才能使用扫码功能";
                            scope.showForwardToSettingsDialog(deniedList, message, "现在去打开", "取消");
                            return null;
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        intent = new Intent(mFragment.getActivity(), QRCodeActivity.class);
                                        mFragment.getActivity().startActivity(intent);
                                    }
                                    return null;
                                }
                        );

        } else if (id == R.id.iv_search) {
                // `isLogin` returns true for an invalid token, so this branch sends a user who is
                // not logged in to the login screen and stops.
                if (isLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
                intent = new Intent(mFragment.getActivity(), SearchActivity.class);
                intent.putExtra("KEY_SEARCH_TIPS", mFragment.getActivity().getString(R.string.txt_search_tips));
                mFragment.getActivity().startActivity(intent);
        } else if (id == R.id.iv_post) {
                // Posting is gated the same way as search: an invalid token redirects to login
                // before `SendTrendsActivity` can open.
                if (isLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
                intent = new Intent(mFragment.getActivity(), SendTrendsActivity.class);
                mFragment.getActivity().startActivity(intent);

        }
    }

    //判断用户是否登录 false 已登录  true 未登录
    private boolean isLogin() {
        // Only the `TOKEN_INVALID` state counts as logged out; any other token state lets the user
        // through.
        return LoginStatus.getInstance().getLoginState() == LoginStatus.TokenStatus.TOKEN_INVALID;
    }

    private void initData() {
        mDataBinding.ivHomeBg.setImageResource(R.mipmap.circle_bg);

        // The list order sets the page indices used everywhere else: 0 discover, 1 circle, 2
        // follow, matching the order of `pageTitle`.
        mFragmentList.add(new DiscoverFragment());
        mFragmentList.add(CircleRootFragment.newInstance());
        mFragmentList.add(FocusRootFragment.newInstance());
        String[] pageTitle = {"发现", "圈子", "关注"};
        // With three pages, an offscreen limit of 2 keeps every page alive from any position; from
        // page 0, pages 1 and 2 both fall within the limit.
        mDataBinding.vpHomePage.setOffscreenPageLimit(2);
        tabFragmentPagerAdapter = new TabHomeFragmentPagerAdapter(mFragment.getChildFragmentManager(), pageTitle, mFragmentList);
        mDataBinding.vpHomePage.setAdapter(tabFragmentPagerAdapter);
        // The pager starts on the circle page, and the change listener is attached only after this
        // call, so it does not run for the initial selection.
        mDataBinding.vpHomePage.setCurrentItem(1);
        mDataBinding.vpHomePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 shows the background image with white icons; any other page hides the
                // image and uses the dark icons.
                if (position != 1) {
                    mDataBinding.ivHomeBg.setVisibility(View.GONE);
                    mDataBinding.ivQrCode.setImageResource(R.drawable.ic_qr_code);
                    mDataBinding.ivSearch.setImageResource(R.drawable.ic_search);
                } else {
                    mDataBinding.ivHomeBg.setVisibility(View.VISIBLE);
                    mDataBinding.ivQrCode.setImageResource(R.drawable.ic_qr_code_white);
                    mDataBinding.ivSearch.setImageResource(R.drawable.ic_search_white);
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //修改选中状态下字体的颜色
        mDataBinding.tlHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab title is reached through the TabLayout's view tree: child 0 is the strip
                // of tab views, the tab's position picks its view, and child 1 of that view is
                // cast to the title TextView.
                switch (tab.getPosition()) {
                    case 0:
                        //获取到tablayout里面的子view
                        LinearLayout tl = (LinearLayout) mDataBinding.tlHome.getChildAt(0);
                        LinearLayout tabLinearLayoutOne = (LinearLayout) tl.getChildAt(tab.getPosition());
                        //设置选中tab的字体颜色
                        TextView textViewOne = (TextView) tabLinearLayoutOne.getChildAt(1);
                        textViewOne.setTextColor(Color.BLACK);
                        break;
                    case 1:
                        LinearLayout tl2 = (LinearLayout) mDataBinding.tlHome.getChildAt(0);
                        LinearLayout tabLinearLayout2 = (LinearLayout) tl2.getChildAt(tab.getPosition());
                        TextView textView2 = (TextView) tabLinearLayout2.getChildAt(1);
                        // The selected circle tab's title is white, matching the white icons set
                        // for page 1, while tabs 0 and 2 turn black.
                        textView2.setTextColor(Color.WHITE);
                        break;
                    case 2:
                        LinearLayout tl3 = (LinearLayout) mDataBinding.tlHome.getChildAt(0);
                        LinearLayout tabLinearLayout3 = (LinearLayout) tl3.getChildAt(tab.getPosition());
                        TextView textView3 = (TextView) tabLinearLayout3.getChildAt(1);
                        textView3.setTextColor(Color.BLACK);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tl = (LinearLayout) mDataBinding.tlHome.getChildAt(0);
                LinearLayout tabLinearLayout = (LinearLayout) tl.getChildAt(tab.getPosition());
                TextView textView = (TextView) tabLinearLayout.getChildAt(1);
                // Any tab losing selection turns gray, whatever its position.
                textView.setTextColor(Color.GRAY);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Called after the tab listener is added, so the tabs built from the adapter's titles
        // already have the colouring listener attached.
        mDataBinding.tlHome.setupWithViewPager(mDataBinding.vpHomePage);
    }

    /**
     * 刷新所有数据
     */
    public void onRefreshAllData() {
        for (BaseSupportFragment mFragment : mFragmentList) {
            // Fragments not yet added to the fragment manager are skipped, since their views and
            // presenters may not exist yet.
            if (mFragment.isAdded()) {
                mFragment.onFirstOnResume();
            }
        }
    }

    public void onRefresData(int current){
       // `current` must be a page index from 0 to 2; any other value makes `get` throw
       // `IndexOutOfBoundsException`.
       if(mFragmentList.get(current).isAdded()){
           mFragmentList.get(current).onFirstOnResume();
       }
    }

    public void onDesTroy() {

    }
    public void  showCircle(String circleId){
        mDataBinding.vpHomePage.setCurrentItem(1);
        // After switching to the circle page, the circle id is broadcast on RxBus under
        // `MSG_REFRASH_CIRCLE` for whatever listener shows that circle.
        RxBus.get().send(new MsgEvent<>(Constant.MSG_REFRASH_CIRCLE, circleId));

    }
    public void onSelectDiscover(){
        mDataBinding.vpHomePage.setCurrentItem(0);
        // Switching to discover also refreshes every attached page, not only the discover page.
        onRefreshAllData();
    }
}
