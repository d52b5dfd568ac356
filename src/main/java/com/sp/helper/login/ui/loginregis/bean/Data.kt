/*
 * Holds one user record: admin flag, id lists, credentials, token and profile names, all declared
 * non-null.
 */
package com.sp.helper.login.ui.loginregis.bean

data class Data(
    val admin: Boolean,
    val chapterTops: List<Any>,
    val collectIds: List<Any>,
    val email: String,
    val icon: String,
    val id: Int,
    val nickname: String,
    val password: String,
    val publicName: String,
    val token: String,
    val type: Int,
    val username: String
)
