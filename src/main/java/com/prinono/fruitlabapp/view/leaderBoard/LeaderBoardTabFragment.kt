/*
 * A paged leaderboard screen driven by constructor lambdas, followed by eight subclasses that only
 * supply those lambdas. On view creation the tab asks for page 1. Each Success response records
 * currentPage and lastPage, fills the podium when it is a first page, and appends users ranked
 * below 3 to loadedUsers, a copy of which goes to the adapter. Scrolling to the end asks for
 * currentPage + 1 while no request is running and pages remain, and pull-to-refresh asks for page
 * 1 again, which restarts the list. isInProgress guards the scroll requests and is cleared by
 * either Success or Error.
 */
package com.prinono.fruitlabapp.view.leaderBoard

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.LeaderBoardUserAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentFollowersTabBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.leaderBoard.LeaderBoardUser
import com.prinono.fruitlabapp.model.leaderBoard.LeadersBoardResponse
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.LeaderBoardType
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.loadNextPageOnScroll
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.viewModel.LeaderBoardViewModel

/**
 * One top-500 board, as PipsEarnedTabFragment shows the pips board: the top three ranks on the
 * podium and the others in a list that pages as it scrolls. Each board says which request loads a
 * page, where its responses arrive and which count a user shows. The ViewModel belongs to the tab,
 * so boards that share a response stream (getLeaderBoardDataFor) don't receive each other's pages.
 */
open class LeaderBoardTabFragment(
    private val type: LeaderBoardType,
    private val countLabel: String,
    private val load: LeaderBoardViewModel.(page: Int) -> Unit,
    private val responses: LeaderBoardViewModel.() -> MutableLiveData<Resource<LeadersBoardResponse>>,
    private val count: (LeaderBoardUser) -> String
) : Fragment(R.layout.fragment_followers_tab) {
    /**
     * Binds to the view the Fragment constructor already inflated from fragment_followers_tab,
     * through requireView(), so it can only be read once that view exists.
     */
    private val binding by viewLifecycleLazy { FragmentFollowersTabBinding.bind(requireView()) }
    private lateinit var leaderBoardViewModel: LeaderBoardViewModel
    /**
     * Null until the first page that has users. Later pages refresh it instead of replacing it.
     */
    private var leaderBoardUserAdapter: LeaderBoardUserAdapter? = null
    /**
     * Collects the listed users across pages; showBoard clears it when a first page arrives.
     */
    private val loadedUsers = ArrayList<LeaderBoardUser>()
    private var isInProgress = false
    private var currentPage = 0
    /**
     * Stays -1 until a Success sets it, so the scroll trigger is off before then: 0 < -1 is false.
     */
    private var lastPage = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leaderBoardViewModel = ViewModelProvider(this)[LeaderBoardViewModel::class.java]
        binding.rvLeaderBoardUsers.layoutManager = LinearLayoutManager(requireContext())
        // On first creation this is still null. If the view is recreated, it reattaches the
        // adapter built earlier.
        binding.rvLeaderBoardUsers.adapter = leaderBoardUserAdapter
        // The next page is asked for once the last row is on screen.
        binding.rvLeaderBoardUsers.loadNextPageOnScroll({ !isInProgress && currentPage < lastPage }) {
            // Set before the request, so scroll events that come while it is in flight don't ask
            // for the same page again.
            isInProgress = true
            leaderBoardViewModel.load(currentPage + 1)
            binding.dataLoaderImage.visibility = View.VISIBLE
        }
        binding.countType.text = countLabel
        // Page 1 makes showBoard redraw the podium and start the list again.
        binding.swipeRefresh.setOnRefreshListener { leaderBoardViewModel.load(1) }
        leaderBoardViewModel.responses().observe(viewLifecycleOwner) { response ->
            binding.dataLoaderImage.visibility = View.GONE
            when (response.status) {
                Status.Success -> {
                    isInProgress = false
                    binding.swipeRefresh.isRefreshing = false
                    binding.loaderImage.visibility = View.GONE
                    binding.clLeaderBoardTab.visibility = View.VISIBLE
                    // Missing paging data falls back to 0 and -1. That stops further page loads (0
                    // < -1 is false) and makes showBoard treat the response as a first page.
                    currentPage = response.data?.leadersBoardData?.currentPage ?: 0
                    lastPage = response.data?.leadersBoardData?.lastPage ?: -1
                    showBoard(response.data)
                }
                Status.Error -> {
                    // currentPage and lastPage are kept, so the next scroll to the end asks for
                    // the same next page again.
                    isInProgress = false
                    binding.swipeRefresh.isRefreshing = false
                    binding.loaderImage.visibility = View.GONE
                }
                else -> {}
            }
        }
        binding.loaderImage.visibility = View.VISIBLE
        // The full-screen loader shown above is hidden by the first Success or Error.
        leaderBoardViewModel.load(1)
    }

    private fun showBoard(response: LeadersBoardResponse?) {
        val users = response?.leadersBoardData?.leaderBoardUsers
        // An empty or missing user list changes nothing: the podium, the list, the last-updated
        // text and loadedUsers all stay as they were.
        if (users.isNullOrEmpty()) return
        binding.txtLastUpdated.text = "Last updated " + response.lastUpdated
        // Page 0 also counts as a first page. That happens when the response carried no
        // currentPage.
        if (currentPage <= 1) {
            // getOrNull leaves a podium slot with empty texts when the page holds fewer than three
            // users.
            showRank(users.getOrNull(0), binding.imgFirstRankAvatar, binding.imgFirstRankImage, binding.txtFirstRankUsername, binding.txtFirstRankFollowers)
            showRank(users.getOrNull(1), binding.imgSecondRankAvatar, binding.imgSecondRankImage, binding.txtSecondRankUsername, binding.txtSecondRankFollowers)
            showRank(users.getOrNull(2), binding.imgThirdRankAvatar, binding.imgThirdRankImage, binding.txtThirdRankUsername, binding.txtThirdRankFollowers)
        }
        // Ranks 1 to 3 stand on the podium, so only the users below them go into the list. Page 1
        // starts the list again and each later page is added below it.
        if (currentPage <= 1) loadedUsers.clear()
        // The filter goes by currentRank, not by position, e.g. a page holding ranks 1 to 50 adds
        // 47 rows.
        loadedUsers.addAll(users.filter { it.currentRank > 3 })
        // A copy, so the adapter never holds the list that later pages add to.
        val others = loadedUsers.toList()
        if (leaderBoardUserAdapter == null) {
            leaderBoardUserAdapter = LeaderBoardUserAdapter(requireContext(), others, type) { openUserDetailFragment(it) }
            binding.rvLeaderBoardUsers.adapter = leaderBoardUserAdapter
        } else {
            leaderBoardUserAdapter?.refreshAdapter(others)
        }
    }

    /**
     * Fills one podium slot. A null user leaves both labels empty.
     */
    private fun showRank(user: LeaderBoardUser?, avatar: ImageView, rankImage: ImageView, name: TextView, countView: TextView) {
        GlideApp.with(this).load(user?.userImage).error(R.drawable.user_profile_normal)
            .apply(RequestOptions.circleCropTransform()).into(avatar)
        GlideApp.with(this).load(user?.rankImage).error(R.drawable.user_profile_normal)
            .apply(RequestOptions.circleCropTransform()).into(rankImage)
        name.text = user?.displayName.orEmpty()
        // count is the board's own field picker, e.g. it.xp on the XP board.
        countView.text = user?.let(count).orEmpty()
        avatar.setOnClickListener { openUserDetailFragment(user) }
        name.setOnClickListener { openUserDetailFragment(user) }
    }

    private fun openUserDetailFragment(userInfo: LeaderBoardUser?) {
        val fragment = PlayerProfileFragment()
        // The profile is given only the user id, under "uid".
        fragment.arguments = Bundle().apply { putString("uid", userInfo?.userId) }
        (requireActivity() as FragmentCallback).replaceFragment(fragment)
    }
}

