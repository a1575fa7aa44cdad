/*
 * Profile entry pairing a ProfileInfo from profile_info with a list of CollectionInfo from
 * collection_info.
 */
package com.prinono.fruitlabapp.model.editMyProfile

import com.google.gson.annotations.SerializedName

data class Myprofile(
    @SerializedName("collection_info")
    var collectionInfo: List<CollectionInfo>,
    @SerializedName("profile_info")
    var profileInfo: ProfileInfo
)
