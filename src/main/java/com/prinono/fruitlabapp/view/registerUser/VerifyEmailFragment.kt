/*
 * Collects a 4-digit email verification code and sends it, with the user id, to the
 * activity-scoped RegisterUserViewModel. On success it stores the login and opens the home screen.
 * The user id and email come from three places, in order: the login-flow keys read in
 * setArguments, then the "email"/"id" keys read in handleArguments, then the view model's
 * registration response. Two LiveData observers, tied to the view lifecycle, handle the results of
 * resend and verify calls with visibility changes, toasts and error dialogs.
 */
package com.prinono.fruitlabapp.view.registerUser

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.FragmentVerifyEmailBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.login.LoginResponse
import com.prinono.fruitlabapp.utility.beamPushNotificationLogin
import com.prinono.fruitlabapp.utility.getSharedPreferenceEditor
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.saveToken
import com.prinono.fruitlabapp.utility.saveUser
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.subscribeUserNotification
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.viewModel.RegisterUserViewModel
import java.util.HashMap

class VerifyEmailFragment : Fragment() {

    lateinit var binding: FragmentVerifyEmailBinding

    private lateinit var registerUserViewModel: RegisterUserViewModel

    private var userId: String = ""
    private var email: String? = null
    /**
     * True only when the arguments had "from_login" set to true; it triggers the automatic code
     * request in onViewCreated.
     */
    private var isFromLogin: Boolean = false
    /**
     * Stops a second automatic resend when this same fragment instance builds its view again, for
     * example on return from the back stack, where savedInstanceState can be null.
     */
    private var codeRequested: Boolean = false

    /**
     * Runs when arguments are attached, before onViewCreated. The login-flow fields are filled
     * only when "from_login" is present and true; otherwise they keep their defaults.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            if (args.containsKey("from_login") && args.getBoolean("from_login")) {
                isFromLogin = true
                userId = args.getString("user_id").toString().trim()
                email = args.getString("email_id").toString().trim()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerifyEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so registration data and status streams are shared with other
        // fragments of the same activity.
        registerUserViewModel =
            ViewModelProvider(requireActivity())[RegisterUserViewModel::class.java]

        // The automatic resend uses the user id from setArguments, because it runs before
        // handleArguments can replace it. A restored state (savedInstanceState not null) skips it.
        if (isFromLogin && savedInstanceState == null && !codeRequested) {
            codeRequested = true
            registerUserViewModel.resendEmailVerificationCode(userId)
        }
        handleArguments()
        // Last fallback: the "userid" entry of the view model's registration response, or an empty
        // string if that map or entry is missing.
        if (userId.isEmpty()) {
            userId = registerUserViewModel.registrationResponseMap?.get("userid") ?: ""
        }


        binding.btnVerifyEmail.setOnClickListener {
            hideKeyboard()
            // Only exactly four characters are sent. A null OTP or one like "123" shows the error
            // state instead.
            if (binding.otpView.otp?.length == 4) {
                binding.errorOtp.visibility = View.GONE
                binding.otpView.resetState()
                val map = HashMap<String, String>()
                map["userid"] = userId
                map["code"] = binding.otpView.otp ?: ""
                registerUserViewModel.verifyEmail(map)
            } else {
                binding.otpView.showError()
                binding.errorOtp.visibility = View.VISIBLE
            }
        }

        // Hides the "email sent" notice; the resend observer shows it again only on Success.
        binding.txtDidntRcvEmail.setOnClickListener {
            registerUserViewModel.resendEmailVerificationCode(userId)
            binding.txtVerificationEmailSent.visibility = View.GONE
        }

        // The resend prompt is made visible 10000 ms after the view is created.
        binding.txtDidntRcvEmail.postDelayed({
            binding.txtDidntRcvEmail.visibility = View.VISIBLE
        }, 10000)

        generateSpannableString()
        observeResendVerificationCode()
        observeVerifyEmailStatus()

    }

    /**
     * Applies the "email" and "id" argument keys only when present, so it never clears values
     * already set by setArguments.
     */
    private fun handleArguments() {

        if (requireArguments().getString("email") != null) {
            email = requireArguments().getString("email")
        }
        if (requireArguments().getString("id") != null) {
            userId = requireArguments().getString("id").toString()
        }
    }

