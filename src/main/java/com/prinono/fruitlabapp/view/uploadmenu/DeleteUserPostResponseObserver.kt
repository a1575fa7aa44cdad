/*
 * Handles each state of the delete-post request for PostEditPageFragment. The dots loader is
 * hidden on every emission and shown again only for Loading. Success shows the server's message in
 * a success dialog whose action, DeleteUserPostSuccessAction, goes back. Failure sends the user to
 * log in again for code "100", or else shows an error dialog whose action goes back too.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.view.BaseActivity

internal class DeleteUserPostResponseObserver(
    val fragment: PostEditPageFragment
) : Observer<Resource<ResponseModel>> {
    override fun onChanged(response: Resource<ResponseModel>) {
        (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
        when (response.status) {
            Status.Success -> {
                if (fragment.isAdded)
                    fragment.requireActivity().showSuccessDialog(
                        response.data?.message,
                        function = DeleteUserPostSuccessAction(this)
                    )
            }
            Status.Error -> {
                // Both error outcomes need the host activity, so nothing is shown once the
                // fragment is detached. A null code takes the dialog branch.
                if (fragment.isAdded) {
                    if (response.errorCode == "100") {
                        fragment.activity?.loginAgainTokenExpired()
                    } else {
                        fragment.activity?.showErrorDialog(
                            response.message,
                            DeleteUserPostErrorAction(this)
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
