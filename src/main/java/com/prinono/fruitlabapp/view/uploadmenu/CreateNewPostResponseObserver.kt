/*
 * Drives PostEditPageFragment through the create-post request. Each emission first hides the dots
 * loader, and only Loading shows it again, so a finished request leaves it hidden. Success moves
 * on to the file upload. Errors lead to re-login, an error under the description field, or an
 * error dialog whose action runs CreateNewPostBackAction.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.upload.editPhotoPost.NewPostResponse
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.setError
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseActivity

internal class CreateNewPostResponseObserver(
    val fragment: PostEditPageFragment
) : Observer<Resource<NewPostResponse>> {
    override fun onChanged(response: Resource<NewPostResponse>) {
        if (fragment.isAdded)
            (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
        when (response.status) {
            Status.Success -> {
                fragment.binding.edtPostDescription.setError(false, fragment.binding.txtErrorDescription, null)
                // The id is null when the response carries no data. It is stored before the upload
                // call, so the fragment already holds it when the upload starts.
                fragment.postId = response.data?.postId
                fragment.uploadFilesToAmazonServer()
            }
            Status.Error -> {
                // Codes are compared as strings, and a null code falls through to the dialog
                // branch.
                if (response.errorCode == "100") {
                    fragment.activity?.loginAgainTokenExpired()
                } else if (response.errorCode == "121") {
                    // Description rejected: show the server message under the field
                    fragment.binding.edtPostDescription.setError(true, fragment.binding.txtErrorDescription, response.message)
                } else {
                    fragment.activity?.showErrorDialog(response.message, CreateNewPostBackAction(this))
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