    /**
     * Fills the text views. The "sent to" sentence gets the email in bold, taken from the email
     * field or else from the view model's userEmailId. The resend view gets a grey prompt followed
     * by a yellow link phrase.
     */
    private fun generateSpannableString() {

        val txtEmailSentStr =
            SpannableStringBuilder("An email with a 4-digit verification code was just sent to ")
        txtEmailSentStr.setSpan(
            StyleSpan(Typeface.NORMAL),
            0,
            txtEmailSentStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        val txtEmail =
            if (email == null) SpannableStringBuilder(registerUserViewModel.userEmailId) else SpannableStringBuilder(
                email
            )
        txtEmail.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            txtEmail.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.txtEmailSent.text = txtEmailSentStr
        // append keeps the bold span of txtEmail after the normal-style prefix set on the line
        // before.
        binding.txtEmailSent.append(txtEmail)


        val txtCodeNotRcvdStr = SpannableString("Didn't receive the code? ")
        txtCodeNotRcvdStr.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity().applicationContext, R.color.captionGray2)),
            0,
            txtCodeNotRcvdStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.txtDidntRcvEmail.text = txtCodeNotRcvdStr


        val txtResendStr = SpannableString("Resend Verification Code.")

        txtResendStr.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity().applicationContext, R.color.yellow)),
            0,
            txtResendStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Both phrases sit in one TextView, so a tap anywhere on it triggers the resend listener.
        binding.txtDidntRcvEmail.append(txtResendStr)

    }


    private fun observeVerifyEmailStatus() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // binding is only touched while the view exists.
        registerUserViewModel.observeVerifyEmailStatus().observe(viewLifecycleOwner,
            object : Observer<Resource<LoginResponse>> {
                override fun onChanged(it: Resource<LoginResponse>) {

                    when (it.status) {

                        Status.Success -> {
                            val loginResponse = it.data


                            val intent = Intent(requireContext(), HomePageActivity::class.java)
                            // Clears the current task, so pressing back from the home page does
                            // not return to registration.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            // Push login takes the nested user.userid, while the chat login and
                            // notification subscription below take the top-level userId in lower
                            // case. Missing values become empty strings.
                            requireContext().beamPushNotificationLogin(
                                loginResponse?.user?.userid ?: "",
                                loginResponse?.token ?: ""
                            )
                            registerUserViewModel.openApp(loginResponse?.token ?: "")
                            registerUserViewModel.loginCometChatUser(loginResponse?.userId?.lowercase() ?: "", loginResponse?.user?.name ?: "")
                            context?.let { it.subscribeUserNotification(loginResponse?.userId?.lowercase() ?: "") }

                            // context?.let skips these saves if the fragment is already detached,
                            // whereas requireContext above would throw in that case.
                            context?.let { it.saveToken(loginResponse?.token) }
                            context?.let { it.saveUser(loginResponse?.user) }

                            //--------------------flagging a new registration---------------------------
                            requireActivity().getSharedPreferenceEditor("User Details")?.apply {
                                // commit writes the flag synchronously, so it is stored before the
                                // home activity starts and can read it.
                                putBoolean("NewRegistration", true)
                                commit()
                            }

                            startActivity(intent)
                        }

                        Status.Loading -> {
                            Toast.makeText(context, "Loading", Toast.LENGTH_SHORT).show()
                        }

                        Status.Error -> {
                            // The dialog callback clears the OTP field, so the user re-enters the
                            // whole code after a failed check.
                            requireActivity().showErrorDialog(it.message) {
                                //reset OTP edit text
                                binding.otpView.setOTP("")
                            }

                        }

                        else -> {
                        }

                    }

                }
            })
    }

    /**
     * Observes the results of both the automatic resend and resends from the link. Success reveals
     * the "verification email sent" notice, Loading shows a toast, and Error opens a dialog whose
     * callback does nothing.
     */
    private fun observeResendVerificationCode() {
        registerUserViewModel.observeResendVerificationCode().observe(viewLifecycleOwner,
            object : Observer<Resource<Boolean>> {
                override fun onChanged(it: Resource<Boolean>) {

                    when (it.status) {

                        Status.Success -> {
                            binding.txtVerificationEmailSent.visibility = View.VISIBLE
                        }

                        Status.Loading -> {
                            Toast.makeText(context, "Loading", Toast.LENGTH_SHORT).show()
                        }

                        Status.Error -> {
                            requireActivity().showErrorDialog(it.message) {
                            }
                        }

                        else -> {
                        }

                    }

                }
            })
    }

}
