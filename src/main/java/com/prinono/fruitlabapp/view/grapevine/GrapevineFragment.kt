/*
 * Loads the grapevine list through GrapeVineViewModel and renders it with GrapeVineAdapter.
 * onViewCreated registers the observer before the first request, so the loader, the refresh
 * spinner, a new adapter on each success and the error dialog all follow one LiveData. Swipe
 * refresh simply repeats the request. The adapter gets three callbacks; the item one adds
 * GrapevineDetailFragment through the host's FragmentCallback.
 */
package com.prinono.fruitlabapp.view.grapevine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinono.fruitlabapp.adapter.GrapeVineAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentGrapevineScreenBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.navigateToPlayerPageWithId
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.prinono.fruitlabapp.viewModel.GrapeVineViewModel

/**
 * The grapevine ("what's on") list, loaded on open and on pull to refresh. A tag opens its
 * trending-tag screen, the avatar its poster's profile and the rest of an item its detail screen.
 */
class GrapevineFragment : BaseFragment() {
    private lateinit var binding: FragmentGrapevineScreenBinding
    private val grapeVineViewModel by lazy { ViewModelProvider(this)[GrapeVineViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGrapevineScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back is left to the host activity's own back handling.
        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.rvGrapevine.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeRefresh.setOnRefreshListener { grapeVineViewModel.getGrapevineData() }
        grapeVineViewModel.observeGrapevineData().observe(viewLifecycleOwner) {
            // Any finished state, success or error, hides the loader and stops the refresh
            // spinner; a Loading state leaves both as they are.
            if (it.status != Status.Loading) {
                hideDotsLoadersDialog()
                binding.swipeRefresh.isRefreshing = false
            }
            when (it.status) {
                Status.Loading -> showDotsLoadersDialog()
                // Each success builds a new adapter, and a null list shows as an empty one. The
                // callbacks are, in order, the avatar tap, the tag tap and the item tap.
                Status.Success -> binding.rvGrapevine.adapter = GrapeVineAdapter(
                    this, GlideApp.with(this), it.data?.grapevines.orEmpty(),
                    { item -> item.userid?.let { id -> navigateToPlayerPageWithId(id) } },
                    { tag ->
                        startActivity(Intent(requireActivity(), TrendingTagsActivity::class.java)
                            .putExtra("trending_tag", TrendingTag(tag, "")))
                    },
                    { item ->
                        (requireActivity() as FragmentCallback).addFragment(
                            GrapevineDetailFragment().apply {
                                // The tapped item travels as a Parcelable under grapevine_data.
                                // The fragment is added on top of this one through the host, which
                                // must implement FragmentCallback for the cast to succeed.
                                arguments = Bundle().apply { putParcelable("grapevine_data", item) }
                            },
                            animationType = AnimationType.RIGHT_TO_LEFT
                        )
                    })
                Status.Error -> showErrorDialog(it.message) {}
                else -> {}
            }
        }
        // The first load runs once the observer is in place.
        grapeVineViewModel.getGrapevineData()
    }
}
