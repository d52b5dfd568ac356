package com.sp.helper.utils.bus;

/**
 * Where a {@link Subscribe} method receives its event.
 */
public enum ThreadMode {
    /** On the main thread: at once when sent from it, otherwise posted to it. */
    MAIN,
    /** On the thread that sent the event. */
    CURRENT_THREAD
}
