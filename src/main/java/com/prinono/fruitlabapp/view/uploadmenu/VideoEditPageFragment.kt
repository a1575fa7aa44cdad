package com.prinono.fruitlabapp.view.uploadmenu

import android.view.View
import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.games.GetGamesResponse
import com.prinono.fruitlabapp.model.upload.editVideo.OpenEditVideoPageResponse
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.homepage.UserVideoPostsFragment
import com.prinono.fruitlabapp.view.myPost.MyPostTabHolderFragment

class VideoEditPageFragment {
    private object GetGamesObserver : Observer<Resource<GetGamesResponse>>{
        override fun onChanged(it: Resource<GetGamesResponse>) {
            when(it.status){
                Status.Loading -> {

                }
                Status.Success -> {

                }
                Status.Error -> {

                }
            }
        }
    }

    private class OpenEditVideoObserver(private val fragment: VideoEditPageFragment) :
        Observer<Resource<OpenEditVideoPageResponse>> {
        override fun onChanged(it: Resource<OpenEditVideoPageResponse>) {
            (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Loading -> {
                    (fragment.requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
                Status.Success -> {
                    fragment.binding.clVideoEdit.visibility = View.VISIBLE
                    // Cleared before refilling, so a repeated Success emission does not duplicate
                    // tags.
                    fragment.hashTagsArray.clear()
                    // Only the first videoHolder entry is read, here and below.
                    it.data?.videoHolder?.get(0)?.video?.tags?.let { tags ->
                        fragment.hashTagsArray.addAll(0, tags)
                    }
                    fragment.hashTagsAdapter?.notifyDataSetChanged()

                    fragment.ageRestrictionAdapter.updateAdapter(it.data?.videoHolder?.get(0)?.ageRestrictionCollection)
                    // A missing feed type falls back to 1; only 2 switches the title to the slice
                    // wording.
                    fragment.feedType = it.data?.videoHolder?.get(0)?.video?.feedtype ?: 1

                    if (fragment.feedType == 2) {
                        fragment.changeTitleForSlice()

                    }
                    fragment.setVideoPageData(it.data)
                }
                Status.Error -> {
                    // Error code "100" sends the user to log in again instead of showing the
                    // message.
                    if (it.errorCode == "100") {
                        fragment.requireActivity().loginAgainTokenExpired()
                    } else {
                        fragment.requireActivity().showErrorDialog(it.message) {
                            fragment.requireActivity().onBackPressed()
                        }
                    }
                }
            }
        }
    }

    private object SaveVideoNoOpAction : () -> Unit {
        override fun invoke() { /* no-op */
        }
    }

    private class SaveVideoAction(
        private val fragment: VideoEditPageFragment,
        private val resource: Resource<OpenEditVideoPageResponse>
    ) : () -> Unit {
        override fun invoke() {
            // Edits the shared updatedUserPost in place; posttype is always set to 1 here.
            val post = fragment.updatedUserPost
            post.posttype = 1
            post.videoId = fragment.videoId
            post.title = fragment.binding.editVideoTitle.text.toString()
            post.description = fragment.binding.edtVideoDescription.text.toString()
            post.allowComment = resource.data?.videoHolder?.get(0)?.video?.allowComment

            // The edit page is popped first, so the back-stack count checked below already
            // excludes it.
            fragment.lifecycleActivity?.supportFragmentManager?.popBackStackImmediate()

            // If the video is not ready or the activity is gone, no navigation happens; the flag
            // is set so the edit can be reported later.
            if (fragment.isVideoReady && fragment.lifecycleActivity != null) {
                when (fragment.feedType) {
                    2 -> {
                        when {
                            // With one entry left, the posts page replaces it without a back-stack
                            // entry; otherwise it is added on top and can be popped.
                            fragment.lifecycleActivity?.supportFragmentManager != null && fragment.lifecycleActivity!!.supportFragmentManager.backStackEntryCount == 1 -> {
                                (fragment.lifecycleActivity as FragmentCallback).replaceFragment(
                                    UserVideoPostsFragment(),
                                    false,
                                    UserVideoPostsFragment::class.java.simpleName
                                )
                            }
                            else -> {
                                (fragment.lifecycleActivity as FragmentCallback).addFragment(
                                    UserVideoPostsFragment(),
                                    true,
                                    UserVideoPostsFragment::class.java.simpleName
                                )
                            }
                        }
                    }
                    else -> {
                        (fragment.lifecycleActivity as FragmentCallback).addFragment(
                            MyPostTabHolderFragment(), true, MyPostTabHolderFragment::class.java
                                .simpleName
                        )
                    }
                }
            } else {
                fragment.shouldNotifyPostEdited = true
            }
        }
    }

    private class DeleteVideoObserver(private val fragment: VideoEditPageFragment) :
        Observer<Resource<ResponseModel>> {
        override fun onChanged(it: Resource<ResponseModel>) {
            (fragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Loading -> {
                    (fragment.requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
                Status.Success -> {
                    // Skips the event and dialog once the fragment is detached.
                    if (fragment.isAdded) {
                        // A null videoId is published as an empty id.
                        RxBus.publish(RxEvent.EventPostDeleted(fragment.videoId ?: ""))
                        fragment.lifecycleActivity?.let { act ->
                            act.showSuccessDialog(it.data?.message) {
                                // The activity is read again when the dialog closes, since it may
                                // be gone by then.
                                fragment.lifecycleActivity?.onBackPressed()
                            }
                        }
                    }
                }
                Status.Error -> {
                    if (it.errorCode == "100") {
                        fragment.lifecycleActivity?.let { act -> act.loginAgainTokenExpired() }
                    } else {
                        fragment.lifecycleActivity?.let { act ->
                            act.showErrorDialog(it.message) {
                                fragment.lifecycleActivity?.onBackPressed()
                            }
                        }
                    }
                }
            }
        }
    }
}
