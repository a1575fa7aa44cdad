package com.prinono.fruitlabapp.view.arcade

/**
 * Passed to showErrorDialog by the review tab; closing the dialog needs no follow-up.
 */
internal class ErrorDialogAction : () -> Unit {
    override fun invoke() {
        // no action
    }
}
