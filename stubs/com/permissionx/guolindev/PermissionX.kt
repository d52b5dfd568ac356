// Stand-in for PermissionX's old API (com.permissionx.guolindev 1.1/1.2, which no registry serves;
// the served versions have another API). It asks Android for the permissions through an invisible
// fragment and reports to the request callback whether all were granted, with the granted and the
// denied lists. Denied permissions that Android would ask about again go first to the
// onExplainRequestReason callback, those it would not to onForwardToSettings; their scopes show a
// dialog whose positive button asks again or opens this app's settings page.
package com.permissionx.guolindev

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object PermissionX {

    fun init(activity: FragmentActivity): PermissionCollection = PermissionCollection(activity)
}

class PermissionCollection internal constructor(private val activity: FragmentActivity) {

    fun permissions(vararg permissions: String): PermissionBuilder =
        PermissionBuilder(activity, permissions.toList())
}

class PermissionBuilder internal constructor(
    internal val activity: FragmentActivity,
    private val permissions: List<String>
) {
    private var explainReasonCallback: ((ExplainReasonScope, MutableList<String>) -> Unit)? = null
    private var forwardToSettingsCallback: ((ForwardToSettingsScope, MutableList<String>) -> Unit)? = null
    private var requestCallback: ((Boolean, MutableList<String>, MutableList<String>) -> Unit)? = null

    fun onExplainRequestReason(callback: (ExplainReasonScope, MutableList<String>) -> Unit): PermissionBuilder {
        explainReasonCallback = callback
        return this
    }

    fun onForwardToSettings(callback: (ForwardToSettingsScope, MutableList<String>) -> Unit): PermissionBuilder {
        forwardToSettingsCallback = callback
        return this
    }

    fun request(callback: (Boolean, MutableList<String>, MutableList<String>) -> Unit) {
        requestCallback = callback
        ask(permissions)
    }

    internal fun ask(toAsk: List<String>) {
        val missing = toAsk.filter { !isGranted(it) }
        if (missing.isEmpty()) {
            finish()
            return
        }
        invisibleFragment().requestNow(this, missing)
    }

    internal fun openSettings() {
        invisibleFragment().openSettingsNow(this)
    }

    internal fun onAsked() {
        val denied = permissions.filter { !isGranted(it) }
        if (denied.isEmpty()) {
            finish()
            return
        }
        val (explainable, permanent) = denied.partition { activity.shouldShowRequestPermissionRationale(it) }
        val explain = explainReasonCallback
        val forward = forwardToSettingsCallback
        if (explainable.isNotEmpty() && explain != null) {
            explain(ExplainReasonScope(this), explainable.toMutableList())
        } else if (permanent.isNotEmpty() && forward != null) {
            forward(ForwardToSettingsScope(this), permanent.toMutableList())
        } else {
            finish()
        }
    }

    internal fun finish() {
        val granted = permissions.filter { isGranted(it) }.toMutableList()
        val denied = permissions.filter { !isGranted(it) }.toMutableList()
        requestCallback?.invoke(denied.isEmpty(), granted, denied)
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private fun invisibleFragment(): InvisibleFragment {
        val fm = activity.supportFragmentManager
        val existing = fm.findFragmentByTag(InvisibleFragment.TAG)
        if (existing is InvisibleFragment) return existing
        val fragment = InvisibleFragment()
        fm.beginTransaction().add(fragment, InvisibleFragment.TAG).commitNowAllowingStateLoss()
        return fragment
    }

    internal fun showDialog(permissions: List<String>, message: String, positiveText: String,
                            negativeText: String?, onPositive: () -> Unit) {
        val builder = AlertDialog.Builder(activity)
            .setMessage(message + "\n\n" + permissions.joinToString("\n"))
            .setCancelable(false)
            .setPositiveButton(positiveText) { _, _ -> onPositive() }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText) { _, _ -> finish() }
        }
        builder.show()
    }
}

class ExplainReasonScope internal constructor(private val builder: PermissionBuilder) {

    /** Positive: ask Android again for these permissions. Negative: report the result as it is. */
    fun showRequestReasonDialog(permissions: List<String>, message: String, positiveText: String,
                                negativeText: String? = null) {
        builder.showDialog(permissions, message, positiveText, negativeText) { builder.ask(permissions) }
    }
}

class ForwardToSettingsScope internal constructor(private val builder: PermissionBuilder) {

    /** Positive: open this app's settings page and report once the user comes back. Negative: report now. */
    fun showForwardToSettingsDialog(permissions: List<String>, message: String, positiveText: String,
                                    negativeText: String? = null) {
        builder.showDialog(permissions, message, positiveText, negativeText) { builder.openSettings() }
    }
}

/** Receives the permission and settings results for the builder that is asking. */
class InvisibleFragment : Fragment() {

    private var builder: PermissionBuilder? = null

    internal fun requestNow(builder: PermissionBuilder, permissions: List<String>) {
        this.builder = builder
        @Suppress("DEPRECATION")
        requestPermissions(permissions.toTypedArray(), REQUEST_PERMISSIONS)
    }

    internal fun openSettingsNow(builder: PermissionBuilder) {
        this.builder = builder
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", requireActivity().packageName, null))
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_SETTINGS)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_PERMISSIONS) builder?.onAsked()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SETTINGS) builder?.finish()
    }

    companion object {
        const val TAG = "PermissionXInvisibleFragment"
        private const val REQUEST_PERMISSIONS = 1
        private const val REQUEST_SETTINGS = 2
    }
}
