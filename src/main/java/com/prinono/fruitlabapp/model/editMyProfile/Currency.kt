/*
 * Currency entry with an id from JSON key currencyid, plus a name.
 */
package com.prinono.fruitlabapp.model.editMyProfile

import com.google.gson.annotations.SerializedName

data class Currency(
    @SerializedName("currencyid")
    var currencyId: String,
    var name: String
)
