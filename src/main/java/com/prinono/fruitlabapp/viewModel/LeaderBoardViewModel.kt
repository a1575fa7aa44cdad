/*
 * Forwards leaderboard requests to a LeaderBoardRepository and hands back that repository's
 * LiveData. Each get method starts a fetch for one page of a category, and the observe method of
 * the same name returns where that result is read. The view model keeps no state of its own; the
 * repository is created with it and lives as long as it does.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.leaderBoard.LeadersBoardResponse
import com.prinono.fruitlabapp.repository.LeaderBoardRepository

class LeaderBoardViewModel : ViewModel() {
    private val leaderBoardRepository = LeaderBoardRepository()

    fun getLeaderBoardFollowers(page : Int) {
       leaderBoardRepository.getLeaderBoardFollowers(page)
    }

    fun getLeaderBoardViews(page : Int) {
        leaderBoardRepository.getLeaderBoardViews(page)

    }

    fun getLeaderBoardPips(page : Int) {
        leaderBoardRepository.getLeaderBoardPips(page)
    }

    fun getLeaderBoardXp(page : Int) {
        leaderBoardRepository.getLeaderBoardXp(page)
    }

    fun getLeaderBoardChains(page : Int) {
        leaderBoardRepository.getLeaderBoardChains(page)
    }

    /**
     * The type string is passed through unchanged; its result is read from
     * observeLeaderBoardDataFor, not from the per-category observers.
     */
    fun getLeaderBoardDataFor(page : Int,type: String) {
        leaderBoardRepository.getLeaderBoardDataFor(page,type)
    }

    fun observeFollowersStatus(): MutableLiveData<Resource<LeadersBoardResponse>> {
        return leaderBoardRepository.observeFollowersStatus()
    }

    fun observeViewsStatus(): MutableLiveData<Resource<LeadersBoardResponse>> {
        return leaderBoardRepository.observeViewsStatus()
    }

    fun observePipStatus(): MutableLiveData<Resource<LeadersBoardResponse>> {
        return leaderBoardRepository.observePipStatus()
    }

    fun observeXpStatus(): MutableLiveData<Resource<LeadersBoardResponse>> {
        return leaderBoardRepository.observeXpStatus()
    }

    fun observeChainStatus(): MutableLiveData<Resource<LeadersBoardResponse>> {
        return leaderBoardRepository.observeChainStatus()
    }

    fun observeLeaderBoardDataFor(): MutableLiveData<Resource<LeadersBoardResponse>> {
        return leaderBoardRepository.observeLeaderBoardDataForStatus()
    }
}
