/*
 * Dialog action bound to an OpenPhotoEditPostObserver; it triggers back-press handling in the
 * activity of that observer's postEditFragment.
 */
package com.prinono.fruitlabapp.view.uploadmenu

internal class OpenPhotoEditBackAction(
    private val observer: OpenPhotoEditPostObserver
) : () -> Unit {
    override fun invoke() {
        observer.postEditFragment.requireActivity().onBackPressed()
    }
}
