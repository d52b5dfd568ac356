// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk): the look of the sign-in
// page. The builder keeps every value the app sets; the stand-in shows no page.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;

/**
 * Every field is stored and never read, so no value here changes anything on screen, whereas the
 * SDK draws its sign-in page from these settings.
 */
public final class ShanYanUIConfig {
    private final float dialogDimAmount;
    private final int navColor;
    private final String navText;
    private final int navTextColor;
    private final int navReturnBtnWidth;
    private final int navReturnBtnHeight;
    private final int navReturnBtnOffsetX;
    private final Drawable logoImg;
    private final int logoWidth;
    private final int logoHeight;
    private final int logoOffsetY;
    private final boolean logoHidden;
    private final int numberColor;
    private final int numFieldOffsetY;
    private final int numberSize;
    private final String logBtnText;
    private final int logBtnTextColor;
    private final Drawable logBtnImg;
    private final int logBtnOffsetY;
    private final int logBtnTextSize;
    private final int logBtnWidth;
    private final int logBtnHeight;
    private final int privacyOffsetBottomY;
    private final boolean privacyState;
    private final int sloganTextColor;
    private final int sloganOffsetY;
    private final int sloganTextSize;
    private final String privacyOneName;
    private final String privacyOneUrl;
    private final String privacyTwoName;
    private final String privacyTwoUrl;
    private final int privacyBaseColor;
    private final int privacyNameColor;

    private ShanYanUIConfig(Builder b) {
        dialogDimAmount = b.dialogDimAmount;
        navColor = b.navColor;
        navText = b.navText;
        navTextColor = b.navTextColor;
        navReturnBtnWidth = b.navReturnBtnWidth;
        navReturnBtnHeight = b.navReturnBtnHeight;
        navReturnBtnOffsetX = b.navReturnBtnOffsetX;
        logoImg = b.logoImg;
        logoWidth = b.logoWidth;
        logoHeight = b.logoHeight;
        logoOffsetY = b.logoOffsetY;
        logoHidden = b.logoHidden;
        numberColor = b.numberColor;
        numFieldOffsetY = b.numFieldOffsetY;
        numberSize = b.numberSize;
        logBtnText = b.logBtnText;
        logBtnTextColor = b.logBtnTextColor;
        logBtnImg = b.logBtnImg;
        logBtnOffsetY = b.logBtnOffsetY;
        logBtnTextSize = b.logBtnTextSize;
        logBtnWidth = b.logBtnWidth;
        logBtnHeight = b.logBtnHeight;
        privacyOffsetBottomY = b.privacyOffsetBottomY;
        privacyState = b.privacyState;
        sloganTextColor = b.sloganTextColor;
        sloganOffsetY = b.sloganOffsetY;
        sloganTextSize = b.sloganTextSize;
        privacyOneName = b.privacyOneName;
        privacyOneUrl = b.privacyOneUrl;
        privacyTwoName = b.privacyTwoName;
        privacyTwoUrl = b.privacyTwoUrl;
        privacyBaseColor = b.privacyBaseColor;
        privacyNameColor = b.privacyNameColor;
    }

    /**
     * A setter that is never called leaves its field at 0, null or false, where the SDK falls back
     * to its own default look for that part of the page.
     */
    public static final class Builder {
        private float dialogDimAmount;
        private int navColor;
        private String navText;
        private int navTextColor;
        private int navReturnBtnWidth;
        private int navReturnBtnHeight;
        private int navReturnBtnOffsetX;
        private Drawable logoImg;
        private int logoWidth;
        private int logoHeight;
        private int logoOffsetY;
        private boolean logoHidden;
        private int numberColor;
        private int numFieldOffsetY;
        private int numberSize;
        private String logBtnText;
        private int logBtnTextColor;
        private Drawable logBtnImg;
        private int logBtnOffsetY;
        private int logBtnTextSize;
        private int logBtnWidth;
        private int logBtnHeight;
        private int privacyOffsetBottomY;
        private boolean privacyState;
        private int sloganTextColor;
        private int sloganOffsetY;
        private int sloganTextSize;
        private String privacyOneName;
        private String privacyOneUrl;
        private String privacyTwoName;
        private String privacyTwoUrl;
        private int privacyBaseColor;
        private int privacyNameColor;

