package com.sp.helper;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The process's Application: Tinker's host, which loads patches and hands every callback on to
 * SampleApplicationLike.
 */
public class SampleApplication extends TinkerApplication {
    public SampleApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.sp.helper.SampleApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
