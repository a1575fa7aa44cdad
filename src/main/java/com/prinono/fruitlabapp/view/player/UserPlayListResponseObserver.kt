/*
 * Reacts to the user's playlist request state by deciding what the fragment's create-playlist text
 * does when tapped. On success with at least one playlist, a tap swaps in PlayListFragment through
 * the host's FragmentCallback. With no playlists or no data, a tap calls the fragment's
 * createNewPlaylist instead. Every change hides the dots loader first and Loading shows it again,
 * both only while the fragment is added.
 */
package com.prinono.fruitlabapp.view.player

import android.view.View
import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.playlist.UserPlayListResponse
import com.prinono.fruitlabapp.view.playlist.PlayListFragment

internal class UserPlayListResponseObserver(
    fragment: PlayerProfileFragment
) :
    Observer<Resource<UserPlayListResponse>> {
    private val fragment: PlayerProfileFragment
    public override fun onChanged(resource: Resource<UserPlayListResponse>?) {
        // The dialog is touched only while the fragment is attached to its activity.
        if (fragment.isAdded) {
            fragment.hideDotsLoadersDialog()
        }
        if (resource != null) {
            when (resource.status) {
                Status.Success -> {
                    // isNullOrEmpty treats null data, null playlists and an empty list alike, so
                    // each of these falls to the createNewPlaylist branch.
                    if (!resource.data?.playlists.isNullOrEmpty()) {
                        fragment.binding.txtCreatePlaylist.setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    // The context is checked before requireContext, which throws
                                    // when none is attached. That context must implement
                                    // FragmentCallback.
                                    if (fragment.getContext() != null) {
                                        (fragment.requireContext() as FragmentCallback).replaceFragment(
                                            PlayListFragment(), false,
                                            PlayListFragment::class.java.simpleName
                                        )
                                    }
                                }
                            })
                    } else {
                        fragment.binding.txtCreatePlaylist.setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    fragment.createNewPlaylist()
                                }
                            })
                    }
                }

                // Error states show nothing here; only the loader hiding above applies to them.
                Status.Loading -> if (fragment.isAdded) {
                    fragment.showDotsLoadersDialog()
                }

                else -> {}
            }
        }
    }

    init {
        this.fragment = fragment
    }
}
