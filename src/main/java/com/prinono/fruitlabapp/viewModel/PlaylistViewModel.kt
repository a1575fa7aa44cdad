/*
 * Gives playlist screens one entry point to PlaylistRepository for listing, creating, editing and
 * deleting playlists, and for adding posts to them or removing posts from them. Every method
 * forwards its arguments unchanged, and results are read through the observe methods, which return
 * the repository's own objects. As a plain ViewModel it takes no Application. The repository is
 * built together with the ViewModel, so requests and observers share one repository only when both
 * go through the same instance.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.ViewModel

import com.prinono.fruitlabapp.repository.PlaylistRepository

import okhttp3.MultipartBody

class PlaylistViewModel : ViewModel() {

    private val playlistRepository = PlaylistRepository()

    fun getUserPlayLists(token: String) = playlistRepository.getUserPlayLists(token)

    fun openPlaylistEditPage(token: String, playlistId: String) =
        playlistRepository.openPlaylistEditPage(token, playlistId)

    /**
     * thumbnail may be null, so a playlist can be created without an image part; displayOrder is
     * passed as given, with no range check here.
     */
    fun createNewUserPlayList(
        token: String,
        title: String,
        displayOrder: Int,
        thumbnail: MultipartBody.Part?
    ) = playlistRepository.createNewUserPlayList(token, title, displayOrder, thumbnail)

    /**
     * Every field, including title and activeStatus, is sent on each update, and this layer does
     * not merge them with the playlist's current values.
     */
    fun updateUserPlayList(
        token: String,
        playlistId: String,
        title: String,
        displayOrder: Int,
        activeStatus: String,
        thumbnail: MultipartBody.Part?
    ) = playlistRepository.updateUserPlayList(
        token,
        playlistId,
        title,
        displayOrder,
        activeStatus,
        thumbnail
    )

    fun deleteUserPlayList(token: String, playlistId: String) =
        playlistRepository.deleteUserPlayList(token, playlistId)

    /**
     * postIds is a single String and postType an Int, and both are passed through untouched; the
     * delete call below takes the same shape.
     */
    fun addUserPlaylistPosts(token: String, playlistId: String, postType: Int, postIds: String) =
        playlistRepository.addUserPlaylistPosts(token, playlistId, postType, postIds)

    fun deleteUserPlaylistPosts(token: String, playlistId: String, postType: Int, postIds: String) =
        playlistRepository.deleteUserPlaylistPosts(token, playlistId, postType, postIds)

    /**
     * page is forwarded as given; photo and video results come back through separate observers,
     * observePhotoPostsToAddingPlaylistResponse and observeVideoPostsToAddingPlaylistResponse.
     */
    fun getUserPhotoPostsToAddingPlaylist(token: String, playlistId: String, page: Int) =
        playlistRepository.getUserPhotoPostsToAddingPlaylist(token, playlistId, page)

    fun getUserVideoPostsToAddingPlaylist(token: String, playlistId: String, page: Int) =
        playlistRepository.getUserVideoPostsToAddingPlaylist(token, playlistId, page)


    /**
     * Takes a userId and no token, unlike the other requests in this class.
     */
    fun getUserPublicPlayList(userId: String) = playlistRepository.getUserPublicPlayList(userId)


    fun observeUserPlayListResponse() = playlistRepository.observeUserPlayListResponse()

    fun observeOpenPlaylistEditPageResponse() =
        playlistRepository.observeOpenPlaylistEditPageResponse()

    fun observeCreateNewUserPlayListResponse() =
        playlistRepository.observeCreateNewUserPlayListResponse()

    fun observeUpdateUserPlayListResponse() = playlistRepository.observeUpdateUserPlayListResponse()

    fun observeDeleteUserPlayListResponse() = playlistRepository.observeDeleteUserPlayListResponse()

    fun observeProfileImageUploadResponse() = playlistRepository.observeProfileImageUploadResponse()

    fun observeAddUserPlaylistPostsResponse() =
        playlistRepository.observeAddUserPlaylistPostsResponse()

    fun observeDeleteUserPlaylistPostsResponse() =
        playlistRepository.observeDeleteUserPlaylistPostsResponse()

    fun observeVideoPostsToAddingPlaylistResponse() =
        playlistRepository.observeVideoPostsToAddingPlaylistResponse()

    fun observePhotoPostsToAddingPlaylistResponse() =
        playlistRepository.observePhotoPostsToAddingPlaylistResponse()

    fun observeUserPublicPlaylist() = playlistRepository.observeUserPublicPlaylist()


}
