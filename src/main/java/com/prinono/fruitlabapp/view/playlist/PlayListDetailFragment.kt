/*
 * Lets the user create a new playlist or edit an existing one: title, display order, a thumbnail
 * picked from device storage, and a list of posts that can be deleted. An existing playlist is
 * chosen by a "uid" argument, which puts the screen in edit mode and loads its details; without it
 * the screen starts in create mode and switches to edit mode once creation succeeds. Save taps
 * validate the form and call the view model, and four LiveData observers handle each request's
 * Loading, Error and Success states. A picked image is decoded, resized, shown as a round preview
 * and stored as a multipart part, which the next create or update request sends.
 */
package com.prinono.fruitlabapp.view.playlist

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.PlayListPostAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentPlaylistDetailBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.playlist.Playlist
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.MediaUtils
import com.prinono.fruitlabapp.utility.PlaylistPostAdapterClick
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.resizeBitmap
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.PlaylistViewModel
import com.google.android.material.snackbar.Snackbar
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class PlayListDetailFragment : Fragment(R.layout.fragment_playlist_detail) {

    /**
     * Only built in onViewCreated when a playlist id exists at that point; until then it stays
     * null and every use goes through ?., so those calls do nothing.
     */
    var playListPostAdapter: PlayListPostAdapter? = null
    /**
     * Scoped to this fragment, so the request calls and the observers below share one view model
     * instance.
     */
    private val playlistViewModel: PlaylistViewModel by lazy {
        ViewModelProvider(this).get(PlaylistViewModel::class.java)
    }

    private var playlistId : String ?= null

    /**
     * Binds the layout that is already inflated, through requireView(), so it may only be read
     * once the fragment has a view.
     */
    private val binding: FragmentPlaylistDetailBinding by viewLifecycleLazy {
        FragmentPlaylistDetailBinding.bind(requireView())
    }

    /**
     * Set only after a successful image pick in onActivityResult. While null it is passed as null
     * to the create and update calls.
     */
    private var thumbnail : MultipartBody.Part? = null
    /**
     * Filled by the edit-page response; update reuses its activeStatus and falls back to "Active"
     * when it is missing.
     */
    private var playlist : Playlist ?= null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments?.containsKey("uid") == true) {
            playlistId = requireArguments().getString("uid") ?: ""
        }

        clickListeners(view)

        if (playlistId != null) {
            playlistViewModel.openPlaylistEditPage(getToken(requireActivity()) ?: "" , playlistId ?: "")
            showPlayListInEditMode(true)

            // The item callback reacts only to Delete. A missing postType is sent as 1 and a
            // missing postId as "".
            playListPostAdapter = PlayListPostAdapter(requireContext(), mutableListOf()) { playlistPost, playlistPostAdapterClick ->
                when(playlistPostAdapterClick) {
                    PlaylistPostAdapterClick.Delete -> {
                        playlistViewModel.deleteUserPlaylistPosts(getToken(requireActivity()) ?: "" , playlistId ?: "" , playlistPost?.postType ?: 1, playlistPost?.postId ?: "")
                    }
                    else -> {}
                }
            }
            binding.rvPlayListPost.adapter = playListPostAdapter
        } else {
            showPlayListInEditMode(false)
        }

        observeOpenPlaylistEditPageResponse()

        observeCreateNewUserPlayListResponse()

        observeUpdateUserPlayListResponse()

        observeDeleteUserPlaylistPostsResponse()

    }

    private fun clickListeners(view: View) {

        // The binding declares btnSave, imgPlaylistThumbnail, imgCamera, clPlaylistEditMode and
        // txtPost as nullable, so each is reached with ?. throughout.
        binding.btnSave?.setOnClickListener {
            if (validate()) {
                // Create calls validate() with its default argument. The display order field is
                // sent as an Int parsed from its text.
                playlistViewModel.createNewUserPlayList(getToken(requireActivity()) ?: "", binding.edtPlayListTitle.text.toString(), binding.edtDisplayOrder.text.toString().toInt() ,thumbnail)
            }
        }

        binding.txtSave.setOnClickListener {
            if (validate(false)) {
                // Update keeps the playlist's current activeStatus and sends the thumbnail only if
                // one was picked on this screen.
                playlistViewModel.updateUserPlayList(getToken(requireActivity()) ?: "", playlistId ?: "", binding.edtPlayListTitle.text.toString(), binding.edtDisplayOrder.text.toString().toInt(), playlist?.activeStatus ?: "Active", thumbnail)
            }
        }

        // Tapping the thumbnail and tapping the camera icon both open the same picker.
        binding.imgPlaylistThumbnail?.setOnClickListener {

            openGalleryForPhoto()
        }

        binding.imgCamera?.setOnClickListener {
            openGalleryForPhoto()
        }


        binding.txtCancel.setOnClickListener {
            if (isAdded)
                requireActivity().onBackPressed()
        }

        // The child fragment gets the current id under the same "uid" key that this fragment reads
        // in onViewCreated.
        binding.txtAddVideo.setOnClickListener {
            val playlistVideoPostFragment = PlaylistVideoPostFragment()
            val bundle = Bundle()
            bundle.putString("uid", playlistId)
            playlistVideoPostFragment.arguments = bundle
            (requireActivity() as FragmentCallback).replaceFragment(playlistVideoPostFragment)

        }

        binding.txtAddPhoto.setOnClickListener {
            val playlistPhotoPostFragment = PlaylistPhotoPostFragment()
            playlistPhotoPostFragment.arguments = Bundle().apply { putString("uid", playlistId) }
            (requireActivity() as FragmentCallback).replaceFragment(playlistPhotoPostFragment)
        }

        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * With the permission granted, it opens the system document picker with request code 1, which
     * onActivityResult checks for. Without it, it only requests the permission, also with code 1.
     */
    private fun openGalleryForPhoto() {
        if (Utils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // The wildcard type opens the picker broadly, and EXTRA_MIME_TYPES then limits the
            // choices to JPEG, PNG and GIF.
            intent.type = "*/*"
            val mimeTypes = arrayOf("image/jpeg", "image/png", "image/gif")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            startActivityForResult(intent, 1)
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        }
    }

    /**
     * Edit mode shows txtSave and the posts section and hides btnSave and txtCancel. Create mode
     * does the reverse.
     */
    private fun showPlayListInEditMode(isEdit : Boolean) {
        if (isEdit) {
            binding.clPlaylistEditMode?.isVisible = true
            binding.txtCancel.isVisible = false
            binding.txtSave.isVisible = true
            binding.btnSave?.isVisible = false
        } else {
            binding.txtCancel.isVisible = true
            binding.txtSave.isVisible = false
            binding.btnSave?.isVisible = true
            binding.clPlaylistEditMode?.isVisible = false
        }
    }

    private fun observeOpenPlaylistEditPageResponse() {
        // Every emission hides the loader first; the Loading branch then shows it again, so only
        // one loader stays up.
        playlistViewModel.observeOpenPlaylistEditPageResponse().observe(viewLifecycleOwner, {
            if (isAdded)
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {

                    playlist = it.data?.playlistDetailHolder?.playlist
                    // The header reads "POSTS (n)"; a response with 3 posts gives "POSTS (3)".
                    binding.txtPost?.text = "POSTS (${it.data?.playlistDetailHolder?.playlistPosts?.size})"

                    val playlistDetail = it.data?.playlistDetailHolder?.playlist
                    binding.edtPlayListTitle.setText(playlistDetail?.title)
                    // Whitespace around the display order is trimmed before it is put into the
                    // field.
                    binding.edtDisplayOrder.setText(playlistDetail?.displayOrder?.trim())

                    GlideApp.with(requireContext())
                        .load(playlistDetail?.thumbnail)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.imgPlaylistThumbnail)

                    // The empty-state view shows only for a list that is present and empty; a
                    // missing list leaves it hidden.
                    if (it.data?.playlistDetailHolder?.playlistPosts?.isEmpty() == true) {
                        binding.clNoPost.isVisible = true
                    } else {
                        binding.clNoPost.isVisible = false
                    }

                    // Replaces the adapter's contents with the loaded posts. With no adapter, the
                    // ?. call skips this.
                    it.data?.playlistDetailHolder?.playlistPosts?.let { it1 -> playListPostAdapter?.refreshAdapter(it1) }
                }

                Status.Error -> {
                    // Error code "100" is treated as an expired token and leads to the login-again
                    // flow; any other error shows its message in a dialog.
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(requireActivity(), it.message) {}
                    }
                }

                Status.Loading -> {
                    (requireActivity() as BaseActivity).showDotsLoadersDialog()
                }

                else -> {}
            }
        })
    }

    private fun observeCreateNewUserPlayListResponse() {
        playlistViewModel.observeCreateNewUserPlayListResponse().observe(viewLifecycleOwner, {
            (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    // The id comes from the creation response, so the Add Video and Add Photo
                    // buttons pass the new playlist's id.
                    playlistId = it.data?.playlist?.playlistId

                    // Reloads the new playlist through the edit-page request, which repopulates
                    // the form and the posts header.
                    playlistViewModel.openPlaylistEditPage(getToken(requireActivity()) ?: "" , playlistId ?: "")
                    showPlayListInEditMode(true)
                }

                Status.Error -> {
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(requireActivity(), it.message) {}
                    }
                }

                Status.Loading -> {
                    (requireActivity() as BaseActivity).showDotsLoadersDialog()
                }

                else -> {}
            }
        })
    }

    private fun observeUpdateUserPlayListResponse() {
        playlistViewModel.observeUpdateUserPlayListResponse().observe(viewLifecycleOwner, {
            (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    // After a successful update, the screen closes only when the dialog's callback
                    // runs.
                    requireActivity().showSuccessDialog(it.data?.message) {
                        if (isAdded)
                            requireActivity().onBackPressed()
                    }

                }

                Status.Error -> {
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(requireActivity(), it.message) {}
                    }
                }

                Status.Loading -> {
                    (requireActivity() as BaseActivity).showDotsLoadersDialog()
                }

                else -> {}
            }
        })
    }

    private fun observeDeleteUserPlaylistPostsResponse() {
        playlistViewModel.observeDeleteUserPlaylistPostsResponse().observe(viewLifecycleOwner, {
            if (isAdded)
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    // postIds from the response is compared with each post's postId, and only the
                    // first match is removed.
                    val uid = it.data?.postIds
                    val post = playListPostAdapter?.playlistPosts?.filter { it1 -> it1?.postId == uid}
                    if (!post.isNullOrEmpty()) {
                        // The index is looked up before removal so notifyItemRemoved gets the
                        // right position. For posts [a, b, c] and postIds "b", index 1 is removed
                        // and the header becomes "POSTS (2)".
                        val index = playListPostAdapter?.playlistPosts?.indexOf(post[0]) ?: -1
                        if (index != -1) {
                            playListPostAdapter?.playlistPosts?.remove(post[0])
                            playListPostAdapter?.notifyItemRemoved(index)
                            binding.txtPost?.text = "POSTS (${playListPostAdapter?.playlistPosts?.size})"
                            // The empty-state view is shown here when the last post goes. It is
                            // never hidden here, since a removal can't take the list from empty to
                            // non-empty.
                            if (playListPostAdapter?.playlistPosts?.isEmpty() == true) {
                                binding.clNoPost.isVisible = true
                            }
                        }
                    }
                }

                Status.Error -> {
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(requireActivity(), it.message) {}
                    }
                }

                Status.Loading -> {
                    if (isAdded)
                        (requireActivity() as BaseActivity).showDotsLoadersDialog()
                }

                else -> {}
            }
        })
    }

    /**
     * The title must pass validTitle, and the display order must be non-empty. The first failure
     * shows a dialog and returns false.
     */
    private fun validate(validateThumbnail : Boolean = true) : Boolean {
        if (!validTitle(binding.edtPlayListTitle.text.toString())) {
            if (isAdded)
                showErrorDialog(requireActivity(), "Please enter a valid title") {}
            return false
        }

        if (binding.edtDisplayOrder.text.toString().isEmpty()) {
            showErrorDialog(requireActivity(), "Please enter a valid display order") {}
            return false
        }
        return true
    }

    private fun validTitle(name: String): Boolean {
        // matches() needs the whole string to fit: 2 to 30 characters with at least one ASCII
        // letter. For example "a1" passes, "12" fails on the letter rule, and a 31-character title
        // fails on length.
        val regularExpression = "((?=.*[a-zA-Z]).{2,30})"

        return name.matches(regularExpression.toRegex())
    }

    private fun isValidPassword(etPassword: String?): Boolean? {
        val regularExpression = "((?=.*\\d{2,})(?=.*[a-zA-Z]{2,})(?=.*[@#\$%():;{}_!*<>?,.'\"/^&+=]).{8,})"

        return etPassword?.matches(regularExpression.toRegex())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the picker's request code 1, a RESULT_OK result and a non-null Intent;
        // anything else is ignored.
        if (requestCode == 1 && data != null && resultCode == RESULT_OK) {
            val realPath = if (data.data != null) {
                MediaUtils.getRealPath(requireContext(), data.data!!)
            } else {
                null
            }

            val cR: ContentResolver = requireActivity().contentResolver
            val fileMimeType = cR.getType(data.data!!)
            if (fileMimeType == null) return
            // A MIME type that is missing or doesn't contain "image" ends the method without any
            // message.
            if (!fileMimeType.contains("image")) {
                return
            }
            var proceed = false
            // MediaUtils must resolve the URI to a file that exists; otherwise the user sees the
            // file-not-exist snackbar.
            if (realPath != null && realPath.exists()) {
                // The extension check ignores case, so "photo.JPG" passes here.
                if (realPath.extension.equals("gif", true) || realPath.extension.equals("jpg", true) || realPath.extension.equals("jpeg", true) || realPath.extension.equals("png", true)) {
                    proceed = true
                }

                val fileSize = realPath.length()
                // Integer division rounds down, so a 5.9 MB file gives 5 and is accepted, while a
                // file of exactly 6 MB gives 6 and is rejected.
                val fileSizeInMB = fileSize / (1024 * 1024)
                if (proceed && fileSizeInMB <= 5) {

                    // The stream is closed by use. If the file can't be decoded as a bitmap, the
                    // user sees the format-error snackbar.
                    val srcBmp = FileInputStream(realPath).use { BitmapFactory.decodeStream(it) }
                    if (srcBmp == null) {
                        Snackbar.make(requireView(), R.string.file_format_error, Snackbar.LENGTH_LONG).show()
                        return
                    }
                    val viewBytes = ByteArrayOutputStream()
                    when (realPath.extension) {
                        "jpg", "jpeg" -> srcBmp.compress(Bitmap.CompressFormat.JPEG, 50, viewBytes)
                        "png" -> srcBmp.compress(Bitmap.CompressFormat.PNG, 50, viewBytes)
                        else -> null
                    }

                    // The resized bitmap, not the original, is used for both the preview and the
                    // upload.
                    val viewBitmap =  resizeBitmap(srcBmp, 480)

                    GlideApp.with(requireContext())
                        .load(viewBitmap)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.imgPlaylistThumbnail)

                    // Every pick writes the same cache file. createNewFile does nothing if the
                    // file exists, and FileOutputStream then overwrites its contents.
                    val file = File(context?.cacheDir, "thumnailFile")
                    file.createNewFile()

                    val bos = ByteArrayOutputStream()
                    // Always re-encoded as JPEG at quality 100, whatever the source format, which
                    // matches the "image.jpg" name on the part.
                    viewBitmap.compress(Bitmap.CompressFormat.JPEG, 100 , bos)
                    val bitmapdata = bos.toByteArray()

                    //write the bytes in file
                    var fos: FileOutputStream? = null
                    // An open or write exception is printed, and the method goes on to build the
                    // part anyway.
                    try {
                        fos = FileOutputStream(file)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                    try {
                        fos?.write(bitmapdata)
                        fos?.flush()
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    // OkHttp reads the file's contents when the request body is written, so this
                    // cache file must still hold the image when the create or update request is
                    // sent.
                    val pfile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
                    // The form field name "thumbnail" and file name "image.jpg" go to the server
                    // with the next create or update call.
                    thumbnail = MultipartBody.Part.createFormData("thumbnail", "image.jpg", pfile)

                } else if (fileSizeInMB > 5) {
                    // The size is checked before the extension, so a 7 MB file with the wrong
                    // extension shows the size error, not the format error.
                    Snackbar.make(requireView(), R.string.file_size_error, Snackbar.LENGTH_LONG).show()
                } else {
                    Snackbar.make(requireView(), R.string.file_format_error, Snackbar.LENGTH_LONG).show()
                }
            } else {
                Snackbar.make(requireView(), R.string.file_not_exist, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun resizeFile(out: ByteArray, file: File, minSize: Int): ByteArray {
        val options = BitmapFactory.Options()
        options.inMutable = true
        var viewBitmap = BitmapFactory.decodeByteArray(out, 0, out.size, options)
        viewBitmap!!.reconfigure(
            minSize,
            minSize, Bitmap.Config.ARGB_8888
        )
        val viewBytes = ByteArrayOutputStream()
        when (file.extension) {
            "jpg", "jpeg" -> viewBitmap!!.compress(Bitmap.CompressFormat.JPEG, 90, viewBytes)

            "png" -> viewBitmap!!.compress(Bitmap.CompressFormat.PNG, 90, viewBytes)

            else -> null
        }

        return viewBytes.toByteArray()
    }


}
