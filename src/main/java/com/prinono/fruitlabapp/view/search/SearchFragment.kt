/*
 * Builds a discover screen: a shuffled grid of discover tiles with slice tiles spread through it,
 * plus a list of featured entries, and turns taps on either into navigation to profiles, games,
 * tags, videos or slices. On view creation it asks SearchViewModel for tiles, trending tags and
 * featured players, then observes the tile and featured-player responses. Tile lists are reordered
 * on an IO coroutine and handed back on the main thread to initDiscoverTilesAdapter, which builds
 * the adapter once and refreshes it afterwards. The tile adapter's video player is released in
 * onPause, on swipe refresh and before tile navigation, and resumed in onResume only while this
 * fragment fills the container.
 */
package com.prinono.fruitlabapp.view.search

import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import com.arasthel.spannedgridlayoutmanager.SpanSize
import com.arasthel.spannedgridlayoutmanager.SpannedGridLayoutManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.DiscoverTilesAdapter
import com.prinono.fruitlabapp.adapter.HomepageFeaturedPlayersAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentSearchBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.homepage.FeaturedData
import com.prinono.fruitlabapp.model.search.DiscoverTile
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.ParamType
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.openGameScreen
import com.prinono.fruitlabapp.utility.navigateToSlicesVideoPage
import com.prinono.fruitlabapp.utility.navigateToSignInActivity
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.game.GameDetailFragment
import com.prinono.fruitlabapp.view.grapevine.GrapevineFragment
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.juice.JuiceActivity
import com.prinono.fruitlabapp.view.player.PrinonoProfileFragment
import com.prinono.fruitlabapp.view.player.PlayerListTabHolderFragment
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.prinono.fruitlabapp.viewModel.SearchViewModel

