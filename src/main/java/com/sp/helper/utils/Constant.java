/*
 * Shared, non-final static settings: a base URL plus login paths appended to it, a key string, and
 * four identity fields that start empty and can be reassigned at runtime.
 */
package com.sp.helper.utils;

public class Constant {
	public static String BASE_URL = "http://i.sdkhost.example/"; /** 基本url **/
	public static String WX_LOGIN = "/login/openid/!/type/wechat/appid/YOUR_WECHAT_APP_ID"; /** 微信 **/
	public static String QQ_LOGIN = "/login/openid/!/type/qq"; /** qq **/

	public static String ENCRYPT_KEY = "1234567890123456"; /** 加密KEY **/
	public static String app_pack = ""; /** 此包名 **/
	public static String game_id = ""; /** 游戏id **/
	public static String channel = ""; /** 渠道 **/
	public static String sdk_version = ""; /** sdk版本 **/
}
