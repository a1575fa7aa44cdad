/*
 * Handles each state of a delete-post request started from FactEditPageFragment. Each update first
 * hides the dots loader, and Loading shows it again. On success an EventPostDeleted event is
 * published on RxBus, then a success dialog goes back when its action runs. Code "100" starts a
 * fresh login, and any other error shows a dialog that also goes back.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.view.BaseActivity

class DeleteUserPostObserver(
    private val fragment: FactEditPageFragment
) : Observer<Resource<ResponseModel>> {
    override fun onChanged(resource: Resource<ResponseModel>) {
        (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
        resource.status?.let {
            when (it) {
                Status.Success -> {
                    if (fragment.isAdded) {
                        // Subscribers hear of the deletion before the dialog appears. When there
                        // is no post or messageBoardId, the event carries an empty string.
                        RxBus.publish(RxEvent.EventPostDeleted(fragment.userPhotoPost?.messageBoardId ?: ""))
                        fragment.activity?.showSuccessDialog(
                            resource.data?.message
                        ) {
                            fragment.activity?.onBackPressed()
                        }
                    }
                }

                Status.Loading -> {
                    if (fragment.isAdded)
                        (fragment.requireActivity() as BaseActivity).showDotsLoadersDialog()
                }

                Status.Error -> {
                    if (fragment.isAdded) {
                        if (resource.errorCode == "100") {
                            fragment.requireActivity().loginAgainTokenExpired()
                        } else {
                            // Unlike a failed create, dismissing this error dialog also leaves the
                            // edit page.
                            fragment.requireActivity().showErrorDialog(resource.message) {
                                fragment.requireActivity().onBackPressed()
                            }
                        }
                    }
                }
            }
        }
    }

}
