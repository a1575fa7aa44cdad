/*
 * Shows the signed-in user's own arcade results as a list, with an optional game filter and sort
 * order, and that user's stats for a chosen game. Results are requested with type "my" when the
 * view is created, again on swipe-to-refresh, and again whenever the filter dialog calls back
 * through applySortFilterListener. Each emission from ArcadeResultViewModel rebuilds the list
 * through setArcadeResultData. Choosing a game also asks ArcadeStatsViewModel for the user's own
 * stats, which fill the stats panel. Both observers are tied to viewLifecycleOwner and are
 * registered in onViewCreated, once the view exists.
 */
package com.prinono.fruitlabapp.view.arcade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeResultAdapter
import com.prinono.fruitlabapp.callbacks.ArcadeSortFilterListener
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.ArcadeMyResultTabFragmentBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.model.arcade.ResultBean
import com.prinono.fruitlabapp.model.arcade.ResultResponse
import com.prinono.fruitlabapp.model.arcade.StatsResponse
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.ArcadeSortBy
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.getResultParams
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.openGameScreen
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.ArcadeResultViewModel
import com.prinono.fruitlabapp.viewModel.ArcadeStatsViewModel

/**
 * Implements ArcadeSortFilterListener so the filter and sort dialog it opens can send the user's
 * choice straight back here.
 */
