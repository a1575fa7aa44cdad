/*
 * Wraps a LoginUserRepository for the login flow: email and password login, Google login and
 * verification, CometChat login, the country list and an app-open call. Login results come back
 * through observeLoginStatus and observeCometChatLoginStatus rather than as return values. The
 * only state held here is googleAccount.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.login.LoginResponse
import com.prinono.fruitlabapp.model.register.CountryModel
import com.prinono.fruitlabapp.repository.LoginUserRepository
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class LoginUserViewModel : ViewModel() {
    private val loginUserRepository = LoginUserRepository()

    /**
     * Set by the caller and never read in this class.
     */
    var googleAccount: GoogleSignInAccount? = null

    fun isLoginViaGoogleId() : Boolean {
        return loginUserRepository.isLoginViaGoogleId()
    }

    fun loginUser(email : String, password : String, deviceId : String) {
        loginUserRepository.loginUser(email, password, deviceId)
    }

    fun loginUserByGoogle(googleId : String) {
        loginUserRepository.loginUserByGoogle(googleId)
    }

    fun verifyByGoogleId(token: String, googleId: String, countryId: String) {
        loginUserRepository.verifyByGoogleId(token, googleId, countryId)
    }

    fun observeLoginStatus(): LiveData<Resource<LoginResponse>> {
        return loginUserRepository.observeLoginStatus()
    }

    fun observeCometChatLoginStatus(): MutableLiveData<Resource<Boolean>> {
        return loginUserRepository.observeCometChatLoginStatus()
    }

    /**
     * Delegated to the repository, which owns the LiveData that observeLoginStatus returns.
     */
    fun resetLoginStatus() {
        loginUserRepository.resetLoginStatus()
    }

    fun loginCometChatUser(userId: String, displayName: String) {
        loginUserRepository.loginCometChatUser(userId, displayName)
    }

    /**
     * Read from the repository on each access, so it is never a copy taken earlier.
     */
    val loginResponse : LoginResponse?
        get() = loginUserRepository.getLoginResponse()

    /**
     * Unlike the other calls, this returns its LiveData directly instead of pairing a request with
     * a separate observe method.
     */
    fun getCountries(): LiveData<Resource<List<CountryModel>>> {
        return loginUserRepository.getCountries()
    }

    fun openApp(token: String) {
        loginUserRepository.openApp(token)
    }
}
