// Stand-in for TUIKit's GeneralConfig: the general kit settings; the app keeps the defaults, and
// the stand-in has none to change.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
