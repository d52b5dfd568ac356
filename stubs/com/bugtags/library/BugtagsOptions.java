// Stand-in for the Bugtags SDK (com.bugtags.library) options: the builder keeps the switches the
// app sets; no reporting service reads them here.
package com.bugtags.library;

/**
 * The switches are stored but never read, so none of them changes anything, whereas the SDK
 * applies them to its crash and log reporting.
 */
public final class BugtagsOptions {

    private final boolean trackingLocation;
    private final boolean trackingCrashLog;
    private final boolean trackingConsoleLog;
    private final boolean trackingUserSteps;
    private final boolean crashWithScreenshot;
    private final boolean trackingAnr;
    private final boolean trackingBackgroundCrash;

    private BugtagsOptions(Builder b) {
        trackingLocation = b.trackingLocation;
        trackingCrashLog = b.trackingCrashLog;
        trackingConsoleLog = b.trackingConsoleLog;
        trackingUserSteps = b.trackingUserSteps;
        crashWithScreenshot = b.crashWithScreenshot;
        trackingAnr = b.trackingAnr;
        trackingBackgroundCrash = b.trackingBackgroundCrash;
    }

    public static final class Builder {
        private boolean trackingLocation;
        private boolean trackingCrashLog;
        private boolean trackingConsoleLog;
        private boolean trackingUserSteps;
        private boolean crashWithScreenshot;
        private boolean trackingAnr;
        private boolean trackingBackgroundCrash;

        public Builder trackingLocation(boolean value) {
            trackingLocation = value;
            return this;
        }

        public Builder trackingCrashLog(boolean value) {
            trackingCrashLog = value;
            return this;
        }

        public Builder trackingConsoleLog(boolean value) {
            trackingConsoleLog = value;
            return this;
        }

        public Builder trackingUserSteps(boolean value) {
            trackingUserSteps = value;
            return this;
        }

        public Builder crashWithScreenshot(boolean value) {
            crashWithScreenshot = value;
            return this;
        }

        public Builder trackingAnr(boolean value) {
            trackingAnr = value;
            return this;
        }

        public Builder trackingBackgroundCrash(boolean value) {
            trackingBackgroundCrash = value;
            return this;
        }

        public BugtagsOptions build() {
            return new BugtagsOptions(this);
        }
    }
}
