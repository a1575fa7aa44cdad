/*
 * Presses back on the fragment's activity, ignoring any exception, such as requireActivity
 * throwing when detached.
 */
package com.prinono.fruitlabapp.view.uploadmenu

class UploadedAllFilesBackAction(private val observer: UploadedAllFilesObserver): () -> Unit {
    override fun invoke() {
        try {
            observer.postEditFragment.requireActivity().onBackPressed()
        }catch (e: Exception){

        }
    }
}
