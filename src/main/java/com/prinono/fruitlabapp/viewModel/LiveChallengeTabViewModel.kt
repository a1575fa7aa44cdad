/*
 * Wraps an ArcadeRepository for the live challenges tab. Fetch and action methods start repository
 * requests, and the matching observe methods return the repository LiveData that receives their
 * results. All challenges, featured challenges, accept and cancel each have their own observer.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.AcceptResponse
import com.prinono.fruitlabapp.model.arcade.ChallengesResponse
import com.prinono.fruitlabapp.repository.ArcadeRepository

class LiveChallengeTabViewModel : ViewModel() {
    private val arcadeRepository = ArcadeRepository()

    /**
     * Two overloads feed the same observer, observeAllLiveChallenges; this one sends no token.
     */
    fun getAllLiveChallenges(params: HashMap<String, String>) {
        arcadeRepository.getAllChallenges(params)
    }

    fun getAllLiveChallenges(token: String, params: HashMap<String, String>) {
        arcadeRepository.getAllChallenges(token,params)
    }

    fun observeAllLiveChallenges(): MutableLiveData<Resource<ChallengesResponse>> {
        return arcadeRepository.observeAllChallenges()
    }

    fun acceptChallenge(token: String, id: String) {
        arcadeRepository.acceptChallenge(token, id)
    }

    fun cancelChallenge(token: String, id: String) {
        arcadeRepository.cancelChallenge(token, id)
    }

    /**
     * Accept and cancel both report an AcceptResponse but through separate observers.
     */
    fun observeAcceptChallenge(): MutableLiveData<Resource<AcceptResponse>> {
        return arcadeRepository.observeAcceptChallenge()
    }

    fun observeCancelChallenge(): MutableLiveData<Resource<AcceptResponse>> {
        return arcadeRepository.observeCancelChallenge()
    }

    fun getFeaturedChallenges(params: HashMap<String, String>) {
        arcadeRepository.getFeaturedChallenges(params)
    }

    fun observeFeaturedChallenges(): MutableLiveData<Resource<ChallengesResponse>> {
        return arcadeRepository.observeFeaturedChallenges()
    }
}
