/*
 * Shows and edits the signed-in user's profile. It loads the profile through MyProfileViewModel,
 * fills the form from the first returned record, and sends name, status, biography and marketing
 * choice back, with a separate password change. Profile photo, background photo and an mp4 video
 * are picked with the system document picker, then checked for type and size in onActivityResult
 * and the upload helpers. Files that pass go to the view model as multipart parts. Each result
 * comes back through an observer that hides the loading dialog and then handles Success, Error or
 * Loading; in all but the video observer, error code "100" sends the user to log in again.
 */
package com.prinono.fruitlabapp.view.profile

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentEditProfileBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.editMyProfile.MyProfileResponse
import com.prinono.fruitlabapp.model.editMyProfile.Myprofile
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.MediaUtils
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.saveUser
import com.prinono.fruitlabapp.utility.setError
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.grapevine.GrapevineActivity
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.viewModel.MyProfileViewModel
import com.google.android.material.snackbar.Snackbar
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

/**
 * The layout passed to the constructor is not what gets shown, because onCreateView inflates the
 * view binding itself and returns its root.
 */
class MyProfileFragment : Fragment(R.layout.fragment_edit_profile) {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * and every listener, observer and upload helper reaches the views through it.
     */
    internal lateinit var binding: FragmentEditProfileBinding

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives configuration
     * changes and is cleared only when the fragment itself is destroyed.
     */
    private lateinit var myProfileViewModel: MyProfileViewModel


