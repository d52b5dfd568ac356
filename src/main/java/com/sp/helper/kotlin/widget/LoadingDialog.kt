/*
 * A DialogFragment whose whole view is a ProgressBar, shown and dismissed on the FragmentManager
 * handed to create.
 */
package com.sp.helper.kotlin.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A spinner over the screen while a request runs.
 */
class LoadingDialog : DialogFragment() {
    /**
     * Set only by create; show or hide on an instance made any other way throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var manager: FragmentManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ProgressBar(inflater.context)
    }

    fun show() {
        // Once the manager's state is saved, a commit would throw IllegalStateException, so the
        // call is skipped quietly.
        if (!manager.isStateSaved) {
            show(manager, TAG)
        }
    }

    fun hide() {
        if (isAdded && !manager.isStateSaved) {
            dismiss()
        }
    }

    companion object {
        private const val TAG = "LoadingDialog"

        fun create(manager: FragmentManager): LoadingDialog {
            val dialog = LoadingDialog()
            dialog.manager = manager
            return dialog
        }
    }
}
