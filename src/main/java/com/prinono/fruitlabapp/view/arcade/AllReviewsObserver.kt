/*
 * Drives the review tab fragment from a stream of all-reviews responses, writing straight into its
 * binding and its paging fields. Every emission first hides the dots loader. Loading shows the
 * loader again, and Error clears the in-progress flag and then routes to re-login or an error
 * dialog. Success shows either the empty state with a write-review button, or the star breakdown,
 * review count labels, paging state, overall rating and review list. The fragment's isInProgress,
 * currentPage, lastPage and isNoMoreData are shared with it and updated here.
 */
package com.prinono.fruitlabapp.view.arcade

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeAllReviewResponse
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import kotlin.math.roundToInt

/**
 * Each branch reads and writes the fragment's views and fields directly; the observer keeps no
 * state of its own.
 */
internal class AllReviewsObserver(private val arcadeGameReviewTabFragment: ArcadeGameReviewTabFragment) :
    Observer<Resource<ArcadeAllReviewResponse>> {
    override fun onChanged(response: Resource<ArcadeAllReviewResponse>) {
        // Runs before the status check, so a Loading emission hides the loader and then shows it
        // again, while Success and Error leave it hidden.
        arcadeGameReviewTabFragment.hideDotsLoadersDialog()
        when (response.status) {
            Status.Success -> {
                // Error code 108: the game has no reviews yet
                if (response.data?.errorCode == 108) {
                    arcadeGameReviewTabFragment.binding.txtReview.text =
                        arcadeGameReviewTabFragment.getString(
                            R.string.no_reviews_yet
                        )
                    // Shows the empty-state panel and hides the review list; the other Success
                    // branch below reverses both.
                    arcadeGameReviewTabFragment.binding.noReviewData.root.visibility = View.VISIBLE
                    arcadeGameReviewTabFragment.binding.rvGameReview.visibility = View.GONE
                    // Looked up through requireView rather than the binding, which throws if the
                    // fragment has no view when the emission arrives.
                    val tvNoData: TextView =
                        arcadeGameReviewTabFragment.requireView().findViewById(R.id.txtInfo)
                    tvNoData.text =
                        arcadeGameReviewTabFragment.getString(R.string.no_data_yet_be_the_first_to_review_this_game)
                    val btnAction: Button =
                        arcadeGameReviewTabFragment.requireView().findViewById(R.id.btnAction)
                    btnAction.apply {
                        text = context.getString(R.string.write_a_review)
                        // A new listener is attached on each such emission, replacing the previous
                        // one.
                        setOnClickListener(WriteReviewClickListener(arcadeGameReviewTabFragment))
                    }
                } else {
                    arcadeGameReviewTabFragment.binding.noReviewData.root.visibility = View.GONE
                    arcadeGameReviewTabFragment.binding.rvGameReview.visibility = View.VISIBLE
                    // Sums the five star counts, with a missing rating or count taken as 0; for
                    // example, 2+1+0+0+0 gives 3.
                    val totalVoter =
                        (response.data?.gameRating?.x5 ?: 0) + (response.data?.gameRating?.x4 ?: 0) +
                                (response.data?.gameRating?.x3 ?: 0) + (response.data?.gameRating?.x2 ?: 0) +
                                (response.data?.gameRating?.x1 ?: 0)
                    // Guards the divisions below against zero; with no votes, the bars keep
                    // whatever progress they had before.
                    if (totalVoter > 0) {
                        // Each bar gets its share of votes as a percentage truncated by toInt; for
                        // example, 2 of 3 gives 66.67 and so 66. The five bars can therefore sum
                        // to under 100.
                        arcadeGameReviewTabFragment.binding.progressBar5.progress =
                            ((response.data?.gameRating?.x5
                                ?: 0).toDouble().div(totalVoter.toDouble()).times(100)).toInt()
                        arcadeGameReviewTabFragment.binding.progressBar4.progress =
                            ((response.data?.gameRating?.x4
                                ?: 0).toDouble().div(totalVoter.toDouble()).times(100)).toInt()
                        arcadeGameReviewTabFragment.binding.progressBar3.progress =
                            ((response.data?.gameRating?.x3
                                ?: 0).toDouble().div(totalVoter.toDouble()).times(100)).toInt()
                        arcadeGameReviewTabFragment.binding.progressBar2.progress =
                            ((response.data?.gameRating?.x2
                                ?: 0).toDouble().div(totalVoter.toDouble()).times(100)).toInt()
                        arcadeGameReviewTabFragment.binding.progressBar1.progress =
                            ((response.data?.gameRating?.x1
                                ?: 0).toDouble().div(totalVoter.toDouble()).times(100)).toInt()
                    }
                    // Raw counts are written even when totalVoter is 0, showing ( 0 ) for each
                    // star.
                    arcadeGameReviewTabFragment.binding.txt5StarReview.text =
                        "( ${response.data?.gameRating?.x5 ?: 0} )"
                    arcadeGameReviewTabFragment.binding.txt4StarReview.text =
                        "( ${response.data?.gameRating?.x4 ?: 0} )"
                    arcadeGameReviewTabFragment.binding.txt3StarReview.text =
                        "( ${response.data?.gameRating?.x3 ?: 0} )"
                    arcadeGameReviewTabFragment.binding.txt2StarReview.text =
                        "( ${response.data?.gameRating?.x2 ?: 0} )"
                    arcadeGameReviewTabFragment.binding.txt1StarReview.text =
                        "( ${response.data?.gameRating?.x1 ?: 0} )"
                    val totalReviews = response.data?.reviews?.total ?: 0
                    // Only counts above 1 take the plural, so 0 reads "0 Review".
                    val stringTotalReviews = if (totalReviews > 1) {
                        "$totalReviews Reviews"
                    } else {
                        "$totalReviews Review"
                    }
                    arcadeGameReviewTabFragment.binding.txtReview.text = stringTotalReviews
                    arcadeGameReviewTabFragment.binding.txtReview2.text = stringTotalReviews
                    arcadeGameReviewTabFragment.isInProgress = false
                    // The defaults 0 and -1 never match each other, so missing paging data does
                    // not mark the list as finished.
                    arcadeGameReviewTabFragment.currentPage =
                        response.data?.reviews?.currentPage ?: 0
                    arcadeGameReviewTabFragment.lastPage = response.data?.reviews?.lastPage ?: -1
                    if (arcadeGameReviewTabFragment.currentPage == arcadeGameReviewTabFragment.lastPage) {
                        // Only ever set to true here; nothing in this observer clears it.
                        arcadeGameReviewTabFragment.isNoMoreData = true
                    }
                    // Rounds the game's rating to the nearest whole number, so 3.5 becomes 4; a
                    // missing rating becomes 0.
                    arcadeGameReviewTabFragment.updateRating(response.data?.game?.rating?.roundToInt() ?: 0)
                    // Passes the page number along with the review list, which may be null.
                    arcadeGameReviewTabFragment.initArcadeGameReviewAdapter(
                        response.data?.reviews?.arcadeReviews,
                        arcadeGameReviewTabFragment.currentPage
                    )
                }
            }
            Status.Error -> {
                // Cleared for both error outcomes.
                arcadeGameReviewTabFragment.isInProgress = false
                // Error code "100": the session token has expired
                if (response.errorCode == "100") {
                    arcadeGameReviewTabFragment.requireActivity().loginAgainTokenExpired()
                } else {
                    arcadeGameReviewTabFragment.requireActivity()
                        .showErrorDialog(response.message, ErrorDialogAction())
                }
            }
            Status.Loading -> {
                arcadeGameReviewTabFragment.showDotsLoadersDialog()
            }
            else -> {}
        }
    }
}
