/*
 * Handles each state of the live-post request for PostEditPageFragment. While the fragment is
 * attached, it hides the dots loader on every emission and shows it again only for Loading.
 * Success shows the returned message in a success dialog whose action, LiveNewPostSuccessAction,
 * opens the user's video posts. An error sends the user to log in again for code "100", or else
 * shows an error dialog whose action goes back.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.upload.editPhotoPost.NewPostResponse
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.view.BaseActivity

internal class LiveNewPostResponseObserver(
    val fragment: PostEditPageFragment
) : Observer<Resource<NewPostResponse>> {
    override fun onChanged(response: Resource<NewPostResponse>) {
        if (fragment.isAdded)
            (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
        when (response.status) {
            Status.Success -> {
                if (fragment.isAdded)
                    fragment.activity?.showSuccessDialog(
                        response.data?.message,
                        function = LiveNewPostSuccessAction(this)
                    )
            }
            // Every error outcome is skipped while the fragment is detached, since each one needs
            // its activity. A null code counts as a generic error.
            Status.Error -> {
                if (response.errorCode == "100") {
                    if (fragment.isAdded) {
                        val act = fragment.requireActivity()
                        act.loginAgainTokenExpired()
                    }
                } else {
                    if (fragment.isAdded) {
                        val act = fragment.requireActivity()
                        act.showErrorDialog(
                            response.message,
                            LiveNewPostErrorAction(this)
                        )
                    }
                }
            }
            Status.Loading -> {
                if (fragment.isAdded)
                    (fragment.requireActivity() as BaseActivity).showDotsLoadersDialog()
            }
            else -> {}
        }
    }
}
