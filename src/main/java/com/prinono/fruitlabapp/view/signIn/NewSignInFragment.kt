/*
 * Runs the sign-in screen. It wires buttons to registration, back navigation and password reset,
 * and sends a validated email and password with the device's ANDROID_ID to the activity-scoped
 * LoginUserViewModel. Two LiveData observers react to the login result and the chat login result,
 * and the loader dialog is shown or hidden through the host BaseActivity. On success the user and
 * token are stored, notifications are subscribed and the home screen replaces the task. The host
 * activity must be both a BaseActivity and a FragmentCallback, or the casts throw.
 */
package com.prinono.fruitlabapp.view.signIn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.login.LoginResponse
import com.prinono.fruitlabapp.utility.beamPushNotificationLogin
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.isValidEmail
import com.prinono.fruitlabapp.utility.openLink
import com.prinono.fruitlabapp.utility.saveToken
import com.prinono.fruitlabapp.utility.saveUser
import com.prinono.fruitlabapp.utility.setError
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.subscribeUserNotification
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.registerUser.RegisterUserActivity
import com.prinono.fruitlabapp.view.registerUser.VerifyEmailFragment
import com.prinono.fruitlabapp.view.resetPassword.ResetPasswordActivity
import com.prinono.fruitlabapp.viewModel.LoginUserViewModel

import java.util.Locale

class NewSignInFragment : Fragment() {

    /**
     * Assigned in onCreateView before either observer is registered; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginUserViewModel: LoginUserViewModel

    /**
     * EMAIL_ID, USER_ID and FROM_LOGIN are the argument keys written into the VerifyEmailFragment
     * bundle on error code 109.
     */
    companion object {
        const val RC_SIGN_IN = 346
        const val EMAIL_ID = "email_id"
        const val USER_ID = "user_id"
        const val FROM_LOGIN = "from_login"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.sign_in_fragment, container, false)

        // Scoped to the activity, so every fragment of the same host activity gets this instance,
        // and it outlives the fragment's view.
        loginUserViewModel = ViewModelProvider(requireActivity())[LoginUserViewModel::class.java]

        view.findViewById<Button>(R.id.btnCreateAccount).setOnClickListener {
            val intent = Intent(requireActivity(), RegisterUserActivity::class.java)
            startActivity(intent)
        }

        view.findViewById<ImageButton>(R.id.imgBtnBack).setOnClickListener {
           activity?.onBackPressed()
        }

       view.findViewById<TextView>(R.id.txtForgottenPassword).setOnClickListener {
           val intent = Intent(activity ,ResetPasswordActivity::class.java)
           startActivity(intent)
       }

        // A login request is sent only when validate() passes, so an invalid form never reaches
        // the view model.
        view.findViewById<Button>(R.id.btnSignIn).setOnClickListener {
            if (validate()) {
                val email = requireView().findViewById<EditText>(R.id.editEmail).text.toString().trim()
                // Both fields are trimmed, so surrounding spaces are dropped before the values are
                // sent.
                val password = requireView().findViewById<EditText>(R.id.editPassword).text.toString().trim()
                // ANDROID_ID is read from the system settings on every tap and passed as the
                // device identifier.
                val deviceId = Settings.Secure.getString(requireActivity().contentResolver,
                        Settings.Secure.ANDROID_ID)
                loginUserViewModel.loginUser(email, password, deviceId)
                hideKeyboard()
            }
        }

