/*
 * Handles the answer to a slug-to-id lookup for PlayerProfileFragment. Every emission hides the
 * dots loader first, and only Loading shows it again. On success the found id is stored; if it is
 * non-empty, the tabs are built and the public playlists and player page are requested. On error,
 * code "139" switches to onboarding and any other code shows a dialog that leaves the screen.
 */
package com.prinono.fruitlabapp.view.player

import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.userPosts.UserIdFromSlugModel
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.showErrorDialog

internal class UserIdFromSlugResponseObserver(
    private val fragment: PlayerProfileFragment
) :
    Observer<Resource<UserIdFromSlugModel>> {
    /**
     * A null resource only hides the loader.
     */
    public override fun onChanged(resource: Resource<UserIdFromSlugModel>?) {
        fragment.hideDotsLoadersDialog()
        if (resource != null) {
            when (resource.status) {
                Status.Success -> {
                    fragment.binding.swipeRefresh.isRefreshing = false
                    // Overwritten even when the response carries no id.
                    fragment.playerId = resource.data?.id
                    // Tabs, public playlists and the player page are only requested for a
                    // non-empty id. getUserPlaylist below runs either way.
                    if (!fragment.playerId.isNullOrEmpty()) {
                        // setTabs runs only after playerId has been set, since the tabs are built
                        // for this id.
                        fragment.setTabs()
                        fragment.playlistViewModel.getUserPublicPlayList(
                            fragment.playerId ?: return
                        )
                        // The token is passed as returned and may be null.
                        fragment.playersPageViewModel.openPlayerPage(
                            fragment.playerId ?: "", fragment.requireActivity()
                                .getToken()
                        )
                    }
                    fragment.getUserPlaylist()
                }

                // Hidden above, shown again here, so the loader stays visible only while a request
                // is pending.
                Status.Loading -> fragment.showDotsLoadersDialog()
                Status.Error -> {
                    fragment.binding.swipeRefresh.isRefreshing = false
                    // requireActivity throws when the fragment is not attached, so errors are
                    // dropped in that case.
                    if (fragment.isAdded && !fragment.isDetached) {
                        // The comparison ignores case. The activity must implement
                        // FragmentCallback, or the cast throws.
                        if (resource.errorCode.equals("139", ignoreCase = true)) {
                            (fragment.requireActivity() as FragmentCallback).replaceFragment(
                                OnBoardingStatusFragment()
                            )
                        } else {
                            // Dismissing the dialog also leaves the screen.
                            showErrorDialog(
                                fragment.requireActivity(),
                                resource.message
                            ) { fragment.requireActivity().onBackPressed() }
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
