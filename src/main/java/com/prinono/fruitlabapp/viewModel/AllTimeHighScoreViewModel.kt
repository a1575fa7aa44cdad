/*
 * Requests all-time high scores through its own ArcadeRepository and hands back that repository's
 * LiveData, in which the result arrives.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.AllTimeHighScoreResponse
import com.prinono.fruitlabapp.repository.ArcadeRepository

class AllTimeHighScoreViewModel : ViewModel() {

    private var arcadeRepository = ArcadeRepository()

    /**
     * page defaults to 1 when the caller omits it.
     */
    fun getAllTimeHighScore(
        token: String? = null,
        gameId: String,
        filterBy: String,
        page: Int = 1
    ) {
        // Returns nothing; the outcome is delivered through the LiveData from
        // observeAllTimeHighScore.
        arcadeRepository.getAllTimeHighScore(gameId, filterBy, page)
    }

    // Observers
    fun observeAllTimeHighScore(): MutableLiveData<Resource<AllTimeHighScoreResponse>> {
        return arcadeRepository.observeAllTimeHighScoreResponse()
    }
}
