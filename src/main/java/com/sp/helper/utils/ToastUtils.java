/*
 * Thin wrappers over Toast.makeText(...).show(). The long or short suffix picks LENGTH_LONG or
 * LENGTH_SHORT, and each length takes either literal text or a string resource id.
 */
package com.sp.helper.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	
	/**
	 * 弹出字符串 long
	 */
	public static void toastLong(Context mContext,String string) {
		Toast.makeText(mContext, string, Toast.LENGTH_LONG).show();
	}

	/**
	 * The int is a string resource id, not text to print.
	 */
	public static void toastLong(Context mContext,int id) {
		Toast.makeText(mContext, id, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * 打印Toast
	 * @param id  字符串id
	 */
	public static void toastShort(Context mContext,int id) {
		Toast.makeText(mContext, id, Toast.LENGTH_SHORT).show();
		
	}
	
	/**
	 * 弹出字符串
	 */
	public static void toastShort(Context mContext,String string) {
		Toast.makeText(mContext, string, Toast.LENGTH_SHORT).show();
	}

}
