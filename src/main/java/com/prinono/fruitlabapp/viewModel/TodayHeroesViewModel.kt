/*
 * Forwards a today's hero request for a given game to its own arcade repository and returns that
 * repository's LiveData. A screen starts the request with getTodayHero and reads the result by
 * observing that stream.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.TodayHeroResponse
import com.prinono.fruitlabapp.repository.ArcadeRepository

class TodayHeroesViewModel : ViewModel() {

    /***************************
     * ************* Repositories ******
     * ***********************
     */

    private var arcadeRepository = ArcadeRepository()

    /***************************
     * ************* APi Calls ******
     * ***********************
     */

    fun getTodayHero(token: String, gameId: String) = arcadeRepository.getTodayHero(token, gameId)

    /***************************
     * ************* Observers ******
     * ***********************
     */

    fun observeTodayHeroResponse(): MutableLiveData<Resource<TodayHeroResponse>> =
        arcadeRepository.observeTodayHeroResponse()

}
