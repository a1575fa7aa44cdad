/*
 * Reads the game id and name from the arguments. It wires up the rating histogram, the write
 * button, the sort spinner, the paging listener, the reviews observer and an RxBus subscription,
 * then asks for page 1. The scroll listener needs currentPage < lastPage, but this class never
 * sets either; from 0 and -1, no next page is asked for until they are set elsewhere. The class
 * itself only sets isInProgress before a next page and clears isNoMoreData on page 1.
 */
package com.prinono.fruitlabapp.view.arcade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeGameRatingAdapter
import com.prinono.fruitlabapp.adapter.ArcadeGameReviewAdapter
import com.prinono.fruitlabapp.adapter.ArcadeReviewSortByAdapter
import com.prinono.fruitlabapp.databinding.FragmentGameReviewTabBinding
import com.prinono.fruitlabapp.model.arcade.ArcadeReview
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.ReviewSortBy
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.showStatsDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.loadNextPageOnScroll
import com.prinono.fruitlabapp.viewModel.ArcadeReviewViewModel
import io.reactivex.disposables.Disposable

/**
 * The reviews of one game: the star histogram, the sorted review list and the way to write one.
 */
class ArcadeGameReviewTabFragment : BaseFragment() {
    private val viewModel: ArcadeReviewViewModel by lazy {
        ViewModelProvider(this)[ArcadeReviewViewModel::class.java]
    }
    val binding by viewLifecycleLazy { FragmentGameReviewTabBinding.bind(requireView()) }
    var gameId = ""
    var gameName = ""
    var isInProgress = false
    var currentPage = 0
    var lastPage = -1
    var isNoMoreData = false
    private var sortBy = ReviewSortBy.Latest
    private var reviewAdapter: ArcadeGameReviewAdapter? = null
    /**
     * Created once, starting at 0 with a click handler that does nothing; it is reattached to each
     * new view, and updateRating refreshes it.
     */
    private val ratingAdapter = ArcadeGameRatingAdapter(0) { }
    /**
     * Kept so onDestroyView can dispose of it.
     */
    private var ratingDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        gameId = arguments?.getString("gameId") ?: ""
        gameName = arguments?.getString("gameName") ?: ""
        return inflater.inflate(R.layout.fragment_game_review_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvGameRatings.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGameRatings.adapter = ratingAdapter
        binding.rvGameReview.layoutManager = LinearLayoutManager(context)
        binding.btnRate.setOnClickListener(WriteReviewClickListener(this))
        binding.spinnerGameReview.adapter = ArcadeReviewSortByAdapter(requireContext(), ReviewSortBy.values().toList())
        binding.spinnerGameReview.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
                val selected = parent.getItemAtPosition(position) as ReviewSortBy
                // Ignores a selection that is already the current sort, such as the first item
                // reported on layout; any new sort reloads from page 1.
                if (selected != sortBy) {
                    sortBy = selected
                    getReviews(1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.rvGameReview.loadNextPageOnScroll({ !isNoMoreData && !isInProgress && currentPage < lastPage }) {
            // Set before the request, so further scrolling does not ask for the same page again.
            isInProgress = true
            getReviews(currentPage + 1)
        }
        viewModel.observeAllReviews().observe(viewLifecycleOwner, AllReviewsObserver(this))
        // A review posted from the rating dialog shows here at once.
        ratingDisposable = RxBus.listen(RxEvent.RatingUpdated::class.java)
            .subscribe({ if (it.ratingPosted) getReviews(1) }, FragmentAttachErrorConsumer)
        getReviews(1)
    }

    private fun getReviews(page: Int) {
        // A fresh first page (a new sort or a posted review) clears the end-of-data flag, so
        // paging can resume.
        if (page == 1) isNoMoreData = false
        // Without a context or token, "" is sent as the token.
        viewModel.getAllReviews(context?.getToken() ?: "", gameId, sortBy.sortBy, sortBy.orderBy, page)
    }

    fun updateRating(rating: Int) {
        ratingAdapter.refreshAdapter(rating)
    }

    /**
     * Page 1 or below, or no adapter yet, builds a new adapter that replaces the list; a null list
     * becomes empty. Later pages are handed to refreshAdapter on the existing one.
     */
    fun initArcadeGameReviewAdapter(reviews: List<ArcadeReview>?, currentPage: Int) {
        if (currentPage <= 1 || reviewAdapter == null) {
            reviewAdapter = ArcadeGameReviewAdapter(requireContext(), reviews.orEmpty().toMutableList()) { review ->
                showStatsDialog(gameId, review.userId, gameName, review.displayName, review.userImage, review.userType)
            }
            binding.rvGameReview.adapter = reviewAdapter
        } else {
            reviewAdapter?.refreshAdapter(reviews)
        }
    }

    override fun onDestroyView() {
        // Disposed first, so a posted review cannot reload a tab that has no view; the adapter is
        // dropped so the next view builds a fresh one.
        ratingDisposable?.dispose()
        reviewAdapter = null
        super.onDestroyView()
    }
}
