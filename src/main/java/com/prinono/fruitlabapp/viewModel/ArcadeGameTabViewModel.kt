/*
 * Backs an arcade game tab by holding the selected ArcadeGame in LiveData and forwarding game
 * lookup, challenge creation and play requests to its own ArcadeRepository. Each request method
 * returns nothing, and its result is published to the repository LiveData returned by the matching
 * observe method, so callers subscribe there to read outcomes. The selected game and the
 * repository responses are separate streams, and setArcadeGame does not start any fetch.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.model.arcade.ArcadeGameByIdResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeGamePlayResponse
import com.prinono.fruitlabapp.model.arcade.CreateChallengeResponse
import com.prinono.fruitlabapp.repository.ArcadeRepository

import java.util.HashMap

class ArcadeGameTabViewModel : ViewModel() {

    // Variables
    private val arcadeRepository = ArcadeRepository()

    /**
     * Has no value until setArcadeGame runs, so observers receive nothing before then.
     */
    private val ldArcadeGame = MutableLiveData<ArcadeGame?>()

    // Methods
    fun setArcadeGame(arcadeGame: ArcadeGame) {
        ldArcadeGame.value = arcadeGame
    }

    fun observeArcadeGame(): MutableLiveData<ArcadeGame?> {
        return ldArcadeGame
    }

    fun getArcadeGameById(token: String, id: String) {
        arcadeRepository.getArcadeGameById(token, id)
    }

    fun createNewChallenge(token: String, params: HashMap<String, String>) {
        arcadeRepository.createChallenge(token, params)
    }

    fun observerArcadeGameByIdResponse(): MutableLiveData<Resource<ArcadeGameByIdResponse>> {
        return arcadeRepository.observerArcadeGameByIdResponse()
    }

    fun observeCreateNewChallenge(): MutableLiveData<Resource<CreateChallengeResponse>> {
        return arcadeRepository.observeCreateChallenge()
    }

    fun playGame(token: String, gameId: String, gamePlayType: String, challengeId: String) {
        arcadeRepository.playArcadeGame(token, gameId, gamePlayType, challengeId)
    }

    fun observePlayGameResponse(): MutableLiveData<Resource<ArcadeGamePlayResponse>> {
        return arcadeRepository.observeArcadeGamePlayResponse()
    }


}
