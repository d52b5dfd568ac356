// Stand-in for AndroidAutoSize (me.jessyan.autosize): the global configuration, which keeps the
// values the app sets.
package me.jessyan.autosize;

/**
 * customFragment and excludeFontScale are kept but never read in this stub; AndroidAutoSize uses
 * them to adapt fragments and to ignore the system font scale.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean customFragment;
    private boolean excludeFontScale;
    private onAdaptListener onAdaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }

    onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }
}
