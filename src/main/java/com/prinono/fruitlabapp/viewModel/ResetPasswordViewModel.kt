/*
 * Forwards a three-step password reset to a repository it owns: request by email, code check, then
 * password change. Each step is a call that returns nothing, paired with a method that hands out
 * that step's status LiveData for the screen to observe. The two params maps are passed on
 * unchanged, and no keys are added or checked here.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.repository.ForgetPasswordRepository

class ResetPasswordViewModel(): ViewModel() {
    /**
     * Created along with the ViewModel, so the status streams below live as long as this ViewModel
     * and survive configuration changes with it.
     */
    private val forgetPasswordRepository = ForgetPasswordRepository()
    fun forgetPassword(email: String){
        forgetPasswordRepository.forgetPassword(email)
    }

    fun observeForgetPasswordStatus(): LiveData<Resource<String>> {
        return forgetPasswordRepository.observeForgetPasswordStatus()
    }


    fun verifyForgetPasswordCode(params: Map<String, String>){
        forgetPasswordRepository.verifyForgetPasswordCode(params)
    }

    fun observeVerifyForgetPasswordStatus(): MutableLiveData<Resource<Boolean>> {
        return forgetPasswordRepository.observeVerifyForgetPasswordStatus()
    }

    fun resetPasswordCode(params: Map<String, String>){
        forgetPasswordRepository.resetPasswordCode(params)
    }

    fun observeResetPasswordStatus(): MutableLiveData<Resource<String>> {
        return forgetPasswordRepository.observeResetPasswordStatus()
    }
}
