/*
 * Relays arcade requests to one ArcadeRepository. getCategoryGameListing and playGame start
 * requests and return nothing. The two observe methods hand back the repository's LiveData holding
 * the category listing and the play response.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.ArcadeCategoryListingResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeGamePlayResponse
import com.prinono.fruitlabapp.repository.ArcadeRepository

class GamesViewModel : ViewModel() {
    private val arcadeRepository = ArcadeRepository()


    fun getCategoryGameListing(token: String) {
        arcadeRepository.getCategoryGameListing(token)
    }

    fun observeGameCategoryListingResponse(): MutableLiveData<Resource<ArcadeCategoryListingResponse>> {
        return arcadeRepository.observeGameCategoryListingResponse()
    }

    fun playGame(
        token: String,
        gameId: String,
        gamePlayType: String,
        challengeId: String
    ) {
        // All four arguments pass unchanged, in the same order, to playArcadeGame.
        arcadeRepository.playArcadeGame(token, gameId, gamePlayType, challengeId)
    }

    fun observePlayGameResponse(): MutableLiveData<Resource<ArcadeGamePlayResponse>> {
        return arcadeRepository.observeArcadeGamePlayResponse()
    }
}
