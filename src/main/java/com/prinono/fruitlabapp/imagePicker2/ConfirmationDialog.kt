/*
 * Builds a dialog asking for camera permission. OK only dismisses it. Cancel finishes the activity
 * of the parent fragment, and does nothing if there is no parent fragment.
 */
package com.prinono.fruitlabapp.imagePicker2

import android.app.AlertDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.prinono.fruitlabapp.R

/**
 * Shows OK/Cancel confirmation dialog about camera permission.
 */
class ConfirmationDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return AlertDialog.Builder(activity)
                .setMessage(R.string.permission_request)
                .setPositiveButton(android.R.string.ok) { _, _ -> }
                .setNegativeButton(android.R.string.cancel) { _, _ -> parentFragment?.activity?.finish() }
                .create()
    }
}
