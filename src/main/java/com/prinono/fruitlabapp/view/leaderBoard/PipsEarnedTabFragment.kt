/*
 * Shows the pips-earned leaderboard as a three-slot podium (avatar, rank image, name and pip
 * count) above a paged list of users ranked below three. Page 1 is requested from an
 * activity-scoped LeaderBoardViewModel when the view is created and on swipe-to-refresh. Later
 * pages are requested when the list is scrolled to its end. One LiveData observer handles every
 * response: a page with currentPage not above 1 rebuilds the podium and replaces loadedUsers,
 * while later pages append to loadedUsers and push the whole list to the adapter. isInProgress,
 * currentPage and lastPage are written by the observer and gate the scroll trigger.
 */
package com.prinono.fruitlabapp.view.leaderBoard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.LeaderBoardUserAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.leaderBoard.LeaderBoardUser
import com.prinono.fruitlabapp.model.leaderBoard.LeadersBoardResponse
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.LeaderBoardType
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.loader.LazyLoader
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.viewModel.LeaderBoardViewModel

class PipsEarnedTabFragment : Fragment(){
    /**
     * Built once, from the first non-null list, and only refreshed after that. It is reset to null
     * in onCreateView so that a recreated view gets a new adapter attached to its new
     * RecyclerView.
     */
    private var leaderBoardUserAdapter: LeaderBoardUserAdapter? = null
    /**
     * Holds, across pages, every user with currentRank above 3 that has been received. It is
     * cleared whenever a first page is rendered, so a refresh drops earlier pages.
     */
    private val loadedUsers = ArrayList<LeaderBoardUser>()
    private lateinit var leaderBoardViewModel : LeaderBoardViewModel
    /**
     * Set when a scroll triggers a page request and cleared by the observer on any non-Loading
     * emission. This keeps more than one next-page request from being sent while the user keeps
     * scrolling.
     */
    private var isInProgress: Boolean = false
    private var isNoMoreData: Boolean = false

