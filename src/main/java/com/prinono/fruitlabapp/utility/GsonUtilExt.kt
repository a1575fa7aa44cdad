package com.prinono.fruitlabapp.utility

import com.google.gson.Gson

/**
 * One shared Gson for turning request objects into JSON text.
 */
object GsonUtilExt {
    private val gson = Gson()

    fun gsonInstance(): Gson = gson
}
