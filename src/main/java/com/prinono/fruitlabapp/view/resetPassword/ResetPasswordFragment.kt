/*
 * Each step of the reset flow is this same class. onCreateView reads STEP from the arguments and
 * inflates the matching layout. Each step checks its input, sets isRequestSent and calls the
 * ViewModel, and its observers pass results through onStatus, which ignores them unless this
 * instance sent the request. A successful step adds a new instance through nextStep, with the user
 * id, message or code in its arguments. The last step finishes the activity.
 */
package com.prinono.fruitlabapp.view.resetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentEmailSentBinding
import com.prinono.fruitlabapp.databinding.FragmentResetBinding
import com.prinono.fruitlabapp.databinding.FragmentUpdatePasswordBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.isValidEmail
import com.prinono.fruitlabapp.utility.setError
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.ResetPasswordViewModel

/**
 * The forgotten-password flow in three steps, each one an instance of this fragment added on top of
 * the last: the e-mail (fragment_reset), the code from the mail (fragment_email_sent) and the new
 * password (fragment_update_password). The steps share the activity's ResetPasswordViewModel.
 */
class ResetPasswordFragment : Fragment() {

    companion object {
        /**
         * Argument keys; STEP chooses the layout.
         */
        const val STEP = "step"
        const val USER_ID = "user_id"
        const val CODE = "code"
        const val MESSAGE = "message"
        /**
         * The e-mail step has no constant: it is used for 0, which is what a missing STEP reads
         * as, and for any other unknown value.
         */
        const val STEP_CODE = 1
        const val STEP_PASSWORD = 2
    }

    /**
     * Taken from the activity so that each later step reads the same LiveData.
     */
    private lateinit var resetPasswordViewModel: ResetPasswordViewModel

