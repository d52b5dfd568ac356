/*
 * Declares typed handles to the signature layout's action bar, text input and limit label, and a
 * bindable SignaturePresenter, along with static factories for R.layout.activity_signature. The
 * short inflate and bind overloads pass the default binding component to the longer forms, which
 * inflate or bind the layout and cast the result. A concrete subclass must provide the three views
 * and implement setPresenter.
 */
package com.sp.helper.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.R;
import com.sp.helper.mine.presenter.SignaturePresenter;

public abstract class ActivitySignatureBinding extends ViewDataBinding {

    @NonNull
    public final com.sp.provider.view.BoxActionBar actionBar;

    /**
     * The text input for the signature. This class attaches no watcher or input limit to it.
     */
    @NonNull
    public final android.widget.EditText etSignatureWords;

    /**
     * The label shown with the input. This class never writes its text.
     */
    @NonNull
    public final android.widget.TextView tvLimit;

    /**
     * Null until a subclass setter stores a presenter, so getPresenter may return null.
     */
    @Bindable
    protected SignaturePresenter mPresenter;

    protected ActivitySignatureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sp.provider.view.BoxActionBar actionBar
        , android.widget.EditText etSignatureWords
        , android.widget.TextView tvLimit
    ) {
        // Hands the component, root and observable field count to the base class before storing
        // the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.etSignatureWords = etSignatureWords;
        this.tvLimit = tvLimit;
    }

    public abstract void setPresenter(@Nullable SignaturePresenter presenter);

    @Nullable
    public SignaturePresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the layout is added to root. A null root leaves it unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is sound because the layout id is fixed to activity_signature.
        return (ActivitySignatureBinding)inflateInternal(inflater, R.layout.activity_signature, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false leave the inflated root detached.
        return (ActivitySignatureBinding)inflateInternal(inflater, R.layout.activity_signature, null, false, bindingComponent);
    }

    @NonNull
    public static ActivitySignatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignatureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of a layout inflated from activity_signature.
        return (ActivitySignatureBinding)bind(bindingComponent, view, R.layout.activity_signature);
    }
}
