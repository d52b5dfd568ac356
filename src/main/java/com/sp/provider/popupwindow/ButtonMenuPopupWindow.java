/*
 * Provides a full-screen popup menu built on a data-bound layout with four text items, their
 * divider views and a cancel item. After the base constructor runs, the constructor attaches a
 * presenter backed by a view model scoped to the host activity. The public methods act directly on
 * the binding's views. They show or hide items, set labels and style, and install click listeners.
 * A caller configures the window through these methods before showing it.
 */
package com.sp.provider.popupwindow;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.view.BasePopWindow;
import com.sp.provider.R;
import com.sp.provider.databinding.PopupwindowButtonMenuBinding;
import com.sp.provider.presenter.ButtonMenuPresenter;
import com.sp.provider.vm.ButtonMenuViewModel;

public class ButtonMenuPopupWindow extends BasePopWindow<PopupwindowButtonMenuBinding,ButtonMenuViewModel> {

    public ButtonMenuPopupWindow(Context activity) {
        super(activity);
        // BasePopWindow only inflates the binding, so the presenter is set here.
        onPresenter();
    }

    @Override
    protected void initDataBinding() {
        // Inflates with no parent, so the layout root's own params are not applied. The popup's
        // width and height are set explicitly on the next two lines.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.popupwindow_button_menu, null, false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onPresenter() {
        // Gets the view model from mActivity's store using the application-based factory. Windows
        // opened from the same activity therefore receive the same ButtonMenuViewModel instance.
        mViewModel = new ViewModelProvider(mActivity,new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(ButtonMenuViewModel.class);
        // Passes the presenter this window, the activity, the view model and the binding.
        // BasePresenter's activity constructor then starts observing the view model's shared data
        // with the activity as lifecycle owner.
        mDataBinding.setPresenter(new ButtonMenuPresenter(this,mActivity, mViewModel, mDataBinding));
    }


    /**
     * Both branches hide items one and two along with their dividers. True also hides item three
     * and its divider. Neither branch makes any view visible, so a later showSetHead call decides
     * item three's final visibility.
     */
    public void showOne(boolean show) {
        if (show) {
            mDataBinding.tvOne.setVisibility(View.GONE);
            mDataBinding.tvTwo.setVisibility(View.GONE);
            mDataBinding.tvThree.setVisibility(View.GONE);
            mDataBinding.viewOne.setVisibility(View.GONE);
            mDataBinding.viewTwo.setVisibility(View.GONE);
            mDataBinding.viewThree.setVisibility(View.GONE);
        } else {
            mDataBinding.tvOne.setVisibility(View.GONE);
            mDataBinding.tvTwo.setVisibility(View.GONE);
            mDataBinding.viewOne.setVisibility(View.GONE);
            mDataBinding.viewTwo.setVisibility(View.GONE);

        }
    }

    /**
     * Toggles item four only and changes no divider.
     */
    public void showDelete(boolean show) {
        if (show) {
            mDataBinding.tvFour.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.tvFour.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides item three together with its divider, viewThree.
     */
    public void showSetHead(boolean show) {
        if (show) {
            mDataBinding.tvThree.setVisibility(View.VISIBLE);
            mDataBinding.viewThree.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.tvThree.setVisibility(View.GONE);
            mDataBinding.viewThree.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike setOneText, this also restyles item one with the grey colour and the sp_size_13
     * dimension. getDimension already returns pixels, which is why COMPLEX_UNIT_PX is used: the
     * size is not scaled a second time.
     */
    public void setOneTextStyle(String text){
        mDataBinding.tvOne.setTextColor(mActivity.getResources().getColor(R.color.color_spbox_grey));
        mDataBinding.tvOne.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mActivity.getResources().getDimension(R.dimen.sp_size_13));
        mDataBinding.tvOne.setText(text);
    }

    public void setOneText(String text) {
        mDataBinding.tvOne.setText(text);
    }

    public void setTwoText(String text) {
        mDataBinding.tvTwo.setText(text);
    }

    public void setThreeText(String text) {
        mDataBinding.tvThree.setText(text);
    }

    public void setFourText(String text) {
        mDataBinding.tvFour.setText(text);
    }

    /**
     * Returns item four's current label as a String.
     */
    public String getFourText() {
        return mDataBinding.tvFour.getText().toString();
    }

    public void setCancelText(String text) {
        mDataBinding.tvCancel.setText(text);
    }

    /**
     * Each listener setter replaces the item's earlier listener. None of them dismisses the
     * window, so a listener that should close the menu must do so itself.
     */
    public void setOnItemOneListener(View.OnClickListener listener) {
        mDataBinding.tvOne.setOnClickListener(listener);
    }

    public void setOnItemTwoListener(View.OnClickListener listener) {
        mDataBinding.tvTwo.setOnClickListener(listener);
    }

    public void setOnItemThreeListener(View.OnClickListener listener) {
        mDataBinding.tvThree.setOnClickListener(listener);
    }

    public void setOnItemFourListener(View.OnClickListener listener) {
        mDataBinding.tvFour.setOnClickListener(listener);
    }

    public void setOnItemCancelListener(View.OnClickListener listener) {
        mDataBinding.tvCancel.setOnClickListener(listener);
    }

}
