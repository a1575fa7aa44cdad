package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.arcade.ArcadeGameResponse
import com.prinono.fruitlabapp.model.arcade.ChallengesResponse
import com.prinono.fruitlabapp.model.arcade.CreateChallengeResponse
import com.prinono.fruitlabapp.model.players.SearchPlayerResponse
import com.prinono.fruitlabapp.repository.ArcadeRepository
import com.prinono.fruitlabapp.repository.PlayersPageRepository

import java.util.HashMap

/**
 * [ArcadeChallengesViewModel] class used to call methods of [ArcadeRepository] and
 * [PlayersPageRepository] and returns the view LiveData WebService Response.
 */
class ArcadeChallengesViewModel : ViewModel() {

    // Variable
    private val arcadeRepository = ArcadeRepository()
    /**
     * Player search goes through a separate repository. Its results appear only in
     * observeSearchPlayerResponse, never in the arcade LiveData.
     */
    private val playersPageRepository = PlayersPageRepository()

    // Methods

    /**
     * (Method) This method that returns a list for a player.
     * @param [params] Map of data for challenges
     */
    fun getAllChallenges(params: HashMap<String, String>) {
        // No token is passed separately here; only the map reaches the repository.
        arcadeRepository.getAllChallenges(params)
    }

    /**
     * (Method) This method that creates a new challenge for an arcade game.
     * @param [token] Token for login player
     * @param [params] Map of data for create challenge
     */
    fun createChallenge(token: String, params: HashMap<String, String>) {
        arcadeRepository.createChallenge(token, params)
    }

    /**
     * (Method) This method that updates a challenge for an arcade game.
     * @param [token] Token for login player
     * @param [params] challenge params
     * @param id challenge id
     */
    fun updateChallenge(token: String, params: HashMap<String, String>, id: String) {
        // The challenge id travels separately from params.
        arcadeRepository.updateChallenge(token, params, id)
    }

    /**
     * (Method) This method that deletes a challenge for an arcade game.
     * @param [token] Token for login player
     * @param id challenge id
     */
    fun deleteChallenge(token: String, id: String) {
        arcadeRepository.deleteChallenge(token, id)
    }

    /**
     * (Method) This method that searches players.
     * @param [token] Token for login player
     * @param searchText Search Text entered by user
     */
    fun searchPlayer(token: String, searchText: String) {
        // The search results come back through observeSearchPlayerResponse.
        playersPageRepository.searchPlayer(token, searchText)
    }

    /**
     * (Method) This method that returns featured arcade game
     * @param [token] Token for login player
     */
    fun getArcadeFeaturedGame(token: String) {
        arcadeRepository.getArcadeFeaturedGame(token)
    }

    // Observers

    /**
     * (Method) This method the observer for ChallengesResponse
     * @return ChallengesResponse in LiveData
     */
    fun observeAllChallenges(): MutableLiveData<Resource<ChallengesResponse>> {
        return arcadeRepository.observeAllChallenges()
    }

    /**
     * (Method) This method the observer for CreateChallengeResponse
     * @return CreateChallengeResponse in LiveData
     */
    fun observeCreateChallenge(): MutableLiveData<Resource<CreateChallengeResponse>> {
        // This is fed by createChallenge on the same repository instance.
        return arcadeRepository.observeCreateChallenge()
    }

    /**
     * (Method) This method that returns arcadeFeatured Response in [LiveData].
     * @return [LiveData] of type [Resource<ArcadeGameResponse>]
     */
    fun observerArcadeFeaturedGamesResponse(): MutableLiveData<Resource<ArcadeGameResponse>> {
        return arcadeRepository.observerArcadeFeaturedGamesResponse()
    }

    /**
     * Calls the [ArcadeRepository]'s observeUpdateChallenges method to returns
     * update challenge LiveData of type Resource<ResponseModel>
     */
    fun observeUpdateChallenge(): MutableLiveData<Resource<ResponseModel>> {
        // Update and delete report through separate LiveData, so each outcome reaches only its own
        // observer.
        return arcadeRepository.observeUpdateChallenges()
    }

    /**
     * Calls the [ArcadeRepository]'s observeDeleteChallenges method to returns
     * delete challenge LiveData of type Resource<ResponseModel>
     */
    fun observeDeleteChallenge(): MutableLiveData<Resource<ResponseModel>> {
        return arcadeRepository.observeDeleteChallenges()
    }

    /**
     * Calls the [PlayersPageRepository]'s observeSearchPlayerResponse method to return
     * [SearchPlayerResponse]
     */
    fun observeSearchPlayerResponse(): MutableLiveData<Resource<SearchPlayerResponse>> {
        return playersPageRepository.observeSearchPlayerResponse()
    }
}
