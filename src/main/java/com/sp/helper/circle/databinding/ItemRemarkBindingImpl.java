/*
 * Binds one remark row. The nickname, content, time and like count come from a CommentsBean, and
 * clicks on the remark area, its reply button and the reply count go to the ListRemarkPresenter.
 * Each setter records a dirty bit under a lock and requests a rebind. executeBindings then copies
 * and clears the bits and refreshes only the matching group. Bit 0x1 is the presenter, 0x2 the
 * bean and 0x4 a full refresh, so mask 0x5 drives the click listeners and mask 0x6 the texts. A
 * single OnClickListenerImpl instance is reused and retargeted on each pass.
 */
package com.sp.helper.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;

public class ItemRemarkBindingImpl extends ItemRemarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 16 are found by id. Slots 0 to 6 are the root and the six views that take
        // text or clicks, giving 17 slots in total.
        sViewsWithIds.put(R.id.rl_remark_top, 7);
        sViewsWithIds.put(R.id.civ_avatar, 8);
        sViewsWithIds.put(R.id.ll_remark, 9);
        sViewsWithIds.put(R.id.ll_remark_content, 10);
        sViewsWithIds.put(R.id.rv_replys, 11);
        sViewsWithIds.put(R.id.ll_remark_bottom, 12);
        sViewsWithIds.put(R.id.iv_remark, 13);
        sViewsWithIds.put(R.id.ll_praise_btn, 14);
        sViewsWithIds.put(R.id.iv_praise, 15);
        sViewsWithIds.put(R.id.view_feeds_line, 16);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ItemRemarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sp.provider.view.CircleImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.sp.provider.view.EmojiRichText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[16]
            );
        // Removes the layout tag from each bound view after it has been mapped.
        this.llRemarkBtn.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlRemark.setTag(null);
        this.tvPraiseNum.setTag(null);
        this.tvRemarkContent.setTag(null);
        this.tvRepliesNum.setTag(null);
        this.tvTitleNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches both masks, so the first pass sets the listeners and all four texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.circle.presenter.ListRemarkPresenter) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.sp.helper.bean.CommondListBean.CommentsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.helper.circle.presenter.ListRemarkPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps earlier bits. Setting the presenter and then the bean before a pass gives
            // 0x3, and both groups refresh in that one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.sp.helper.bean.CommondListBean.CommentsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter racing with this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.helper.circle.presenter.ListRemarkPresenter presenter = mPresenter;
        // Despite the presenter prefix, these values are read from mBean.
        java.lang.String presenterBeanCreated_at = null;
        java.lang.String presenterBeanContent = null;
        com.sp.helper.bean.CommondListBean.CommentsBean bean = mBean;
        java.lang.String beanUserNickname = null;
        int presenterBeanLike_num = 0;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;
        java.lang.String beanLikeNumJavaLangString = null;
        com.sp.helper.bean.CommondListBean.CommentsBean.UserBean beanUser = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // Without a presenter the listener stays null, and the three views lose their
                // click handler.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (bean != null) {
                    // read bean.content
                    presenterBeanContent = bean.getContent();
                    // read bean.created_at
                    presenterBeanCreated_at = bean.getCreated_at();
                    // read bean.user
                    beanUser = bean.getUser();
                    // read bean.like_num
                    presenterBeanLike_num = bean.getLike_num();
                }


                // beanUser is null both when the bean is null and when the bean has no user; in
                // either case the nickname is cleared.
                if (beanUser != null) {
                    // read bean.user.nickname
                    beanUserNickname = beanUser.getNickname();
                }


                // read String.valueOf(bean.like_num)
                beanLikeNumJavaLangString = java.lang.String.valueOf(presenterBeanLike_num);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three views share one listener, so each click reaches the same presenter method
            // with the clicked view as its argument.
            this.llRemarkBtn.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.rlRemark.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvRepliesNum.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, presenterBeanCreated_at);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraiseNum, beanLikeNumJavaLangString);
            this.tvRemarkContent.setText(presenterBeanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleNickname, beanUserNickname);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sp.helper.circle.presenter.ListRemarkPresenter value;
        /**
         * Returns this, or null for a null presenter so that no listener is installed.
         */
        public OnClickListenerImpl setValue(com.sp.helper.circle.presenter.ListRemarkPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): bean
    flag mapping end*/
}