    /**
     * With these starting values, currentPage < lastPage is 0 < -1, which is false. So scrolling
     * cannot request page 2 before the first page has arrived and set real values.
     */
    private var lastPage = -1
    private var currentPage = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_followers_tab, container, false)
        leaderBoardUserAdapter = null
        // Scoped to the activity rather than this fragment, so the same ViewModel instance and its
        // LiveData survive when this fragment's view is destroyed and recreated.
        leaderBoardViewModel = ViewModelProvider(requireActivity())[LeaderBoardViewModel::class.java]
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val rvLeaderBoardUsers = view.findViewById<RecyclerView>(R.id.rvLeaderBoardUsers)
        rvLeaderBoardUsers.layoutManager = linearLayoutManager
        val rvLeaderBoard = view.findViewById<RecyclerView>(R.id.rvLeaderBoardUsers)
        // Load the next page once the list is scrolled to its end
        rvLeaderBoard?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls are checked; upward or horizontal scrolls never request
                // more data.
                if (dy > 0) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                    // Worked example: with 20 items loaded, first visible position 14 and 6
                    // children on screen, 6 + 14 = 20 >= 20. If currentPage is 1 and lastPage is
                    // 3, page 2 is requested.
                    if(visibleItemCount + pastVisibleItem >= totalItemCount && !isNoMoreData && !isInProgress && currentPage < lastPage) {
                        isInProgress = true
                        leaderBoardViewModel.getLeaderBoardPips(currentPage+1)
                        // This footer loader is hidden by the observer on every emission,
                        // including Loading.
                        view.findViewById<LazyLoader>(R.id.dataLoaderImage).startLoading()
                        view.findViewById<LazyLoader>(R.id.dataLoaderImage).visibility = View.VISIBLE
                    }
                }
            }
        })
        // The full-screen loader stays visible until the first Success or Error.
        view.findViewById<LazyLoader>(R.id.loaderImage).startLoading()
        view.findViewById<LazyLoader>(R.id.loaderImage).visibility = View.VISIBLE
        // The request is sent before the observer is attached in onViewCreated. LiveData delivers
        // its latest value once the observer becomes active, so the result still reaches the
        // observer.
        leaderBoardViewModel.getLeaderBoardPips(1)

        view.findViewById<TextView>(R.id.countType).text = resources.getString(R.string.pips)

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The observer treats the refreshed page 1 like a first load: it redraws the
                // podium and replaces loadedUsers. The refresh spinner is cleared only on Success
                // or Error.
                leaderBoardViewModel.getLeaderBoardPips(1)
            }

        })

        return  view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it is removed with the view and attached
        // again for each new view.
        observePipStatus()
    }

    private fun observePipStatus(){
        leaderBoardViewModel.observePipStatus().observe(viewLifecycleOwner, object : Observer<Resource<LeadersBoardResponse>>{
            override fun onChanged(response: Resource<LeadersBoardResponse>?) {
                // The cast assumes the host activity is a BaseActivity; any other host would throw
                // here.
                if(isAdded){
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                }
                requireView().findViewById<LazyLoader>(R.id.dataLoaderImage).visibility = View.GONE
                // A null response also releases the paging lock; only a Loading emission keeps it
                // held.
                if (response?.status != Status.Loading) isInProgress = false

                when(response?.status){
                    Status.Success ->{
                        if(requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh) != null) {
                            if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) {
                                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                                    false
                            }
                            requireView().findViewById<LazyLoader>(R.id.loaderImage)?.visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.clLeaderBoardTab)?.visibility = View.VISIBLE
                            // If leadersBoardData is missing, these fall back to 0 and -1. That
                            // disables scroll loading until a later page supplies real values, and
                            // currentPage 0 sends the response to the podium branch below.
                            currentPage = response.data?.leadersBoardData?.currentPage ?: 0
                            lastPage = response.data?.leadersBoardData?.lastPage ?: -1
                            // Pages after the first keep only users ranked above 3. The adapter
                            // receives a copy of loadedUsers rather than the list itself.
                            if (currentPage > 1) {
                                response.data?.leadersBoardData?.leaderBoardUsers?.let { users ->
                                    loadedUsers.addAll(users.filter { it.currentRank > 3 })
                                }
                                initLeaderBoardUserAdapter(loadedUsers.toList())
                            } else {
                                loadFirstThreeRanks(response.data)
                            }
                        }
                    }
                    Status.Error ->{
                        if(requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh) != null){
                            if(requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                            requireView().findViewById<LazyLoader>(R.id.loaderImage).visibility = View.GONE
                        }
                    }
                    else -> {
                    }
                }
            }

        })
    }

    /**
     * Does nothing when the response is null or has no users. The slots are filled by list
     * position 0, 1 and 2, not by currentRank. When there are fewer than three users, the empty
     * slots get empty name and pip text. Each call installs new click listeners that replace those
     * from the previous first-page load.
     */
    private fun loadFirstThreeRanks(response: LeadersBoardResponse?){
        if(response != null){
            if((response?.leadersBoardData?.leaderBoardUsers?.size ?: 0) > 0) {
                requireView().findViewById<TextView>(R.id.txtLastUpdated)
                    ?.let { it.text = "Last updated " + response.lastUpdated }
                // get(0) cannot fail here because the list was checked to be non-empty just above.
                var data = response.leadersBoardData?.leaderBoardUsers?.get(0)
                GlideApp.with(requireContext())
                    .load(data?.userImage)
                    .error(R.drawable.user_profile_normal)
                    .apply(RequestOptions.circleCropTransform())
                    .into(requireView().findViewById<ImageView>(R.id.imgFirstRankAvatar))

                GlideApp.with(requireContext())
                    .load(data?.rankImage)
                    .error(R.drawable.user_profile_normal)
                    .apply(RequestOptions.circleCropTransform())
                    .into(requireView().findViewById<ImageView>(R.id.imgFirstRankImage))

                requireView().findViewById<TextView>(R.id.txtFirstRankUsername)
                    ?.text = data?.displayName.orEmpty()

                requireView().findViewById<TextView>(R.id.txtFirstRankFollowers)
                    ?.text = data?.pips.orEmpty()


                data = response.leadersBoardData?.leaderBoardUsers?.getOrNull(1)
                GlideApp.with(requireContext())
                    .load(data?.userImage)
                    .error(R.drawable.user_profile_normal)
                    .apply(RequestOptions.circleCropTransform())
                    .into(requireView().findViewById<ImageView>(R.id.imgSecondRankAvatar))

                GlideApp.with(requireContext())
                    .load(data?.rankImage)
                    .error(R.drawable.user_profile_normal)
                    .apply(RequestOptions.circleCropTransform())
                    .into(requireView().findViewById<ImageView>(R.id.imgSecondRankImage))

                requireView().findViewById<TextView>(R.id.txtSecondRankUsername)
                    ?.text = data?.displayName.orEmpty()

                requireView().findViewById<TextView>(R.id.txtSecondRankFollowers)
                    ?.text = data?.pips.orEmpty()


                data = response.leadersBoardData?.leaderBoardUsers?.getOrNull(2)
                GlideApp.with(requireContext())
                    .load(data?.userImage)
                    .error(R.drawable.user_profile_normal)
                    .apply(RequestOptions.circleCropTransform())
                    .into(requireView().findViewById<ImageView>(R.id.imgThirdRankAvatar))

                GlideApp.with(requireContext())
                    .load(data?.rankImage)
                    .error(R.drawable.user_profile_normal)
                    .apply(RequestOptions.circleCropTransform())
                    .into(requireView().findViewById<ImageView>(R.id.imgThirdRankImage))

                requireView().findViewById<TextView>(R.id.txtThirdRankUsername)
                    ?.text = data?.displayName.orEmpty()

                requireView().findViewById<TextView>(R.id.txtThirdRankFollowers)
                    ?.text = data?.pips.orEmpty()


                requireView().findViewById<ImageView>(R.id.imgFirstRankAvatar)?.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // The listener captures this response, so a tap looks up the user from the
                        // response that built the podium, at the moment of the tap.
                        val data = response.leadersBoardData?.leaderBoardUsers?.get(0)
                        openUserDetailFragment(data)
                    }

                })

                requireView().findViewById<TextView>(R.id.txtFirstRankUsername)?.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(p0: View?) {
                        val data = response.leadersBoardData?.leaderBoardUsers?.get(0)
                        openUserDetailFragment(data)
                    }

                })

                requireView().findViewById<ImageView>(R.id.imgSecondRankAvatar)?.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // If there is no second user, the tap still opens a profile, passing a
                        // null user.
                        val data = response.leadersBoardData?.leaderBoardUsers?.getOrNull(1)
                        openUserDetailFragment(data)
                    }

                })

                requireView().findViewById<TextView>(R.id.txtSecondRankUsername)?.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(p0: View?) {
                        val data = response.leadersBoardData?.leaderBoardUsers?.getOrNull(1)
                        openUserDetailFragment(data)
                    }

                })

                requireView().findViewById<ImageView>(R.id.imgThirdRankAvatar)?.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(p0: View?) {
                        val data = response.leadersBoardData?.leaderBoardUsers?.getOrNull(2)
                        openUserDetailFragment(data)
                    }

                })

                requireView().findViewById<TextView>(R.id.txtThirdRankUsername)?.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(p0: View?) {
                        val data = response.leadersBoardData?.leaderBoardUsers?.getOrNull(2)
                        openUserDetailFragment(data)
                    }

                })

                // Users below the top three go into the list
                val leaderBoardList = response.leadersBoardData?.leaderBoardUsers?.filterTo(ArrayList<LeaderBoardUser>()){
                    it.currentRank > 3
                }?.toMutableList()
                // loadedUsers is reset to this page's users. The adapter is given leaderBoardList,
                // a separate copy, so later appends to loadedUsers reach the adapter only through
                // refreshAdapter.
                loadedUsers.clear()
                leaderBoardList?.let { loadedUsers.addAll(it) }
                initLeaderBoardUserAdapter(leaderBoardList)
            }
        }
    }

    /**
     * The first non-null list creates the adapter and attaches it to the RecyclerView. Later lists
     * go to refreshAdapter, and a null list is ignored. If the context is null, the adapter stays
     * null and the next call tries to create it again.
     */
    private fun initLeaderBoardUserAdapter(leaderBoardList : List<LeaderBoardUser>?){
        if(leaderBoardUserAdapter == null && leaderBoardList != null){
            leaderBoardUserAdapter = context?.let {
                LeaderBoardUserAdapter(
                    it,
                    leaderBoardList,
                    LeaderBoardType.PIPSEarned
                ){
                    // A row tap opens the profile of the user in that row.
                    openUserDetailFragment(it)
                }
            }
            requireView().findViewById<RecyclerView>(R.id.rvLeaderBoardUsers).adapter = leaderBoardUserAdapter
            leaderBoardUserAdapter?.notifyDataSetChanged()
        } else if(leaderBoardList != null){
            leaderBoardUserAdapter?.refreshAdapter(leaderBoardList)
        }
    }

    /**
     * Opens a PlayerProfileFragment with the user's id under the "uid" key; a null user gives a
     * null id. The host activity must implement FragmentCallback, or the cast fails.
     */
    private fun openUserDetailFragment(userInfo : LeaderBoardUser?){
        val frag : Fragment = PlayerProfileFragment()
        val bundle = Bundle()
        bundle.putString("uid", userInfo?.userId)
        frag.arguments = bundle
        (requireActivity() as FragmentCallback).replaceFragment(frag)
    }
}
