/*
 * Runs the circle picking screen. Construction starts the list request and observes the result,
 * and each delivered list rebuilds the side index words and refills the adapter. The observer uses
 * the adapter and layout manager that initView() creates, so initView() must run before the first
 * list is delivered. The list and the side index follow each other: scrolling moves the index
 * highlight, and touching the index scrolls the list. isTouch stops the scroll that the index
 * causes from being reflected back into the index. Tapping an item returns its circle and name as
 * the activity result and closes the screen.
 */
package com.sp.helper.circle.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.circle.adapter.CircleMenuAdapter;
import com.sp.helper.circle.bean.CircleMenuBean;
import com.sp.helper.circle.databinding.ActivityCircleMenuBinding;
import com.sp.helper.circle.popwindow.vm.CircleMenuViewModel;
import com.sp.provider.presenter.BasePresenter;
import com.sp.provider.view.IndexView;

import java.util.ArrayList;
import java.util.List;

public class CircleMenuPresenter extends BasePresenter<CircleMenuViewModel, ActivityCircleMenuBinding> {


    private String JsonData;
    private CircleMenuAdapter circleMenuAdapter;
    /**
     * Replaced by each list the view model delivers; the adapter receives the same instance.
     */
    private List<CircleMenuBean> list = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * True while the user is touching the side index; set by the index's viewTouch callback.
     */
    private boolean isTouch=false;
    private Thread thread;


    public CircleMenuPresenter(AppCompatActivity mActivity, CircleMenuViewModel mViewModel, ActivityCircleMenuBinding mDataBinding) {
        super(mActivity, mViewModel, mDataBinding);
        this.mActivity = mActivity;
        getCirCleMenuListData();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();

    }


    /**
     * description：展示圈子菜单列表
     *
     */
    public void initView(){
        circleMenuAdapter = new CircleMenuAdapter();
        circleMenuAdapter.setOnClickListener(new CircleMenuAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position, String circleName, String circle) {
                // The activity's launching intent is reused as the result intent, with the extras
                // "circle" and "circleName" added before finishing with RESULT_OK.
                Intent intent = mActivity.getIntent();
                intent.putExtra("circle",circle).putExtra("circleName",circleName);
                mActivity.setResult(Activity.RESULT_OK,intent);
                mActivity.finish();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        });
        layoutManager =new LinearLayoutManager(mActivity);
        mDataBinding.rvCircleMenu.setLayoutManager(layoutManager);
        mDataBinding.rvCircleMenu.setAdapter(circleMenuAdapter);
        mDataBinding.rvCircleMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //isTouch 为true 说明通过触摸侧边栏触发的RecyclerView滑动，不需要重复设置VIEW滚动
                if (isTouch) return;
                // The first visible row decides which index entry is highlighted.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                mDataBinding.indexList.setScrollPosition(firstVisibleItemPosition);
            }
        });

    }

    /**
     * description：获取圈子菜单列表
     *
     */
    private void getCirCleMenuListData() {
        mViewModel.getCirCleMenuListData();

        // The observer is bound to the activity's lifecycle, so it receives values only while the
        // activity is at least started and is removed when it is destroyed.
        mViewModel.getListLiveData().observe(mActivity, listData -> {
            list = listData;
            // The index gets one word per item, in list order; for example, menu names "A", "A",
            // "B" give three words, duplicates included.
            String[] strings = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                strings[i] = list.get(i).getMenu_name();
            }
            initKeyView(strings);
            circleMenuAdapter.setData(list);
        });
    }

    /**
     * description：初始化圈子菜单列表侧边栏工具
     *
     */
    private void initKeyView(String[] strings){
        mDataBinding.indexList.setWords(strings);
        mDataBinding.indexList.setDropView(mDataBinding.dropView);
        mDataBinding.indexList.setOnWordsChangeListener(new IndexView.OnWordsChangeListener() {
            @Override
            public void wordsChange(String words) {
                // The adapter maps the touched word to a row, and offset 0 aligns that row with
                // the top of the list.
                int firstWordPosition = circleMenuAdapter.getFirstWordListPosition(words);
                layoutManager.scrollToPositionWithOffset(firstWordPosition, 0);
            }

            @Override
            public void viewTouch(boolean touch) {
                isTouch = touch;
            }
        });

    }


}
