/*
 * Reacts to each arcade game-play update by driving the fragment's loader and dialogs. Every
 * update first hides the loader. A Loading status then shows it again, while Success and Error
 * leave it hidden and show a dialog instead.
 */
package com.prinono.fruitlabapp.view.arcade

import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeGamePlayResponse
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.playInfoDialog
import com.prinono.fruitlabapp.utility.showErrorDialog

internal class ArcadeGamePlayObserver(internal val fragment: AllMyChallengeFragment) : Observer<Resource<ArcadeGamePlayResponse>> {

    override fun onChanged(resource: Resource<ArcadeGamePlayResponse>) {
        fragment.hideDotsLoadersDialog()
        when (resource.status) {
            Status.Success -> {
                // The success dialog is skipped entirely when activity is null.
                val activity = fragment.activity
                if (activity != null) {
                    playInfoDialog(activity, ArcadeGamePlayInfoAction(this, resource))
                }
            }
            Status.Error -> {
                val message = resource.errorCode
                // Error code "100" means the token has expired, so the user is sent to log in
                // again. Any other code shows the server message with a callback that does
                // nothing.
                if (!message.equals("100")) {
                    showErrorDialog(fragment.requireActivity(), resource.message, ArcadeGamePlayErrorAction)
                } else {
                    loginAgainTokenExpired(fragment.requireActivity())
                }
            }
            // Any status that is not matched above is ignored once the loader is hidden.
            Status.Loading -> fragment.showDotsLoadersDialog()
            else -> { }
        }
    }
}
