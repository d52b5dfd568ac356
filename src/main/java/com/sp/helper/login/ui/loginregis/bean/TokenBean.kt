package com.sp.helper.login.ui.loginregis.bean

/**
 * The payload of the access token (a JWT); only its expiry time, in seconds, is read.
 */
data class TokenBean(
    val exp: Long
)
