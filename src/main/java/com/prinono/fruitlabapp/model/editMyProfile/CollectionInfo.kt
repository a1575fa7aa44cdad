/*
 * Groups the country, currency and gender option lists, read from the singular JSON keys country,
 * currency and gender.
 */
package com.prinono.fruitlabapp.model.editMyProfile

import com.google.gson.annotations.SerializedName

data class CollectionInfo(
    @SerializedName("country")
    var countries: List<Country>,
    @SerializedName("currency")
    var currencies: List<Currency>,
    @SerializedName("gender")
    var genders: List<Gender>
)
