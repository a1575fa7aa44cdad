/*
 * Supplies a fresh, empty LiveData for the player's arcade top-score response each time this
 * singleton is called as a function.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.ArcadeMyTopScoreResponse

internal object ArcadeMyTopScoreLiveDataInit :
    () -> MutableLiveData<Resource<ArcadeMyTopScoreResponse>> {
    override fun invoke() = MutableLiveData<Resource<ArcadeMyTopScoreResponse>>()
}
