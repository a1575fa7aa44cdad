/*
 * Reads the "user_videos" JSON value into a nullable MyVideosHolder on top of the ResponseModel
 * fields, so a response without that key leaves userVideos null.
 */
package com.prinono.fruitlabapp.model.playlist

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.myPost.MyVideosHolder
import com.google.gson.annotations.SerializedName

data class VideoPostsToAddingPlaylistResponse (@SerializedName("user_videos")
                                               var userVideos : MyVideosHolder?) :ResponseModel(){
}
