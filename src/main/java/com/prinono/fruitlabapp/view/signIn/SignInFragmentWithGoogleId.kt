/*
 * Signs a user in or up with a Google account and passes the Google ID to LoginUserViewModel,
 * which this fragment shares with its host activity. Each button shows a loader, records which
 * button was pressed in isSignWithGoogle, and starts the Google account picker. onActivityResult
 * sends the chosen account to handleSignInResult, which stores the account on the view model and
 * calls either the login request or the verify request. observeLoginStatus reacts to the view
 * model's status. On success it saves the user and token, starts push and chat login and opens
 * HomePageActivity; on one specific error it goes on to NewSignInFragment or RegisterUserActivity.
 */
package com.prinono.fruitlabapp.view.signIn

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.register.CountryModel
import com.prinono.fruitlabapp.utility.beamPushNotificationLogin
import com.prinono.fruitlabapp.utility.saveToken
import com.prinono.fruitlabapp.utility.saveUser
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.subscribeUserNotification
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.registerUser.RegisterUserActivity
import com.prinono.fruitlabapp.viewModel.LoginUserViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import timber.log.Timber

class SignInFragmentWithGoogleId : Fragment() {

    /**
     * Taken from the activity's ViewModelProvider, so every fragment of that activity gets this
     * same instance, holding googleAccount and loginResponse between them.
     */
    private lateinit var loginUserViewModel: LoginUserViewModel
    /**
     * Upper-cased device country, assigned at the end of onCreateView; getCountryList matches it
     * against countryCode and registerUserWithGoogleId passes it on as the "country" extra.
     */
    private lateinit var country: String
    /**
     * Rebuilt on each signInWithGoogle call; googleSignInIntent dereferences it with !!, so
     * signInWithGoogle must run first.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * True after the sign-in button and false after the sign-up button; the error branch of
     * observeLoginStatus reads it when the server replies.
     */
    private var isSignWithGoogle = true
    /**
     * Stays null until a fetched country matches country, in which case verifyByGoogleId sends an
     * empty country id.
     */
    private var countryModel: CountryModel? = null
    /**
     * Request code for the verify flow, kept apart from code 1, which plain sign-in and sign-up
     * use.
     */
    val VERIFY_WITH_GOOGLE_SIGN_IN = 9002

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sign_in_with_google, container, false)
        loginUserViewModel = ViewModelProvider(requireActivity()).get(LoginUserViewModel::class.java)
        view.findViewById<Button>(R.id.btnSignInWithGoogle).apply {
            setOnClickListener {
                (requireActivity() as BaseActivity).showDotsLoadersDialog()
                isSignWithGoogle = true
                // Both buttons run the same Google flow with false, so request code 1 is used;
                // they differ only in isSignWithGoogle.
                signInWithGoogle(false)
            }
        }
        view.findViewById<Button>(R.id.btnSignUpWithGoogle).apply {
            setOnClickListener {
                (requireActivity() as BaseActivity).showDotsLoadersDialog()
                isSignWithGoogle = false
                signInWithGoogle(false)
            }
        }
        view.findViewById<ImageButton>(R.id.imgBtnBack).apply {
            setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        val tvVersionInfo = view.findViewById<TextView>(R.id.tvVersionInfo)

        // Fixed literal; the format string has no placeholders.
        val versionInfo =
            String.format("Version: 5.2 (server-a)")
        tvVersionInfo.text = versionInfo
        // Both observers are bound to viewLifecycleOwner, and LiveData delivers only once that
        // owner is started, after country is assigned below.
        getCountryList()
        observeLoginStatus()
        country = Utils.getUserCountry(requireContext()).toString().uppercase()
        return view
    }

    private fun observeLoginStatus() {
        loginUserViewModel.observeLoginStatus().observe(viewLifecycleOwner, { resource ->
            when (resource.status) {

                Status.Loading -> {
                    (requireActivity() as BaseActivity).showDotsLoadersDialog()
                }

                Status.Success -> {
                    loginUserViewModel.resetLoginStatus()
                    // A missing token, id or name becomes an empty string, so the calls that
                    // follow still run with blank values.
                    val token = loginUserViewModel.loginResponse?.token ?: ""
                    val customerID = loginUserViewModel.loginResponse?.user?.userid ?: ""
                    val customerName = loginUserViewModel.loginResponse?.user?.name ?: ""
                    val googleIdFromWS = if (resource.data?.appStore?.size ?: 0 > 0) {
                        resource.data?.appStore?.get(0)?.googleid
                    } else null
                    loginUserViewModel.openApp(loginUserViewModel.loginResponse?.token ?: "")
                    requireContext().beamPushNotificationLogin(
                        customerID, token
                    )
                    // Chat login and the notification subscription use the lower-cased id (for
                    // example "AB12" becomes "ab12"), while beamPushNotificationLogin gets it
                    // unchanged.
                    loginUserViewModel.loginCometChatUser(customerID.lowercase(), customerName)

                    requireContext().subscribeUserNotification(customerID.lowercase())
                    context?.saveUser(loginUserViewModel.loginResponse?.user)
                    context?.saveToken(loginUserViewModel.loginResponse?.token)
                    if (requireActivity() != null && isAdded) {
                        (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                    }
                    // CLEAR_TASK with NEW_TASK removes this activity's task, so pressing back on
                    // the home page does not return here.
                    startActivity(Intent(requireContext(), HomePageActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }

                Status.Error -> {
                    loginUserViewModel.resetLoginStatus()
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                    // Only message "108" together with isLoginViaGoogleId leads to more Google
                    // steps. The sign-in button goes on to NewSignInFragment, and the sign-up
                    // button opens RegisterUserActivity prefilled from the stored account; every
                    // other error only shows its message.
                    if (resource.message == "108" && loginUserViewModel.isLoginViaGoogleId()) {
                        if (isSignWithGoogle) oneTimeGoogleIdSync()
                        else registerUserWithGoogleId()
                    } else if (resource?.data?.errorCode == 109) {
                        requireActivity().showErrorDialog(resource.message) {}

                    } else {
                        requireActivity().showErrorDialog(resource.message) {}
                    }

                }
                else -> {}
            }
        })
    }

    /**
     * Builds a new client that asks for email on top of the default ID and profile. If an account
     * is already cached, it is signed out first, and the picker starts only when signOut
     * completes.
     */
    private fun signInWithGoogle(isForVerifyGoogleId: Boolean) {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        val account = GoogleSignIn.getLastSignedInAccount(requireActivity())
        if (account != null) {
            mGoogleSignInClient?.signOut()?.addOnCompleteListener {
                googleSignInIntent(isForVerifyGoogleId)
            }
        } else {
            googleSignInIntent(isForVerifyGoogleId)
        }
    }

    /**
     * True selects VERIFY_WITH_GOOGLE_SIGN_IN and false selects 1; onActivityResult matches the
     * same code to choose the handler.
     */
    private fun googleSignInIntent(isForVerifyGoogleId: Boolean) {
        val signInIntent: Intent = mGoogleSignInClient!!.signInIntent
        if (isForVerifyGoogleId)
            startActivityForResult(signInIntent, VERIFY_WITH_GOOGLE_SIGN_IN)
        else startActivityForResult(signInIntent, 1)
    }

    /**
     * The codes differ, so at most one of the two checks matches; any other request code is
     * ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == 1) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }

        if (requestCode == VERIFY_WITH_GOOGLE_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task, true)
        }
    }


    /**
     * Hides the loader whatever the outcome. getResult throws ApiException when sign-in is
     * cancelled or fails; that is only logged, so the user stays on this screen.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>, isForVerifyGoogleId: Boolean = false) {
        (requireActivity() as BaseActivity).hideDotsLoadersDialog()
        try {
            val account = completedTask.getResult(ApiException::class.java)

            // Stored on the shared view model so that later steps, such as
            // registerUserWithGoogleId, can read the account after the server replies.
            loginUserViewModel.googleAccount = account

            if (isForVerifyGoogleId)
                verifyByGoogleId(loginUserViewModel.googleAccount)
            else signInByGoogleId(loginUserViewModel.googleAccount)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Timber.d("signInResult:failed code=%s", e.statusCode)
        }
    }

    private fun signInByGoogleId(googleAccount: GoogleSignInAccount?) {
        // A null account or id is sent as an empty string rather than skipping the request.
        val id = googleAccount?.id ?: ""
        loginUserViewModel.loginUserByGoogle(id)
    }

    /**
     * Reuses the token from the last loginResponse; with no prior response or no matched country,
     * the request gets empty strings.
     */
    private fun verifyByGoogleId(googleAccount: GoogleSignInAccount?) {
        val token = loginUserViewModel.loginResponse?.token ?: ""
        val id = googleAccount?.id ?: ""
        val countryId = countryModel?.countryId ?: ""
        loginUserViewModel.verifyByGoogleId(token, id, countryId)
    }

    /**
     * Any field the account lacks goes in as a null extra; the country extra is the device country
     * string, not countryModel.
     */
    private fun registerUserWithGoogleId() {
        val googleAccount = loginUserViewModel.googleAccount
        val familyName = googleAccount?.familyName
        val email = googleAccount?.email
        val givenName = googleAccount?.givenName
        val id = googleAccount?.id

        val intent = Intent(activity!!, RegisterUserActivity::class.java)
        intent.putExtra("firstName", givenName)
        intent.putExtra("lastName", familyName)
        intent.putExtra("email", email)
        intent.putExtra("country", country)
        intent.putExtra("googleId", id)
        startActivity(intent)
    }

    /**
     * The host activity must implement FragmentCallback, or this cast throws.
     */
    private fun oneTimeGoogleIdSync() {
        (requireActivity() as FragmentCallback).addFragment(
            NewSignInFragment()
        )
    }

    /**
     * Opens RegisterUserActivity in email-verification mode with the Google email (empty if
     * absent) and the given user id.
     */
    private fun verifyEmail(userId: String) {
        val email = loginUserViewModel.googleAccount?.email ?: ""
        val intent = Intent(activity!!, RegisterUserActivity::class.java)
        intent.putExtra("email", email)
        intent.putExtra("id", userId)
        intent.putExtra("isVerifyEmail", true)
        startActivity(intent)
    }


    /**
     * Scans the whole list and keeps the last entry whose countryCode exactly equals the
     * upper-cased country. A null list or no match leaves countryModel as it was, and an exception
     * stops the scan and is only logged.
     */
    private fun getCountryList() {
        loginUserViewModel.getCountries().observe(viewLifecycleOwner, { event ->
            event?.data?.let {
                try {
                    for (countries in it) {
                        if (country == countries.countryCode) {
                            countryModel = countries
                        }
                    }
                } catch (e: Exception) {
                    Timber.d(e)
                }
            }
        })
    }

}
