/*
 * Adds each post's owner id to a caller-supplied map, with the id as both key and value, off the
 * main thread, then logs the map.
 */
package com.prinono.fruitlabapp.view.player

import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.VIDEO_POST
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun fillUserIdHashMap(posts: List<Post>, userIdHashMap: HashMap<String, String>) {
    withContext(Dispatchers.IO) {
        posts.forEach {
            // Video posts use the video owner, all others the post owner. Repeated ids collapse
            // into one entry.
            if (it.posttype == VIDEO_POST) {
                userIdHashMap[it.videoOwnerId ?: ""] = it.videoOwnerId ?: ""
            } else {
                userIdHashMap[it.postOwnerId ?: ""] = it.postOwnerId ?: ""
            }
        }
    }

    Timber.d("userid hashmap -->$userIdHashMap")
}
