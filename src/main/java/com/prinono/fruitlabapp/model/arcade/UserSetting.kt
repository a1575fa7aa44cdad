/*
 * Binds JSON key "1" to showPipsEarned, declared with a default of 1.
 */
package com.prinono.fruitlabapp.model.arcade

import com.google.gson.annotations.SerializedName

class UserSetting {
    @SerializedName("1")
    val showPipsEarned: Int = 1
}
