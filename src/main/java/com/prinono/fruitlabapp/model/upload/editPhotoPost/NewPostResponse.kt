/*
 * Gson maps the JSON key "postid" onto postId, alongside whatever ResponseModel holds.
 */
package com.prinono.fruitlabapp.model.upload.editPhotoPost

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class NewPostResponse (
    @SerializedName("postid") var postId : String
    ) : ResponseModel()