import java.util.Collections
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchFragment : BaseFragment() {


    /**
     * Stays null until the first non-null tile list arrives with a context present; that null
     * check is what decides between building the adapter and calling refreshAdapter.
     */
    private var discoverTilesAdapter: DiscoverTilesAdapter? = null

    //the tiles the grid shows, read by the span lookup
    private var shownTiles: List<DiscoverTile> = listOf()

    /**
     * Replaced by a new adapter on each successful featured-players response, unlike the tile
     * adapter.
     */
    private var homepageFeaturedPlayersAdapter : HomepageFeaturedPlayersAdapter? = null

    /**
     * Assigned in onCreateView; any access before that throws because it is lateinit.
     */
    internal lateinit var binding: FragmentSearchBinding

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the responses it holds outlive
     * configuration changes of the fragment.
     */
    private lateinit var searchViewModel : SearchViewModel

    /**
     * Three columns, vertical; its span lookup is set only when the tile adapter is first built.
     */
    lateinit var spannedGridLayoutManager: SpannedGridLayoutManager

    //Request Manager object
    private val reqManager: GlideRequests by lazy{
        // Glide requests made through this follow the fragment's lifecycle; this one is handed to
        // the tile adapter.
        GlideApp.with(this)
    }



    /**
     * Handed to the featured-players adapter.
     */
    private val requestManager: GlideRequests by lazy {
        GlideApp.with(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        val root = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the requests and observers below, which all go through this view model.
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)

        val gridLayoutManager = GridLayoutManager(context, 3)
        // The grid's width is three spans, so a slice tile sized SpanSize(1, 2) fills one column
        // over two rows.
        spannedGridLayoutManager = SpannedGridLayoutManager(
            orientation = SpannedGridLayoutManager.Orientation.VERTICAL,
            spans = 3
        )


        gridLayoutManager.isItemPrefetchEnabled = true
        gridLayoutManager.initialPrefetchItemCount = 100

        with(binding.rvDiscoverTiles){
            // Keeps up to 200 off-screen tile views bound, and fixed size lets adapter updates
            // skip re-measuring the RecyclerView.
            setItemViewCacheSize(200)
            setHasFixedSize(true)
            layoutManager = spannedGridLayoutManager
        }

        //api call for discover tiles
        val token = requireActivity().getToken()
        // A missing token is sent as an empty string rather than skipping the request.
        searchViewModel.getDiscoverTiles(token?:"")

        //api call for trending tags
        searchViewModel.getTrendingTags()

        //api call for featured players
        searchViewModel.getHomepageFeaturedPlayers()

        //onclick listeners
        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }
        // The search field only opens SearchTabHolderFragment; typing happens there.
        binding.editSearch.setOnClickListener {
            (requireActivity() as FragmentCallback).addFragment(
                SearchTabHolderFragment(),
                animationType = AnimationType.FADE_IN_FADE_OUT
            )
        }

        //Swipe to refresh
        binding.swipeRefresh.setOnRefreshListener {

            // Releases the tile video player before new tiles arrive; featured players are not
            // fetched again on refresh.
            discoverTilesAdapter?.pauseAndReleaseExoPlayer()

            //api call for discover tiles
            val token = requireActivity().getToken()
            searchViewModel.getDiscoverTiles(token?:"")

            //api call for trending tags
            searchViewModel.getTrendingTags()

        }


        binding.clSlices.setOnClickListener {
            // feedType 2 is the same value that marks slice tiles in the grid.
            val post = Post()
            post.feedType = 2
            post.posttype = 1
            navigateToSlicesVideoPage(post,ParamType.HOME)
        }

        //observer init
        observeDiscoverTilesResponse()
        observeHomepageFeaturedPlayersResponse()


    }


    //observes discover tiles response
    private fun observeDiscoverTilesResponse() {
        // Every emission first hides the dots loader, so it stays visible only while the status is
        // Loading.
        searchViewModel.observeDiscoverTilesResponse().observe(viewLifecycleOwner, { response ->
            hideDotsLoadersDialog()

            when (response.status) {

                Status.Loading -> {
                    showDotsLoadersDialog()
                }

                // Stops the refresh spinner on success and on error alike.
                Status.Success -> {
                    binding.swipeRefresh.isRefreshing = false
                    // Shuffling and splitting run off the main thread; only the adapter update
                    // returns to Main.
                    searchViewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Shuffles the response list in place, then splits it into normal tiles
                        // and slice tiles by feedType, with nulls kept in either group.
                        response.data?.discoverTiles?.let { Collections.shuffle(it) }
                        val normalTiles = response.data?.discoverTiles?.filter {
                            it?.feedType != 2
                        }?.toMutableList()
                        val slices = response.data?.discoverTiles?.filter {
                            it?.feedType == 2
                        }
                        //place each slice tile every 18 tiles, starting at index 2
                        var count = 0
                        slices?.forEach {
                          try {
                              // Slices go to index 2, 20, 38 and on; with 10 normal tiles the
                              // first lands at 2 (list now 11) and the second, at 20, throws
                              // IndexOutOfBoundsException, is caught and left out, while count
                              // still increases.
                              normalTiles?.add(2 + (count * 18), it)
                          } catch (e : Exception){
                              //ignore
                          }
                            count++
                        }
                        // A null list here leaves the grid unchanged.
                        withContext(Dispatchers.Main) { initDiscoverTilesAdapter(normalTiles) }

                    }

                }

                // On error the existing tiles stay as they are.
                Status.Error -> {
                    binding.swipeRefresh.isRefreshing = false

                }

                else -> {}
            }

        })
    }


    //observes homepage featured players response
    private fun observeHomepageFeaturedPlayersResponse(){

        searchViewModel.observeHomepageFeaturedPlayersResponse().observe(viewLifecycleOwner, { response ->

            when (response.status) {

                Status.Success -> {

                    val featuredPlayers = response.data?.homepageFeaturedData
                    // toMutableList gives a copy, so the two header entries added later do not
                    // change the response data.
                    initHomepageFeaturedPlayersAdapter(featuredPlayers?.toMutableList())
                }

                else -> {}
            }
        })
    }


    //---------------------------------        adapters          ----------------------------------

    /**
     * initialization of discover grid tile adapter.
     */
    @Suppress("DEPRECATION")
    private fun initDiscoverTilesAdapter(discoverTiles: List<DiscoverTile?>?) {

        // The adapter is built only once. Later lists, such as after a swipe refresh, go through
        // refreshAdapter, and the span lookup reads the tiles shown, the latest list without nulls.
        discoverTiles?.let { shownTiles = it.filterNotNull() }
        // Stores the non-null tiles first, so the span lookup below, which indexes shownTiles by
        // adapter position, matches the list handed to the adapter.
        if (discoverTilesAdapter == null && discoverTiles != null) {

            // Removes item change animations from the tile grid.
            binding.rvDiscoverTiles.itemAnimator = null
            discoverTilesAdapter =
                context?.let { ctx ->
                    DiscoverTilesAdapter(ctx, discoverTiles.filterNotNull(), reqManager) {
                        // Type is upper-cased with Locale.ROOT so matching does not depend on the
                        // device locale; unknown or null types do nothing.
                        when (it?.type?.uppercase(Locale.ROOT)) {
                            "PLAYER" -> {
                                // Calling onPause here stops the avatar animation and releases the
                                // tile video player before leaving the grid; one fixed user id
                                // opens PrinonoProfileFragment, and every other id opens
                                // PlayerProfileFragment.
                                onPause()
                                hideKeyboard()

                                //if [uid] is the app's own profile
                                if (it.userId == "2i6lU9V6SNOGoEHm"){
                                    (context as FragmentCallback).addFragment(PrinonoProfileFragment().apply {
                                        arguments = Bundle().apply {
                                            putString("uid", it.userId)
                                        }
                                    }, animationType = AnimationType.RIGHT_TO_LEFT)
                                }

                                //for rest of other players
                                else {
                                    val playerProfileFragment = PlayerProfileFragment()
                                    val bundle = Bundle()
                                    bundle.putString("uid", it.userId)
                                    playerProfileFragment.arguments = bundle
                                    (requireActivity() as FragmentCallback).addFragment(
                                        playerProfileFragment
                                    )
                                }
                            }

                            "GAME" -> {
                                onPause()
                                val gameDetailFragment = GameDetailFragment()
                                val bundle = Bundle()
                                bundle.putString("uid", it.gameId)
                                hideKeyboard()
                                gameDetailFragment.arguments = bundle
                                (requireActivity() as FragmentCallback).addFragment(
                                    gameDetailFragment
                                )
                            }

                            "TAG" -> {
                                // The tag and its id travel to TrendingTagsActivity as a
                                // TrendingTag extra under the key "trending_tag".
                                onPause()
                                val intent =
                                    Intent(activity, TrendingTagsActivity::class.java)
                                intent.putExtra(
                                    "trending_tag",
                                    TrendingTag(it.tag, it.tagId)
                                )
                                startActivity(intent)
                            }

                            "VIDEO" -> {
                                onPause()
                                // Only the host activity type that matches loads the post; in any
                                // other host the tap just pauses playback.
                                if (activity is HomePageActivity) {
                                    val postId = it.videoId
                                    (activity as HomePageActivity).getSingleUserPost(postId)
                                }


                                if (activity is JuiceActivity) {
                                    val postId = it.videoId
                                    (activity as JuiceActivity).getSingleUserPost(postId)
                                }
                            }

                            else -> {
                            }
                        }
                    }
                }


            //slice tiles take two rows, the rest one
            val itemsSpan : (Int) -> SpanSize =
                { position ->

                    val tile=shownTiles[position]
                    if (tile?.feedType == 2) {
                        SpanSize(1, 2)
                    }else{
                        SpanSize(1, 1)
                    }


                }

            // The lookup is a closure over the shownTiles field, so later refreshes change spans
            // without replacing it.
            spannedGridLayoutManager.spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup(itemsSpan)
            binding.rvDiscoverTiles.adapter = discoverTilesAdapter
            discoverTilesAdapter?.notifyDataSetChanged()


        }else if(discoverTiles != null){
            // A null adapter with a null context skips both branches, so the next non-null list
            // tries to build it again.
            discoverTilesAdapter?.refreshAdapter(discoverTiles.filterNotNull())
        }
    }

    //init of homepage featured players adapter
    private fun initHomepageFeaturedPlayersAdapter(featuredPlayers: MutableList<FeaturedData>?) {

        // Two fixed entries go at positions 0 and 1, ahead of the fetched players, and their types
        // "partners" and "whats_on" route their taps below.
        featuredPlayers?.add(0, FeaturedData(headline = "Partners", type = "partners"))

        featuredPlayers?.add(1, FeaturedData(headline = "Join in", type = "whats_on"))

        // A null list leaves the adapter null, which also clears the RecyclerView's adapter below.
        homepageFeaturedPlayersAdapter = featuredPlayers?.let { featuredData ->
            HomepageFeaturedPlayersAdapter(this, requestManager, featuredData) { it ->

                when (it?.type) {
                    "player" -> {
                        val bundle = Bundle().apply {
                            putString("uid", it.entityid)
                        }

                        (requireActivity() as FragmentCallback).addFragment(
                            PlayerProfileFragment().apply {
                                arguments = bundle
                            },
                            animationType = AnimationType.RIGHT_TO_LEFT
                        )
                    }

                    "video" -> {
                        if (activity is HomePageActivity) {
                            val postId = it.entityid
                            if (postId != null) {
                                (activity as HomePageActivity).getSingleUserPost(postId)
                            }
                        }

                        if (activity is JuiceActivity) {
                            val postId = it.entityid
                            if (postId != null) {
                                (activity as JuiceActivity).getSingleUserPost(postId)
                            }
                        }
                    }

                    "partners" -> {
                        onPause()
                        if (activity is HomePageActivity) (activity as FragmentCallback).addFragment(
                            PlayerListTabHolderFragment()
                        )
                    }

                    "whats_on" -> {
                        onPause()
                        if (activity is HomePageActivity) (activity as FragmentCallback).addFragment(
                            GrapevineFragment()
                        )
                    }


                    "arcadegame" -> {

                        // Games open only when getUser returns a user for the current context;
                        // otherwise the user is sent to sign in, and a null entity id does
                        // nothing.
                        if (context?.let { getUser(it) } != null) {

                            val gameId = it.entityid
                            if (gameId != null) {
                                activity?.let {
                                    openGameScreen(
                                        it, gameId
                                    )
                                }
                            }

                        } else {
                            navigateToSignInActivity()
                        }
                    }
                }
            }
        }


        // Taps on "partners" and "whats_on" open fragments only inside HomePageActivity.
        binding.rvHomePageFeatured.adapter = homepageFeaturedPlayersAdapter
        homepageFeaturedPlayersAdapter?.notifyDataSetChanged()
    }

    //---------------------------------      life cycle      ------------------------------------

    override fun onResume() {
        super.onResume()
        //slices icon
        if (binding.imgAvatar.drawable is Animatable) {
            (binding.imgAvatar.drawable as Animatable).start()
        }

        // Playback resumes only when the fragment in R.id.container is a SearchFragment, so a
        // screen added on top keeps the video stopped.
        if (parentFragmentManager.findFragmentById(R.id.container) is SearchFragment) {
            discoverTilesAdapter?.resumeAndPlayExoPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        //stopping the slices icon animation
        if (binding.imgAvatar.drawable is Animatable) {
            (binding.imgAvatar.drawable as Animatable).stop()
        }

        // Also runs when the tile click handlers call onPause directly before navigating.
        discoverTilesAdapter?.pauseAndReleaseExoPlayer()
    }
}
