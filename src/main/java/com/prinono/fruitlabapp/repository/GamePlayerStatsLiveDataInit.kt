/*
 * Supplies a fresh, empty LiveData for game player stat responses each time this singleton is
 * called as a function.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.GameStatResponse

internal object GamePlayerStatsLiveDataInit :
    () -> MutableLiveData<Resource<GameStatResponse>> {
    override fun invoke() = MutableLiveData<Resource<GameStatResponse>>()
}
