/*
 * Feeds the result of loading a photo post for editing into FactEditPageFragment. On success it
 * stores the post and fills in the description and the comment checkbox. While loading it shows
 * the dots dialog, and an error either sends the user to sign in again or shows the message.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.upload.editPhotoPost.OpenPhotoEditPost
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseActivity

class OpenPhotoEditPostResponseObserver(
    private val fragment: FactEditPageFragment
) : Observer<Resource<OpenPhotoEditPost>> {
    override fun onChanged(resource: Resource<OpenPhotoEditPost>) {
        // Results that arrive after the fragment is detached are ignored. The loader is hidden
        // first for every status, so Loading shows it again.
        if (fragment.isAdded) {
            (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
            resource.status?.let {
                when (it) {
                    Status.Success -> {
                        fragment.userPhotoPost = resource.data?.userPhotoPost
                        fragment.binding.edtPostDescription.setText(fragment.userPhotoPost?.message)
                        // The box is checked only when allow_comment equals "Yes" exactly; a null
                        // post or any other value leaves it unchecked.
                        fragment.binding.checkBoxAllowCommenting.isChecked =
                            fragment.userPhotoPost?.allow_comment.equals("Yes")
                    }

                    Status.Loading -> {
                        if (fragment.isAdded)
                            (fragment.requireActivity() as BaseActivity).showDotsLoadersDialog()
                    }

                    Status.Error -> {
                        // Error code "100" goes to loginAgainTokenExpired. Any other error shows
                        // resource.message in a dialog whose callback backs out of the page.
                        if (resource.errorCode == "100") {
                            fragment.activity?.loginAgainTokenExpired()
                        } else {
                            fragment.activity?.showErrorDialog(
                                resource.message
                            ) {
                                fragment.activity?.onBackPressed()
                            }
                        }
                    }
                }
            }
        }
    }

}
