/*
 * Implements the appointment-games binding. It maps the layout's views into a fixed-size array,
 * hands them to the abstract parent and tracks pending work in a dirty-flag word. The layout
 * declares no binding expressions, so executeBindings only clears the flags and setPresenter only
 * stores the value. The synchronized blocks keep flag reads and writes consistent across threads.
 */
package com.sp.helper.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.gamecenter.AppointmentGamesPresenter;
import com.sp.provider.view.BoxActionBar;

public class ActivityAppointmentGamesBindingImpl extends ActivityAppointmentGamesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The numbers are slots in the bindings array: slot 0 is the root and slots 1 to 3 are the
        // views with ids. The private constructor reads the views back by these same numbers, so
        // the two must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.tv_auto_download_tip, 2);
        sViewsWithIds.put(R.id.rv_appointment_games, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set. The constructor's invalidateAll then changes it to 0x2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAppointmentGamesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAppointmentGamesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BoxActionBar) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
        );

        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on the root, so
        // DataBindingUtil can find the binding from the view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used. hasPendingBindings reports true from here until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the presenter variable id is accepted; any other id leaves the object unchanged and
        // returns false.
        if (BR.presenter == variableId) {
            setPresenter((AppointmentGamesPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable AppointmentGamesPresenter Presenter) {
        // Sets no dirty bit and requests no rebind, because no expression reads the presenter.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
