/*
 * Supplies a fresh, empty LiveData for arcade hero responses each time this singleton is called as
 * a function.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.ArcadeHeroesResponse

internal object ArcadeHeroesLiveDataInit :
    () -> MutableLiveData<Resource<ArcadeHeroesResponse>> {
    override fun invoke() = MutableLiveData<Resource<ArcadeHeroesResponse>>()
}