class ArcadeMyResultTabFragment : BaseFragment(),
    ArcadeSortFilterListener {

    /**
     * Scoped to this fragment through ViewModelProvider(this); it holds the result list that
     * observeMyResultResponse renders.
     */
    val viewModel: ArcadeResultViewModel by lazy {
        ViewModelProvider(this).get(
            ArcadeResultViewModel::class.java
        )
    }
    var gameId: String = ""
    /**
     * -1 means no filter is chosen; it goes to the dialog as "filterIndex" so the dialog can show
     * the current choice.
     */
    private var selectedIndexFilterBy: Int = -1
    /**
     * -1 means no sort is chosen; it goes to the dialog as "sortIndex", and swipe-to-refresh
     * resets it together with the filter index.
     */
    private var selectedIndexSortBy: Int = -1

    private val statsViewModel: ArcadeStatsViewModel by lazy {
        ViewModelProvider(this).get(
            ArcadeStatsViewModel::class.java
        )
    }
    /**
     * One Glide request manager tied to this fragment, handed to every adapter that
     * setArcadeResultData creates.
     */
    private val reqManager by lazy {
        GlideApp.with(this)
    }

    /**
     * Binds to the view that already exists (requireView), so it can only be used from
     * onViewCreated onward; that is why onCreateView inflates the layout itself.
     */
    private val binding by viewLifecycleLazy { ArcadeMyResultTabFragmentBinding.bind(requireView()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The first fetch starts before the view is inflated; with no context or token, no request
        // is made and the list stays empty.
        context?.let {
            getToken(it)?.let { token ->
                viewModel.getAllResult(token, getResultParams(type = "my"))
            }
        }

        return inflater.inflate(R.layout.arcade_my_result_tab_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A refresh clears both saved indices so the dialog reopens with nothing selected, then
        // reloads the unfiltered "my" results.
        binding.swipeRefresh.setOnRefreshListener {
            context?.let {
                getToken(it)?.let { token ->
                    selectedIndexFilterBy = -1
                    selectedIndexSortBy = -1
                    viewModel.getAllResult(token, getResultParams(type = "my"))
                }
            }
        }
        observeMyResultResponse()
        observeStatsResponse()

        // The dialog receives the current indices and this fragment as its listener; the user's
        // choice returns through applySortFilterListener.
        binding.imgFilter.setOnClickListener {
            val dialog = ArcadeFilterAndSortDialog()
            val bundle = Bundle()
            bundle.putInt("filterIndex", selectedIndexFilterBy)
            bundle.putInt("sortIndex", selectedIndexSortBy)
            dialog.arguments = bundle
            dialog.setArcadeSortFilterListener(this)
            dialog.show(
                requireActivity().supportFragmentManager,
                "ArcadeLeaderBoardFilterAndSortDialog"
            )
        }
    }

    private fun observeMyResultResponse() {

        // Handles every state of the results request; the loader dialog is hidden on each emission
        // and shown again only for Loading.
        viewModel.observeAllResult().observe(viewLifecycleOwner, object : Observer<Resource<ResultResponse>> {
            override fun onChanged(it: Resource<ResultResponse>) {
                hideDotsLoadersDialog()
                when (it.status) {
                    Status.Success -> {
                        binding.swipeRefresh.isRefreshing = false

                        // The total comes from resultResponse.total and falls back to 0 when the
                        // response or its body is missing.
                        binding.txtTotal.text = String.format("Total: %s", it.data?.resultResponse?.total ?: 0)
                        // On code 108 the list is replaced with an empty adapter and the
                        // empty-state panel is shown; its button swaps this fragment for
                        // GamesFragment, which requires the hosting activity to implement
                        // FragmentCallback, or the cast throws.
                        if (it.data != null && it.data.errorCode == 108) { // code 108 is for No Data Found
                            binding.layoutNoDataFound.root.visibility = View.VISIBLE
                            setArcadeResultData(ArrayList())
                            binding.layoutNoDataFound.txtInfo.text =
                                getString(R.string.no_data_yet_play_to_get_started)

                            val btnAction = binding.layoutNoDataFound.btnAction
                            btnAction.text = getString(R.string.browse_all_games)
                            btnAction.setOnClickListener {
                                (requireActivity() as FragmentCallback).removeFragment(this@ArcadeMyResultTabFragment)
                                (requireActivity() as FragmentCallback).addFragment(GamesFragment())
                            }

                        } else {
                            binding.layoutNoDataFound.root.visibility = View.GONE
                            // Any other success, including a null body, hides the empty state; a
                            // null list is passed to the adapter as is.
                            setArcadeResultData(it.data?.resultResponse?.data)
                        }
                    }
                    Status.Loading -> {
                        showDotsLoadersDialog()
                    }

                    Status.Error -> {
                        binding.swipeRefresh.isRefreshing = false
                        // Here the error code is compared as the string "100", which sends the
                        // user to log in again; any other error shows its message in a dialog that
                        // does nothing when closed.
                        if (it.errorCode == "100") {
                            loginAgainTokenExpired(requireActivity())
                        } else {
                            showErrorDialog(requireActivity(), it.message) {}
                        }
                    }


                    else -> {}
                }
            }

        })
    }


    /**
     * Creates a new layout manager and adapter on every call, replacing whatever the list showed
     * before. It does nothing when the fragment has no context.
     */
    internal fun setArcadeResultData(resultsData: List<ResultBean>?) {
        context?.let { context ->
            binding.rvResult.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rvResult.adapter = ArcadeResultAdapter(
                this, resultsData
                , reqManager
            ) { cb, type ->
                when (type) {
                    // The game screen opens only when the row has a gameId. activity is
                    // null-checked because the click can arrive after the fragment is detached.
                    ArcadeClickType.GAME -> cb.gameId?.let { activity?.openGameScreen(it) }

                    // Opens the stats dialog for the row's challenger with isSelf set; missing
                    // text values are sent as "", and corner_type is only added when
                    // challenger_user_type is not null.
                    ArcadeClickType.CHALLENGER -> {
                        val dialog = ArcadeUserStatsDialog()
                        val bundle = Bundle()
                        bundle.putString("gameId", cb.gameId)
                        bundle.putBoolean("isSelf", true)
                        bundle.putString("userId", cb.userId ?: "")
                        bundle.putString("gameName", cb.gameName ?: "")
                        bundle.putString("user_name", cb.challenger_display_name ?: "")
                        bundle.putString("user_image_link", cb.challenger_user_image ?: "")
                        cb.challenger_user_type?.let { bundle.putInt("corner_type", it) }
                        dialog.arguments = bundle
                        dialog.show(
                            requireActivity().supportFragmentManager,
                            "ArcadeUserDialogFragment"
                        )
                    }

                    // Opens the same dialog for the opponent without isSelf; opponentId is passed
                    // even when it is null.
                    ArcadeClickType.OPPONENT -> {
                        val dialog = ArcadeUserStatsDialog()
                        val bundle = Bundle()
                        bundle.putString("gameId", cb.gameId)
                        bundle.putString("userId", cb.opponentId)
                        bundle.putString("gameName", cb.gameName ?: "")
                        bundle.putString("user_name", cb.opponentDisplayName ?: "")
                        bundle.putString("user_image_link", cb.opponentImage ?: "")
                        cb.opponent_user_type?.let { bundle.putInt("corner_type", it) }
                        dialog.arguments = bundle
                        dialog.show(
                            requireActivity().supportFragmentManager,
                            "ArcadeUserDialogFragment"
                        )
                    }

                    else->{}
                }
            }
        }
    }


    /**
     * Saves both indices for the next time the dialog opens, then builds new request parameters.
     * With no game and no sort, the call becomes getResultParams("", "my", "", ""), which asks for
     * the same unfiltered list as a refresh.
     */
    override fun applySortFilterListener(
        arcadeGame: ArcadeGame?,
        selectedFilterIndex: Int,
        sortBy: ArcadeSortBy?,
        selectedSortIndex: Int
    ) {
        this.selectedIndexFilterBy = selectedFilterIndex
        this.selectedIndexSortBy = selectedSortIndex
        val params = getResultParams(
            "",
            "my",
            arcadeGame?.id ?: "",
            sortBy?.orderBy ?: ""
        )

        // The stats panel is shown whenever a game is chosen, but stats are only requested when a
        // token exists and the game's id is not null.
        if (arcadeGame != null) {
            binding.myInfoForGame.visibility = View.VISIBLE
            context?.let {
                getToken(it)?.let { token ->
                    arcadeGame.id?.let { game -> statsViewModel.getOwnStats(token, game) }
                }
            }
        } else {
            // With no game chosen the panel is hidden; the last stats stay in its fields.
            binding.myInfoForGame.visibility = View.GONE
        }
        // Results are requested even without a context or token, with "" sent in place of the
        // token.
        viewModel.getAllResult(
            context?.let { getToken(context = it) } ?:"" ,
            params
        )
    }

    private fun observeStatsResponse() {
        // Fills the per-game stats panel. Loading is ignored here, so the stats request shows no
        // loader.
        statsViewModel.observeStatsResponse().observe(viewLifecycleOwner, object :
            Observer<Resource<StatsResponse>> {
            override fun onChanged(resourceData: Resource<StatsResponse>) {
                when (resourceData.status) {
                    Status.Success -> {
                        // Error code 108 writes these placeholders; other data fills the fields.
                        if (resourceData.data != null && resourceData.data.errorCode == 108) {
                            binding.txtHighScore.text = resources.getString(R.string.na)

                            binding.txtWinLossRatio.text = resources.getString(R.string.na)
                            binding.txtPipsEarned.text ="0"
                            binding.txtTotalPlayed.text =  "0"
                            binding.txtXpEarned.text = "0"
                        } else {
                            val stats = resourceData.data?.stats
                            // Missing stats fields fall back to 0 before decimalFormatter formats
                            // them.
                            binding.txtHighScore.text = decimalFormatter(stats?.highScore ?: 0)
                            // The ratio is printed as is with "%" appended: 66.7 becomes "66.7%",
                            // and a missing value becomes "0.0%".
                            binding.txtWinLossRatio.text = String.format("%s%s", stats?.winLossRatio ?: 0.0, "%")
                            binding.txtPipsEarned.text = decimalFormatter(stats?.pipsWon ?: 0)
                            binding.txtTotalPlayed.text = decimalFormatter(stats?.played ?: 0)
                            binding.txtXpEarned.text = decimalFormatter(stats?.xpEarned ?: 0)
                        }
                    }
                    Status.Error -> {
                        // As in the results observer, the string code "100" leads to logging in
                        // again; activity is null-checked because the response can arrive after
                        // the fragment is detached.
                        if (resourceData.errorCode == "100") {
                            activity?.let { loginAgainTokenExpired(it) }
                        } else {
                            // The message comes from the Resource first, then from the response
                            // body; closing the dialog triggers the activity's back press.
                            activity?.let {
                                showErrorDialog(
                                    it,
                                    resourceData.message
                                        ?: resourceData.data?.message
                                ) {
                                    activity?.onBackPressed()
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        })
    }

}
