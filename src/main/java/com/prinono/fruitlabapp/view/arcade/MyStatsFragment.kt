/*
 * Shows a player's arcade statistics for one game and, when the stats are the signed-in user's
 * own, that user's top scores. On view creation it reads the fragment arguments and wires the
 * click listeners. It then either requests data through ArcadeStatsViewModel when a user is
 * stored, or turns the empty-state layout into a sign-in prompt. Two observers bound to the view
 * lifecycle react to the view model's stats and top-score responses: they toggle the hosting
 * BaseActivity's dots loader, fill the views, or route errors. Swipe-to-refresh and the refresh
 * button re-run the same request path, so the argument fields must be set before getStatsData
 * first runs.
 */
package com.prinono.fruitlabapp.view.arcade

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.MyTopScoreAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentMyStatsBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeMyTopScoreResponse
import com.prinono.fruitlabapp.model.arcade.StatsResponse
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.setDecimalFormatted
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.signIn.SignInActivity
import com.prinono.fruitlabapp.viewModel.ArcadeStatsViewModel

/**
 * The host activity must be both a BaseActivity (for the loader dialog) and a FragmentCallback
 * (for back navigation), because both casts are unchecked and throw ClassCastException otherwise.
 */
class MyStatsFragment : Fragment(R.layout.fragment_my_stats) {

    /**
     * Filled by handleArgument; while null, getStatsData sends an empty string in its place.
     */
    private var gameId : String? = null
    /**
     * Defaults to true, so a fragment opened without an isSelf argument loads the current user's
     * own stats and top scores.
     */
    private var isSelfStats : Boolean = true
    private var userId : String? = null
    private var gameName : String? = null
    private var gameLogo : String? = null
    /**
     * ViewModelProvider(this) scopes the view model to the fragment rather than its view, so it
     * outlives view recreation and configuration changes.
     */
    private val arcadeStatsViewModel by lazy {
        ViewModelProvider(this)[ArcadeStatsViewModel::class.java]
    }
    private val reqManager by lazy {
        // One Glide request manager tied to this fragment loads both game logos and is also handed
        // to the top-score adapter.
        GlideApp.with(this)
    }
    /**
     * Built from requireView(), so the binding may only be touched while the fragment has a view,
     * from onViewCreated onward.
     */
    private val binding by viewLifecycleLazy { FragmentMyStatsBinding.bind(requireView()) }
    /**
     * Registration happens at construction because the Activity Result API requires it before the
     * fragment is created; the result itself is ignored.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any getStatsData call, which reads isSelfStats, gameId and userId.
        handleArgument()
        clickListeners()

        // With a stored user the stats card is shown and data is fetched; otherwise the card is
        // hidden and the shared empty-state layout offers a yellow sign-in button.
        if(context?.getUser() != null) {
            binding.cvInfo.visibility = View.VISIBLE
            binding.noUserData.root.visibility = View.GONE
            getStatsData()
        } else {
            binding.noUserData.root.visibility = View.VISIBLE
            binding.noUserData.txtInfo.text = getString(R.string.please_sign_in_to_access_ur_stats)
            binding.cvInfo.visibility = View.GONE
            with(binding.noUserData.btnAction) {
                text = resources.getString(R.string.sign_in)
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.yellow
                    )
                )
                setOnClickListener { startSignInActivity() }
            }
        }

        // Pull-to-refresh repeats the same requests whatever the sign-in state.
        binding.swipeRefresh.setOnRefreshListener{ getStatsData() }

        // Both observers use viewLifecycleOwner, so they are dropped when the view is destroyed
        // and attached again on the next onViewCreated instead of piling up.
        observeStatsResponse()
        observeArcadeMyTopScoreResponse()
    }

    /**
     * A field is overwritten only when its key is present. A present key holding a null string
     * becomes an empty string. An absent key keeps the default: true for isSelf, null for the
     * rest.
     */
    private fun handleArgument() {
        if(arguments?.containsKey("isSelf") == true) {
            isSelfStats = arguments?.getBoolean("isSelf") ?: true
        }
        if(arguments?.containsKey("userId") == true) {
            userId = arguments?.getString("userId") ?: ""
        }
        if(arguments?.containsKey("gameId") == true) {
            gameId = arguments?.getString("gameId") ?: ""
        }
        if(arguments?.containsKey("gameName") == true) {
            gameName = arguments?.getString("gameName") ?: ""
        }
        if(arguments?.containsKey("gameLogo") == true) {
            gameLogo = arguments?.getString("gameLogo") ?: ""
        }
    }

