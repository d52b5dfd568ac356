/*
 * Abstract Dialog base that keeps the constructing Context in mContext for subclasses and requires
 * them to supply initDataBinding and onPresenter. Neither method is called here, so each subclass
 * decides when to run them.
 */
package com.sp.helper.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract void initDataBinding();

    protected abstract void onPresenter();
}
