/*
 * Extends ResponseModel with the EVVideoHolder list that Gson reads from the JSON key video.
 */
package com.prinono.fruitlabapp.model.upload.editVideo

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class OpenEditVideoPageResponse(
  @SerializedName("video")
  var videoHolder:List<EVVideoHolder>

):ResponseModel(){
}
