/*
 * PermissionX callback that, for the denied permissions, shows a dialog telling the user to turn
 * on storage permission manually in app settings.
 */
package com.sp.provider.adapter

import com.permissionx.guolindev.ForwardToSettingsScope

internal object ShowForwardToSettingsDialog : kotlin.Function2<ForwardToSettingsScope, MutableList<String>, Unit> {
    override fun invoke(scope: ForwardToSettingsScope, deniedList: MutableList<String>) {
        scope.showForwardToSettingsDialog(
            deniedList, "您需要去应用程序设置当中手动开启存储权限",
            "现在去打开", "取消"
        )
    }
}