        view.findViewById<TextView>(R.id.tvVersionInfo).text = String.format("Version: 5.2 (server-a)")

        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on the next onCreateView.
        observeLoginStatus()
        observeCometChatLoginStatus()
        return view
    }

    /**
     * Both checks always run, with no early return, so every field's error text is updated on one
     * tap. For example, a bad email plus an empty password marks both fields and returns false.
     */
    private fun validate(): Boolean {
        var isValid = true
        if (!requireView().findViewById<EditText>(R.id.editEmail).text.toString().isValidEmail())  {
            requireView().findViewById<EditText>(R.id.editEmail).setError( true, requireView().findViewById(R.id.errorEmail),"Please enter a valid email")
            isValid = false
        } else {
            requireView().findViewById<EditText>(R.id.editEmail).setError( false, requireView().findViewById(R.id.errorEmail), null)
        }
        // Only emptiness is checked here, so a password of spaces passes this test.
        if (requireView().findViewById<EditText>(R.id.editPassword).text.toString().isEmpty()) {
            requireView().findViewById<EditText>(R.id.editPassword).setError( true, requireView().findViewById(R.id.errorPassword),"Please enter a valid password")
            isValid = false
        } else {
            requireView().findViewById<EditText>(R.id.editPassword).setError( false, requireView().findViewById(R.id.errorPassword), null)
        }
        return isValid
    }

    private fun observeLoginStatus() {
        // The loader is hidden at the start of every emission. A Loading status then shows it
        // again, so only one state's dialog is visible at a time.
        loginUserViewModel.observeLoginStatus().observe(viewLifecycleOwner, object : Observer<Resource<LoginResponse>> {
            override fun onChanged(t: Resource<LoginResponse>?) {
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                // A null resource or null status is ignored, and the screen stays as it is.
                t?.status?.let {
                    when (it) {
                        Status.Success -> {
                            // Missing fields in the stored login response become empty strings
                            // rather than nulls.
                            val userId = loginUserViewModel.loginResponse?.userId ?: ""
                            val userName = loginUserViewModel.loginResponse?.user?.name ?: ""
                            requireContext().beamPushNotificationLogin(userId, loginUserViewModel.loginResponse?.token ?: "")
                            loginUserViewModel.openApp(loginUserViewModel.loginResponse?.token ?: "")
                            // The id is lower-cased with Locale.ROOT, so the result does not
                            // depend on the device language. A Turkish locale, for example, would
                            // otherwise map "I" to a dotless "ı".
                            loginUserViewModel.loginCometChatUser(userId.lowercase(Locale.ROOT), userName)
                            requireContext().subscribeUserNotification(userId.lowercase(Locale.ROOT))
                            context?.let { context -> context.saveUser(loginUserViewModel.loginResponse?.user) }
                            context?.let { context -> context.saveToken(loginUserViewModel.loginResponse?.token) }
                            // isAdded guards the second hide call against the fragment having been
                            // detached by then.
                            if (isAdded) {
                                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                            }
                            val intent =Intent(requireContext(), HomePageActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK empties the existing task, so
                            // pressing back from the home screen does not return to sign-in.
                            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            activity?.finish()
                        }
                        Status.Error -> {
                            // Error code 109: the account's e-mail address has not been verified yet
                            if (t.errorCode == "109") {
                                val verifyEmailFragment = VerifyEmailFragment()
                                val bundle = Bundle()
                                // For this error code, the resource's message field carries the
                                // user id, not display text.
                                bundle.putString(USER_ID, t.message)
                                bundle.putBoolean(FROM_LOGIN, true)
                                bundle.putString(EMAIL_ID, requireView().findViewById<EditText>(R.id.editEmail).text.toString().trim())
                                verifyEmailFragment.arguments = bundle
                                (requireActivity() as FragmentCallback).addFragment(verifyEmailFragment)
                            } else {
                                // Any other error shows the server message in a dialog whose
                                // button action does nothing.
                                requireActivity().showErrorDialog(t.message, {})
                                requireActivity() as BaseActivity
                            }
                        }
                        Status.Loading -> {
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                    }
                }
            }
        })
    }

    /**
     * Tracks the chat login that the login-success branch starts. Success leaves the screen
     * through onBackPressed, and any error shows a generic retry dialog.
     */
    private fun observeCometChatLoginStatus() {
        loginUserViewModel.observeCometChatLoginStatus().observe(viewLifecycleOwner, object : Observer<Resource<Boolean>> {
            override fun onChanged(t: Resource<Boolean>?) {
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                t?.status?.let {
                    when (it) {
                        Status.Success -> {
                            requireActivity().onBackPressed()
                        }
                        Status.Error -> {
                                requireActivity().showErrorDialog("Try again", {})
                        }
                        Status.Loading -> {
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds the text from a string resource followed by a tappable suffix. The suffix is drawn in
     * yellow without an underline and opens an external page through openLink.
     */
    private fun generateSpannableString(context: Context, textView: TextView) {
        val spannableString1 = SpannableStringBuilder(resources.getString(R.string.migration_text))
        val spannableString2 = SpannableStringBuilder(" sign in here")

        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.openLink("http://www.signin.example/login")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(context, R.color.yellow)
            }
        }
        // EXCLUSIVE_EXCLUSIVE limits the span to the suffix's own characters, so text added at
        // either edge later is not clickable.
        spannableString2.setSpan(clickableSpan2, 0, spannableString2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString1
        textView.append(spannableString2)
        // Without LinkMovementMethod, the TextView does not deliver taps to ClickableSpan, and the
        // suffix would not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
