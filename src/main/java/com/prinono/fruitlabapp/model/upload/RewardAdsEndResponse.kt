/*
 * Reads "PIPS" after a reward ad ends; pips stays null if the key is missing.
 */
package com.prinono.fruitlabapp.model.upload

import com.prinono.fruitlabapp.model.ResponseModel
import com.google.gson.annotations.SerializedName

data class RewardAdsEndResponse(@SerializedName("PIPS")
                                val pips: Int?) :
        ResponseModel()