        public Builder setDialogDimAmount(float dialogDimAmount) {
            this.dialogDimAmount = dialogDimAmount;
            return this;
        }

        public Builder setNavColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        public Builder setNavText(String navText) {
            this.navText = navText;
            return this;
        }

        public Builder setNavTextColor(int navTextColor) {
            this.navTextColor = navTextColor;
            return this;
        }

        public Builder setNavReturnBtnWidth(int navReturnBtnWidth) {
            this.navReturnBtnWidth = navReturnBtnWidth;
            return this;
        }

        public Builder setNavReturnBtnHeight(int navReturnBtnHeight) {
            this.navReturnBtnHeight = navReturnBtnHeight;
            return this;
        }

        public Builder setNavReturnBtnOffsetX(int navReturnBtnOffsetX) {
            this.navReturnBtnOffsetX = navReturnBtnOffsetX;
            return this;
        }

        public Builder setLogoImgPath(Drawable logoImg) {
            this.logoImg = logoImg;
            return this;
        }

        public Builder setLogoWidth(int logoWidth) {
            this.logoWidth = logoWidth;
            return this;
        }

        public Builder setLogoHeight(int logoHeight) {
            this.logoHeight = logoHeight;
            return this;
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            this.logoOffsetY = logoOffsetY;
            return this;
        }

        public Builder setLogoHidden(boolean logoHidden) {
            this.logoHidden = logoHidden;
            return this;
        }

        public Builder setNumberColor(int numberColor) {
            this.numberColor = numberColor;
            return this;
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            this.numFieldOffsetY = numFieldOffsetY;
            return this;
        }

        public Builder setNumberSize(int numberSize) {
            this.numberSize = numberSize;
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            this.logBtnText = logBtnText;
            return this;
        }

        public Builder setLogBtnTextColor(int logBtnTextColor) {
            this.logBtnTextColor = logBtnTextColor;
            return this;
        }

        public Builder setLogBtnImgPath(Drawable logBtnImg) {
            this.logBtnImg = logBtnImg;
            return this;
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            this.logBtnOffsetY = logBtnOffsetY;
            return this;
        }

        public Builder setLogBtnTextSize(int logBtnTextSize) {
            this.logBtnTextSize = logBtnTextSize;
            return this;
        }

        public Builder setLogBtnWidth(int logBtnWidth) {
            this.logBtnWidth = logBtnWidth;
            return this;
        }

        public Builder setLogBtnHeight(int logBtnHeight) {
            this.logBtnHeight = logBtnHeight;
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int privacyOffsetBottomY) {
            this.privacyOffsetBottomY = privacyOffsetBottomY;
            return this;
        }

        public Builder setPrivacyState(boolean privacyState) {
            this.privacyState = privacyState;
            return this;
        }

        public Builder setSloganTextColor(int sloganTextColor) {
            this.sloganTextColor = sloganTextColor;
            return this;
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            this.sloganOffsetY = sloganOffsetY;
            return this;
        }

        public Builder setSloganTextSize(int sloganTextSize) {
            this.sloganTextSize = sloganTextSize;
            return this;
        }

        /**
         * The privacy term names and links are only kept here; the SDK shows them on its sign-in
         * page.
         */
        public Builder setAppPrivacyOne(String privacyOneName, String privacyOneUrl) {
            this.privacyOneName = privacyOneName;
            this.privacyOneUrl = privacyOneUrl;
            return this;
        }

        public Builder setAppPrivacyTwo(String privacyTwoName, String privacyTwoUrl) {
            this.privacyTwoName = privacyTwoName;
            this.privacyTwoUrl = privacyTwoUrl;
            return this;
        }

        public Builder setAppPrivacyColor(int privacyBaseColor, int privacyNameColor) {
            this.privacyBaseColor = privacyBaseColor;
            this.privacyNameColor = privacyNameColor;
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