    /**
     * observeStatsResponse() observes responses of type [StatsResponse] from the
     * [ArcadeStatsViewModel] and fills in the stats views.
     * */
    private fun observeStatsResponse() {
        arcadeStatsViewModel.observeStatsResponse().observe(viewLifecycleOwner) {

            // isAdded guards requireActivity, which throws once detached. Every emission hides the
            // loader first, and a Loading emission then shows it again.
            if (isAdded) {
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            }
            it.let { arcadeStatsResponse ->
                when (arcadeStatsResponse.status) {
                    Status.Success -> {
                        binding.swipeRefresh.isRefreshing = false
                        // An errorCode of 108 inside a successful payload writes placeholders: NA
                        // for high score and ratio, and 0 for pips, games played and XP. It then
                        // returns early, so game name, logos, won, loss, draw and challenges keep
                        // whatever text they had.
                        if(arcadeStatsResponse.data?.errorCode == 108) {
                            binding.txtHighScoreValue.text = resources.getString(R.string.na)
                            binding.txtWinLossRationValue.text = resources.getString(R.string.na)
                            binding.txtPipWonValue.text = "0"
                            binding.txtGamesPlayedValue.text = "0"
                            binding.txtXPEarnedValue.text = "0"
                            return@let
                        }
                        val data = arcadeStatsResponse.data
                        binding.txtGameName.text = data?.stats?.gameName
                        binding.txtGameName2.text = data?.stats?.gameName
                        reqManager.load(data?.stats?.gameLogo).into(binding.imgGame)
                        reqManager.load(data?.stats?.gameLogo).into(binding.imgGame2)
                        binding.txtGamesPlayedValue.text = decimalFormatter(
                            data?.stats?.played ?: 0
                        )
                        // The ratio is printed with its default toString plus a percent sign, so
                        // 42.5 becomes "42.5%" and a missing value becomes "0.0%".
                        val winLossRatio = data?.stats?.winLossRatio ?: 0.0
                        binding.txtWinLossRationValue.text =
                            String.format("%s%s", winLossRatio, "%")

                        binding.txtHighScoreValue.text =
                            decimalFormatter(data?.stats?.highScore ?: 0)
                        setDecimalFormatted(binding.txtWonValue ,
                            data?.stats?.won ?: 0)
                        setDecimalFormatted(binding.txtLossValue ,
                            data?.stats?.loss ?: 0)
                        setDecimalFormatted(binding.txtDrawValue ,
                            data?.stats?.drawn ?: 0)
                        setDecimalFormatted(binding.txtChallengesValue ,
                            data?.stats?.challenges ?: 0)
                        setDecimalFormatted(binding.txtPipWonValue ,
                            data?.stats?.pipsWon ?: 0)
                        setDecimalFormatted(binding.txtXPEarnedValue ,
                            data?.stats?.xpEarned ?: 0)
                    }
                    Status.Error -> {
                        binding.swipeRefresh.isRefreshing = false
                        // Error code "100" goes to loginAgainTokenExpired. Any other error shows a
                        // dialog that prefers the wrapper's message over the payload's, and
                        // closing it calls onBackPressed to leave the screen.
                        if (arcadeStatsResponse.errorCode == "100") {
                            activity?.loginAgainTokenExpired()
                        } else {
                            activity?.showErrorDialog(
                                errorMsg = arcadeStatsResponse.message
                                    ?: arcadeStatsResponse.data?.message
                            ) {
                                activity?.onBackPressed()
                            }
                        }
                    }
                    Status.Loading -> {
                        if (isAdded) {
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * observeArcadeMyTopScoreResponse() observes responses of type [ArcadeMyTopScoreResponse]
     * from the [ArcadeStatsViewModel] and shows the top scores.
     * */
    private fun observeArcadeMyTopScoreResponse() {
        arcadeStatsViewModel.observeArcadeMyTopScoreResponse().observe(viewLifecycleOwner) {
            if (isAdded) {
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            }
            it.let { arcadeMyTopScoreResponse ->
                when (arcadeMyTopScoreResponse.status) {
                    Status.Success -> {
                        // Hidden first so that a later successful load with data clears a no-data
                        // state left by an earlier empty result.
                        binding.layoutNoDataFound.root.visibility = View.GONE
                        val myTopScoreList = arcadeMyTopScoreResponse.data?.myTopScoreList
                        // A null or empty list shows the no-data layout with its action button
                        // hidden. A non-empty list gets a fresh adapter built from a mutable copy,
                        // with a no-op item callback.
                        if (myTopScoreList != null && myTopScoreList.isNotEmpty()) {
                            binding.rvMyTopScore.adapter =
                                MyTopScoreAdapter(this, reqManager, myTopScoreList.toMutableList()) { }
                        } else {
                            binding.layoutNoDataFound.root.visibility = View.VISIBLE
                            binding.layoutNoDataFound.txtInfo.text = getString(R.string.no_data_yet)
                            binding.layoutNoDataFound.btnAction.visibility = View.GONE
                        }
                    }
                    Status.Error -> {
                        // Same token-expiry and error-dialog routing as the stats observer.
                        if (arcadeMyTopScoreResponse.errorCode == "100") {
                            activity?.loginAgainTokenExpired()
                        } else {
                            activity?.showErrorDialog(
                                errorMsg = arcadeMyTopScoreResponse.message
                                    ?: arcadeMyTopScoreResponse.data?.message
                            ) {
                                activity?.onBackPressed()
                            }
                        }
                    }
                    Status.Loading -> {
                        if (isAdded) {
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                    }
                    else -> {}
                }
            }
        }
    }


    private fun clickListeners() {
        // Closing goes through the host's FragmentCallback.removeFragment rather than the back
        // stack.
        binding.imgBtnBack.setOnClickListener {
            (requireActivity() as FragmentCallback).removeFragment(this)
        }
        binding.imgRefresh.setOnClickListener {
            getStatsData()
        }
    }

    private fun getStatsData(){
        // Own stats fire two requests, stats and top five scores, while another user's stats fire
        // only getUserStats, so top scores are requested only for oneself. Missing token or ids
        // are sent as empty strings.
        if(isSelfStats) {
            arcadeStatsViewModel.getOwnStats(requireContext().getToken() ?: "",
                gameId ?: "")
            arcadeStatsViewModel.getMyTop5Scores(context?.getToken() ?: "",
                gameId ?: "")
        } else {
            arcadeStatsViewModel.getUserStats(requireContext().getToken() ?: "",
                gameId ?: "", userId ?: "")
        }
    }

    private fun startSignInActivity() {
        // Sign-in opens through the launcher registered at construction, whose callback does
        // nothing with the result.
        val intent = Intent(context, SignInActivity::class.java)
        resultLauncher.launch(intent)
    }
}
