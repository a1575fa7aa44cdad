/*
 * Describes which post kinds may be uploaded, their daily limits and the upload access and secret
 * keys, as Gson parses them from the Upload_Area_Detail object.
 */
package com.prinono.fruitlabapp.model.upload

import com.prinono.fruitlabapp.utility.UploadPostOption
import com.google.gson.annotations.SerializedName

data class UploadAreaDetail(@SerializedName("Can_Upload_Photo")
                            var canUploadPhoto: String?,
                            @SerializedName("Can_Upload_Video")
                            var canUploadVideo: String?,
                            @SerializedName("Can_Upload_Slice")
                            var CanUploadSlices: String?,
                            @SerializedName("Can_Upload_Fact")
                            var CanUploadFacts: String?,
                            @SerializedName("Daily_Photo_Upload_Limit")
                            var dailyPhotoUploadLimit: String?,
                            @SerializedName("Daily_Video_Upload_Limit")
                            var dailyVideoUploadLimit: String?,
                            @SerializedName("Daily_Slice_Upload_Limit")
                            var dailySliceUploadLimit: String?,
                            @SerializedName("Daily_Fact_Upload_Limit")
                            var dailyFactUploadLimit: String?,
                            @SerializedName("Upload_Access_Key")
                            var uploadAccessKey: String?,
                            @SerializedName("Upload_Secret_Key")
                            var uploadSecretKey: String?,
                            var uploadPostOption: UploadPostOption?)
