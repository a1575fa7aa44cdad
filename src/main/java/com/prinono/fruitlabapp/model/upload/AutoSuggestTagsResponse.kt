/*
 * Gson maps the JSON array under "tags" into trendingTags, a list of AutoSuggestTag, on top of
 * ResponseModel's fields.
 */
package com.prinono.fruitlabapp.model.upload

import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.upload.editVideo.AutoSuggestTag
import com.google.gson.annotations.SerializedName

data class AutoSuggestTagsResponse(@SerializedName("tags")
                                  var trendingTags: List<AutoSuggestTag>) :
        ResponseModel()
