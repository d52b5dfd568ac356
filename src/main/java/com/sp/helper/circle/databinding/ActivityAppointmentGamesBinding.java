/*
 * Gives typed access to the views of the activity_appointment_games layout: an action bar, a
 * RecyclerView and a tip TextView, plus a bindable presenter slot. Every static factory resolves
 * to ViewDataBinding.inflateInternal or bind with that layout id, and the concrete subclass
 * supplies setPresenter. A caller inflates or binds first, then sets the presenter on the returned
 * object.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.gamecenter.AppointmentGamesPresenter;
import com.sp.provider.view.BoxActionBar;

public abstract class ActivityAppointmentGamesBinding extends ViewDataBinding {
    @NonNull
    public final BoxActionBar actionBar;
    @NonNull
    public final RecyclerView rvAppointmentGames;
    @NonNull
    public final TextView tvAutoDownloadTip;
    @Bindable
    protected AppointmentGamesPresenter mPresenter;

    /**
     * Receives views the subclass has already located. _localFieldCount is the number of observed
     * fields passed up to ViewDataBinding.
     */
    protected ActivityAppointmentGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              BoxActionBar actionBar, RecyclerView rvAppointmentGames, TextView tvAutoDownloadTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.rvAppointmentGames = rvAppointmentGames;
        this.tvAutoDownloadTip = tvAutoDownloadTip;
    }

    /**
     * In ActivityAppointmentGamesBindingImpl this only stores the reference; it neither marks
     * anything dirty nor requests a rebind.
     */
    public abstract void setPresenter(@Nullable AppointmentGamesPresenter presenter);

    @Nullable
    public AppointmentGamesPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityAppointmentGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppointmentGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when activity_appointment_games is a data-binding layout mapped
        // to this class; otherwise it throws ClassCastException.
        return (ActivityAppointmentGamesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_appointment_games, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAppointmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppointmentGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root is returned detached
        // and gets no layout params from a parent.
        return (ActivityAppointmentGamesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_appointment_games, null, false, component);
    }

    @NonNull
    public static ActivityAppointmentGamesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAppointmentGamesBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already-inflated view instead of inflating a new one. The view must come from
        // activity_appointment_games.
        return (ActivityAppointmentGamesBinding) bind(component, view, R.layout.activity_appointment_games);
    }
}
