/*
 * Keeps posts shown by a VideoPostsAdapter2 in step with changes made elsewhere. Each function
 * launches a coroutine on the main dispatcher and gathers matching posts from the adapter's list
 * on the IO dispatcher. Back on the main thread, it changes those posts and calls
 * notifyItemChanged for each post's position, so only those rows are rebound. Posts are changed in
 * place, so the adapter's list sees the new values directly. A null adapter or no matches leaves
 * nothing to do.
 */
package com.prinono.fruitlabapp.utility

import com.prinono.fruitlabapp.adapter.VideoPostsAdapter2
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.room.databaseRepository.UsersFollowingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun updatePostForEdited(post: Post, postsAdapter: VideoPostsAdapter2?) {
    // The scope is not tied to any lifecycle, so the call returns at once and the update runs
    // later on the main thread.
    CoroutineScope(Dispatchers.Main).launch {
        post.let { postUpdated ->
            val postsToUpdate = mutableListOf<Post>()
            // Only the search runs off the main thread; the writes and notifications below run
            // after withContext returns, back on Main.
            withContext(Dispatchers.IO) {
                postsAdapter?.posts?.let {
                    it.filter { item ->
                        item.entityId ?: "" == postUpdated.entityId
                    }.forEach { item ->
                        postsToUpdate.add(item)
                    }
                }
            }
            if (postsToUpdate.isNotEmpty()) {
                postsToUpdate.forEach {
                    // Only the editable text fields and the comment setting are copied; ratings
                    // and counts are left to updatePostLikeDisLikeAndCommentCount.
                    it.message = postUpdated.message
                    it.description = postUpdated.description
                    it.allowComment = postUpdated.allowComment
                    it.title = postUpdated.title
                    it.tags = postUpdated.tags

                    // indexOf finds the post's current position; a post that is no longer listed,
                    // or a null adapter, gives -1 and is skipped.
                    val index = postsAdapter?.posts?.indexOf(it) ?: -1
                    if (index != -1) {
                        postsAdapter?.posts?.set(index, it)
                        postsAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}

fun updatePostLikeDisLikeAndCommentCount(post: Post, postsAdapter: VideoPostsAdapter2?) {
    CoroutineScope(Dispatchers.Main).launch {
        post.let { postUpdated ->
            val postsToUpdate = mutableListOf<Post>()
            withContext(Dispatchers.IO) {
                postsAdapter?.posts?.let {
                    it.filter { item ->
                        item.entityId ?: "" == postUpdated.entityId
                    }.forEach { item ->
                        postsToUpdate.add(item)
                    }
                }
            }
            if (postsToUpdate.isNotEmpty()) {
                postsToUpdate.forEach {
                    // Copies just the rating and the counters, leaving edited text untouched.
                    it.myRating = postUpdated.myRating
                    it.flatLikes = postUpdated.flatLikes
                    it.flatDislikes = postUpdated.flatDislikes
                    it.flatTotalComments = postUpdated.flatTotalComments

                    val index = postsAdapter?.posts?.indexOf(it) ?: -1
                    if (index != -1) {
                        postsAdapter?.posts?.set(index, it)
                        postsAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}

fun updateUserFollowUnFollowFromDb(
    playerId: String?,
    usersFollowingRepository: UsersFollowingRepository,
    postsAdapter: VideoPostsAdapter2?
) {
    CoroutineScope(Dispatchers.Main).launch {
        // A null playerId skips everything; otherwise the repository record is read on IO and its
        // userId is used to match posts by owner.
        playerId?.let { playerId ->
            val player = withContext(Dispatchers.IO) {
                usersFollowingRepository.getUsersFollowingById(playerId)
            }
            val postsToUpdate = mutableListOf<Post>()
            // Collect the posts owned by the followed/unfollowed user
            withContext(Dispatchers.IO) {
                postsAdapter?.posts?.let {
                    it.filter { item ->
                        item.genericPostOwnerId ?: "" == player?.userId
                    }.forEach { item ->
                        postsToUpdate.add(item)
                    }
                }
            }
            if (postsToUpdate.isNotEmpty()) {
                // No post field is changed here; notifyItemChanged only asks the adapter to rebind
                // each matched row.
                postsToUpdate.forEach {
                    val index = postsAdapter?.posts?.indexOf(it) ?: -1
                    if (index != -1) {
                        postsAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
