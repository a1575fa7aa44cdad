/*
 * Front for the games pages. List, search, genre-filter, game-page, game-player and rating
 * requests go to a GamesPageRepository, while following a player and resolving a slug go to a
 * PlayersPageRepository. Each trigger returns nothing, and its results are read from the matching
 * observe method's LiveData; rating alone returns its LiveData directly. Genre filters and
 * selection state are fields here, so they last as long as the ViewModel, including across
 * configuration changes.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.games.GameGenre
import com.prinono.fruitlabapp.model.games.GamePageResponse
import com.prinono.fruitlabapp.model.games.GamePlayersResponse
import com.prinono.fruitlabapp.model.games.GamesGenreResponse
import com.prinono.fruitlabapp.model.games.GetGamesResponse
import com.prinono.fruitlabapp.model.games.RateGameResponse
import com.prinono.fruitlabapp.model.players.FollowUnFollowResponse
import com.prinono.fruitlabapp.model.userPosts.UserIdFromSlugModel
import com.prinono.fruitlabapp.repository.GamesPageRepository
import com.prinono.fruitlabapp.repository.PlayersPageRepository

class GamesPageViewModel() : ViewModel() {

    /**
     * Both are null until a caller assigns them; nothing in this class sets or reads them.
     */
    var gameGenreFilters: List<GameGenre>? = null
    var selectedGameGenreFilter: GameGenre? = null

    private val gamesPageRepository = GamesPageRepository()
    private val playersPageRepository = PlayersPageRepository()

    /**
     * Both ids start at -1 and isCheckedByTouch starts true; only callers change them.
     */
    var selectedCheckedId: Int = -1
    var prevSelectedCheckedId: Int = -1
    var isCheckedByTouch: Boolean = true



    fun getGames(page: Int, searchText: String, sortBy: String, gameGenreId: String, token : String) {
        gamesPageRepository.getGames(page, searchText, sortBy, gameGenreId, token)
    }

    fun getGameGenresFilter() {
        gamesPageRepository.getGameGenresFilter()
    }

    fun openGamePage(gameId: String, token: String) {
        gamesPageRepository.openGamePage(gameId, token)
    }

    fun getGamesPlayers(gameId: String) {
        gamesPageRepository.getGamesPlayers(gameId)
    }

    /**
     * Unlike the other requests, this returns the repository's LiveData for the rating. The caller
     * observes the returned object rather than a separate observe method.
     */
    fun giveRatingToGame(token: String, gameId: String, rating: Int): MutableLiveData<Resource<RateGameResponse>> {
        return gamesPageRepository.giveRatingToGame(token, gameId, rating)
    }

    fun followUnFollowResponse(token: String, playerId: String) {
        playersPageRepository.followUnFollowResponse(token, playerId)
    }

    /**
     * Handled by PlayersPageRepository, not GamesPageRepository. Its result is a
     * UserIdFromSlugModel, read from observeGameIdFromSlugResponse.
     */
    fun getGameIdFromSlug(slug: String) {
        playersPageRepository.getGameIdFromSlug(slug)
    }

    fun observeGetGamesResponse() : MutableLiveData<Resource<GetGamesResponse>> {
        return gamesPageRepository.observeGetGamesResponse()
    }

    fun observeGamesGenreResponse() : MutableLiveData<Resource<GamesGenreResponse>> {
        return gamesPageRepository.observeGamesGenreResponse()
    }

    fun observeOpenGamePageResponse() : MutableLiveData<Resource<GamePageResponse>> {
        return gamesPageRepository.observeOpenGamePageResponse()
    }

    fun observeGamePlayersResponse() : MutableLiveData<Resource<GamePlayersResponse>> {
        return gamesPageRepository.observeGamePlayersResponse()
    }

    fun observeFollowUnFollowResponse() : MutableLiveData<Resource<FollowUnFollowResponse>> {
        return playersPageRepository.observeFollowUnFollowResponse()
    }

    fun observeGameIdFromSlugResponse() : MutableLiveData<Resource<UserIdFromSlugModel>> {
        return playersPageRepository.observeGameIdFromSlugResponse()
    }
}
