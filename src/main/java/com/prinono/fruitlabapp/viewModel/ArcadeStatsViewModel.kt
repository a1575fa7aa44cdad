/*
 * Gathers arcade stats requests for games and players, plus a player search, behind two lazily
 * built repositories. Own, user, top-score, game, player and game-player stats go to
 * ArcadeRepository; the search goes to PlayersPageRepository. Callers start a request with a get
 * or search method and read the result from an observe method of the same repository. Game, player
 * and game-player stats share GameStatResponse but each has its own observer method.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.ArcadeMyTopScoreResponse
import com.prinono.fruitlabapp.model.arcade.GameStatResponse
import com.prinono.fruitlabapp.model.arcade.StatsResponse
import com.prinono.fruitlabapp.model.players.SearchPlayerResponse
import com.prinono.fruitlabapp.repository.ArcadeRepository
import com.prinono.fruitlabapp.repository.PlayersPageRepository

class ArcadeStatsViewModel : ViewModel() {

    /**
     * by lazy builds the repository on first use and keeps it afterwards, so a screen that only
     * searches players never creates one. Kotlin's default lazy initialization is synchronized.
     */
    private val arcadeRepository: ArcadeRepository by lazy {
        ArcadeRepository()
    }
    /**
     * Built on the first call to searchPlayer or observeSearchPlayerResponse.
     */
    private val playersPageRepository: PlayersPageRepository by lazy {
        PlayersPageRepository()
    }

    fun getOwnStats(token: String, gameId: String) {
        arcadeRepository.getOwnStats(token, gameId)
    }

    fun getMyTop5Scores(token: String, gameId: String) {
        arcadeRepository.getMyTop5Scores(token, gameId)
    }

    fun getUserStats(token: String, gameId: String, userId: String) {
        arcadeRepository.getUserStats(gameId, userId)
    }

    /**
     * Stats of userId in gameId for the player stats pop-up (ArcadeUserStatsDialog); they arrive
     * through observeStatsResponse. The stats endpoint takes no league, so leagueId is not sent.
     */
    fun getUserFullStats(leagueId: String, gameId: String, userId: String) {
        // Makes the same repository call as getUserStats, so the two methods differ only in the
        // arguments they accept.
        arcadeRepository.getUserStats(gameId, userId)
    }
    /**
     * time is passed through as a string; its accepted format is set by the repository, not
     * checked here.
     */
    fun getGameStats(token: String, gameId: String, time: String){
        arcadeRepository.getGameStats(token, gameId, time)
    }
    fun getPlayerStats(token: String,playerId:String,time:String){
        arcadeRepository.getPlayerStats(token,playerId,time)
    }
    fun getGamePlayerStats(token: String,gameId:String,playerId:String,time:String){
        arcadeRepository.getGamePlayerStats(token,gameId,playerId,time)
    }

    fun observeStatsResponse(): MutableLiveData<Resource<StatsResponse>>{
        return arcadeRepository.observeStatsResponse()
    }

    fun observeArcadeMyTopScoreResponse(): MutableLiveData<Resource<ArcadeMyTopScoreResponse>>{
        return arcadeRepository.observeArcadeMyTopScoreResponse()
    }

    /**
     * searchText goes straight to the repository with no trimming or length check here.
     */
    fun searchPlayer(token:String,searchText:String){
        playersPageRepository.searchPlayer(token,searchText)
    }

    fun observeSearchPlayerResponse(): MutableLiveData<Resource<SearchPlayerResponse>> {
        return playersPageRepository.observeSearchPlayerResponse()
    }

    /**
     * Because these three observers share a type, code that watches more than one must tell them
     * apart by which method supplied the LiveData.
     */
    fun observeGameStats(): MutableLiveData<Resource<GameStatResponse>>{
        return arcadeRepository.observeGameStats()
    }
    fun observePlayerStats(): MutableLiveData<Resource<GameStatResponse>>{
        return arcadeRepository.observePlayerStats()
    }
    fun observeGamePlayerStats(): MutableLiveData<Resource<GameStatResponse>>{
        return arcadeRepository.observeGamePlayerStats()
    }

}
