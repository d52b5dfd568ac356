/*
 * Abstract Fragment that makes each concrete subclass provide onFirstOnResume.
 */
package com.sp.helper.base.mvvm;

import androidx.fragment.app.Fragment;

public abstract class BaseSupportFragment extends Fragment implements FirstOnResume {

}
