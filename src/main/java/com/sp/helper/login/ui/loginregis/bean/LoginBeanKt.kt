/*
 * Pairs a Data record with an error code and message.
 */
package com.sp.helper.login.ui.loginregis.bean

data class LoginBeanKt(
    val data: Data,
    val errorCode: Int,
    val errorMsg: String
)
