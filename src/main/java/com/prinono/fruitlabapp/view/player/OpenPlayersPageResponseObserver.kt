/*
 * Reacts to each state of the players-page request on behalf of PlayerProfileFragment. The dots
 * loader is hidden on every change and shown again only while loading. On success it stops the
 * swipe-refresh spinner, hands the data to the fragment and blocks further API calls for one
 * minute through the fragment's allowApiCall flag. On error it stops the spinner and then either
 * swaps in OnBoardingStatusFragment or shows an error dialog.
 */
package com.prinono.fruitlabapp.view.player

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.OpenPlayersPageResponse
import com.prinono.fruitlabapp.utility.showErrorDialog

internal class OpenPlayersPageResponseObserver(
    private val fragment: PlayerProfileFragment
) :
    Observer<Resource<OpenPlayersPageResponse>> {
    public override fun onChanged(resource: Resource<OpenPlayersPageResponse>?) {
        fragment.hideDotsLoadersDialog()
        // A null resource changes nothing beyond hiding the loader.
        if (resource != null) {
            when (resource.status) {
                Status.Success -> {
                    fragment.binding.swipeRefresh.isRefreshing = false
                    // Allow the next API call again after one minute
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            fragment.allowApiCall = true
                        }, (1 * 60000).toLong()
                    )
                    // The flag is cleared after the task is scheduled. That task runs on the main
                    // thread only after 60000 ms, so the flag stays false for at least a minute
                    // after each success.
                    fragment.allowApiCall = false
                    fragment.setPlayersProfileData(resource.data)
                }

                Status.Loading -> fragment.showDotsLoadersDialog()
                Status.Error -> {
                    fragment.binding.swipeRefresh.isRefreshing = false
                    // Error code "139" is compared without regard to case. For the replacement,
                    // the host activity must implement FragmentCallback, or the cast throws
                    // ClassCastException.
                    if (resource.errorCode.equals("139", ignoreCase = true)) {
                        (fragment.requireActivity() as FragmentCallback).replaceFragment(
                            OnBoardingStatusFragment()
                        )
                    } else {
                        showErrorDialog(
                            fragment.requireActivity(),
                            resource.message
                        ) {}
                    }
                }

                else -> {}
            }
        }
    }
}
