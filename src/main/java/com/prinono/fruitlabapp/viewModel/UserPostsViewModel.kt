package com.prinono.fruitlabapp.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.prinono.fruitlabapp.repository.PlayersPageRepository
import com.prinono.fruitlabapp.repository.UploadRepository
import com.prinono.fruitlabapp.repository.UserPostsRepository
import com.prinono.fruitlabapp.room.database.VideoRecordViewDataBase
import com.prinono.fruitlabapp.room.databaseRepository.PostLikeDislikeRepository
import com.prinono.fruitlabapp.room.databaseRepository.UsersFollowingRepository
import com.prinono.fruitlabapp.room.databaseRepository.VideoRecordViewRepository
import com.prinono.fruitlabapp.room.tables.LikeDisLikeCompositeId
import com.prinono.fruitlabapp.room.tables.PostLikeDislike
import com.prinono.fruitlabapp.room.tables.VideoRecordView

import com.google.gson.JsonParser
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each request is passed on to a repository, and its result is read through that same repository
 * instance's observe function, so keep each call and its observer on the same field.
 */
class UserPostsViewModel(application: Application) : AndroidViewModel(application) {
    private val userRepository = UserPostsRepository()
    private val playersPageRepository = PlayersPageRepository()
    private val uploadRepository = UploadRepository()

    var tempCommentId: String? = null
    fun recordVideoView(token: String, videoId: String) {
        userPostsRepository.recordVideoView(token, videoId)
    }

    /**
     * Records a view of the feed post entityId at most once in 24 hours: the local record is read
     * and written before the server is told. type names the kind of post and is not sent.
     */
    suspend fun getUserRecordViewCounted(entityId: String, token: String, type: String) {
        val now = System.currentTimeMillis()
        val recorded = withContext(Dispatchers.IO) { getVideoRecordViewById(entityId) }
        if (recorded != null && now - recorded.lastViewRecordedAt < TimeUnit.HOURS.toMillis(24)) return
        withContext(Dispatchers.IO) { insertVideoRecordView(VideoRecordView(entityId, now)) }
        recordVideoView(token, entityId)
    }

    // viewCountRequest is the JSON of a ViewCountRequest; the view is recorded for its entityId.
    fun videoViewCountResponse(token: String, viewCountRequest: String) {
        val entityId = JsonParser.parseString(viewCountRequest).asJsonObject.get("entityId")?.asString ?: return
        recordVideoView(token, entityId)
    }

    //user post
    fun getUserPosts(
        page: Int,
        token: String,
        feedType: String = "",
        exceptVideoId: String = ""
    ) {
        userRepository.getUserPosts(page, token, feedType, exceptVideoId)
    }

    //generic user posts
    fun getGenericUserVideoPosts(page: Int, params: HashMap<String, String>) {
        userRepository.getGenericUserPosts(page, params)
    }

    //generic user slice posts
    fun getGenericUserSliceVideoPosts(page: Int, params: HashMap<String, String>) {
        userRepository.getGenericUserSlicePosts(page, params)
    }

    //user post from single post id
    fun getSingleUserPosts(postId: String = "", token: String?) {
        userRepository.getSingleUserPosts(postId, token)
    }

    //user posts from tags
    fun getUserPostsByTags(page: Int = 1, token: String, tag: String) {
        userRepository.getUserPostsByTags(page, token, tag)
    }

    //user posts of particular players
    fun getUserPostsOfParticularUser(page: Int = 1, token: String?, userId: String, sortBy: String? = "") {
        userRepository.getUserPostsOfParticularUser(page, token, userId, sortBy)
    }
    //user posts of particular game
    fun getUserPostsOfParticularGame(page: Int = 1, token: String, gameId: String) {
        userRepository.getUserPostsOfParticularGame(page, token, gameId)
    }
    //api for getting homepage featured players
    fun getHomepageFeaturedPlayers() {
        userRepository.getHomepageFeaturedPlayers()
    }

    //api for getting rate video response
    fun rateVideo(token:String, entityId: String, rating: String, entityType : Int) {
        userRepository.rateVideo(token, entityId, rating,entityType)
    }

    //api for getting playlist data response
    fun getPlaylistData(token : String, page : Int, playlistId : String) {
        userRepository.getPlaylistData(token,page,playlistId)
    }

    //api for report post
    fun submitReport(token: String, entityId: String, entityType: Int, reason: String) {
        userRepository.reportPost(token, entityId, entityType,reason)
    }

    // Report from the feed's flag: entityType is the number the feed sends as text; read the
    // result with observeReportPost. reportType is not sent.
    fun reportIssuePost(token: String, entityType: String, entityId: String, reason: String, reportType: String) {
        submitReport(token, entityId, entityType.toInt(), reason)
    }

    //api to follow un follow
    fun followUnFollowResponse(token: String, playerId: String, isImagePost: Boolean = false) {
        // Follow/unfollow and slug lookups go to playersPageRepository, so read their results with
        // observeFollowUnFollowResponse and observeUserIdFromSlugResponse.
        playersPageRepository.followUnFollowResponse(token, playerId, isImagePost)
    }

