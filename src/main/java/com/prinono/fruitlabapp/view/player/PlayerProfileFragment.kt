package com.prinono.fruitlabapp.view.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import com.prinono.fruitlabapp.utility.observerUserFollowUnFollow

class PlayerProfileFragment:Fragment() {
    private var playerId:String?=null
    internal var myProfileDisposable: Disposable? = null

    /**
     * Does nothing while playerId is null. The observation is bound to viewLifecycleOwner, so it
     * ends when the view is destroyed, before the fragment itself goes away.
     */
    private fun observerUserFollowUnFollowFromDb() {
        lifecycleScope.launch {
            playerId?.let {
                observerUserFollowUnFollow(playersPageViewModel.usersFollowingDBRepository, it)
                    .observe(viewLifecycleOwner, Observer { })
            }
        }
    }
}
