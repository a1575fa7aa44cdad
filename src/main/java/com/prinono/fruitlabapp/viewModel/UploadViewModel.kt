/*
 * Gives the upload, edit and post-management screens one place to start network actions and watch
 * their results, by handing each request to one of five repositories. Action methods return
 * nothing. Each result arrives later on the LiveData returned by the matching observe method, so a
 * screen should subscribe before it fires the action. The repositories belong to this ViewModel
 * instance, so their state lasts as long as the ViewModel does. Only ldUploadedAllFiles is held
 * here instead of in a repository.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.comments.StickersCategoriesResponse
import com.prinono.fruitlabapp.model.comments.StickersResponse
import com.prinono.fruitlabapp.model.games.GetGamesResponse
import com.prinono.fruitlabapp.model.myPost.MyVideosResponse
import com.prinono.fruitlabapp.model.myPost.UpdateMyVideoResponse
import com.prinono.fruitlabapp.model.myPost.photo.MyPhotoPostResponse
import com.prinono.fruitlabapp.model.players.SearchPlayerResponse
import com.prinono.fruitlabapp.model.playlist.DeletePlaylistPostResponse
import com.prinono.fruitlabapp.model.upload.AutoSuggestTagsResponse
import com.prinono.fruitlabapp.model.upload.OpenVideoUploadPageResponse
import com.prinono.fruitlabapp.model.upload.ProcessVideoAfterUploadResponse
import com.prinono.fruitlabapp.model.upload.RewardAdsEndResponse
import com.prinono.fruitlabapp.model.upload.UploadAreaDetailsResponse
import com.prinono.fruitlabapp.model.upload.UploadVideoThumbnailResponse
import com.prinono.fruitlabapp.model.upload.editPhotoPost.NewPostResponse
import com.prinono.fruitlabapp.model.upload.editPhotoPost.OpenPhotoEditPost
import com.prinono.fruitlabapp.model.upload.editVideo.OpenEditVideoPageResponse
import com.prinono.fruitlabapp.repository.CommentsRepository
import com.prinono.fruitlabapp.repository.GamesPageRepository
import com.prinono.fruitlabapp.repository.PlayersPageRepository
import com.prinono.fruitlabapp.repository.UploadRepository
import com.prinono.fruitlabapp.repository.UserPostsRepository
import com.prinono.fruitlabapp.utility.PhotoPostStatus
import com.prinono.fruitlabapp.utility.VideoStatus

import okhttp3.MultipartBody

class UploadViewModel : ViewModel() {
    /**
     * Each repository is built once per ViewModel, so every observe call on this instance reads
     * from the same repository object that its action methods write through.
     */
    private val uploadRepository = UploadRepository()
    private val gamesPageRepository = GamesPageRepository()
    private val playersPageRepository = PlayersPageRepository()
    private val commentsRepository = CommentsRepository()
    /**
     * Built lazily, so UserPostsRepository is only created on the first call to removeRepost or
     * observeRemoveRepost.
     */
    private val userPostsRepository by lazy { UserPostsRepository() }
    /**
     * No method in this class posts to this LiveData. Its values come from whoever holds this
     * public property, and observeUploadedAllFilesResponse hands back this same object.
     */
    var ldUploadedAllFiles: MutableLiveData<Resource<ResponseModel>> = MutableLiveData()

    /**
     * Results come back through observeGetGamesResponse, not through a return value.
     */
    fun getGames(page: Int, searchText: String, sortBy: String, gameGenreId: String, token: String) {
        gamesPageRepository.getGames(page, searchText, sortBy, gameGenreId, token)
    }

    /**
     * With no challenge or game, both IDs go to the repository as empty strings, not null.
     */
    fun openVideoUploadPage(token: String, challengeChildId: String = "", gameId: String = "") {
        uploadRepository.openVideoUploadPage(token, challengeChildId, gameId)
    }

    /**
     * feedType defaults to 1. The two IDs default to empty strings, matching openVideoUploadPage.
     */
    fun processVideoAfterUpload(token: String, filepath: String, feedType: Int = 1, challengeChildId: String = "", gameId: String = "") {
        uploadRepository.processVideoAfterUpload(
            token,
            filepath,
            feedType,
            challengeChildId,
            gameId
        )
    }

    fun openEditVideoPage(token: String, videoId: String) {
        uploadRepository.openEditVideoPage(token, videoId)
    }

    /**
     * Omitting the last three arguments sends tags as "", postOrientation as null and isSquare as
     * 0. Results arrive on observeCreateNewPostResponseResponse.
     */
    fun createNewUserPost(
        token: String,
        message: String,
        allowComment: String,
        tags: String = "",
        postOrientation: String? = null,
        isSquare: Int = 0
    ) {
        uploadRepository.createNewUserPost(token, message, allowComment, tags, postOrientation, isSquare)
    }

    /**
     * images goes through as one string in whatever form the caller built, and the result arrives
     * on observeLiveNewPostResponse.
     */
    fun makePostLive(token: String, postId: String, images : String) {
        uploadRepository.makePostLive(token, postId, images)
    }

    /**
     * Shares the NewPostResponse type with createNewUserPost but reports on its own stream,
     * observeCreateNewFactResponse.
     */
    fun createNewFactPost(token: String, message: String, allowComment: String) {
        uploadRepository.createNewFactPost(token, message, allowComment)
    }

    fun getAutoSuggestTags(searchText: String) {
        uploadRepository.getAutoSuggestTags(searchText)
    }

    /**
     * page starts at 1 by default, so a first load can omit it.
     */
    fun getMyVideos(token: String, status: String, page: Int = 1) {
        uploadRepository.getMyVideos(token, status, page)
    }

    fun updateMyVideoStatus(token: String, videoId: String, videoStatus: VideoStatus) {
        uploadRepository.updateMyVideoStatus(token, videoId, videoStatus)
    }

    /**
     * Omitting the last two arguments requests page 1 with type "images".
     */
    fun getUserPhotoPost(token: String, postStatus: PhotoPostStatus, type: String = "images", page: Int = 1) {
        uploadRepository.getUserPhotoPost(token, postStatus, type, page)
    }

    /**
     * The caller builds the multipart part. This method only forwards it along with the video ID.
     */
    fun uploadVideoThumbnail(token: String, thumbnail: MultipartBody.Part, videoId: String) {
        uploadRepository.uploadVideoThumbnail(token, thumbnail, videoId)
    }

    fun saveVideoPage(
        token: String,
        videoId: String,
        title: String,
        deviceId: String,
        ageRestriction: String,
        description: String,
        allowComment: String,
        videoType: String,
        gameCategoryId: String,
        gameId: String,
        tags: String,
    ) {
        // All eleven arguments are Strings passed by position, so swapping two here would still
        // compile but send wrong fields. The order must match the repository's parameter list.
        uploadRepository.saveVideoPage(
            token,
            videoId,
            title,
            deviceId,
            ageRestriction,
            description,
            allowComment,
            videoType,
            gameCategoryId,
            gameId,
            tags
        )

    }

    fun openUserPhotoPostEdit(token: String, messageBoardId: String) {
        uploadRepository.openUserPhotoPostEdit(token, messageBoardId)
    }

    /**
     * Same defaults as createNewUserPost, plus status defaulting to "". The result arrives on
     * observeUpdateUserPostResponse.
     */
    fun updateUserPost(
        token: String,
        messageBoardId: String,
        message: String,
        allowComment: String,
        tags: String = "",
        status: String = "",
        postOrientation: String? = null,
        isSquare: Int = 0
    ) {
        uploadRepository.updateUserPost(token, messageBoardId, message, allowComment, tags, status, postOrientation, isSquare)
    }

    fun getStickersCategories() {
        commentsRepository.getStickersCategories()
    }

    /**
     * An empty categoryId is forwarded as is to the comments repository.
     */
    fun getStickers(categoryId : String = "") {
        commentsRepository.getStickers(categoryId)
    }

    fun deleteUserPhotoPost(token: String, messageBoardId: String) {
        uploadRepository.deleteUserPhotoPost(token, messageBoardId)
    }

    fun deleteVideo(token: String, videoId: String) {
        uploadRepository.deleteVideo(token, videoId)
    }

    fun getUploadArea(token: String) {
        uploadRepository.getUploadArea(token)
    }

    /**
     * Player search uses the players repository; results arrive on observeSearchPlayerResponse.
     */
    fun searchPlayer(token: String, searchText : String) {
        playersPageRepository.searchPlayer(token, searchText)
    }

    /**
     * The first call here also constructs the lazy userPostsRepository.
     */
    fun removeRepost(token: String, repostId: String){
      userPostsRepository.removeRepost(token, repostId)
    }

    /**
     * Observe methods return MutableLiveData, so a caller can also set values on the stream it is
     * watching.
     */
    fun observeGetGamesResponse(): MutableLiveData<Resource<GetGamesResponse>> {
        return gamesPageRepository.observeGetGamesResponse()
    }

    fun observeOpenVideoUploadPageResponse(): MutableLiveData<Resource<OpenVideoUploadPageResponse>> {
        return uploadRepository.observeOpenVideoUploadPageResponse()
    }

    fun observeProcessVideoAfterUploadResponse(): MutableLiveData<Resource<ProcessVideoAfterUploadResponse>> {
        return uploadRepository.observeProcessVideoAfterUploadResponse()
    }

    fun observeOpenEditVideoPageResponse(): MutableLiveData<Resource<OpenEditVideoPageResponse>> {
        return uploadRepository.observeOpenEditVideoPageResponse()
    }

    /**
     * Three separate streams carry NewPostResponse: this one for createNewUserPost, the next for
     * createNewFactPost, and observeLiveNewPostResponse for makePostLive.
     */
    fun observeCreateNewPostResponseResponse(): MutableLiveData<Resource<NewPostResponse>> {
        return uploadRepository.observeCreateNewPostResponseResponse()
    }

    fun observeCreateNewFactResponse(): MutableLiveData<Resource<NewPostResponse>> {
        return uploadRepository.observeCreateNewFactResponse()
    }    fun observeLiveNewPostResponse(): MutableLiveData<Resource<NewPostResponse>> {
        return uploadRepository.observeLiveNewPostResponse()
    }

    fun observeAutoSuggestTagsResponse(): MutableLiveData<Resource<AutoSuggestTagsResponse>> {
        return uploadRepository.observeAutoSuggestTagsResponse()
    }

    fun observeMyVideosResponse(): MutableLiveData<Resource<MyVideosResponse>> {
        return uploadRepository.observeMyVideosResponse()
    }

    /**
     * Receives the result of updateMyVideoStatus.
     */
    fun observeUpdateMyVideoStatusResponse(): MutableLiveData<Resource<UpdateMyVideoResponse>> {
        return uploadRepository.observeUpdateMyVideoStatusResponse()
    }

    fun observeMyPhotoPostResponse(): MutableLiveData<Resource<MyPhotoPostResponse>> {
        return uploadRepository.observeMyPhotoPostResponse()
    }

    fun observeUploadVideoThumbnailResponse(): MutableLiveData<Resource<UploadVideoThumbnailResponse>> {
        return uploadRepository.observeUploadVideoThumbnailResponse()
    }

    /**
     * Saving a video reports with the same OpenEditVideoPageResponse type as opening the edit
     * page, but on a separate stream.
     */
    fun observeSaveVideoResponse(): MutableLiveData<Resource<OpenEditVideoPageResponse>> {
        return uploadRepository.observeSaveVideoResponse()
    }

    fun observeOpenPhotoEditPostResponse(): MutableLiveData<Resource<OpenPhotoEditPost>> {
        return uploadRepository.observeOpenPhotoEditPostResponse()
    }

    /**
     * Updating a photo post reports with the OpenPhotoEditPost type, like opening the edit screen,
     * but on its own stream.
     */
    fun observeUpdateUserPostResponse(): MutableLiveData<Resource<OpenPhotoEditPost>> {
        return uploadRepository.observeUpdateUserPostResponse()
    }

    /**
     * Carries the result of deleteUserPhotoPost. Video deletion uses observeDeleteVideo instead.
     */
    fun observeDeleteUserPostResponse(): MutableLiveData<Resource<ResponseModel>> {
        return uploadRepository.observeDeleteUserPostResponse()
    }

    fun observeUploadAreaDetailsResponse(): MutableLiveData<Resource<UploadAreaDetailsResponse>> {
        return uploadRepository.observeUploadAreaDetailsResponse()
    }
    /**
     * No action method in this class starts the reward-ads request. This only exposes the
     * repository's stream for it.
     */
    fun observeRewardAdsEndResponse(): MutableLiveData<Resource<RewardAdsEndResponse>> {
        return uploadRepository.observeRewardAdsEndResponse()
    }

    /**
     * The reset runs in the repository, which owns the LiveData returned by
     * observeRewardAdsEndResponse. LiveData replays its last value to new observers, so this is
     * where that stored value is changed.
     */
    fun resetRewardAdsEndResponse() {
        uploadRepository.resetRewardAdsEndResponse()
    }

    /**
     * The only observe method backed by this class's own field and not by a repository.
     */
    fun observeUploadedAllFilesResponse(): MutableLiveData<Resource<ResponseModel>> {
        return ldUploadedAllFiles
    }

    fun observeSearchPlayerResponse(): MutableLiveData<Resource<SearchPlayerResponse>> {
        return playersPageRepository.observeSearchPlayerResponse()
    }

    fun observeStickersCategoriesResponse(): MutableLiveData<Resource<StickersCategoriesResponse>> {
        return commentsRepository.observeStickersCategoriesResponse()
    }

    fun observeStickersResponse(): MutableLiveData<Resource<StickersResponse>> {
        return commentsRepository.observeStickersResponse()
    }

    /**
     * Carries the result of deleteVideo.
     */
    fun observeDeleteVideo(): MutableLiveData<Resource<ResponseModel>> {
        return uploadRepository.observeDeleteVideo()
    }

    /**
     * Calling this alone also creates the lazy userPostsRepository, so observing before
     * removeRepost is safe to order either way.
     */
    fun observeRemoveRepost() : MutableLiveData<Resource<DeletePlaylistPostResponse>> {
        return userPostsRepository.observeRemoveRepostResponse()
    }
}
