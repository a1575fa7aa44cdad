/*
 * Passes one Post through LiveData that starts as null until setLdPost first runs.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.userPosts.Post

class ActivitySharedViewModel : ViewModel() {
    private var ldPost = MutableLiveData<Post?>(null)

    fun setLdPost(post: Post) {
        // Setting value must happen on the main thread.
        ldPost.value = post
    }

    fun observeLdPost(): MutableLiveData<Post?> {
        return ldPost
    }
}
