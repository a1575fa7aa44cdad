/*
 * Wraps the nested "Upload_Area_Detail" JSON object; uploadAreaDetail is null when the server
 * omits that key.
 */
package com.prinono.fruitlabapp.model.upload

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class UploadAreaDetailsResponse(@SerializedName("Upload_Area_Detail")
                                     var uploadAreaDetail: UploadAreaDetail?) :
        ResponseModel()