    /**
     * Request codes shared by startActivityForResult and requestPermissions; onActivityResult uses
     * them to send the picked file to the matching upload helper.
     */
    companion object {
        const val PROFILE_PHOTO = 2
        const val PROFILE_BG_PHOTO = 5
        const val PROFILE_VIDEO = 8
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the listeners and observers below, since every one of them calls into it.
        myProfileViewModel = ViewModelProvider(this)[MyProfileViewModel::class.java]

        // Runs after every change, including the setText calls in setMyProfileData, so loaded text
        // shows its count too; e.g. 42 characters shows 42/150.
        binding.edtStatus.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding.txtStatusCount.text = editable.toString().length.toString() + "/150"
            }
        })

        // Same counter pattern for the biography, e.g. 300 characters shows 300/1500.
        binding.edtBiography.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding.txtBiographyCount.text = editable.toString().length.toString() + "/1500"
            }
        })

        // The token is fetched from the activity for each request rather than kept in a field, and
        // falls back to an empty string when getToken returns null.
        val token = requireActivity().getToken() ?: ""
        myProfileViewModel.getMyProfile(token)

        // Observers are registered on viewLifecycleOwner, so they stop when the view is destroyed
        // and are not doubled when the view is recreated.
        observeMyProfileResponse()
        observeUpdateMyProfileResponse()
        observeUpdateMyProfilePasswordResponse()
        observeProfileImageUploadResponse()
        observeProfileImageBgUploadResponse()
        observeUploadUserProfileVideoResponse()

        //listening to click events on views
        clickListeners()

        // Pull-to-refresh repeats the first load; the spinner is stopped in updateProfileDetails
        // on success and in the error branch of observeMyProfileResponse.
        binding.swipeRefreshLayout.setOnRefreshListener {
            val tokenRefresh = requireActivity().getToken() ?: ""
            myProfileViewModel.getMyProfile(tokenRefresh)
        }

    }
    /**
     * Wires the buttons; the three upload cards share one pattern: open the document picker
     * filtered to given MIME types when storage permission is held, otherwise ask for it with the
     * same request code.
     */
    private fun clickListeners() {
        // The button and the save text run the same validation and update.
        binding.btnUpdateProfile.setOnClickListener { updateMyProfile() }

        binding.txtSaveMyProfile.setOnClickListener { updateMyProfile() }

        binding.btnUpdateProfilePassword.setOnClickListener {
            // Read before validation and sent as typed, while the validators check trimmed copies
            // of the same field.
            val password = binding.editPassword.text.toString()

            if (validateProfilePassword()) {
                val token = requireActivity().getToken() ?: ""
                myProfileViewModel.updateMyProfilePassword(token, password)
            }
        }

        // Casts the host to FragmentCallback; a host that does not implement it makes the cast
        // throw ClassCastException.
        binding.imgBtnBack.setOnClickListener {
            (requireActivity() as FragmentCallback).removeFragment(this)
        }

        binding.clProfileUpload.setOnClickListener {
            if (Utils.hasPermissions(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a URI that can be opened as
                // a stream; the type allows anything and EXTRA_MIME_TYPES narrows the choice to
                // JPEG, PNG and GIF.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf("image/jpeg", "image/png", "image/gif")
                )
                startActivityForResult(intent, PROFILE_PHOTO)
            } else {
                // Only asks for permission; the picker is not opened in this branch.
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PROFILE_PHOTO
                )
            }
        }

        binding.clProfileBgUpload.setOnClickListener {
            if (Utils.hasPermissions(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf("image/jpeg", "image/png", "image/gif")
                )

                // Same as the profile picker but tagged PROFILE_BG_PHOTO, so onActivityResult
                // sends the result to uploadUserBgProfilePhoto.
                startActivityForResult(intent, PROFILE_BG_PHOTO)

            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PROFILE_BG_PHOTO
                )
            }
        }

        binding.cardVideoUpload.setOnClickListener {
            if (Utils.hasPermissions(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                // Only mp4 is offered; uploadProfileVideo later also requires a lowercase mp4
                // extension on the resolved file.
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/mp4"))
                startActivityForResult(intent, PROFILE_VIDEO)
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PROFILE_VIDEO
                )
            }
        }
    }

    /**
     * Sends the form only when both names pass validateProfileData; on failure the fields show
     * their errors and no request is made.
     */
    private fun updateMyProfile() {
        if (validateProfileData()) {
            val firstName = binding.editFirstName.text.toString()
            val lastName = binding.editLastName.text.toString()
            val sendMarketingCommunication = if (binding.checkBoxMarketingComm.isChecked) 1 else 0
            // The checkbox is inverted before sending: checked gives 1 and then 0 is sent,
            // unchecked sends 1. setMyProfileData checks the box when the server value is 0, so a
            // save and reload keep the box as the user left it.
            val sendMarketingCommunicationValue = if (sendMarketingCommunication == 1) 0 else 1
            val token = requireActivity().getToken() ?: ""
            var biography = ""
            var status = ""

            // Empty fields are sent as empty strings.
            if(binding.edtBiography.text.isNotEmpty()){
                biography = binding.edtBiography.text.toString()
            }

            if(binding.edtStatus.text.isNotEmpty()){
                status = binding.edtStatus.text.toString()
            }

            myProfileViewModel.updateMyProfile(
                token,
                firstName,
                lastName,
                sendMarketingCommunicationValue,
                status,
                biography
            )
        }
    }

    /**
     * Handles results of the first load and of pull-to-refresh.
     */
    private fun observeMyProfileResponse() {
        myProfileViewModel.observeMyProfileResponse().observe(
            viewLifecycleOwner,
            Observer { resource ->
                if (!isAdded)
                    return@Observer
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                // The isAdded check above returns before requireActivity() could throw for a
                // fragment no longer attached; the loader is hidden first and shown again only for
                // Loading.
                when (resource.status) {
                    Status.Success -> {
                        updateProfileDetails(resource)
                    }

                    Status.Error -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        // Error code "100" counts as an expired token and leads to the login again
                        // flow; any other error shows the server message.
                        if (resource.errorCode == "100")
                            activity?.loginAgainTokenExpired()
                        else {
                            activity?.showErrorDialog(resource.message) {}
                        }
                    }

                    // Loading re-shows the dialog hidden a moment earlier, so it stays up until
                    // Success or Error arrives.
                    Status.Loading -> (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    else -> {}
                }
            })
    }

    /**
     * Shared by the load and update observers, as both carry a MyProfileResponse; it stops the
     * spinner, reveals the profile container and fills the form from the first record only,
     * leaving the fields as they are when the list is null or empty.
     */
    private fun updateProfileDetails(it: Resource<MyProfileResponse>) {
        binding.swipeRefreshLayout.isRefreshing = false
        val myProfileList = it.data?.myProfiles
        binding.clMyProfile.visibility = View.VISIBLE
        if (!myProfileList.isNullOrEmpty()) {
            setMyProfileData(myProfileList[0])
        }
    }


    /**
     * Handles the save result; on success the form is refilled from the returned profile, and the
     * first profile is published on RxBus.
     */
    private fun observeUpdateMyProfileResponse() {
        myProfileViewModel.observeUpdateMyProfileResponse().observe(
            viewLifecycleOwner,
            Observer { resource ->
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                when (resource.status) {
                    Status.Success -> {

                        activity?.showSuccessDialog(resource.data?.message2) {}

                        updateProfileDetails(resource)

                        try {
                            // get(0) throws IndexOutOfBoundsException on an empty list; the catch
                            // logs it so the form refresh after it still runs.
                            RxBus.publish(RxEvent.EventMyProfile(resource.data?.myProfiles?.get(0)))
                        } catch (e: Exception) {
                            Timber.e(e)
                        }

                        updateProfileDetails(resource)
                    }

                    Status.Error -> {
                        if (resource.errorCode == "100")
                            requireActivity().loginAgainTokenExpired()
                        else {
                            requireActivity().showErrorDialog(resource.message) {}
                        }
                    }

                    Status.Loading -> (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    else -> {}
                }
            })
    }


    private fun observeUpdateMyProfilePasswordResponse() {
        // The lambda takes the Resource apart with the component functions at the end of the file,
        // in the order status, data, message, errorCode.
        myProfileViewModel.observeUpdateMyProfilePasswordResponse()
            .observe(viewLifecycleOwner, Observer { (status, data, message, errorCode) ->
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                when (status) {
                    Status.Success -> {

                        // Only shows the server message; the password fields keep what was typed.
                        requireActivity().showSuccessDialog(data?.message) {}
                    }

                    Status.Error -> {
                        if (errorCode == "100")
                            requireActivity().loginAgainTokenExpired()
                        else {
                            requireActivity().showErrorDialog(message) {}
                        }
                    }

                    Status.Loading -> (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    else -> {}
                }
            })
    }


    /**
     * Handles the profile photo upload result.
     */
    private fun observeProfileImageUploadResponse() {
        myProfileViewModel.observeProfileImageUploadResponse().observe(
            viewLifecycleOwner,
            Observer { (status, data, message, errorCode) ->
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                when (status) {
                    Status.Success -> {

                        // Shows the uploaded image from the returned path, cropped to a circle as
                        // in setMyProfileData.
                        GlideApp.with(requireContext()).load(data?.imageUploadPath)
                            .apply(RequestOptions.circleCropTransform())
                            .into(binding.imgProfile)

                        // The saved user's image is set to the new path, or an empty string when
                        // the path is null, and written back; when getUser returns null the safe
                        // call skips the assignment and null is passed to saveUser.
                        val savedUser = getUser(requireActivity())
                        savedUser?.userImage = data?.imageUploadPath ?: ""
                        requireActivity().saveUser(savedUser)

                        // Refreshes the host's own profile display; hosts other than
                        // HomePageActivity and GrapevineActivity match neither branch and are left
                        // alone.
                        when {
                            requireActivity() is HomePageActivity -> {
                                (requireActivity() as HomePageActivity).showUserProfile()
                            }

                            requireActivity() is GrapevineActivity -> {
                                (requireActivity() as GrapevineActivity).showUserProfile()
                            }
                        }

                        requireActivity().showSuccessDialog(data?.message2) {}

                    }

                    Status.Error -> {
                        if (errorCode == "100")
                            requireActivity().loginAgainTokenExpired()
                        else {
                            requireActivity().showErrorDialog(message) {}
                        }
                    }

                    Status.Loading -> (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    else -> {}
                }
            })
    }


    /**
     * Handles the background image result; the image loads without circle crop, and context?.let
     * skips loading when the fragment has no context.
     */
    private fun observeProfileImageBgUploadResponse() {

        myProfileViewModel.observeProfileImageBgUploadResponse().observe(
            viewLifecycleOwner,
            Observer { (status, data, message, errorCode) ->
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                when (status) {
                    Status.Success -> {
                        context?.let {
                            Timber.i(data?.imageUploadPath.toString())
                            GlideApp.with(it).load(data?.imageUploadPath).into(binding.imgBgProfile)
                        }
                        requireActivity().showSuccessDialog(data?.message2) {}
                    }

                    Status.Error -> {
                        if (errorCode == "100")
                            requireActivity().loginAgainTokenExpired()
                        else {
                            requireActivity().showErrorDialog(message) {}
                        }
                    }

                    Status.Loading -> (requireActivity() as BaseActivity).showDotsLoadersDialog()

                    else -> {}
                }
            })
    }

    /**
     * Handles the video upload result; Glide loads the returned video path into the thumbnail
     * view. The error code is discarded with _, so every error shows the message dialog.
     */
    private fun observeUploadUserProfileVideoResponse() {
        myProfileViewModel.observeUploadUserProfileVideoResponse().observe(
            viewLifecycleOwner,
            Observer { (status, data, message, _) ->
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                when (status) {
                    Status.Success -> {

                        GlideApp.with(requireContext()).load(data?.uploadedVideoPath)
                            .into(binding.imgProfileVideoThumbnail)


                        requireActivity().showSuccessDialog(data?.message2) {}

                    }

                    Status.Error -> {
                        requireActivity().showErrorDialog(message) {}
                    }

                    Status.Loading -> (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    else -> {}
                }
            })
    }

    /**
     * Fills the form from one profile record; country, currency and gender each take the first
     * entry of the first collection record and are skipped when their list is null or empty.
     */
    private fun setMyProfileData(myProfile: Myprofile) {
        if (!myProfile.collectionInfo.isNullOrEmpty()) {
            val collectionData = myProfile.collectionInfo[0]
            if (!collectionData.countries.isNullOrEmpty())
                binding.txtCountryValue.text = collectionData.countries[0].name

            if (!collectionData.currencies.isNullOrEmpty())
                binding.txtCurrencyValue.text = collectionData.currencies[0].name

            if (!collectionData.genders.isNullOrEmpty())
                binding.txtGenderValue.text = collectionData.genders[0].name
        }

        // Images load only while a context exists, so a result after detaching leaves them
        // unchanged.
        context?.let {
            GlideApp.with(it).load(myProfile.profileInfo.userImage)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgProfile)

            GlideApp.with(it).load(myProfile.profileInfo.profileBgImg)
                .into(binding.imgBgProfile)
        }
        binding.editFirstName.setText(myProfile.profileInfo.firstName)
        binding.editLastName.setText(myProfile.profileInfo.lastName)
        binding.edtBiography.setText(myProfile.profileInfo.biography)
        binding.edtStatus.setText(myProfile.profileInfo.biostatus)
        binding.txtDOBValue.text = myProfile.profileInfo.dob
        binding.txtEmailValue.text = myProfile.profileInfo.email
        binding.txtDisplayNameValue.text = myProfile.profileInfo.displayName
        // Checked when the stored value is 0; updateMyProfile applies the reverse mapping when
        // saving.
        binding.checkBoxMarketingComm.isChecked =
            myProfile.profileInfo.sendMarketingCommunication == 0
    }

    /**
     * Both fields are checked every time so both errors can show at once; focus ends on the last
     * invalid field, e.g. the last name when both fail. Returns false if either fails.
     */
    private fun validateProfileData(): Boolean {
        var isValid = true
        if (!validName(binding.editFirstName.text.toString())) {
            binding.editFirstName.setError(
                true,
                binding.errorFirstName,
                "Please enter a valid first name"
            )
            binding.editFirstName.requestFocus()
            isValid = false
        } else binding.editFirstName.setError(false, binding.errorFirstName, null)

        if (!validName(binding.editLastName.text.toString())) {
            binding.editLastName.setError(
                true,
                binding.errorLastName,
                "Please enter a valid last name"
            )
            binding.editLastName.requestFocus()
            isValid = false
        } else binding.editLastName.setError(false, binding.errorLastName, null)
        return isValid
    }

    /**
     * Same pattern for the password pair: both checks always run, and the confirm field takes
     * focus when both fail.
     */
    private fun validateProfilePassword(): Boolean {
        val enteredPassword = binding.editPassword.text.toString()
        var isValid = true
        // isValidPassword returns null only for a null argument; a String is always passed here,
        // so the !! does not throw.
        if (!isValidPassword(enteredPassword.trim())!!) {
            binding.editPassword.setError(
                true,
                binding.errorPassword,
                "Please enter a valid password"
            )
            binding.editPassword.requestFocus()
            isValid = false
        } else binding.editPassword.setError(false, binding.errorPassword, null)

        if (!isValidConfirmPassword()) {
            binding.editConfirmPassword.setError(
                true,
                binding.errorConfirmPassword,
                "Password and confirm password should be same"
            )
            binding.editConfirmPassword.requestFocus()
            isValid = false
        } else binding.editConfirmPassword.setError(false, binding.errorConfirmPassword, null)
        return isValid
    }

    //entered name should be 2 to 30 characters with at least one letter
    private fun validName(name: String): Boolean {
        // matches needs the whole string to fit and the dot skips line breaks; the lookahead wants
        // an ASCII letter somewhere, so "A1" passes and "12" fails.
        return name.matches("((?=.*[a-zA-Z]).{2,30})".toRegex())
    }

    /**
     * Over the whole string it needs two digits in a row, two ASCII letters in a row, one
     * character from the listed set and at least 8 characters. E.g. "ab12!xyz" passes, while
     * "a1b2!xyz" fails because no two digits are adjacent. Returns null only for a null argument.
     */
    private fun isValidPassword(password: String?): Boolean? {
        return password?.matches("((?=.*\\d{2,})(?=.*[a-zA-Z]{2,})(?=.*[@#\$%():;{}_!*<>?,.'\"/^&+=]).{8,})".toRegex())
    }

    /**
     * Compares trimmed texts, so "abc " and "abc" count as equal; two empty fields also match, so
     * an empty password is caught only by isValidPassword.
     */
    private fun isValidConfirmPassword(): Boolean {

        val password = binding.editPassword.text.toString().trim()

        val confirmPassword = binding.editConfirmPassword.text.toString().trim()

        return password == confirmPassword
    }

    /**
     * Resolves the picked URI to a File through MediaUtils, reads its MIME type from the content
     * resolver, then dispatches by request code. A null intent or URI does nothing, and an unknown
     * request code matches no branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var realPath: File? = null
        var mimeType: String? = null

        data?.let {

            // The File and MIME type come from separate lookups; a null File from getRealPath is
            // reported by the helpers as a missing file.
            it.data?.let { uri -> realPath = MediaUtils.getRealPath(requireContext(), uri) }

            val contentResolver = requireActivity().contentResolver
            it.data?.let { uri ->
                mimeType = contentResolver.getType(uri)
                when (requestCode) {

                    PROFILE_PHOTO -> { uploadUserProfilePhoto(mimeType, realPath) }

                    PROFILE_BG_PHOTO -> { uploadUserBgProfilePhoto(mimeType, realPath) }

                    PROFILE_VIDEO -> { uploadProfileVideo(mimeType, realPath) }
                }
            }
        }
    }

    /**
     * Continues only for MIME types containing "image"; any other type returns with no message. A
     * missing file is reported first, then size and extension are checked.
     */
    private fun uploadUserProfilePhoto(type: String?, filePath: File?) {
        if (type?.contains("image") == true) {
            when {
                filePath == null || !filePath.exists() -> {
                    Snackbar.make(
                        binding.clMyProfile,
                        R.string.file_not_exist,
                        Snackbar.LENGTH_LONG
                    ).show()
                }

                else -> {
                    // Extension checks ignore case, so IMG.JPG is accepted.
                    val isValidFile =
                        (filePath.extension.equals("gif", true) || filePath.extension.equals("jpg", true) || filePath.extension.equals("jpeg", true)
                                || filePath.extension.equals("png", true))

                    // getting file size in MB's
                    val fileSize = filePath.length() / 1048576

                    when {
                        // Division rounds down to whole megabytes, so 5,500,000 bytes gives 5 and
                        // passes, and a file counts as too big only from 6,291,456 bytes. The size
                        // branch comes before the format branch, so an oversized file with a wrong
                        // extension reports the size error.
                        isValidFile && fileSize <= 5 -> {
                            // Decodes the whole file into a bitmap; use closes the stream once
                            // decoding ends.
                            val bitmap = FileInputStream(filePath).use { BitmapFactory.decodeStream(it) }
                            val stream = ByteArrayOutputStream()

                            // JPEG and PNG are re-encoded at quality 100, while GIF bytes are
                            // copied unchanged rather than taken from the decoded bitmap.
                            when {
                                filePath.extension.equals("jpg", true) -> {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                }

                                filePath.extension.equals("jpeg", true) -> {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                }

                                filePath.extension.equals("png", true) -> {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                }

                                filePath.extension.equals("gif", true) -> {
                                    stream.write(filePath.readBytes())
                                }
                            }


                            // Create the multipart request body.
                            val body: RequestBody = RequestBody.create(
                                "image/*".toMediaTypeOrNull(),
                                stream.toByteArray()
                            )

                            val stringBody = MultipartBody.Part.createFormData(
                                "image", "image.jpg", body
                            )

                            val token = requireActivity().getToken() ?: ""
                            myProfileViewModel.uploadProfileImage(token, stringBody)
                        }

                        fileSize > 5 -> {
                            Snackbar.make(
                                binding.clMyProfile,
                                R.string.file_size_error,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }

                        !isValidFile -> {
                            Snackbar.make(
                                binding.clMyProfile,
                                R.string.file_format_error,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Accepts only JPEG and PNG by extension, so a GIF gets the format error; the file is
     * downscaled by Glide before upload instead of being decoded in full.
     */
    private fun uploadUserBgProfilePhoto(type: String?, filePath: File?) {
        if (type?.contains("image") == true) {
            when {
                filePath == null || !filePath.exists() -> {
                    Snackbar.make(
                        binding.clMyProfile,
                        R.string.file_not_exist,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                else -> {
                    val isValidFile =
                        (filePath.extension.equals("jpg", true) || filePath.extension.equals("jpeg", true) || filePath.extension.equals("png", true))
                    val fileSize = filePath.length() / 1048576
                    when {
                        isValidFile && fileSize <= 5 -> {

                            // Glide loads in the background and calls onResourceReady later on the
                            // main thread; override with centerCrop gives an 800 by 800 bitmap,
                            // and the upload starts only in that callback, tied to this fragment's
                            // lifecycle.
                            GlideApp.with(this)
                                .asBitmap()
                                .override(800,800)
                                .centerCrop()
                                .load(filePath)
                                .into(object : CustomTarget<Bitmap?>() {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                        val stream = ByteArrayOutputStream()
                                        // Only JPEG and PNG reach this point, so exactly one
                                        // branch writes to the stream.
                                        when {
                                            filePath.extension.equals("jpg", true) -> {
                                                resource.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                            }

                                            filePath.extension.equals("jpeg", true) -> {
                                                resource.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                            }

                                            filePath.extension.equals("png", true) -> {
                                                resource.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                            }
                                        }
                                        val bytes = stream.toByteArray()
                                        // Create the multipart request body.
                                        val body: RequestBody = bytes.toRequestBody("image/*".toMediaTypeOrNull())
                                        val imagePart = MultipartBody.Part.createFormData("image", "image.jpg", body)
                                        val token = requireActivity().getToken() ?: ""
                                        myProfileViewModel.uploadProfileImageBg(token, imagePart)
                                    }

                                    // Nothing to release, since the bitmap is used only inside
                                    // onResourceReady and not kept.
                                    override fun onLoadCleared(placeholder: Drawable?) {

                                    }

                                })
                        }

                        fileSize > 5 -> {
                            Snackbar.make(
                                binding.clMyProfile,
                                R.string.file_size_error,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }

                        !isValidFile -> {
                            Snackbar.make(
                                binding.clMyProfile,
                                R.string.file_format_error,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }

                    }
                }

            }

        }
    }

    /**
     * Checks that the MIME type contains "video", then that the file exists, then a case-sensitive
     * mp4 extension and a 200 MB limit; the request body streams the file from disk rather than
     * reading it into memory.
     */
    private fun uploadProfileVideo(type: String?, filePath: File?) {

        if (type?.contains("video") == true) {
            when {
                filePath != null && filePath.exists() -> {
                    val isValidFile = filePath.extension == "mp4"

                    // getting file size in MB's
                    val fileSize = filePath.length() / 1048576


                    when {
                        // Size is in whole megabytes rounded down, so up to 210,763,775 bytes
                        // passes; size errors are reported before format errors.
                        isValidFile && fileSize <= 200 -> {
                            val requestFile: RequestBody =
                                RequestBody.create("video/*".toMediaTypeOrNull(), filePath)
                            // Unlike the image parts, the video part keeps the file's own name.
                            val videoBody = MultipartBody.Part.createFormData(
                                "video", filePath.name, requestFile
                            )

                            val token = requireActivity().getToken() ?: ""

                            myProfileViewModel.uploadUserProfileVideo(token, videoBody)
                        }

                        fileSize > 200 -> {
                            Snackbar.make(
                                binding.clMyProfile,
                                R.string.file_size_error_profile_video_upload,
                                Snackbar.LENGTH_LONG
                            ).show()

                        }

                        !isValidFile -> {
                            Snackbar.make(
                                binding.clMyProfile,
                                R.string.file_format_error,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                else -> {
                    Snackbar.make(
                        binding.clMyProfile,
                        R.string.file_not_exist,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

        }
    }

    /**
     * Refreshes the host's profile display each time this fragment resumes, but only when the host
     * is HomePageActivity.
     */
    override fun onResume() {
        super.onResume()
        // activity is checked first because requireActivity() would throw when there is
        // no activity.
        if(activity!= null){
            if (requireActivity() is HomePageActivity) {
                (requireActivity() as HomePageActivity).showUserProfile()
            }
        }

    }
}

// The observers above take a Resource apart as (status, data, message, errorCode).
private operator fun <T> Resource<T>.component1() = status
/**
 * Each numbered function fills one position in the destructuring lambdas, so changing the
 * numbering changes what each name receives.
 */
private operator fun <T> Resource<T>.component2() = data
private operator fun <T> Resource<T>.component3() = message
private operator fun <T> Resource<T>.component4() = errorCode
