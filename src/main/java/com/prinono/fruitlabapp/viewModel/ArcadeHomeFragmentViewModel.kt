/*
 * Forwards the arcade home screen's requests to one ArcadeRepository and hands back that
 * repository's LiveData for each kind of result. A fragment starts a request with a get or play
 * method, which returns nothing, then reads the outcome by observing the matching observe method.
 * Requests and observers both reach the same repository instance held here. Results come wrapped
 * in Resource.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.ArcadeGamePlayResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeGameResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeHeroesResponse
import com.prinono.fruitlabapp.model.arcade.LeaderBoardResponse
import com.prinono.fruitlabapp.repository.ArcadeRepository

import java.util.HashMap

class ArcadeHomeFragmentViewModel : ViewModel() {
    /**
     * Created along with the view model, so it lasts as long as this ViewModel is kept, including
     * across configuration changes. It is separate from the repositories other view models build
     * for themselves.
     */
    private val arcadeRepository =
        ArcadeRepository()
    fun getArcadeHomePageGames(token: String, page: Int) {
        arcadeRepository.getArcadeHomePageGames(token, page)
    }

    fun getArcadeFeaturedGame(token: String) {
        arcadeRepository.getArcadeFeaturedGame(token)
    }

    /**
     * page defaults to 1 when the caller passes only a category.
     */
    fun getArcadeCategoryGamesGames(token: String, category: String, page: Int = 1) {
        arcadeRepository.getArcadeCategoryGamesGames(token, category, page)
    }

    /**
     * params is handed on as the same HashMap object, not copied here.
     */
    fun getArcadeLeaderBoardList(token: String,page: Int,params:HashMap<String,String>){
        arcadeRepository.getArcadeLeaderBoardList(token, page, params)
    }

    fun playArcadeGame(token: String, gameId: String, gamePlayType: String, challengeId: String = ""){
        arcadeRepository.playArcadeGame(token, gameId, gamePlayType, challengeId)
    }

    fun getArcadeHeroesList(){
        arcadeRepository.getArcadeHeroes()
    }

    /**
     * Every observer here returns MutableLiveData rather than LiveData, so a caller holding it
     * could also set values on it.
     */
    fun observePlayGameResponse(): MutableLiveData<Resource<ArcadeGamePlayResponse>> {
        return arcadeRepository.observeArcadeGamePlayResponse()
    }

    /**
     * Home, featured and category results all use ArcadeGameResponse, so the stream is chosen by
     * which of these three methods is called, not by type.
     */
    fun observerArcadeHomeGamesResponse(): MutableLiveData<Resource<ArcadeGameResponse>> {
        return arcadeRepository.observerArcadeHomeGamesResponse()
    }

    fun observerArcadeFeaturedGamesResponse(): MutableLiveData<Resource<ArcadeGameResponse>> {
        return arcadeRepository.observerArcadeFeaturedGamesResponse()
    }

    fun observerArcadeCategoryGamesResponse(): MutableLiveData<Resource<ArcadeGameResponse>> {
        return arcadeRepository.observerArcadeCategoryGamesResponse()
    }

    fun observeArcadeLeaderBoardList(): MutableLiveData<Resource<LeaderBoardResponse>> {
        return arcadeRepository.observeArcadeLeaderBoardList()
    }

    fun observeArcadeHeroesList(): MutableLiveData<Resource<ArcadeHeroesResponse>> {
        return arcadeRepository.observeArcadeHeroesList()
    }

}
