/*
 * Handles each state of a create-post request for a FactEditPageFragment. Each update first hides
 * the activity's dots loader while the fragment is added, and a Loading state shows it again. On
 * success the returned post id is stored on the fragment and a success dialog is shown. Its action
 * clears the description error, pops the back stack and shows UserVideoPostsFragment. On error the
 * code chooses between an inline description error, a fresh login or a plain error dialog. The
 * host activity is cast to both BaseActivity and FragmentCallback, so it must implement both.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.upload.editPhotoPost.NewPostResponse
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.setError
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.homepage.UserVideoPostsFragment

class CreateNewFactResponseObserver(
    private val fragment: FactEditPageFragment
) : Observer<Resource<NewPostResponse>> {
    /**
     * A null status is ignored once the loader has been hidden.
     */
    override fun onChanged(resource: Resource<NewPostResponse>) {
        // The isAdded guard is needed because requireActivity throws when the fragment is
        // detached.
        if (fragment.isAdded)
            (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
        resource.status?.let {
            when (it) {
                Status.Success -> {
                    if (fragment.isAdded) {
                        // The id is set as soon as the response arrives, before the user confirms
                        // the dialog, and is null when the response has no data.
                        fragment.postId = resource.data?.postId
                        fragment.activity?.showSuccessDialog(
                            resource.data?.message
                        ) {
                            // Clears any inline error left by an earlier "121" response before
                            // leaving the page.
                            fragment.binding.edtPostDescription.setError(
                                false,
                                fragment.binding.txtErrorDescription,
                                null
                            )
                            val activity = fragment.activity
                            // The pop is immediate so that the backStackEntryCount read next
                            // already reflects it. For example, two entries before the pop leave
                            // one, which takes the replace branch with no back-stack entry; any
                            // other count adds the fragment to the back stack.
                            activity?.supportFragmentManager?.popBackStackImmediate()
                            // Only one entry left after popping: replace it instead of stacking a new one
                            if (activity?.supportFragmentManager != null
                                && activity.supportFragmentManager.backStackEntryCount == 1
                            ) {
                                (activity as FragmentCallback).replaceFragment(
                                    UserVideoPostsFragment(),
                                    false,
                                    UserVideoPostsFragment::class.java.simpleName
                                )
                            } else (activity as FragmentCallback).addFragment(
                                UserVideoPostsFragment(),
                                true,
                                UserVideoPostsFragment::class.java.simpleName
                            )
                        }
                    }
                }

                Status.Error -> {
                    if (fragment.activity != null && fragment.isAdded) {
                        // Code "121" puts the server message under the description field instead
                        // of opening a dialog, so the user can correct the text in place.
                        if (resource.errorCode == "121")
                            fragment.binding.edtPostDescription.setError(
                                isError = true,
                                fragment.binding.txtErrorDescription,
                                resource.message
                            )
                        else if (resource.errorCode == "100") {
                            // Code "100" is passed to loginAgainTokenExpired on the activity.
                            fragment.activity?.loginAgainTokenExpired()
                        } else {
                            // For every other code, the dialog's action is empty, so the user
                            // stays on the edit page.
                            fragment.activity?.showErrorDialog(resource.message) { }

                        }
                    }
                }

                // Loading shows the loader only while the fragment is added, because the
                // BaseActivity cast needs requireActivity.
                Status.Loading -> {
                    if (fragment.isAdded)
                        (fragment.requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
            }
        }
    }

}
