/*
 * Implements the activity_box binding over six view slots. Slot 0 is the root, and the static
 * table maps the five child ids to slots 1 to 5. The private constructor casts those slots into
 * the parent's view fields. setVariable routes variable id 16 to the presenter and id 10 to the
 * image bean. Both setters only store the reference, and executeBindings writes nothing to any
 * view and only clears mDirtyFlags. mDirtyFlags is read and written under the instance lock, and
 * any nonzero value makes hasPendingBindings report true.
 */
package com.sp.helper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.R;
import com.sp.helper.mvvm.presenter.BoxPresenter;
import com.sp.provider.bean.ImageBean;
import com.sp.provider.view.BottomBarItem;
import com.sp.provider.view.BottomBarLayout;

public class ActivityBoxBindingImpl extends ActivityBoxBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The numbers are slot indexes into the bindings array that the private constructor casts.
    // Slot 0 is the root, so the array needs six slots, the 6 passed to mapBindings.
    sViewsWithIds.put(R.id.box_vp_content, 1);
    sViewsWithIds.put(R.id.bbl, 2);
    sViewsWithIds.put(R.id.bottom_bar_item1, 3);
    sViewsWithIds.put(R.id.bottom_bar_item2, 4);
    sViewsWithIds.put(R.id.bottom_bar_item3, 5);
  }

  /**
   * It starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
   * sets it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ActivityBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.sp.provider.view.BottomBarLayout) bindings[2]
        , (com.sp.provider.view.BottomBarItem) bindings[3]
        , (com.sp.provider.view.BottomBarItem) bindings[4]
        , (com.sp.provider.view.BottomBarItem) bindings[5]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the tag on the root view, records this binding on root through setRootTag, then
    // schedules a first rebind.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets the flags
        // to 0.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings hold when they write
    // mDirtyFlags.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // 16 is the presenter variable id, 10 the imageBean variable id
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any other id returns false, telling the caller this layout has no such variable. A value of
    // the wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (16 == variableId) {
      setPresenter((BoxPresenter) variable);
    }
    else if (10 == variableId) {
      setImageBean((ImageBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable BoxPresenter Presenter) {
    // Stores the reference only. No dirty bit is set and no rebind is requested, so no view
    // changes.
    this.mPresenter = Presenter;
  }

  public void setImageBean(@Nullable ImageBean ImageBean) {
    this.mImageBean = ImageBean;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no view expressions to evaluate, this only resets the flags, and hasPendingBindings
      // then returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers 0 local fields, so no field change ever triggers a rebind.
    return false;
  }
}