/*
 * The eight boards of LeaderBoardTabHolderFragment. The boards without a request of their own go
 * through getLeaderBoardDataFor with their type code.
 */
class FollowersTabFragment : LeaderBoardTabFragment(LeaderBoardType.Followers, "Followers",
    { getLeaderBoardFollowers(it) }, { observeFollowersStatus() }, { it.subscribers })

class ViewsTabFragment : LeaderBoardTabFragment(LeaderBoardType.Views, "Views",
    { getLeaderBoardViews(it) }, { observeViewsStatus() }, { it.views })

class XpTabFragment : LeaderBoardTabFragment(LeaderBoardType.XP, "XP",
    { getLeaderBoardXp(it) }, { observeXpStatus() }, { it.xp })

class ChainTabFragment : LeaderBoardTabFragment(LeaderBoardType.Chains, "Chain",
    { getLeaderBoardChains(it) }, { observeChainStatus() }, { it.chain })

/**
 * The type codes ML, MD, PD and MC are passed through as they are. The count lambda picks which
 * LeaderBoardUser field fills the count column.
 */
class MostLikedFragment : LeaderBoardTabFragment(LeaderBoardType.MostLiked, "Likes",
    { getLeaderBoardDataFor(it, "ML") }, { observeLeaderBoardDataFor() }, { it.likes })

class MostDonationsFragment : LeaderBoardTabFragment(LeaderBoardType.MostDonated, "Donations",
    { getLeaderBoardDataFor(it, "MD") }, { observeLeaderBoardDataFor() }, { it.donations })

class PipsDonatedFragment : LeaderBoardTabFragment(LeaderBoardType.PipsDonated, "Pips",
    { getLeaderBoardDataFor(it, "PD") }, { observeLeaderBoardDataFor() }, { it.pips })

class MostCommentsReceivedFragment : LeaderBoardTabFragment(LeaderBoardType.MostCommentReceived, "Comments",
    { getLeaderBoardDataFor(it, "MC") }, { observeLeaderBoardDataFor() }, { it.comments })
