/*
 * Supports the home page in two ways. Upload-area requests go to an UploadRepository, and their
 * results are read from its LiveData. Two suspend functions prune stored video-view and
 * like/dislike records through Room-backed repositories. Every dependency is lazy, so nothing is
 * built or opened until first used.
 */
package com.prinono.fruitlabapp.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.upload.UploadAreaDetailsResponse
import com.prinono.fruitlabapp.repository.UploadRepository
import com.prinono.fruitlabapp.room.database.VideoRecordViewDataBase
import com.prinono.fruitlabapp.room.databaseRepository.PostLikeDislikeRepository
import com.prinono.fruitlabapp.room.databaseRepository.VideoRecordViewRepository
import com.prinono.fruitlabapp.utility.UploadPostOption

class HomePageViewModel(application: Application) : AndroidViewModel(application) {
    private val uploadRepository by lazy { UploadRepository() }
    /**
     * Built from the Application passed to this AndroidViewModel rather than an Activity. Both
     * repositories below take their DAOs from this same instance.
     */
    private val videoRecordViewDataBase by lazy { VideoRecordViewDataBase.getDatabase(application) }
    private val videoRecordViewRepository by lazy { VideoRecordViewRepository(videoRecordViewDataBase.videoRecordViewDao()) }
    private val likeDislikeRepository by lazy { PostLikeDislikeRepository(videoRecordViewDataBase.postLikeDislikeDao()) }

    /**
     * As a suspend function this must be called from a coroutine. timeStamp is passed unchanged to
     * the repository.
     */
    suspend fun deleteOldEntriesMoreThanADay(timeStamp: Long) {
        videoRecordViewRepository.deleteOldEntriesMoreThanADay(timeStamp)
    }

    suspend fun deleteOldLikeDisLikeMoreThanADay(timeStamp: Long) {
        likeDislikeRepository.deleteOldEntriesMoreThanADay(timeStamp)
    }

    fun getUploadArea(token: String, uploadPostOption: UploadPostOption) {
        uploadRepository.getUploadArea(token, uploadPostOption)
    }

    fun observeUploadAreaDetailsResponse(): MutableLiveData<Resource<UploadAreaDetailsResponse>> {
        return uploadRepository.observeUploadAreaDetailsResponse()
    }
}
