/*
 * Shows one player's profile: header stats, bio, public playlists and four pager tabs (posts,
 * stats, awards, about). The player comes either from a "uid" argument, which loads profile,
 * playlists and tabs at once, or from a "playerSlug" argument, which is first resolved through
 * getUserIdFromSlug. LiveData responses from PlayersPageViewModel and PlaylistViewModel are
 * observed against the view lifecycle, partly through helper observer classes that take this
 * fragment and call its internal members. setPlayersProfileData writes the loaded user id back
 * into playerId, and later refreshes, tabs and actions use that id. An RxBus subscription keeps
 * the bio in sync and is disposed in onDestroy.
 */
package com.prinono.fruitlabapp.view.player

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.PlayerPlaylistAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentPlayersProfileBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.User
import com.prinono.fruitlabapp.model.players.OpenPlayersPageResponse
import com.prinono.fruitlabapp.model.playlist.Playlist
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.FragmentTabs
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.UserType
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.insertUserFollowing
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.observerUserFollowUnFollow
import com.prinono.fruitlabapp.utility.setUserNameAvatarRankBgColor
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.arcade.ChallengeCreationFrom
import com.prinono.fruitlabapp.view.arcade.CreateChallengeDialogFragment
import com.prinono.fruitlabapp.view.homepage.MenuFragment
import com.prinono.fruitlabapp.view.juice.directMsg.DirectMsgActivity
import com.prinono.fruitlabapp.view.playlist.PlayListDetailFragment
import com.prinono.fruitlabapp.view.profile.MyProfileFragment
import com.prinono.fruitlabapp.viewModel.PlayersPageViewModel
import com.prinono.fruitlabapp.viewModel.PlaylistViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import timber.log.Timber

class PlayerProfileFragment : BaseFragment() {
    /**
     * Set in onCreateView; any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPlayersProfileBinding
    /**
     * Created on first access and scoped to this fragment; that first access is in onCreateView,
     * where the layout's vm variable is bound to it.
     */
    val playersPageViewModel: PlayersPageViewModel by lazy {
        ViewModelProvider(this)[PlayersPageViewModel::class.java]
    }
    /**
     * Assigned in onViewCreated before getUserPlaylist and the observers run, since they all read
     * it.
     */
    lateinit var playlistViewModel: PlaylistViewModel
    private lateinit var playerPlaylistAdapter: PlayerPlaylistAdapter
    /**
     * Starts from the "uid" argument and is overwritten by setPlayersProfileData with the loaded
     * user id, so refreshes, tabs, messaging and follow actions use the resolved id.
     */
    var playerId: String? = null
    private var playerSlug: String? = null
    var loggedInUser: User? = null
    /**
     * Rebuilt from scratch by setTabs; the pager adapter and the tab mediator both index into it
     * by position.
     */
    private var tabs = mutableListOf<FragmentTabs>()
    /**
     * Glide request manager tied to this fragment's lifecycle, handed to the playlist adapter.
     */
    private val reqManager: GlideRequests by lazy { GlideApp.with(this) }
    /**
     * Subscription to RxEvent.EventMyProfile; replaced in onViewCreated and disposed in onDestroy.
     */
    internal var myProfileDisposable: Disposable? = null
    /**
     * Kept so setTabs can detach the previous mediator before attaching a new one to the same
     * TabLayout and pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Gates pull-to-refresh when a player id is known; while false, a refresh only stops the
     * spinner.
     */
    var allowApiCall: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = DataBindingUtil.inflate<FragmentPlayersProfileBinding>(
            inflater,
            R.layout.fragment_players_profile,
            container,
            false
        )
        binding = view
        binding.vm = playersPageViewModel
        // Lets LiveData expressions in the layout update while the view exists and stop with it.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A key that is present with a null value yields "" rather than null, so the isNullOrEmpty
        // checks below skip loading for it.
        if (requireArguments().containsKey("uid")) {
            playerId = requireArguments().getString("uid") ?: ""
        }
        if (requireArguments().containsKey("playerSlug")) {
            playerSlug = requireArguments().getString("playerSlug") ?: ""
        }

        playlistViewModel = ViewModelProvider(this)[PlaylistViewModel::class.java]
        loggedInUser = getUser(requireActivity())

