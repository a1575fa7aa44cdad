/*
 * Keeps a single lazily built MutableLiveData of Resource<ResponseModel> in a companion object,
 * shared by all code that reaches it through the class.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel

class LdDeleteVideoResponseInitializer {
    companion object{
        val ldDeleteVideoResponse: MutableLiveData<Resource<ResponseModel>> by lazy {
            MutableLiveData<Resource<ResponseModel>>()
        }
    }
}
