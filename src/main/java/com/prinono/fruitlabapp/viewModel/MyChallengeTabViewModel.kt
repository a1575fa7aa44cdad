/*
 * Forwards the actions on a challenge tab to an ArcadeRepository: listing, fetching by id,
 * accepting, declining, cancelling, deleting and playing. It also exposes the repository's
 * LiveData for each kind of response. Every request method returns Unit, so a screen calls one and
 * reads the outcome through an observe method, which hands back the repository's MutableLiveData
 * of Resource-wrapped responses. No logic or state lives here, and arguments pass through in the
 * order given.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.arcade.AcceptResponse
import com.prinono.fruitlabapp.model.arcade.ArcadeGamePlayResponse
import com.prinono.fruitlabapp.model.arcade.ChallengeIdResponse
import com.prinono.fruitlabapp.model.arcade.ChallengesResponse
import com.prinono.fruitlabapp.repository.ArcadeRepository

import java.util.HashMap

class MyChallengeTabViewModel: ViewModel() {
    /**
     * Built at construction with no injection, so this single repository lives exactly as long as
     * the ViewModel and every observe method returns LiveData taken from it.
     */
    private val repository: ArcadeRepository = ArcadeRepository()

    /**
     * The type string and params map go to the repository's getMyChallenge unchanged; the map is
     * passed by reference, so later edits by the caller touch the same object.
     */
    fun getMyChallenges( token: String,type: String,params: HashMap<String, String>){
        repository.getMyChallenge( token,type,params)
    }
    fun getChallengeById(token: String,id:String){
        repository.getChallengesById( token,id)
    }
    fun cancelChallenge( token: String,id:String){
        repository.cancelChallenge( token,id)
    }
    fun acceptChallenge( token: String,id:String){
        repository.acceptChallenge( token,id)
    }
    /**
     * gameId, gamePlayType and challengeId are handed to playArcadeGame in that order;
     * ArcadeGamePlayResponse is the payload type that observePlayGameResponse carries.
     */
    fun playGame( token: String,gameId: String,gamePlayType: String,challengeId: String){
        repository.playArcadeGame( token,gameId, gamePlayType,challengeId)
    }
    fun declineChallenge( token: String,id:String){
        repository.declineChallenge( token,id)
    }
    fun deleteMyChallenge( token: String,id:String){
        repository.deleteChallenge( token,id)
    }
    /**
     * The return type is MutableLiveData, so a holder can set values on it as well as observe it.
     */
    fun observeDeleteMyChallenge(): MutableLiveData<Resource<ResponseModel>> {
        return repository.observeDeleteChallenges()
    }
    fun observeDeclineChallenge(): MutableLiveData<Resource<ResponseModel>> {
        return repository.observeDeclineChallenge()
    }
    /**
     * Cancel and accept both use AcceptResponse as their payload type but come from separate
     * repository getters, so the getter chosen, not the type, tells them apart.
     */
    fun observeCancelChallenge(): MutableLiveData<Resource<AcceptResponse>> {
        return repository.observeCancelChallenge()
    }
    fun observePlayGameResponse(): MutableLiveData<Resource<ArcadeGamePlayResponse>> {
        return repository.observeArcadeGamePlayResponse()
    }
    fun observeAcceptChallenge(): MutableLiveData<Resource<AcceptResponse>> {
        return repository.observeAcceptChallenge()
    }
    fun observeMyChallenges(): MutableLiveData<Resource<ChallengesResponse>> {
        return repository.observeMyChallenges()
    }

    fun observeGetChallengeById(): MutableLiveData<Resource<ChallengeIdResponse>> {
        return repository.observeChallengesById()
    }

}
