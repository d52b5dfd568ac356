/*
 * Hook for work that should run only on a fragment's first onResume; BaseFragment calls it.
 */
package com.sp.helper.base.mvvm;

public interface FirstOnResume {

    void onFirstOnResume();
}