    /**
     * Only the step that sent a request acts on the answer, since the LiveData keep their last
     * value for every step that observes them.
     */
    private var isRequestSent = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        resetPasswordViewModel = ViewModelProvider(requireActivity())[ResetPasswordViewModel::class.java]
        val args = arguments ?: Bundle()
        // getInt returns 0 when the key is absent, so a fragment opened without arguments starts
        // at the e-mail step.
        return when (args.getInt(STEP)) {
            STEP_CODE -> codeStep(inflater, container, args)
            STEP_PASSWORD -> passwordStep(inflater, container, args)
            else -> emailStep(inflater, container)
        }
    }

    private fun emailStep(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = FragmentResetBinding.inflate(inflater, container, false)
        binding.btnSendMail.setOnClickListener {
            // Trimmed, so surrounding spaces do not fail the e-mail check.
            val email = binding.editEmail.text.toString().trim()
            if (email.isValidEmail()) {
                binding.editEmail.setError(false, binding.errorEmail, null)
                hideKeyboard()
                // Set before the call so that the Loading emission already reaches onStatus.
                isRequestSent = true
                resetPasswordViewModel.forgetPassword(email)
            } else {
                binding.editEmail.setError(true, binding.errorEmail, "Please enter a valid email")
            }
        }
        // Success carries the user id as data and the server's text as message.
        resetPasswordViewModel.observeForgetPasswordStatus().observe(viewLifecycleOwner) { resource ->
            onStatus(resource) {
                nextStep(STEP_CODE, Bundle().apply {
                    // The user id goes on to the code step, and the message is shown there in
                    // txtEmailSent.
                    putString(USER_ID, it.data)
                    putString(MESSAGE, it.message)
                })
            }
        }
        return binding.root
    }

    private fun codeStep(inflater: LayoutInflater, container: ViewGroup?, args: Bundle): View {
        val binding = FragmentEmailSentBinding.inflate(inflater, container, false)
        // A missing user id is sent as an empty string.
        val userId = args.getString(USER_ID) ?: ""
        binding.txtEmailSent.text = args.getString(MESSAGE)
        binding.btnResetPassword.setOnClickListener {
            hideKeyboard()
            // A null OTP counts as empty and fails the length check.
            val code = binding.otpView.otp ?: ""
            // Four digits, like the e-mail verification code.
            if (code.length == 4) {
                binding.errorOtp.visibility = View.GONE
                isRequestSent = true
                resetPasswordViewModel.verifyForgetPasswordCode(mapOf("userid" to userId, "code" to code))
            } else {
                binding.otpView.showError()
                binding.errorOtp.visibility = View.VISIBLE
            }
        }
        resetPasswordViewModel.observeVerifyForgetPasswordStatus().observe(viewLifecycleOwner) { resource ->
            onStatus(resource) {
                nextStep(STEP_PASSWORD, Bundle().apply {
                    putString(USER_ID, userId)
                    // The OTP view is read again when the success arrives, not taken from the
                    // value checked at the click.
                    putString(CODE, binding.otpView.otp)
                })
            }
        }
        // The code check reports its loading on the e-mail step's LiveData.
        resetPasswordViewModel.observeForgetPasswordStatus().observe(viewLifecycleOwner) { resource ->
            onStatus(resource) {}
        }
        return binding.root
    }

    private fun passwordStep(inflater: LayoutInflater, container: ViewGroup?, args: Bundle): View {
        val binding = FragmentUpdatePasswordBinding.inflate(inflater, container, false)
        binding.btnUpdatePassword.setOnClickListener {
            val password = binding.editNewPassword.text.toString().trim()
            val confirmPassword = binding.editConfirmNewPassword.text.toString().trim()
            // Only emptiness is checked. Both field errors are set on every click, so "abc" and
            // "abd" clear the first error, flag the mismatch and send nothing.
            val isPasswordEntered = password.isNotEmpty()
            binding.editNewPassword.setError(!isPasswordEntered, binding.errorPassword, "Please enter a valid password")
            binding.editConfirmNewPassword.setError(
                password != confirmPassword, binding.errorConfirmPassword, "Passwords do not match"
            )
            if (isPasswordEntered && password == confirmPassword) {
                hideKeyboard()
                isRequestSent = true
                resetPasswordViewModel.resetPasswordCode(
                    mapOf(
                        "userid" to (args.getString(USER_ID) ?: ""),
                        "code" to (args.getString(CODE) ?: ""),
                        "password" to password,
                        "confirm_password" to confirmPassword
                    )
                )
            }
        }
        // Once the password is changed the flow ends and the sign-in screen below shows again.
        resetPasswordViewModel.observeResetPasswordStatus().observe(viewLifecycleOwner) { resource ->
            onStatus(resource) {
                // The success dialog's callback finishes the activity. activity is null-safe in
                // case the fragment has already been detached.
                requireActivity().showSuccessDialog(it.message) { activity?.finish() }
            }
        }
        return binding.root
    }

    private fun nextStep(step: Int, bundle: Bundle) {
        // The step number goes into the bundle the caller built, next to its data.
        bundle.putInt(STEP, step)
        (requireActivity() as FragmentCallback).addFragment(
            ResetPasswordFragment().apply { arguments = bundle },
            animationType = AnimationType.RIGHT_TO_LEFT
        )
    }

    /**
     * Shared by all three steps. Success runs the step's callback, and Error shows a dialog whose
     * callback does nothing.
     */
    private fun <T> onStatus(resource: Resource<T>, onSuccess: (Resource<T>) -> Unit) {
        // Values replayed when an observer starts, and answers meant for another step, are dropped
        // here.
        if (!isRequestSent) return
        val baseActivity = requireActivity() as BaseActivity
        // Hidden on every status, so the loader stays only while Loading.
        baseActivity.hideDotsLoadersDialog()
        when (resource.status) {
            Status.Loading -> baseActivity.showDotsLoadersDialog()
            Status.Success -> {
                // Cleared before the callback, so a later replay of the same success cannot add
                // another step.
                isRequestSent = false
                onSuccess(resource)
            }
            Status.Error -> {
                isRequestSent = false
                requireActivity().showErrorDialog(resource.message) {}
            }
            // The status may be null, and then nothing happens beyond hiding the loader.
            null -> {}
        }
    }
}
