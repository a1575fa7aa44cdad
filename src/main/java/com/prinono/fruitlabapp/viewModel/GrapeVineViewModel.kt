/*
 * Starts the grapevine data request through one GrapevineRepository and exposes that repository's
 * LiveData of GrapevineResponse for the screen to observe.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.grapevine.GrapevineResponse
import com.prinono.fruitlabapp.repository.GrapevineRepository

class GrapeVineViewModel : ViewModel() {
    private val grapevineRepository = GrapevineRepository()

    fun getGrapevineData() {
        grapevineRepository.getGrapevineData()
    }

    fun observeGrapevineData(): MutableLiveData<Resource<GrapevineResponse>> {
        // The repository method is named observeOpenGamePageResponse, yet it supplies the
        // GrapevineResponse LiveData returned here.
        return grapevineRepository.observeOpenGamePageResponse()
    }
}