    //api to get user id from slug
    fun getUserIdFromSlug(slug: String) {
        playersPageRepository.getUserIdFromSlug(slug)
    }


    //observer response for user post
    fun observeUserPostResponse() = userRepository.observeUserPostResponse()
    //observer response for single user post
    fun observeSingleUserPostResponse() = userRepository.observeSingleUserPostResponse()
    //observer response for user post by tags
    fun observeUserPostsByTagsResponse() = userRepository.observeUserPostsByTagsResponse()
    //observer response for particular user post
    fun observeUserPostsOfParticularPlayerResponse() = userRepository.observeUserPostsOfParticularPlayerResponse()
    //observer response for particular game post
    fun observeUserPostsOfParticularGameResponse() = userRepository.observeUserPostsOfParticularGameResponse()
    //observer response for homepage featured players
    fun observeHomepageFeaturedPlayersResponse() = userRepository.observeHomepageFeaturedPlayersResponse()
    //observer response for rate video
    fun observeRateVideoResponse() = userRepository.observeRateVideoResponse()
    //observe response for follow un follow api
    fun observeFollowUnFollowResponse() = playersPageRepository.observeFollowUnFollowResponse()
    //observer response for submit report post
    fun observeReportPost() = userRepository.observeReportPost()

    //observer response for reward ads end api
    fun observeRewardAdsEndResponse() = uploadRepository.observeRewardAdsEndResponse()

    /**
     * This goes to uploadRepository, the same instance observeRewardAdsEndResponse reads from.
     */
    fun resetRewardAdsEndResponse() {
        uploadRepository.resetRewardAdsEndResponse()
    }
    //Remove Repost
    fun removeRepost(token: String,repostId: String) {
        userPostsRepository.removeRepost(token,repostId)
    }
    //Repost
    fun rePost(token: String,params: HashMap<String, String>) {
        userPostsRepository.repost(token,params)
    }

    /**
     * Unlike submitReport, this result is read through observeReportBugToServerResponse, not
     * observeReportPost.
     */
    fun submitBugToServer(token: String, entityId: String, entityType: Int, reason: String) {
        userRepository.reportBugToServer(token, entityId, entityType,reason)
    }

    //observer response for submit bug report
    fun observeReportBugToServerResponse() = userRepository.observeSubmitBugToServer()

    //observe response for user id from slug api
    fun observeUserIdFromSlugResponse() = playersPageRepository.observeUserIdFromSlugResponse()
    //observe response for playlist data response
    fun observePlaylistDataResponse() = userRepository.observePlaylistDataResponse()

    //observe response for remove repost
    fun observeRemoveRepostResponse() = userPostsRepository.observeRemoveRepostResponse()

    //observe response for repost
    fun observeRepostResponse() = userPostsRepository.observeRepostResponse()


    /**
     * This is a second UserPostsRepository, separate from userRepository. Video-view recording,
     * repost and remove-repost, and their observers, all go through this one, so keep those calls
     * and observers on this instance. It is lazy, so the methods declared above can use it; they
     * only run after construction.
     */
    private val userPostsRepository by lazy { UserPostsRepository() }
    // Local database objects
    private val videoRecordViewDataBase by lazy { VideoRecordViewDataBase.getDatabase(application) }
    /**
     * The database is opened only when one of these local repositories is first used, and all
     * three share it. Kotlin's lazy is synchronized by default, so concurrent first access builds
     * each one only once.
     */
    val usersFollowingRepository by lazy { UsersFollowingRepository(videoRecordViewDataBase.usersFollowingDao()) }
    val postLikeDislikeRepository by lazy { PostLikeDislikeRepository(videoRecordViewDataBase.postLikeDislikeDao()) }
    private val videoRecordViewRepository by lazy { VideoRecordViewRepository(videoRecordViewDataBase.videoRecordViewDao()) }

    suspend fun insertPostLikeDislike(postLikeDislike: PostLikeDislike) {
        postLikeDislikeRepository.insertPostLikeDislike(postLikeDislike)
    }

    /**
     * This is not suspend, unlike the inserts, so the lookup runs on whatever thread calls it. It
     * returns whatever the repository gives, null included.
     */
    fun getPostLikeDislikeById(id: LikeDisLikeCompositeId) : PostLikeDislike? {
        return postLikeDislikeRepository.getPostLikeDislikeById(id)
    }

    /**
     * As with getPostLikeDislikeById, this runs on the caller's thread and the result is nullable.
     */
    fun getVideoRecordViewById(id: String): VideoRecordView? {
        return videoRecordViewRepository.getVideoRecordViewById(id)
    }

    suspend fun insertVideoRecordView(videoRecordView: VideoRecordView) {
        videoRecordViewRepository.insertVideoRecordView(videoRecordView)
    }


}
