/*
 * Adds a review of a game, and fetches either one review by id or a sorted, paged list of a game's
 * reviews, all through one ArcadeRepository. Each request method returns nothing; its outcome is
 * read from the LiveData of the paired observe method. The repository is created when the view
 * model is built.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.arcade.ArcadeAllReviewResponse
import com.prinono.fruitlabapp.model.arcade.ReviewByIdResponse
import com.prinono.fruitlabapp.repository.ArcadeRepository

class ArcadeReviewViewModel : ViewModel() {

    private var arcadeRepository = ArcadeRepository()

    /**
     * rating is passed on as given; any range limit is applied beyond this view model.
     */
    fun addReview(token: String,gameId: String,description: String,rating: Int){
        arcadeRepository.addReview(token,gameId,description, rating)
    }
    fun getReviewById(token: String,id: String){
        arcadeRepository.getReviewById(token,id)
    }
    /**
     * sortBy and orderBy are plain strings passed through unchanged, so their accepted values are
     * decided by the repository call, not here.
     */
    fun getAllReviews(token: String,gameId: String, sortBy: String, orderBy: String,page: Int){
        arcadeRepository.getAllReviews(token,gameId, sortBy, orderBy, page)
    }

    fun observeReviewById(): MutableLiveData<Resource<ReviewByIdResponse>> {
        return arcadeRepository.observeReviewById()
    }
    fun observeAllReviews(): MutableLiveData<Resource<ArcadeAllReviewResponse>> {
        return arcadeRepository.observeAllReviews()
    }
    /**
     * The outcome of addReview uses the general ResponseModel type rather than a review-specific
     * model.
     */
    fun observeAddReview(): MutableLiveData<Resource<ResponseModel>>{
        return arcadeRepository.observeAddReview()
    }

}
