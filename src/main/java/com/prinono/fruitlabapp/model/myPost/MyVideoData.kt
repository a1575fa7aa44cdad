/*
 * Pairs an unlisted video count with a MyVideosHolder, both read from capitalised JSON keys.
 */
package com.prinono.fruitlabapp.model.myPost

import com.google.gson.annotations.SerializedName

data class MyVideoData(
        @SerializedName("Unlisted_Count") var unlistedCount: Int,
        @SerializedName("Videos") var myVideosHolder: MyVideosHolder
)
