// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: called with the
// app's own header layout once it is inflated, so the app can bind its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
