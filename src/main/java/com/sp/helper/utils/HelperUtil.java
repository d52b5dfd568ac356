/*
 * Helpers for an Android client: they build GET query strings from arrays or maps and append them
 * to URLs, convert between dp and px via display density, read screen size and orientation, and
 * load manifest meta-data or an asset properties file into strings. Both getUrlWithParams
 * overloads share the map-based builder, and the screen-size getters all go through
 * getScreenMetrics.
 */
package com.sp.helper.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.sp.helper.http.OkHttpParams;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class HelperUtil {

	/**
	 * Instance method, unlike the map overload. It pairs keys[i] with values[i], so values must be
	 * at least as long as keys and hold no nulls. Keys {"a","b"} with values {1,2} give
	 * "?a=1&b=2", and null arrays or an empty keys array give an empty builder.
	 */
	public StringBuilder buildGetReqParams(String[] keys, Object[] values) {
		StringBuilder sbParam = new StringBuilder();
		if (keys != null && values != null) {
			// 存在参数时就添加该参数
			for (int i = 0; i < keys.length; i++) {
				if (i == 0) {
					sbParam.append("?");
				}
				sbParam.append(keys[i]);
				sbParam.append("=");
				sbParam.append(values[i].toString());
				// 最后一个参数不拼接"&"
				if (i + 1 < keys.length) {
					sbParam.append("&");
				}
			}
		}
		return sbParam;
	}

	public static String getUrlWithParams(String url, Map<String, String> params) {
		String uri = url + buildGetReqParams(params).toString();
		return uri;

	}

	public static String getUrlWithParams(String url, OkHttpParams params) {
		String uri = url + buildGetReqParams(params.getParams()).toString();
		return uri;

	}

	/**
	 * Keys and values are appended as given, in the map's iteration order. A null or empty map
	 * yields "", so getUrlWithParams returns the URL unchanged.
	 */
	public static StringBuilder buildGetReqParams(Map<String, String> params) {
		StringBuilder sbParam = new StringBuilder();
		if (params == null || params.isEmpty()) {
			return sbParam;
		}
		List<String> keys = new ArrayList<String>();
		List<String> values = new ArrayList<String>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			keys.add(entry.getKey());
			values.add(entry.getValue());
		}

		for (int i = 0; i < keys.size(); i++) {
			if (i == 0) {
				sbParam.append("?");
			}
			sbParam.append(keys.get(i));
			sbParam.append("=");
			sbParam.append(values.get(i));
			// 最后一个参数不拼接"&"
			if (i + 1 < keys.size()) {
				sbParam.append("&");
			}
		}
		return sbParam;

	}


	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest for positive values: 11dp at density
		// 1.5 is 16.5, plus 0.5 is 17.0, cast to 17.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 获取width
	 * @return px
	 */
	public static int getWidthMetrics(Context context) {
		return getScreenMetrics(context).widthPixels;
	}

	/**
	 * 获取px
	 */
	@SuppressWarnings("deprecation")
	private static DisplayMetrics getScreenMetrics(Context context) {
		final WindowManager windowManager = ((WindowManager)context
				.getSystemService(Context.WINDOW_SERVICE));
		final DisplayMetrics outMetrics = new DisplayMetrics();
		final Display display = windowManager.getDefaultDisplay();
		display.getMetrics(outMetrics);
		return outMetrics;
	}
	/**
	 * Returns dp, not px: the pixel height divided by density and rounded.
	 */
	public static int getScreenHeight(Context context) {
		return px2dip(context,getHeightMetrics(context));
	}
	/**
	 * 获取height
	 * @return px
	 */
	public static int getHeightMetrics(Context context) {
		return getScreenMetrics(context).heightPixels;
	}

	public static int getScreenWidth(Context context) {
		return px2dip(context,getWidthMetrics(context));
	}
	/**
	 * 判断屏幕方向
	 * @return Configuration.ORIENTATION_LANDSCAPE : 横屏
	 */
	public static int getScreenDirection(Context context){
		return context.getResources().getConfiguration().orientation;
	}
	/**
	 * Returns the meta-data value as a string. If the manifest has no meta-data or no such key,
	 * the exception is swallowed and data itself comes back.
	 */
	public static String getMetaValues(Context mContext,String data){
		// 读取失败时返回传入的 key
		String s = data;
		try
		{
			ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			Object value = info.metaData.get(data);
			s = value.toString();
		} catch (Exception e) {
		}
		return s;
	}
	public static Map<String, String> getAssetPropConfig(Context context, String fileName) {
		// Try-with-resources closes the asset stream. Any failure, including a missing file, is
		// printed and returns null rather than an empty map.
		try (BufferedReader buf = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)))) {
			Properties properties = new Properties();
			properties.load(buf);
			Map<String, String> map = new HashMap<>();
			for (Map.Entry<Object, Object> entry : properties.entrySet()) {
				String key = entry.getKey().toString().trim();
				String value = entry.getValue().toString().trim();
				// Keys and values are trimmed. If two keys trim to the same string, the first met
				// in Properties' iteration order is kept.
				if (!map.containsKey(key)) {
					map.put(key, value);
				}
			}
			return map;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
