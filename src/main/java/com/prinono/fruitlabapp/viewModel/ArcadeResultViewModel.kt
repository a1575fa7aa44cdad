/*
 * Requests a page of arcade results and exposes the repository LiveData through which they arrive.
 * Both calls go to the repository created with this view model.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.ResultResponse
import com.prinono.fruitlabapp.repository.ArcadeRepository

import java.util.HashMap

class ArcadeResultViewModel : ViewModel() {

    /**
     * Public, unlike the repositories in the other view models, so callers can also reach it
     * directly.
     */
    val repository = ArcadeRepository()

    /**
     * page defaults to 1; it comes last here but is passed second to the repository.
     */
    fun getAllResult(token: String,params: HashMap<String, String>,page: Int = 1){
        repository.getArcadeResultList(token,page,params)
    }

    fun observeAllResult(): MutableLiveData<Resource<ResultResponse>>{
        return repository.observeArcadeResultList()
    }
}