        // With an id, the playlists, the profile data and the tabs load at once; with only a slug,
        // the id must first be resolved by getUserIdFromSlug.
        if (!playerId.isNullOrEmpty()) {
            playlistViewModel.getUserPublicPlayList(playerId ?: return)
            playersPageViewModel.openPlayerPage(playerId!!, getToken(requireActivity()))
            setTabs()
        }
        if (!playerSlug.isNullOrEmpty()) {
            playersPageViewModel.getUserIdFromSlug(playerSlug!!)
        }

        // Repeats the start-up loading; setTabs rebuilds every tab fragment, so tab state is reset
        // on each refresh.
        binding.swipeRefresh.setOnRefreshListener {
            if (!playerId.isNullOrEmpty()) {
                if (allowApiCall) {
                    playlistViewModel.getUserPublicPlayList(playerId ?: return@setOnRefreshListener)
                    playersPageViewModel.openPlayerPage(
                        playerId!!,
                        getToken(requireActivity())
                    )
                    setTabs()
                } else {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
            if (!playerSlug.isNullOrEmpty()) {
                playersPageViewModel.getUserIdFromSlug(playerSlug!!)
            }
        }

        // Dropping any earlier subscription first keeps a recreated view from leaving a second
        // listener active.
        myProfileDisposable?.dispose()
        myProfileDisposable = RxBus.listen(RxEvent.EventMyProfile::class.java)
            .doOnError(MyProfileEventErrorLogger)
            .subscribe({
                // Only payloads that carry a profile, arriving while the fragment is still
                // attached, change anything.
                if (it.myProfile != null) {
                    if (isAdded) {
                        // Copies the new bio into the current player info and writes the same
                        // object back so observers of ldPlayerInfo are notified; if no info is
                        // loaded yet, null is written back.
                        val playersGeneralInformation = playersPageViewModel.ldPlayerInfo.value
                        playersGeneralInformation?.biostatus = it.myProfile.profileInfo.biostatus
                        playersPageViewModel.ldPlayerInfo.value = playersGeneralInformation
                        // An empty bio hides the text, the same rule setPlayersProfileData
                        // applies.
                        if (it.myProfile.profileInfo.biostatus.isNotEmpty()) {
                            binding.txtBioStatus.visibility = View.VISIBLE
                            binding.txtBioStatus.text = it.myProfile.profileInfo.biostatus
                        } else {
                            binding.txtBioStatus.visibility = View.GONE
                        }
                    }
                }
            }, MyProfileEventNoOpErrorConsumer)
        // Listeners and observers are set up after playerId, playerSlug, playlistViewModel and
        // loggedInUser are assigned, since each of them reads these fields.
        clickListener()
        getUserPlaylist()
        observeOpenPlayersPageResponse()
        observeUserIdFromSlugResponse()
        observeFollowUnFollowResponse()
        observeUserPublicPlaylist()
        observeUserPlayListResponse()
        observerUserFollowUnFollowFromDb()
    }

    /**
     * Reads playerId when the coroutine runs; if it is null then, as when only a slug was passed,
     * no database observer is attached.
     */
    private fun observerUserFollowUnFollowFromDb() {
        lifecycleScope.launch {
            playerId?.let {
                observerUserFollowUnFollow(playersPageViewModel.usersFollowingDBRepository, it)
                    .observe(viewLifecycleOwner, UserFollowingFromDbObserver(this@PlayerProfileFragment))
            }
        }
    }

    /**
     * Safe to call again on refresh: the old mediator is detached and the tabs and list are
     * cleared first, so the TabLayout and the list hold only the four new tabs.
     */
    internal fun setTabs() {
        tabLayoutMediator?.detach()
        binding.tabLayout.removeAllTabs()
        tabs.clear()
        // Each tab fragment gets the current playerId under "uid"; the order of these adds fixes
        // the indices 0–3 used for the icons below.
        tabs.add(
            FragmentTabs(
                PlayersPostsGridTabFragment().apply {
                    arguments = Bundle().apply {
                        putString("uid", playerId)
                    }
                }, requireContext().resources.getString(R.string.POSTS)
            )
        )

        tabs.add(
            FragmentTabs(
                RankTabFragment().apply {
                    arguments = Bundle().apply {
                        putString("uid", playerId)
                    }
                }, requireContext().resources.getString(R.string.STATS)
            )
        )

        tabs.add(
            FragmentTabs(
                AwardsTabFragment().apply {
                    arguments = Bundle().apply {
                        putString("uid", playerId)
                    }
                }, requireContext().resources.getString(R.string.AWARDS)
            )
        )

        tabs.add(
            FragmentTabs(
                PlayerAboutTabFragment().apply {
                    arguments = Bundle().apply {
                        putString("uid", playerId)
                    }
                }, requireContext().resources.getString(R.string.ABOUT)
            )
        )
        // A limit of 4 with four pages keeps every tab's fragment alive once it is created.
        binding.viewPager.offscreenPageLimit = 4
        // A new adapter on each call, so the pager creates its pages from the rebuilt list.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            override fun createFragment(position: Int): Fragment {
                return tabs[position].fragment
            }
        }
        // Tab text is set from the list, but the labels are hidden further down, so only the icons
        // show.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position].name
        }.also { it.attach() }

        // Icons are set after attach, because attach is what creates the tabs; getTabAt returns
        // null for a missing index and the ?. skips it.
        binding.tabLayout.getTabAt(0)?.setIcon(R.drawable.ic_posts_icon)
        binding.tabLayout.getTabAt(1)?.setIcon(R.drawable.ic_stats_icon)
        binding.tabLayout.getTabAt(2)?.setIcon(R.drawable.ic_award_icon)
        binding.tabLayout.getTabAt(3)?.setIcon(R.drawable.ic_about_icon)

        binding.tabLayout.getTabAt(0)?.tabLabelVisibility = TabLayout.TAB_LABEL_VISIBILITY_UNLABELED
        binding.tabLayout.getTabAt(1)?.tabLabelVisibility = TabLayout.TAB_LABEL_VISIBILITY_UNLABELED
        binding.tabLayout.getTabAt(2)?.tabLabelVisibility = TabLayout.TAB_LABEL_VISIBILITY_UNLABELED
        binding.tabLayout.getTabAt(3)?.tabLabelVisibility = TabLayout.TAB_LABEL_VISIBILITY_UNLABELED

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
    }


    /**
     * Requests the logged-in user's own playlists only when the viewed player is that user, with
     * the ids compared case-sensitively here, unlike the equals(..., true) checks elsewhere; a
     * missing token is sent as "".
     */
    internal fun getUserPlaylist() {
        if (loggedInUser != null) {
            if (playerId != null && playerId == loggedInUser!!.userid) {
                val token = getToken(requireActivity())
                playlistViewModel.getUserPlayLists(token ?: "")
            }
        }
    }

    /**
     * Each handler that casts context or the activity to FragmentCallback requires the host to
     * implement it, or the click throws ClassCastException.
     */
    private fun clickListener() {

        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.imgCreateChallenge.setOnClickListener {
            // Any failure to pause the posts video is ignored so the dialog still opens.
            try {
                pausePostTabFragmentVideoPlayBack()
            } catch (e: Exception) {
            }
            val challengeDialog = CreateChallengeDialogFragment()
            val args = Bundle().apply {
                putSerializable("creation_from", ChallengeCreationFrom.HomeActivity)
            }
            challengeDialog.arguments = args
            challengeDialog.show(
                requireActivity().supportFragmentManager,
                "CreateChallengeDialogFragment"
            )
        }
        // Pre-fills the challenge with this player as the opponent, taking the name from the text
        // currently shown.
        binding.imgChallenge.setOnClickListener {
            val playerName = binding.txtPlayerName1.text.toString()
            val challengeDialog = CreateChallengeDialogFragment()
            val args = Bundle().apply {
                putSerializable("creation_from", ChallengeCreationFrom.HomeActivity)
                putString("opponent_id", playerId)
                putString("opponent_name", playerName)
            }
            challengeDialog.arguments = args
            challengeDialog.show(
                requireActivity().supportFragmentManager,
                "CreateChallengeDialogFragment"
            )
        }

        binding.imgMessage.setOnClickListener {
            val intent = Intent(context, DirectMsgActivity::class.java)
            // The id is sent lowercased, with type "user".
            intent.putExtra("uid", playerId?.lowercase()).putExtra("type", "user")
            startActivity(intent)
        }
        binding.txtEdit.setOnClickListener {
            (context as FragmentCallback).addFragment(
                MyProfileFragment(),
                false,
                "",
                AnimationType.RIGHT_TO_LEFT
            )
        }
        binding.imgEditProfileImages.setOnClickListener {
            (context as FragmentCallback).addFragment(
                MyProfileFragment(),
                false,
                "",
                AnimationType.RIGHT_TO_LEFT
            )
        }
        binding.llFollow.setOnClickListener(
            PlayerFollowClickListener(this)
        )
        // Passes the id and the displayed name; this screen is added through requireActivity
        // rather than context.
        binding.imgDonate.setOnClickListener {
            val donatePipsFragment = DonatePipsFragment()
            val args = Bundle().apply {
                putString("uid", playerId)
                putString("name", binding.txtPlayerName1.text.toString())
            }
            donatePipsFragment.arguments = args
            (requireActivity() as FragmentCallback).addFragment(
                donatePipsFragment,
                false,
                "",
                AnimationType.RIGHT_TO_LEFT
            )
        }
        binding.txtFollowers.setOnClickListener {
            openFollowersPage()
        }
        binding.txtFollowersValue.setOnClickListener {
            openFollowersPage()
        }

        binding.txtFollowing.setOnClickListener {
            openFollowingPage()
        }
        binding.txtFollowingValue.setOnClickListener {
            openFollowingPage()
        }
        // Only the viewer's own profile opens the editor; before player info has loaded, the tap
        // does nothing.
        binding.imgAvatarProfile.setOnClickListener {
            val playersGeneralInfo = playersPageViewModel.ldPlayerInfo.value
            if (playersGeneralInfo != null && playersGeneralInfo.isLoggedInUser) {
                (context as FragmentCallback).addFragment(
                    MyProfileFragment(),
                    false,
                    "",
                    AnimationType.RIGHT_TO_LEFT
                )
            }
        }
        binding.imgMenu.setOnClickListener {
            try {
                pausePostTabFragmentVideoPlayBack()
            } catch (e: Exception) {
            }
            (context as FragmentCallback).addFragment(
                MenuFragment(),
                false,
                "",
                AnimationType.RIGHT_TO_LEFT
            )
        }
        binding.btnUpdateStatus.setOnClickListener {
            (context as FragmentCallback).addFragment(
                MyProfileFragment()
            )
        }
        binding.clplaylist.setOnClickListener {
            createNewPlaylist()
        }
    }

    /**
     * Acts only when a pager adapter exists and the first tab is current, then calls onPause
     * directly on the first child fragment if it is a PlayersPostsTabFragment; with no child
     * fragments frag[0] throws, and both callers catch that.
     */
    fun pausePostTabFragmentVideoPlayBack() {
        if (binding.viewPager.adapter != null) {
            if (binding.viewPager.currentItem == 0) {
                val frag = childFragmentManager.fragments
                if (frag[0] is PlayersPostsTabFragment) {
                    frag[0].onPause()
                }
            }
        }
    }

    /**
     * Passes the id as a Serializable under "uid"; a null id is stored as null.
     */
    private fun openFollowersPage() {
        val bundle = Bundle()
        bundle.putSerializable("uid", playerId)
        val followersPlayersFragment = FollowersPlayersFragment()
        followersPlayersFragment.arguments = bundle
        (context as FragmentCallback).addFragment(
            followersPlayersFragment,
            false,
            "",
            AnimationType.RIGHT_TO_LEFT
        )
    }

    private fun openFollowingPage() {
        val followingPlayersFragment = FollowingPlayersFragment()
        val bundle = Bundle()
        bundle.putSerializable("uid", playerId)
        followingPlayersFragment.arguments = bundle
        (requireActivity() as FragmentCallback).addFragment(
            followingPlayersFragment,
            false,
            "",
            AnimationType.RIGHT_TO_LEFT
        )
    }

    /**
     * The observer is bound to the view lifecycle and stops receiving updates when the view is
     * destroyed.
     */
    private fun observeOpenPlayersPageResponse() {
        playersPageViewModel.observeOpenPlayersPageResponse()
            .observe(viewLifecycleOwner, OpenPlayersPageResponseObserver(this))
    }

    private fun observeUserIdFromSlugResponse() {
        playersPageViewModel.observeUserIdFromSlugResponse()
            .observe(viewLifecycleOwner, UserIdFromSlugResponseObserver(this))
    }

    /**
     * On success, a message2 equal to "UnSubscribed" (ignoring case) stores an unfollow (false)
     * for this player through insertUserFollowing, and any other success stores a follow (true).
     * Error code "100" sends the user to log in again; other statuses are ignored.
     */
    private fun observeFollowUnFollowResponse() {
        playersPageViewModel.observeFollowUnFollowResponse()
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.Success -> {
                        if (resource.data?.message2.equals("UnSubscribed", true)) {
                            playerId?.let {
                                insertUserFollowing(
                                    this@PlayerProfileFragment,
                                    playersPageViewModel.usersFollowingDBRepository, it, false
                                )
                            }
                        } else {
                            playerId?.let {
                                insertUserFollowing(
                                    this@PlayerProfileFragment,
                                    playersPageViewModel.usersFollowingDBRepository,
                                    it, true
                                )
                            }
                        }
                    }

                    Status.Error -> {
                        if (resource.errorCode == "100") {
                            loginAgainTokenExpired(requireActivity())
                        }
                    }

                    else -> {

                    }
                }
            }
    }

    /**
     * An empty list changes views only on the viewer's own profile, showing the section with its
     * no-playlist placeholder. A null data or playlists falls into the else branch, which shows
     * the list area and then returns before building an adapter.
     */
    private fun observeUserPublicPlaylist() {
        playlistViewModel.observeUserPublicPlaylist().observe(viewLifecycleOwner) { resources ->
            when (resources.status) {
                Status.Success -> {
                    if (resources.data?.playlists?.isEmpty() == true) {
                        if (loggedInUser?.userid.equals(playerId, true)) {
                            binding.clPlaylist.visibility = View.VISIBLE
                            binding.clNoPlaylist.visibility = View.VISIBLE
                            binding.rvPlaylist.visibility = View.GONE
                        }
                    } else {
                        binding.clPlaylist.visibility = View.VISIBLE
                        binding.rvPlaylist.visibility = View.VISIBLE
                        binding.clNoPlaylist.visibility = View.GONE
                        initializePlaylistAdapter(resources.data?.playlists ?: return@observe)

                        // The create-playlist control is shown only on the viewer's own profile.
                        if (loggedInUser?.userid.equals(playerId, true)) {
                            binding.clplaylist.visibility = View.VISIBLE
                        }
                    }
                    Timber.i("Success")

                }

                Status.Error -> {
                    if (resources.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    }
                }

                else -> {}
            }
        }
    }

    private fun observeUserPlayListResponse() {
        playlistViewModel.observeUserPlayListResponse()
            .observe(viewLifecycleOwner, UserPlayListResponseObserver(this))
    }

    /**
     * Fills the header from a profile response. A null response leaves the info null, so texts
     * become null or the literal "null", for example "Member since null" and
     * current_age.toString().
     */
    internal fun setPlayersProfileData(openPlayersPageResponse: OpenPlayersPageResponse?) {
        binding.htabCollapseToolbar.visibility = View.VISIBLE
        val playersGeneralInfo =
            openPlayersPageResponse?.let {
                playersPageViewModel.setRankInfo(openPlayersPageResponse)
                it.playersGeneralInfo
            }
        // Attaches the logged-in user to the info before publishing it; this is skipped when the
        // fragment is detached.
        playersGeneralInfo?.currentUser = context?.let { getUser(it) }
        playersPageViewModel.ldPlayerInfo.value = playersGeneralInfo
        // playerId is replaced by the loaded user id, which is how the slug path obtains an id.
        playerId = playersGeneralInfo?.userid
        // On the slug path the public playlist could not be requested at start, so it is requested
        // here; a null id returns from the whole method, leaving every view below unset.
        playerSlug?.let {
            playlistViewModel.getUserPublicPlayList(playerId ?: return)
        }

        binding.txtPlayerName1.text = playersGeneralInfo?.displayname
        binding.txtMemberSince.text = String.format(
            "Member since %s",
            playersGeneralInfo?.member_since
        )

        GlideApp.with(requireContext())
            .load(playersGeneralInfo?.userimage)
            .placeholder(R.drawable.user_profile_normal)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.imgAvatarProfile)

        GlideApp.with(requireContext())
            .load(playersGeneralInfo?.country_image)
            .into(binding.imgCountry)

        UserType.Master().imgAvatar
        context?.let {
            // Only the avatar and user-type image are passed, styled from cutype.
            it.setUserNameAvatarRankBgColor(
                null,
                binding.imgAvatarProfile,
                null,
                binding.imgUserType,
                null,
                playersGeneralInfo?.cutype
            )
        }

        binding.txtChainsValue.text = playersGeneralInfo?.current_age.toString()
        binding.txtFollowingValue.text = playersGeneralInfo?.following
        binding.txtFollowersValue.text = playersGeneralInfo?.followers
        binding.txtPostsValue.text = playersGeneralInfo?.totalPosts
        binding.txtPipsBalanceValue.text = playersGeneralInfo?.pipsBalance
        binding.txtXpTodayValue.text = playersGeneralInfo?.today_earned_xp

        // Only show Pips & Xp stats on logged-in user's profile
        if (loggedInUser?.userid.equals(playerId, true)) {
            // String?.equals(..., true) is also true when both ids are null, so the stats show in
            // that case as well.
            binding.llPipsBalance.visibility = View.VISIBLE
            binding.llXpToday.visibility = View.VISIBLE
        } else {
            binding.llPipsBalance.visibility = View.GONE
            binding.llXpToday.visibility = View.GONE
        }

        // game bio
        if (playersGeneralInfo?.biostatus.isNullOrEmpty()) {
            binding.txtBioStatus.visibility = View.GONE
        } else {
            binding.txtBioStatus.visibility = View.VISIBLE
            binding.txtBioStatus.text = playersGeneralInfo?.biostatus
        }
    }

    /**
     * Applies one color to the stat titles only; the values keep their own color.
     */
    fun setStatsTitleColor(color: Int) {
        binding.txtFollowers.setTextColor(color)
        binding.txtPipsBalance.setTextColor(color)
        binding.txtXpToday.setTextColor(color)
        binding.txtFollowers.setTextColor(color)
        binding.txtChains.setTextColor(color)
        binding.txtPosts.setTextColor(color)
        binding.txtFollowing.setTextColor(color)
    }

    /**
     * Builds a new adapter with a horizontal layout on each call; does nothing once context is
     * gone.
     */
    private fun initializePlaylistAdapter(playlists: List<Playlist>) {
        context?.let {
            playerPlaylistAdapter = PlayerPlaylistAdapter(
                it, reqManager, playlists,
                OpenPlaylistAction(it, this, playlists)
            )
            binding.rvPlaylist.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.rvPlaylist.adapter = playerPlaylistAdapter
            playerPlaylistAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Adds PlayListDetailFragment through the activity without a back stack entry, tagged by class
     * name; the isAdded check keeps requireActivity from throwing when the fragment is detached.
     */
    internal fun createNewPlaylist() {
        if (isAdded) {
            (requireActivity() as FragmentCallback).addFragment(
                PlayListDetailFragment(),
                false,
                PlayListDetailFragment::class.java.simpleName
            )
        }
    }

    /**
     * Runs at fragment destroy rather than view destroy, so the RxBus subscription can outlive the
     * view, and its handler checks isAdded before touching the binding. The last playerId is
     * published as EventIsUserFollowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerId?.let { RxBus.publish(RxEvent.EventIsUserFollowed(it)) }
        myProfileDisposable?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.i("onResume")
    }

    /**
     * True when whatever fragment sits in R.id.container of the parent manager is any
     * PlayerProfileFragment, not necessarily this one.
     */
    fun checkIsParentFragmentAtTop(): Boolean {
        val lastTabFragment = parentFragmentManager.findFragmentById(R.id.container)
        return lastTabFragment is PlayerProfileFragment
    }
}
