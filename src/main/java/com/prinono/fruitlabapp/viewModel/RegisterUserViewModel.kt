/*
 * Runs sign-up by forwarding registration, email verification and code resend to
 * RegisterUserRepository, and app opening and chat login to LoginUserRepository. Each outcome is
 * read through an observe method. Form state between steps is kept in registrationResponseMap and
 * userEmailId.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.login.LoginResponse
import com.prinono.fruitlabapp.model.register.CountryModel
import com.prinono.fruitlabapp.model.register.GenderModel
import com.prinono.fruitlabapp.repository.LoginUserRepository
import com.prinono.fruitlabapp.repository.RegisterUserRepository

class RegisterUserViewModel :ViewModel() {

    private val registerUserRepository = RegisterUserRepository()
    private val loginUserRepository =LoginUserRepository()

    /**
     * This getter has no backing field, so every read calls getGenders again and may return a new
     * LiveData; observe the object from one read instead of reading the property repeatedly, and
     * the same applies to countryList.
     */
    val genderList: LiveData<Resource<List<GenderModel>>>
        get() = registerUserRepository.getGenders()

    val countryList: LiveData<Resource<List<CountryModel>>>
        get() = registerUserRepository.getCountries()

    /**
     * Nullable and mutable, starting as an empty HashMap, so readers must handle null if a caller
     * clears it.
     */
    var registrationResponseMap: MutableMap<String, String>? = HashMap()

    var userEmailId = "abc@gamil.com"

    fun registerUser(fieldMap: Map<String, String>){
        registerUserRepository.registerUser(fieldMap)
    }

    fun observeRegisterUserStatus() = registerUserRepository.observeRegisterUserStatus()

 fun verifyEmail(fieldMap: Map<String, String>){
        registerUserRepository.verifyEmail(fieldMap)
    }

    /**
     * Chat login goes through the login repository, and its result appears on
     * observeCometChatLoginStatus.
     */
    fun loginCometChatUser(userId: String,displayName: String){
        loginUserRepository.loginCometChatUser(userId,displayName)
    }

    fun observeVerifyEmailStatus(): LiveData<Resource<LoginResponse>> = registerUserRepository.observeVerifyEmailStatus()

    fun resendEmailVerificationCode(userId: String){
        registerUserRepository.resendEmailVerificationCode(userId)
    }

    fun openApp(token: String){
        loginUserRepository.openApp(token)
    }

    fun observeResendVerificationCode(): LiveData<Resource<Boolean>> =
        registerUserRepository.observeResendVerificationCode()


    fun observeCometChatLoginStatus() = loginUserRepository.observeCometChatLoginStatus()
}
