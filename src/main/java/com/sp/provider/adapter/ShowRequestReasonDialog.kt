/*
 * PermissionX callback that shows a dialog explaining that the denied permissions are required by
 * the app, with options to request them again or cancel.
 */
package com.sp.provider.adapter

import com.permissionx.guolindev.ExplainReasonScope

internal object ShowRequestReasonDialog : kotlin.Function2<ExplainReasonScope, kotlin.collections.MutableList<kotlin.String>, kotlin.Unit> {
    override fun invoke(scope: ExplainReasonScope, deniedList: MutableList<String>) {
        scope.showRequestReasonDialog(
            deniedList,
            "即将重新申请的权限是程序必须依赖的权限",
            "现在去打开", "取消"
        )
    }
}
