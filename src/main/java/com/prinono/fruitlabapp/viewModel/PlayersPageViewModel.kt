/*
 * Connects player screens to PlayersPageRepository, and to a Room-backed UsersFollowingRepository
 * for following data. Each request method passes its arguments to the repository unchanged. The
 * screen reads the outcome through the observe method of the same name, which returns whatever
 * object the repository exposes. The ViewModel also holds rank data handed in through setRankInfo,
 * and a player-info holder that anyone with the ViewModel can write.
 */
package com.prinono.fruitlabapp.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.prinono.fruitlabapp.model.players.OpenPlayersPageResponse
import com.prinono.fruitlabapp.model.players.PlayersGeneralInformation
import com.prinono.fruitlabapp.repository.PlayersPageRepository
import com.prinono.fruitlabapp.room.database.VideoRecordViewDataBase
import com.prinono.fruitlabapp.room.databaseRepository.UsersFollowingRepository

class PlayersPageViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built with the ViewModel, so every request and observe call on one instance reaches the same
     * repository object, while a second ViewModel instance gets its own.
     */
    private val playersPageRepository = PlayersPageRepository()
    /**
     * Written in this class only through setRankInfo, but observeRankInfo hands out this same
     * mutable object, so callers holding it can also set values.
     */
    private val ldRankInfo = MutableLiveData<OpenPlayersPageResponse>()

    /**
     * Opened on first use of usersFollowingDBRepository, not when the ViewModel is built; the
     * lambda keeps the Application, whose context outlives this ViewModel.
     */
    private val videoRecordViewDataBase: VideoRecordViewDataBase by lazy {
        VideoRecordViewDataBase.getDatabase(application)
    }

    /**
     * Kotlin lazy defaults to synchronized mode, so concurrent first reads still build one
     * repository and open the database through this path once.
     */
    val usersFollowingDBRepository: UsersFollowingRepository by lazy {
        UsersFollowingRepository(videoRecordViewDataBase.usersFollowingDao())
    }

    /**
     * Public mutable holder that no method here writes; screens that share this ViewModel set and
     * observe it directly.
     */
    val ldPlayerInfo = MutableLiveData<PlayersGeneralInformation>()


    /**
     * Assigning value means LiveData requires this call on the main thread, and active observers
     * receive the new object immediately.
     */
    fun setRankInfo(rankInfo: OpenPlayersPageResponse) {
        ldRankInfo.value = rankInfo
    }

    /**
     * Returns the MutableLiveData itself, not a read-only LiveData view.
     */
    fun observeRankInfo() =ldRankInfo

    /**
     * Both arguments default to null and are forwarded as null when omitted, so how a missing user
     * or token is handled is up to the repository.
     */
    fun openPlayerPage(userId: String? = null, token: String? = null) =
        playersPageRepository.openPlayerPage(userId, token)

    fun getPlayerEmblems(userId: String) = playersPageRepository.getPlayerEmblems(userId)

    fun getPlayerRank(userId: String) = playersPageRepository.getPlayerRank(userId)

    fun getPlayerAbout(userId: String) = playersPageRepository.getPlayerAbout(userId)

    fun getAllPlayers(page: Int, token: String? = null) =
        playersPageRepository.getAllPlayers(page, token)

    /**
     * Unlike the other list requests, token has no default here, so every caller must pass it
     * explicitly, even when it is null.
     */
    fun getFeaturedPlayers(page: Int, token: String?) =
        playersPageRepository.getFeaturedPlayers(page, token)

    fun getFollowingPlayers(page: Int, token: String? = null, fUserId: String) =
        playersPageRepository.getFollowingPlayers(page, token, fUserId)

    /**
     * Takes the same arguments as getFollowingPlayers, but its results are read through the
     * separate observeFollowingPlayersResponseDB.
     */
    fun getFollowingPlayersDB(page: Int, token: String? = null, fUserId: String) =
        playersPageRepository.getFollowingPlayersDB(page, token, fUserId)

    fun getFollowersPlayers(page: Int, token: String? = null, fUserId: String) =
        playersPageRepository.getFollowersPlayers(page, token, fUserId)

    fun getFollowersPlayersDB(page: Int, token: String? = null, fUserId: String) =
        playersPageRepository.getFollowersPlayersDB(page, token, fUserId)

    fun followUnFollowResponse(token: String, playerId: String) =
        playersPageRepository.followUnFollowResponse(token, playerId)

    fun verifyDonation(token: String, userId: String) =
        playersPageRepository.verifyDonation(token, userId)

    /**
     * pips and donateMessage go to the repository without checks at this layer, so a zero or
     * negative amount is not rejected here.
     */
    fun donatePips(token: String, playerId: String, pips: Long, donateMessage: String) =
        playersPageRepository.donatePips(token, playerId, pips, donateMessage)

    fun getOnBoardingStatus(token: String) = playersPageRepository.getOnBoardingStatus(token)

    fun searchPlayer(token: String, searchText: String) =playersPageRepository.searchPlayer(token,searchText)

    fun getPlayerProfileMain(token: String) = playersPageRepository.getPlayerProfileMain(token)

    fun getUserIdFromSlug(slug: String) = playersPageRepository.getUserIdFromSlug(slug)

    fun getUserSettings(token: String) = playersPageRepository.getUserSettings(token)

    /**
     * The map reference is handed over as is, and this layer neither copies it nor checks its
     * keys.
     */
    fun updateUserSettings(token: String, params: HashMap<String, String>) =
        playersPageRepository.updateUserSettings(token, params)


    /**
     * Observe methods pair with the request methods above by name, for example getAllPlayers with
     * observeAllPlayersResponse, and each only returns the repository's object.
     */
    fun observeOpenPlayersPageResponse() = playersPageRepository.observeOpenPlayersPageResponse()

    fun observePlayerEmblemsResponse() = playersPageRepository.observePlayerEmblemsResponse()

    fun observePlayerRankResponse() = playersPageRepository.observePlayerRankResponse()

    fun observePlayerAboutTabResponse() = playersPageRepository.observePlayerAboutTabResponse()

    fun observeAllPlayersResponse() = playersPageRepository.observeAllPlayersResponse()

    fun observeFeaturedPlayersResponse() = playersPageRepository.observeFeaturedPlayersResponse()

    fun observeFollowingPlayersResponse() = playersPageRepository.observeFollowingPlayersResponse()

    fun observeFollowingPlayersResponseDB() = playersPageRepository.observeFollowingPlayersResponseDB()

    fun observeFollowersPlayersResponse() = playersPageRepository.observeFollowersPlayersResponse()

    fun observeFollowersPlayersResponseDb() = playersPageRepository.observeFollowersPlayersResponseDb()

    fun observeFollowUnFollowResponse() = playersPageRepository.observeFollowUnFollowResponse()

    fun observeVerifyDonationResponse() = playersPageRepository.observeVerifyDonationResponse()

    fun observeDonatePipsResponse() = playersPageRepository.observeDonatePipsResponse()

    fun observeBoardingStatusResponse() = playersPageRepository.observeBoardingStatusResponse()

    fun observeSearchPlayerResponse() = playersPageRepository.observeSearchPlayerResponse()

    fun observePlayerProfileMainResponse() =
        playersPageRepository.observePlayerProfileMainResponse()

    fun observeUserIdFromSlugResponse() = playersPageRepository.observeUserIdFromSlugResponse()

    fun observeGameIdFromSlugResponse() = playersPageRepository.observeGameIdFromSlugResponse()


    fun observeUserSettings() = playersPageRepository.observeUserSettings()
}
