// Stand-in for the Bugtags SDK (com.bugtags.library), a crash and feedback reporting service that
// no registry serves. Nothing is reported: the lifecycle hooks the app calls do nothing.
package com.bugtags.library;

import android.app.Activity;

public final class Bugtags {

    private Bugtags() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
