package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.repository.ArcadeRepository

import java.util.HashMap

class XpLeaderBoardViewModel : ViewModel() {
    /**
     * The repository is created on the first call. Result and live requests share this instance,
     * so observeXPLeaderBoard and observeXPLeaderBoardLive read from the one that both calls fed.
     */
    private val repository by lazy { ArcadeRepository() }

    //XP leaderboard result api call
    fun getXPLeaderBoardResult(token: String, params: HashMap<String, String>) {
        repository.getXPLeaderBoardResultList(token,params)
    }

    //observer api response data
    fun observeXPLeaderBoard() = repository.observeXPLeaderBoardResult()

    //XP leaderboard live api call
    fun getXPLeaderBoardLive(token: String, params: HashMap<String, String>) {
        repository.getXPLeaderBoardLiveList(token,params)
    }

    //observer api response data
    fun observeXPLeaderBoardLive() = repository.observeXPLeaderBoardLive()
}
