/*
 * Holds one lazily created MutableLiveData of Resource<NewPostResponse> in a companion object, so
 * every caller reaching it through the class shares the same instance.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.upload.editPhotoPost.NewPostResponse

class LdCreateNewFactResponseInitializer {
    companion object{
        val ldCreateNewFactResponse : MutableLiveData<Resource<NewPostResponse>> by lazy {
            MutableLiveData<Resource<NewPostResponse>>()
        }
    }
}
