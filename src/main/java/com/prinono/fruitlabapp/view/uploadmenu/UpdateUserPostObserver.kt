/*
 * Handles the result of a post update for FactEditPageFragment, writing into that fragment's
 * binding and fields. On success it copies the returned post into updatedUserPost with posttype 3,
 * sets shouldNotifyPostEdited and shows a success dialog whose action is UpdateUserPostBackAction.
 * Errors branch on their code.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.upload.editPhotoPost.OpenPhotoEditPost
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.setError
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.view.BaseActivity

/**
 * Handles the update result of FactEditPageFragment: on success the edit is kept for the feed and
 * the dialog goes back; "121" is shown under the description, "100" asks for a new login.
 */
class UpdateUserPostObserver(val fragment: FactEditPageFragment) : Observer<Resource<OpenPhotoEditPost>> {
    override fun onChanged(resource: Resource<OpenPhotoEditPost>) {
        // requireActivity throws on a detached fragment, so late emissions stop here.
        if (!fragment.isAdded) return
        (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
        when (resource.status) {
            Status.Success -> {
                // Clears any description error left by an earlier "121" response.
                fragment.binding.edtPostDescription.setError(false, fragment.binding.txtErrorDescription, null)
                val userPhotoPost = resource.data?.userPhotoPost
                fragment.userPhotoPost = userPhotoPost
                // posttype is always set to 3 here, whatever the response holds.
                fragment.updatedUserPost.posttype = 3
                fragment.updatedUserPost.messageBoardId = userPhotoPost?.messageBoardId
                fragment.updatedUserPost.message = userPhotoPost?.message
                fragment.updatedUserPost.allowComment = userPhotoPost?.allow_comment
                fragment.shouldNotifyPostEdited = true
                fragment.activity?.showSuccessDialog(resource.data?.message, function = UpdateUserPostBackAction(this))
            }
            Status.Error -> when (resource.errorCode) {
                "100" -> fragment.activity?.loginAgainTokenExpired()
                "121" -> fragment.binding.edtPostDescription.setError(true, fragment.binding.txtErrorDescription, resource.message)
                else -> fragment.activity?.showErrorDialog(resource.message, UpdateUserPostNoOpAction)
            }
            // Any other error code falls to a dialog with a no-op action, and the edit form stays
            // open.
            Status.Loading -> (fragment.requireActivity() as BaseActivity).showDotsLoadersDialog()
            else -> {}
        }
    }
}
