/*
 * Holds the state of a video player screen and forwards its network and database work to
 * repositories. The view model owns the ExoPlayer instance and several LiveData signals for the
 * current post, mute state, resuming playback and leaving full screen, so they outlast activity
 * recreation. Request methods only start work in the comments, players-page or user-posts
 * repository. The matching observe function hands back what that repository exposes for the
 * result. The Room database opens lazily, on first use of any repository backed by one of its
 * DAOs, and onCleared releases the player.
 */
package com.prinono.fruitlabapp.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.repository.CommentsRepository
import com.prinono.fruitlabapp.repository.PlayersPageRepository
import com.prinono.fruitlabapp.repository.UserPostsRepository
import com.prinono.fruitlabapp.room.database.VideoRecordViewDataBase
import com.prinono.fruitlabapp.room.databaseRepository.PostLikeDislikeRepository
import com.prinono.fruitlabapp.room.databaseRepository.UsersFollowingRepository
import com.prinono.fruitlabapp.room.databaseRepository.VideoRecordViewRepository
import com.prinono.fruitlabapp.room.tables.VideoRecordView
import com.google.android.exoplayer2.SimpleExoPlayer

class PlayerActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Public and lazy, so the first read opens the database through videoRecordViewDataBase, and
     * callers use this repository directly.
     */
    val postLikeDislikeRepository by lazy {
        PostLikeDislikeRepository(videoRecordViewDataBase.postLikeDislikeDao())
    }

    val usersFollowingRepository by lazy {
        UsersFollowingRepository(videoRecordViewDataBase.usersFollowingDao())
    }

    /**
     * Null until the screen assigns a player. Keeping it here lets playback survive rotation, and
     * onCleared releases it.
     */
    var simpleExoplayer: SimpleExoPlayer? = null

    val ldVideoInfo = MutableLiveData<Post>()

    /**
     * Starts at false, so a newly created view model reports the player as not muted.
     */
    val ldMuteStatus = MutableLiveData<Boolean>(false)

    // Video Player Mode ( portrait / landscape )
    var isLandscape: Boolean = false

    private val commentsRepository = CommentsRepository()

    private val playersPageRepository = PlayersPageRepository()

    private val userPostsRepository = UserPostsRepository()

    /**
     * Lazy, so nothing touches the database until one of the three DAO-backed repositories is
     * first read.
     */
    private val videoRecordViewDataBase by lazy {
        VideoRecordViewDataBase.getDatabase(application)
    }

    private val videoRecordViewRepository: VideoRecordViewRepository by lazy {
        VideoRecordViewRepository(videoRecordViewDataBase.videoRecordViewDao())
    }

    /**
     * Neither flag is read anywhere in this class. Callers set and check them, and keeping them
     * here preserves their values across activity recreation.
     */
    var isSetManually: Boolean = false

    var isAdLoadedBefore: Boolean = false

    ///////////////////////////////////////////////////////////////////////////
    // Video Player
    ///////////////////////////////////////////////////////////////////////////

    // LiveData used to resume video playing
    var ldResumePlayer = MutableLiveData<Boolean>()
    /**
     * Reading videoRecordViewRepository here can trigger the lazy database open on the first call.
     */
    fun getVideoRecordViewById(id: String) = videoRecordViewRepository.getVideoRecordViewById(id)

    // Boolean telling whether the video may start playing
    var canPlayVideoNow: Boolean = false

    // Boolean to determine if auto rotate mode is on or off
    var isAutoRotateOn: Boolean = false

    /**
     * A suspend function, so it must be called from a coroutine; it just awaits the repository
     * insert.
     */
    suspend fun insertVideoRecordView(videoRecordView: VideoRecordView) {
        videoRecordViewRepository.insertVideoRecordView(videoRecordView)
    }

    // Comments APIs
    val videoCommentResponse get() = commentsRepository.videoCommentResponse

    /**
     * Because page has a default but commentId comes after it, a caller that skips page must pass
     * commentId by name.
     */
    fun getVideoComments(entityId: String, postType: Int, page: Int = 1, commentId: String) {
        commentsRepository.getVideoComments(entityId, postType, page, commentId)
    }

    fun postNewComment(
        token: String,
        fieldMap: Map<String, String>,
        isReply: Boolean,
        parentCommentId: String? = null
    ) {
        // parentCommentId defaults to null and is passed through unchanged, together with isReply.
        commentsRepository.postNewComment(token, fieldMap, isReply, parentCommentId)
    }

    fun getCommentReplies(commentId: String, postType: Int, page: Int = 1) {
        commentsRepository.getCommentReplies(commentId, postType, page)
    }

    fun removeComment(
        token: String,
        entityId: String,
        commentId: String,
        postType: Int,
        parentCommentId: String? = null
    ) {
        commentsRepository.removeComment(token, entityId, commentId, postType, parentCommentId)
    }

    fun updateComment(
        token: String,
        videoId: String,
        commentId: String,
        comment: String,
        postType: Int,
        isReply: Boolean,
        parentCommentId: String? = null
    ) {
        commentsRepository.updateComment(
            token, videoId, commentId, comment, postType, isReply, parentCommentId
        )
    }

    fun getStickers(categoryId: String = "") {
        commentsRepository.getStickers(categoryId)
    }

    fun getStickersCategories() {
        commentsRepository.getStickersCategories()
    }

    // User Posts APIs
    fun getVideoDetails(videoId: String, token: String) {
        userPostsRepository.getVideoDetails(videoId, token)
    }

    fun getSinglePhotoPost(messageBoardId: String, token: String) {
        userPostsRepository.getSinglePhotoPost(messageBoardId, token)
    }

    fun adStarted(
        token: String,
        encVideoId: String,
        encViewId: String,
        vocId: String,
        userCountryId: String
    ) {
        // All five identifiers are passed through as strings, with no checks here.
        userPostsRepository.adStarted(token, encVideoId, encViewId, vocId, userCountryId)
    }

    fun adCompleted(token: String, encPipsBankId: String, adSkipped: Int) {
        // adSkipped is an Int and is passed as-is; its range is not checked here.
        userPostsRepository.adCompleted(token, encPipsBankId, adSkipped)
    }

    fun recordVideoView(token: String, videoId: String) {
        userPostsRepository.recordVideoView(token, videoId)
    }

    fun rateVideo(token: String, entityId: String, rating: String, entityType: Int) {
        userPostsRepository.rateVideo(token, entityId, rating, entityType)
    }

    // Report Post
    fun submitReport(token: String, entityId: String, entityType: Int, reason: String) {
        userPostsRepository.reportPost(token, entityId, entityType, reason)
    }

    // Players Page APIs
    fun searchPlayer(token: String, searchText: String) {
        playersPageRepository.searchPlayer(token, searchText)
    }

    // Signals that full screen mode should be exited
    var ldExitFullScreenMode = MutableLiveData<Boolean>()

    /**
     * This is a LiveData value set, so it must run on the main thread. The value stays true
     * afterwards, so any observer that subscribes later still receives it.
     */
    fun exitFullScreenMode() {
        ldExitFullScreenMode.value = true
    }

    /**
     * Returns the mutable instance itself, so whoever observes it can also post a new value.
     */
    fun observeResumeVideo() = ldResumePlayer

    // Comments APIs
    fun observeVideoCommentResponse() = commentsRepository.observeVideoCommentResponse()
    fun observePostCommentResponse() = commentsRepository.observePostCommentResponse()
    fun observeStickersResponse() = commentsRepository.observeStickersResponse()
    fun observeCommentRepliesResponse() = commentsRepository.observeCommentRepliesResponse()
    fun observeUpdateCommentResponse() = commentsRepository.observeUpdateCommentResponse()
    fun observeDeleteCommentResponse() = commentsRepository.observeDeleteCommentResponse()
    fun observeStickersCategoriesResponse() =
        commentsRepository.observeStickersCategoriesResponse()

    // Follow/Unfollow APIs
    fun followUnFollowResponse(token: String, playerId: String, isImagePost: Boolean = false) {
        // isImagePost defaults to false when the caller leaves it out.
        playersPageRepository.followUnFollowResponse(token, playerId, isImagePost)
    }

    fun observeFollowUnFollowResponse() = playersPageRepository.observeFollowUnFollowResponse()

    // User Posts APIs
    fun observeVideoPageResponse() = userPostsRepository.observeVideoPageResponse()
    fun observeAdStartedResponse() = userPostsRepository.observeAdStartedResponse()
    fun observeAdsCompletedResponse() = userPostsRepository.observeAdsCompletedResponse()
    fun observeRecordVideoViewResponse() = userPostsRepository.observeRecordVideoViewResponse()
    fun observeRateVideoResponse() = userPostsRepository.observeRateVideoResponse()
    fun observeSinglePhotoPostResponse() = userPostsRepository.observeSinglePhotoPostResponse()

    // Players Page APIs
    fun observeSearchPlayerResponse() = playersPageRepository.observeSearchPlayerResponse()

    /**
     * Runs only when the view model is discarded for good, not on rotation. The player is released
     * but the field is not set back to null.
     */
    override fun onCleared() {
        super.onCleared()
        simpleExoplayer?.release()
    }

    companion object {
        /**
         * Returns the given instance's ldExitFullScreenMode, the same object that
         * exitFullScreenMode sets to true.
         */
        fun observeExitFullScreen(playerActivityViewModel: PlayerActivityViewModel) =
            playerActivityViewModel.ldExitFullScreenMode
    }
}
