/*
 * Shows a pull-to-refresh list of arcade results for the signed-in user, loaded through
 * ArcadeResultViewModel and redrawn on each LiveData emission. onViewCreated starts an unfiltered
 * load when a token is stored, then wires the refresh gesture, the result observer and the filter
 * button. The filter dialog reports back through applySortFilterListener, which remembers the
 * chosen indices and reloads with game and order parameters. Those two indices are the shared
 * state: they are sent to the dialog so it can preselect its choices, and a refresh resets them to
 * -1. Row taps open a user stats dialog or a game screen.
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
import com.prinono.fruitlabapp.databinding.ArcadeAllResultTabFragmentBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.model.arcade.ResultBean
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.ArcadeSortBy
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.getResultParams
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.openGameScreen
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.ArcadeResultViewModel

class ArcadeAllResultTabFragment : BaseFragment(), ArcadeSortFilterListener {
    /**
     * Scoped with ViewModelProvider(this), so the same instance and its LiveData last across view
     * recreation within this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[ArcadeResultViewModel::class.java]
    }

    private val reqManager by lazy {
        GlideApp.with(this)
    }
    /**
     * Binds to the already inflated root with requireView, so it must not be read before
     * onCreateView has returned a view.
     */
    private val binding by viewLifecycleLazy {
        ArcadeAllResultTabFragmentBinding.bind(
            requireView()
        )
    }

    /**
     * -1 means nothing chosen; both values go to the dialog as filterIndex and sortIndex.
     */
    private var selectedIndexFilterBy = -1
    private var selectedIndexSortBy = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.arcade_all_result_tab_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition()

        // With no stored token no initial request is made, but the refresh listener is still
        // attached.
        context?.let { ctx ->
            ctx.getToken()?.let { token ->
                viewModel.getAllResult(token, getResultParams())
            }

            binding.swipeRefresh.setOnRefreshListener {
                // The token is read again on every refresh instead of being captured once, so a
                // token stored after the first load is used. The reload is unfiltered, so the
                // dialog's selection is cleared with it.
                context?.getToken()?.let { token ->
                    selectedIndexFilterBy = -1
                    selectedIndexSortBy = -1
                    viewModel.getAllResult(token, getResultParams())
                }
            }
        }

        observeArcadeResult()

        // A new dialog is built per tap with the current indices, and its result comes back
        // through applySortFilterListener on this fragment.
        binding.imgFilter.setOnClickListener {
            val dilog = ArcadeFilterAndSortDialog()
            val bundle = Bundle()
            bundle.putInt("filterIndex", selectedIndexFilterBy)
            bundle.putInt("sortIndex", selectedIndexSortBy)
            dilog.arguments = bundle
            dilog.setArcadeSortFilterListener(this)
            dilog.show(
                requireActivity().supportFragmentManager,
                "ArcadeLeaderBoardFilterAndSortDialog"
            )
        }
    }

    private fun observeArcadeResult() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. The loader is
        // hidden first on every emission, and the Loading branch shows it again.
        viewModel.observeAllResult().observe(viewLifecycleOwner, Observer {
            hideDotsLoadersDialog()

            when (it.status) {
                Status.Success -> {
                    binding.swipeRefresh.isRefreshing = false
                    // A missing response or total falls back to 0, giving "Total: 0".
                    binding.txtTotal.text =
                        String.format("Total: %s", (it.data?.resultResponse?.total ?: 0).toString())

                    // Error code 108: there are no results yet
                    if (it.data?.errorCode == 108) {
                        binding.layoutNoDataFound.root.visibility = View.VISIBLE
                        // Passing an empty list replaces any rows left from an earlier load.
                        setArcadeResultData(ArrayList())

                        binding.layoutNoDataFound.txtInfo.text =
                            getString(R.string.no_data_yet_be_the_first_to_play)

                        binding.layoutNoDataFound.btnAction.apply {
                            text = getString(R.string.browse_all_games)
                            // The host activity must implement FragmentCallback. The cast is made
                            // on tap, and this fragment is swapped for GamesFragment.
                            setOnClickListener {
                                (requireActivity() as FragmentCallback).removeFragment(this@ArcadeAllResultTabFragment)
                                (requireActivity() as FragmentCallback).addFragment(GamesFragment())
                            }
                        }
                    } else {
                        binding.layoutNoDataFound.root.visibility = View.GONE
                        setArcadeResultData(it.data?.resultResponse?.data?.toMutableList())
                    }
                }
                Status.Error -> {
                    binding.swipeRefresh.isRefreshing = false
                    // Error code "100" is treated as an expired token and sends the user to log in
                    // again; any other error shows its message.
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(requireActivity(), it.message) {}
                    }
                }
                Status.Loading -> {
                    showDotsLoadersDialog()
                }
                else -> {
                }
            }
        })
    }

    /**
     * Each call builds a new layout manager and adapter, so the list is rebuilt rather than
     * updated and scrolls back to the top. A null list is handed to the adapter as is.
     */
    private fun setArcadeResultData(data: MutableList<ResultBean>?) {
        context?.let { context ->
            binding.rvResult.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rvResult.adapter = ArcadeResultAdapter(this@ArcadeAllResultTabFragment, data, reqManager) {
               cb, type ->

                when(type){
                    // The challenger is opened with isSelf true, and missing ids or names become
                    // empty strings.
                    ArcadeClickType.CHALLENGER ->{
                        val dialog = ArcadeUserStatsDialog()
                        val bundle = Bundle()
                        bundle.putString("gameId", cb.gameId)
                        bundle.putBoolean("isSelf", true)
                        bundle.putString("userId", cb.userId ?: "")
                        bundle.putString("gameName", cb.gameName ?: "")
                        bundle.putString("user_name", cb.challenger_display_name ?: "")
                        bundle.putString("user_image_link", cb.challenger_user_image ?: "")
                        // corner_type is only added when a user type exists, so the dialog can
                        // tell an absent type from 0.
                        if (cb.challenger_user_type != null) {
                            bundle.putInt("corner_type", cb.challenger_user_type ?: 0)
                        }
                        dialog.arguments = bundle
                        dialog.show(requireActivity().supportFragmentManager, "ArcadeUserDialogFragment")
                    }

                    // Unlike the challenger branch, no isSelf flag is set and opponentId is passed
                    // even when null.
                    ArcadeClickType.OPPONENT ->{
                        val dialog = ArcadeUserStatsDialog()
                        val bundle = Bundle()
                        bundle.putString("gameId", cb.gameId)
                        bundle.putString("userId", cb.opponentId)
                        bundle.putString("gameName", cb.gameName ?: "")
                        bundle.putString("user_name", cb.opponentDisplayName ?: "")
                        bundle.putString("user_image_link", cb.opponentImage ?: "")
                        if (cb.opponent_user_type != null) {
                            bundle.putInt("corner_type", cb.opponent_user_type ?: 0)
                        }
                        dialog.arguments = bundle
                        dialog.show(requireActivity().supportFragmentManager, "ArcadeUserDialogFragment")
                    }

                    ArcadeClickType.GAME ->{
                        // Game taps do nothing when the row has no gameId.
                        if (cb.gameId != null) {
                            activity?.openGameScreen(cb.gameId!!)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun applySortFilterListener(
        arcadeGame: ArcadeGame?,
        selectedFilterIndex: Int,
        sortBy: ArcadeSortBy?,
        selectedSortIndex: Int
    ) {
        // The indices are saved before the request, so reopening the dialog preselects them
        // whatever the response.
        selectedIndexFilterBy = selectedFilterIndex
        selectedIndexSortBy = selectedSortIndex

        // A missing game or sort becomes an empty string. For example, a sort with no game gives
        // game_id "" and orderby from that sort.
        val gameId = arcadeGame?.id ?: ""
        val orderBy = sortBy?.orderBy ?: ""

        val params = com.prinono.fruitlabapp.utility.getResultParams(game_id = gameId , orderby = orderBy)
        // This sends the request even when no token is stored, using an empty string, whereas the
        // initial load is skipped in that case.
        viewModel.getAllResult(context?.getToken() ?: "" , params)
    }
}
