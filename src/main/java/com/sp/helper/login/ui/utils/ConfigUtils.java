/*
 * Builds the ShanYan SDK settings for its dialog-style one-tap login page. It loads a logo and a
 * login-button background from the app's resources, then sets the navigation bar, logo, phone
 * number, button, privacy terms and slogan in one builder chain. The method is static and keeps no
 * state, so each call builds and returns a new config.
 */
package com.sp.helper.login.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.sp.helper.login.R;

/*------------------------------------
 * 闪验配置工具类
 * ----------------------------------
 */
public class ConfigUtils {
    /*
    * 弹窗模式授权页配置，icon为0时使用默认logo
    * */
    public static ShanYanUIConfig getDialogUiConfig(Context mContext,int icon) {
        Drawable logo = null;
        // An icon id of 0 selects the bundled default logo. Any other id is loaded as given, and
        // Resources throws NotFoundException if no such drawable exists.
        if (icon!=0){
            logo = mContext.getResources().getDrawable(icon);
        }else {
            logo =mContext.getResources().getDrawable(R.mipmap.spbox_icon);
        }
        // The button background comes from this module's resources. It is passed to
        // setLogBtnImgPath further down the chain.
        Drawable logBtnImgPath = mContext.getResources().getDrawable(R.drawable.selector_btn_bg);

        // Each Y offset is measured from the navigation bar, so from top to bottom the logo sits
        // at 30, the slogan at 120, the number at 140 and the button at 190. The privacy row is
        // instead placed 20 up from the bottom.
        ShanYanUIConfig config = new ShanYanUIConfig.Builder()
                .setDialogDimAmount(0.6f) //窗口背景颜色深度，取值0~1，值越大背景颜色越深
                .setNavColor(Color.parseColor("#ffffff"))//导航栏背景颜色
                .setNavText("免密登录")//导航栏文字内容
                .setNavTextColor(0xff080808)//导航栏文字颜色
                .setNavReturnBtnWidth(25)//设置导航栏返回按钮宽度
                .setNavReturnBtnHeight(25)//设置导航栏返回按钮高度
                .setNavReturnBtnOffsetX(15)//返回按钮X轴相对手机屏幕左边偏移量
                .setLogoImgPath(logo)//授权界面Logo图片
                .setLogoWidth(140)//授权界面logo宽度
                .setLogoHeight(80)//授权界面logo高度
                .setLogoOffsetY(30)//相对于导航栏的Y轴偏移量
                .setLogoHidden(false)//是否隐藏logo
                .setNumberColor(0xff397bf9)//授权界面手机号码文字颜色
                .setNumFieldOffsetY(140)//相对于导航栏的Y轴偏移量
                .setNumberSize(18)//授权界面手机号码字体大小（字号）
                .setLogBtnText("一键登录")//授权界面按钮文字
                .setLogBtnTextColor(0xffffffff)//授权界面按钮文字颜色
                .setLogBtnImgPath(logBtnImgPath)//授权页登录按钮背景图片
                .setLogBtnOffsetY(190)//相对于导航栏的Y轴偏移量
                .setLogBtnTextSize(15)//授权界面按钮字体大小
                .setLogBtnWidth(250)//授权界面登录按钮宽度
                .setLogBtnHeight(40)//授权界面登录按钮高度
                .setAppPrivacyOne("闪验用户协议", "https://api.253.com/api_doc/yin-si-zheng-ce/wei-hu-wang-luo-an-quan-sheng-ming.html")//隐私条款名称及跳转网页
                .setAppPrivacyTwo("闪验隐私政策","https://api.253.com/api_doc/yin-si-zheng-ce/ge-ren-xin-xi-bao-hu-sheng-ming.html")//隐私条款名称及跳转网页
                .setAppPrivacyColor(0xff666666, 0xff0085d0)//隐私条款文字颜色及条款名颜色
                .setPrivacyOffsetBottomY(20)//授权界面隐私条款栏距离底部的距离
                .setPrivacyState(true)//隐私条款勾选框是否默认勾选
                .setSloganTextColor(0xff999999)//slogan文字颜色
                .setSloganOffsetY(120)//相对于导航栏的Y轴偏移量
                .setSloganTextSize(9)//slogan 字体大小
                .build();
        return config;
    }
}
