/*
 * Shows autocomplete search results and, when opened as the trending tab, two short tag lists
 * (trending and most popular). onViewCreated reads the arguments into flags. In trending mode it
 * then creates a SearchViewModel, requests both tag lists and observes their LiveData. A
 * successful response stores the full list for the "see all" screens and shows only its first five
 * tags. initAutoSearchAdapter is called from outside with each result set. It needs binding, so it
 * must run after onCreateView, and it turns result clicks into navigation according to each item's
 * type.
 */
package com.prinono.fruitlabapp.view.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.adapter.AutoSearchAdapter
import com.prinono.fruitlabapp.adapter.TrendingTagsAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentDiscoverAutoSearchTabBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.search.AutoSearchModel
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.view.game.GameDetailFragment
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.juice.JuiceActivity
import com.prinono.fruitlabapp.view.player.PrinonoProfileFragment
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.prinono.fruitlabapp.viewModel.SearchViewModel
import java.util.Locale

class FragmentDiscoverAutoSearchTab : Fragment() {

    /**
     * Assigned in onCreateView; any access before that, including an early initAutoSearchAdapter
     * call, throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentDiscoverAutoSearchTabBinding
    /**
     * Created on first use and tied to this fragment's lifecycle through Glide; only the
     * autocomplete adapter uses it.
     */
    private val reqManager: GlideRequests by lazy {
        GlideApp.with(
            this@FragmentDiscoverAutoSearchTab
        )
    }
    /**
     * Created only in trending mode; otherwise it stays null and the safe calls skip every request
     * and observer.
     */
    private var searchViewModel: SearchViewModel? = null
    private var autoSearchAdapter: AutoSearchAdapter? = null
    private var trendingTagsAdapter: TrendingTagsAdapter? = null
    private var mostPopularTagsAdapter: TrendingTagsAdapter? = null
    /**
     * Hold the full lists for the see-all screens, while the adapters get at most five items; they
     * stay null until a successful non-empty response, so an earlier see-all tap passes null.
     */
    private var trendingTags: ArrayList<TrendingTag>? = null
    private var popularTags: ArrayList<TrendingTag>? = null
    private var title: String? = null
    /**
     * Both flags default to false when the caller omits the argument.
     */
    private var showHeader: Boolean = false
    private var isTrendingTab: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDiscoverAutoSearchTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each key is checked before it is read, so a missing key keeps the field's default.
        if (arguments?.containsKey("headerTitle") == true) {
            title = arguments?.getString("headerTitle")
        }
        if (arguments?.containsKey("showHeader") == true) {
            showHeader = arguments?.getBoolean(
                "showHeader",
                false
            ) ?: false
        }
        if (arguments?.containsKey("isTrendingTab") == true) {
            isTrendingTab = arguments?.getBoolean(
                "isTrendingTab",
                false
            ) ?: false
        }
        binding.header.visibility = if (showHeader == true) View.VISIBLE else View.GONE
        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }

        // Only the trending tab makes network requests and wires the see-all buttons.
        if (isTrendingTab == true) {
            binding.txtNoData.visibility = View.GONE
            binding.txtTrendingSeeAll.setOnClickListener {
                val fragment = FragmentSeeAllTagsTab()
                val bundle = Bundle()
                // The full list, not the five shown, goes to the see-all screen; an ArrayList can
                // be put in the bundle as a Serializable.
                bundle.putSerializable("tags", trendingTags)
                bundle.putString("headerTitle", "Trending")
                fragment.arguments = bundle
                (activity as FragmentCallback).addFragment(fragment, animationType = AnimationType.RIGHT_TO_LEFT)
            }

            binding.txtMostPopularSeeAll.setOnClickListener {
                val fragment = FragmentSeeAllTagsTab()
                val bundle = Bundle()
                bundle.putSerializable("tags", popularTags)
                bundle.putString("headerTitle", "Most Popular")
                fragment.arguments = bundle
                (activity as FragmentCallback).addFragment(fragment, animationType = AnimationType.RIGHT_TO_LEFT)
            }
            // The popular group is shown, but its list stays hidden until the observer gets a
            // non-empty result and shows it.
            binding.groupMostPopular.visibility = View.VISIBLE
            binding.rvMostPopularTags.visibility = View.GONE
            searchViewModel = ViewModelProvider(this@FragmentDiscoverAutoSearchTab).get(SearchViewModel::class.java)
            // The requests start before the observers attach; LiveData hands its current value to
            // an observer when it becomes active, so an early result still arrives.
            searchViewModel?.getTrendingTags()
            searchViewModel?.getMostPopularTags()
            observeTrendingTagsResponse()
            observeMostPopularTagsResponse()
        }
    }

    fun initAutoSearchAdapter(autoSearchModels: List<AutoSearchModel>?) {
        // In trending mode an empty result falls back to the tag lists. A null list takes the else
        // branch instead: txtNoData gets GONE because null != true, so an empty results list shows
        // with no message. Outside trending mode an empty list shows txtNoData.
        if (isTrendingTab == true && autoSearchModels?.isEmpty() == true) {
            binding.groupMostPopular.visibility = View.VISIBLE
            binding.rvAutoSearch.visibility = View.GONE
            binding.txtNoData.visibility = View.GONE
        } else {
            binding.groupMostPopular.visibility = View.GONE
            binding.rvAutoSearch.visibility = View.VISIBLE
            binding.txtNoData.visibility = if (autoSearchModels?.isEmpty() != true) View.GONE else View.VISIBLE
        }
        // The first non-null call builds the adapter and later calls only refresh it; a null call
        // before that changes visibility only.
        if (autoSearchAdapter == null && autoSearchModels != null) {
            // With no item animator, refreshes swap rows without change animations.
            binding.rvAutoSearch.itemAnimator = null
            // Uppercasing with Locale.ROOT keeps matching independent of the device language. A
            // null item or an unknown type matches no branch and does nothing.
            autoSearchAdapter = AutoSearchAdapter(reqManager, autoSearchModels) { data ->
                when (data?.type?.uppercase(Locale.ROOT)) {
                    "PLAYER" -> {
                        onPause()
                        val uid = data.userId
                        // This account id opens the Prinono profile screen instead of a player profile
                        if (uid == "2i6lU9V6SNOGoEHm") {
                            (context as FragmentCallback).addFragment(PrinonoProfileFragment().apply {
                                arguments = Bundle().apply { putString("uid", uid) }
                            }, animationType = AnimationType.RIGHT_TO_LEFT)
                        }
                        else{
                            val profileFragment = PlayerProfileFragment()
                            val args = Bundle()
                            args.putString("uid", uid)
                            profileFragment.arguments = args
                            profileFragment.arguments = args
                            (requireActivity() as FragmentCallback).addFragment(profileFragment)
                        }
                    }
                    "TAG" -> {
                        onPause()
                        val intent = Intent(activity, TrendingTagsActivity::class.java)
                        // The clicked result is rebuilt as a TrendingTag, so TrendingTagsActivity
                        // gets the same extra type as tag-list clicks.
                        intent.putExtra("trending_tag", TrendingTag(data.name, data.tagId))
                        startActivity(intent)
                    }
                    "GAME" -> {
                        onPause()
                        val fragment = GameDetailFragment()
                        val bundle = Bundle()
                        // The game id is passed under the "uid" key, which GameDetailFragment
                        // reads.
                        bundle.putString("uid", data.gameId)
                        fragment.arguments = bundle
                        (requireActivity() as FragmentCallback).addFragment(fragment)
                    }
                    "VIDEO" -> {
                        // Videos are opened by the host activity; under any other host the click
                        // does nothing.
                        if (activity is HomePageActivity) {
                            (activity as HomePageActivity).getSingleUserPost(data.videoId)
                        }
                        if (activity is JuiceActivity) {
                            (activity as JuiceActivity).getSingleUserPost(data.videoId)
                        }
                    }
                }
            }
            binding.rvAutoSearch.adapter = autoSearchAdapter
            autoSearchAdapter?.notifyDataSetChanged()
        } else {
            autoSearchModels?.let {
                autoSearchAdapter?.refreshAdapter(it)
            }
        }
    }

    private fun observeTrendingTagsResponse() {
        searchViewModel?.observeTrendingTagsResponse()?.observe(viewLifecycleOwner) {
            // Skips updates when the fragment is no longer attached to its activity.
            if (isAdded) {
                when (it.status) {
                    Status.Success -> {
                        // A null or empty list leaves the trending list in its current state.
                        it.data?.trendingTags?.let { tags ->
                            if (tags.isNotEmpty()) {
                                binding.rvTrendingTags.visibility = View.VISIBLE
                                trendingTags = ArrayList(tags)
                                // For example, 12 tags keeps all 12 for see-all and shows tags 1–5
                                // here.
                                initTrendingTagsAdapter(trendingTags?.take(5)?.toMutableList())
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initTrendingTagsAdapter(trendingTags: List<TrendingTag>?) {
        // Same pattern as the autocomplete list: build the adapter once, then refresh it with
        // later lists.
        if (trendingTagsAdapter == null && trendingTags != null) {
            binding.rvTrendingTags.itemAnimator = null
            trendingTagsAdapter = TrendingTagsAdapter(trendingTags) { tag ->
                val intent = Intent(activity, TrendingTagsActivity::class.java)
                intent.putExtra("trending_tag", tag)
                startActivity(intent)
            }
            binding.rvTrendingTags.adapter = trendingTagsAdapter
            trendingTagsAdapter?.notifyDataSetChanged()
        } else {
            trendingTags?.let { trendingTagsAdapter?.refreshAdapter(it) }
        }
    }

    private fun observeMostPopularTagsResponse() {
        searchViewModel?.observeMostPopularTagsResponse()?.observe(viewLifecycleOwner) {
            if (isAdded) {
                when (it.status) {
                    Status.Success -> {
                        it.data?.popularTags?.let { tags ->
                            if (tags.isNotEmpty()) {
                                binding.rvMostPopularTags.visibility = View.VISIBLE
                                // Copies the list into an ArrayList so the see-all bundle can
                                // store it as a Serializable.
                                popularTags = it.data?.popularTags?.let { list -> ArrayList(list) }
                                // Like the trending list, only the first five popular tags are
                                // shown.
                                initMostPopularTagsAdapter(popularTags?.take(5)?.toMutableList())
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The parameter shadows the trendingTags field; here it carries the popular tags.
     */
    private fun initMostPopularTagsAdapter(trendingTags: List<TrendingTag>?) {
        if (mostPopularTagsAdapter == null && trendingTags != null) {
            binding.rvMostPopularTags.itemAnimator = null
            mostPopularTagsAdapter = TrendingTagsAdapter(trendingTags) { tag ->
                val intent = Intent(activity, TrendingTagsActivity::class.java)
                intent.putExtra("trending_tag", tag)
                startActivity(intent)
            }
            binding.rvMostPopularTags.adapter = mostPopularTagsAdapter
            mostPopularTagsAdapter?.notifyDataSetChanged()
        } else {
            trendingTags?.let { mostPopularTagsAdapter?.refreshAdapter(it) }
        }
    }
}
