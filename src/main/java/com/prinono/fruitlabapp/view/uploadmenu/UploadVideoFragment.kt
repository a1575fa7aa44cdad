/*
 * Uploads one video file to S3 storage and then asks the server to process it, opening the edit
 * page once the server answers. The fragment arguments supply the storage keys, the video path or
 * content URI, and the feed type, and the maintenance state decides whether the upload screen
 * shows at all. The upload goes through TransferUtility under the key uploads/<uuid>.<extension>;
 * its progress drives the progress bar, and its COMPLETED state calls the view model. The view
 * model's responses come back through two observers that handle the loader, errors, re-login and
 * navigation. The transferUtility and transferId fields link the upload to the cancel button, the
 * retry path and onDestroy.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentVideoUploadBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.MediaUtils
import com.prinono.fruitlabapp.utility.getMaintenanceState
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.viewModel.UploadViewModel
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.util.UUID
import timber.log.Timber

class UploadVideoFragment : Fragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    internal lateinit var binding: FragmentVideoUploadBinding
    /**
     * The two sources are independent: if both the path and the URI arguments are present, both
     * branches in onViewCreated run and each starts its own upload.
     */
    private var videoPath: String? = null
    private var videoUri: Uri? = null
    /**
     * Passed unchanged to BasicAWSCredentials; this stays null when the "uploadAccessKey" argument
     * is absent.
     */
    private var uploadAccessKey: String? = null
    private var uploadSecretKey: String? = null
    
    lateinit var uploadViewModel: UploadViewModel
    /**
     * Falls back to an empty string when the activity has no token, and is sent with
     * processVideoAfterUpload.
     */
    private var token: String? = null
    
    /**
     * Rebuilt on every s3Upload call, so it always refers to the client of the latest upload.
     */
    private var transferUtility: TransferUtility? = null
    /**
     * Id of the latest upload, read by the cancel button, the retry branch and onDestroy to reach
     * its transfer record.
     */
    private var transferId: Int? = null
    
    /**
     * Milliseconds, so both the connection and socket timeouts are 60 seconds.
     */
    private val CONNECTION_TIMEOUT = 60000
    private val SOCKET_TIMEOUT = 60000
    
    /**
     * Defaults to 1 unless the "feedType" argument overrides it, and is forwarded both to
     * processVideoAfterUpload and to the edit page.
     */
    private var feedType = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVideoUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, not to the activity.
        uploadViewModel = ViewModelProvider(this).get(UploadViewModel::class.java)
        uploadViewModel.openVideoUploadPage(requireActivity().getToken() ?: "")
        uploadViewModel.getStickers()
        // Each argument is read only if its key is present, so a missing key leaves the field at
        // its default.
        if (arguments?.containsKey("uploadAccessKey") == true)
            uploadAccessKey = requireArguments().getString("uploadAccessKey")
        token = requireActivity().getToken() ?: ""
        if (arguments?.containsKey("uploadSecretKey") == true)
            uploadSecretKey = requireArguments().getString("uploadSecretKey")
        
        if (arguments?.containsKey("video") == true)
            videoPath = requireArguments().getString("video")
        if (arguments?.containsKey("VideoUri") == true)
            videoUri = requireArguments().getParcelable("VideoUri")
        
        if (arguments?.containsKey("feedType") == true)
            feedType = requireArguments().getInt("feedType")
        
        // Upload is allowed only when the state exists and allow_video_upload is exactly 1;
        // otherwise the maintenance view shows, no click listeners are set and no upload starts.
        val maintenanceState = requireContext().getMaintenanceState()
        if (maintenanceState != null && maintenanceState.allow_video_upload == 1) {
            binding.clVideoUpload.visibility = View.VISIBLE
            binding.videoUnderMaintenance.visibility = View.INVISIBLE
            
            clickListener()
            
            if (videoPath != null)
                prepareForVideoUpload()
            if (videoUri != null)
                prepareForVideoUploadFromUri()
        } else {
            binding.clVideoUpload.visibility = View.INVISIBLE
            binding.videoUnderMaintenance.visibility = View.VISIBLE
        }
        
        // Both observers are registered whatever the maintenance state is, so the page response is
        // still handled in maintenance mode.
        observeOpenVideoUploadPageResponse()
        observeProcessVideoAfterUploadResponse()
    }

    /**
     * ACTION_OPEN_DOCUMENT accepts any type, and EXTRA_MIME_TYPES narrows the picker to MP4,
     * QuickTime and MPEG video; the result arrives with request code 1, and any exception while
     * starting the picker is ignored.
     */
    private fun openSystemGalleryToSelectVideo() {
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf(
                    "video/mp4",
                    "video/quicktime",
                    "video/mpeg"
                )
            )
            startActivityForResult(intent, 1)
        } catch (e: Exception) {
        }
    }
    
    private fun clickListener() {
        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        
        binding.txtCancel.setOnClickListener {
            try {
                // Removes the record of the current upload, if one was started, before navigating
                // back; exceptions from either step are swallowed.
                transferId?.let { transferUtility?.deleteTransferRecord(transferId!!) }
                activity?.onBackPressed()
            } catch (_: Exception) {

            }
        }
    }

    private fun observeOpenVideoUploadPageResponse() {
        // Every emission first hides the loader, and the Loading branch shows it again, so only
        // one loader is visible at a time.
        uploadViewModel.observeOpenVideoUploadPageResponse().observe(viewLifecycleOwner, {
            (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    if (isAdded) {

                        // Success re-shows the upload layout only when maintenance still allows
                        // video upload; it never hides it.
                        if (context?.getMaintenanceState() != null) {
                            if (context?.getMaintenanceState()!!.allow_video_upload == 1) {
                                binding.clVideoUpload.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                Status.Loading -> {
                    if (isAdded)
                        (requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
                Status.Error -> {
                    if (isAdded) {
                        // Error code "100" sends the user to log in again; any other error shows a
                        // dialog that navigates back when closed.
                        if (it.errorCode == "100") {
                            activity?.loginAgainTokenExpired()
                        } else activity?.showErrorDialog(it.message) {
                            activity?.onBackPressed()
                        }
                    }
                }
                else -> {
                }
            }
        })
    }
    
    private fun observeProcessVideoAfterUploadResponse() {
        uploadViewModel.observeProcessVideoAfterUploadResponse().observe(viewLifecycleOwner, {
            (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    if (isAdded) {
                        // Shows the server's message, or an empty snackbar when the response
                        // carries none.
                        Snackbar.make(binding.clVideoUpload, it.data?.message ?: "", Snackbar.LENGTH_LONG).show()

                        // The edit page receives the server's videoId, with isVideoReady set to
                        // true and the same feedType.
                        val fragment = VideoEditPageFragment()
                        val bundle = Bundle()
                        bundle.putString("videoId", it.data?.videoId)
                        bundle.putBoolean("isVideoReady", true)
                        bundle.putInt("feedType", feedType)
                        (requireActivity() as HomePageActivity).removeFragment(
                            this@UploadVideoFragment
                        )
                        fragment.arguments = bundle
                        (requireActivity() as FragmentCallback).addFragment(
                            fragment,
                            animationType = AnimationType.RIGHT_TO_LEFT
                        )
                    }
                }

                Status.Loading -> {
                    if (isAdded)
                        (requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
                Status.Error -> {
                    if (isAdded) {
                        if (it.errorCode == "100") {
                            requireActivity().loginAgainTokenExpired()
                        } else requireActivity().showErrorDialog(it.message) {
                            requireActivity().onBackPressed()
                        }
                    }
                }
                else -> {
                }
            }
        })
    }

    @SuppressLint("NewApi")
    private fun uploadOriginal(data: Intent?) {
        // A file path is resolved only when the intent carries a data URI, but the next line still
        // throws if that URI is null.
        val file = data?.data?.let { MediaUtils.getRealPath(requireContext(), it) }
        
        if (requireActivity().contentResolver.getType(data?.data!!)?.contains("video") == true) {
            if (file != null && file.exists()) {
                // Sizes are whole megabytes from integer division, so a 0.9 MB file counts as 0
                // and is rejected, while anything from 1 MB through 6020 MB is uploaded.
                if (file.length() / 1024 / 1024 < 1
                    || file.length() / 1024 / 1024 > 6020
                ) {
                    Snackbar.make(
                        binding.clVideoUpload,
                        R.string.file_size_error_video_upload, Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    s3Upload(file, false)
                }
            } else {
                Snackbar.make(binding.clVideoUpload, R.string.file_not_exist, Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * The toast branch only fires when videoPath is null, yet onViewCreated calls this method only
     * when it is non-null.
     */
    private fun prepareForVideoUpload() {
        if (videoPath == null && isAdded) Toast.makeText(
            requireContext(),
            "File path not found, Please try again!",
            Toast.LENGTH_SHORT
        ).show()
        if (videoPath != null) {
            val

                    file = File(videoPath ?: "")
            if (file.exists()) {
                // Integer division means a file of 3072.9 MB counts as 3072 and is accepted, while
                // 3073 MB is rejected with the size message.
                if (file.length() / 1024 / 1024 > 3072) {
                    Snackbar.make(
                        binding.clVideoUpload,
                        R.string.file_size_error_video_upload, Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    s3Upload(file, true)
                }
            } else {
                Snackbar.make(binding.clVideoUpload, R.string.file_not_exist, Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }

    private fun prepareForVideoUploadFromUri() {
        if (videoUri == null && isAdded) Toast.makeText(
            requireContext(),
            "File path not found, Please try again!",
            Toast.LENGTH_SHORT
        ).show()
        if (videoUri != null) {
            // A null result from getRealPath falls through to the file-not-found snackbar below.
            val file = MediaUtils.getRealPath(requireContext(), videoUri!!)
            if (file!=null && file.exists()) {
                if (file.length() / 1024 / 1024 > 3072) {
                    Snackbar.make(
                        binding.clVideoUpload,
                        R.string.file_size_error_video_upload, Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    s3Upload(file, true)
                }
            } else {
                Snackbar.make(binding.clVideoUpload, R.string.file_not_exist, Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }

    private fun s3Upload(file: File, deleteFile: Boolean) {
        // Progress is reset before each new upload, so a retry from the start shows 0%.
        binding.progressBarUploadProgress.progress = 0
        binding.txtProgress.text = "0% "
        try {
            // permitAll lifts every StrictMode thread restriction on the calling thread for the
            // rest of the process.
            val policy =
                StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
            val awsCredentials = BasicAWSCredentials(uploadAccessKey, uploadSecretKey)
            val clientConfiguration = ClientConfiguration()
            // Up to three retries of each failing S3 request, which is separate from the
            // transfer-level retries below.
            clientConfiguration.maxErrorRetry = 3
            clientConfiguration.connectionTimeout = CONNECTION_TIMEOUT
            clientConfiguration.socketTimeout = SOCKET_TIMEOUT
            val s3 = AmazonS3Client(awsCredentials, clientConfiguration)

            // Sets a process-wide Java security property that caches resolved DNS lookups for 60
            // seconds.
            java.security.Security.setProperty("networkaddress.cache.ttl", "60")

            s3.setRegion(Region.getRegion(Regions.EU_WEST_2))
            s3.setEndpoint("https://s3-eu-west-2.amazonaws.com/")
            transferUtility = TransferUtility.builder()
                .defaultBucket("vod-flab")
                .context(requireContext())
                .s3Client(s3)
                .build()

            val uuid = UUID.randomUUID().toString()
            // For a file named clip.mp4 the key becomes uploads/<uuid>.mp4; a file without an
            // extension gives a key ending in a dot.
            val fileName = "uploads/" + uuid + "." + file.extension

            // On FAILED the transfer is resumed at most twice; once iter reaches 2, later failures
            // are ignored.
            var MAX_RETRY_COUNT = 2
            var uploadObserver =
                transferUtility?.upload("vod-flab", fileName, file)

            var iter = 0


            uploadObserver?.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState) {
                    when {
                        // Completion triggers server processing only while the fragment is
                        // attached; the result arrives in observeProcessVideoAfterUploadResponse.
                        isAdded && state === TransferState.COMPLETED -> {
                            uploadViewModel.processVideoAfterUpload(token ?: "", fileName, feedType)
                        }
                        state === TransferState.FAILED -> {
                            if (iter == MAX_RETRY_COUNT) {
                                return
                            }
                            iter++
                            Timber.d("awsClient reryinUpload iter $iter")
                            // Resume uses transferId, which is assigned after the listener is
                            // attached, and the same listener object is attached again to the
                            // returned observer.
                            uploadObserver = if (transferId != null) transferId?.let {
                                transferUtility?.resume(
                                    it
                                )
                            } else null
                            uploadObserver?.setTransferListener(this)
                        }
                    }
                }

                override fun onProgressChanged(id: Int, current: Long, total: Long) {
                    if (!isAdded) return
                    // For example, 25 MB sent out of 100 MB gives 25; when both values are 0, the
                    // NaN result converts to 0.
                    val done = (current.toDouble() / total * 100.0).toInt() //as a percentage
                    binding.progressBarUploadProgress.progress = done
                    binding.txtProgress.text = "$done% "
                }

                override fun onError(id: Int, ex: Exception) {
                    if (!isAdded) return
                    // Shows the exception's message, or a generic one, and navigates back when the
                    // dialog is closed.
                    activity?.showErrorDialog(ex.localizedMessage ?: "Something went wrong") {
                        activity?.onBackPressed()
                    }
                }
            })
            // Stored after the listener is attached so that cancel, onDestroy and the FAILED
            // branch can find this upload.
            transferId = uploadObserver?.id
        } catch (ex: Exception) {
            Timber.e(ex)
            activity?.showErrorDialog(ex.localizedMessage ?: "Something went wrong") {
                activity?.onBackPressed()
            }
        }
    }

    private fun showUploadRulesDialog() {
        val dialog = Dialog(requireContext())
        val dialogView =
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_upload_rules, null)
        // The dialog cannot be cancelled, so this button is its only way to close.
        val btnLogout = dialogView.findViewById<Button>(R.id.btnAgree)

        btnLogout.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(dialogView)
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Removes the transfer record of the latest upload when the fragment is destroyed, and
        // does nothing if no upload has started.
        transferId?.let { transferUtility?.deleteTransferRecord(transferId!!) }
    }
}
