package com.prinono.fruitlabapp.utility

import com.prinono.fruitlabapp.adapter.VideoPostsAdapter2
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.room.databaseRepository.UsersFollowingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the stored follow state for playerId onto every adapter post by that user and redraws
 * only those rows.
 */
suspend fun updateUserFollowUnFollowFromDb(playerId:String, usersFollowingRepository: UsersFollowingRepository, postsAdapter: VideoPostsAdapter2?) {
    var item = withContext(Dispatchers.IO){
        usersFollowingRepository.findUsersFollowingItem(playerId)
    }
    val list = arrayListOf<Post>()
    withContext(Dispatchers.IO){
        postsAdapter?.posts?.filter {
            it.userId.equals(playerId)
        }?.forEach{
            list.add(it)
        }
    }
    // Without a stored follow record for the player, the posts keep their current follow state.
    if (item!=null){
        if (list.isNotEmpty()){
            for (i in list){
                if (!item.isFollowing){
                    i.isFollowing = "No"
                }else{
                    i.isFollowing = "Yes"
                }
                val indexPos = postsAdapter?.posts?.indexOf(i)?:0
                postsAdapter?.posts?.set(indexPos,i)
                postsAdapter?.notifyItemChanged(indexPos)
            }
        }
    }

}
