/*
 * Lets the user pick one video from the device's media store, or record one through
 * CreateNormalVideoActivity, and returns it to the caller as an activity result. After the storage
 * permission check in onCreate, setupList loads the videos on an IO thread into allVideos, which
 * backs the grid adapter. The first entry is marked selected and previewed muted and looping in
 * the PlayerView, and taps in the grid move the selection flag and selectedPosition and switch the
 * preview. The ExoPlayer is built in onResume and released in onStop, so it exists only while the
 * activity is visible. Confirming returns the picked Uri under "VideoUri", while a recorded video
 * is passed back as a String under "video".
 */
package com.prinono.fruitlabapp.imagePicker2

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.VideoGalleryAdapter
import com.prinono.fruitlabapp.databinding.ActivityVideoPickerBinding
import com.prinono.fruitlabapp.model.gallery.VideoGallery
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.formatToDigitalClock
import com.prinono.fruitlabapp.utility.getLoadControl
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import timber.log.Timber

class VideoPickerActivity : AppCompatActivity() ,
    ImageDelegate.ClickListener{

    companion object{
        const val REQ_CODE = 1987
        const val CAMERA_CODE = 1988
        private const val GET_STORAGE_REQ_CODE = 1999

        const val KEY_IMAGES_RESULT = "images_result"
        private const val KEY_LIST = "images"

        /**
         * Builds the launch intent, copying the preselected strings into an ArrayList stored under
         * KEY_LIST.
         */
        fun getIntent(context: Context, alreadySelected : List<String>): Intent {
            val intent = Intent(context, VideoPickerActivity::class.java)
            intent.putExtra(KEY_LIST, ArrayList(alreadySelected))
            return intent
        }
    }

    private lateinit var binding: ActivityVideoPickerBinding

    /**
     * Nullable because it lives only from onResume to onStop; playVideo does nothing while it is
     * null, for example when the gallery load finishes after onStop.
     */
    var exoPlayer: ExoPlayer? = null

    /**
     * Index into allVideos of the highlighted item; it starts at 0 to match showVideoGalleyData
     * marking the first item.
     */
    private var selectedPosition = 0
    /**
     * Deferred until first use in onCreate, since the activity's resources are not ready while
     * fields are being initialised.
     */
    private val size: Int by lazy { getImageSize() }
    private val columnCount = 4
    /**
     * Gap between cells as a fraction of cell width; getImageSize and the grid divider both use
     * it, so they stay consistent.
     */
    private val dividerMultiplier = 0.02
    private val compositeDisposable = CompositeDisposable()
    private val allVideos = java.util.ArrayList<VideoGallery>()

    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(
            this,
            columnCount,
            RecyclerView.VERTICAL,
            false
        )
    }
    private val requestManager: GlideRequests by lazy {
        GlideApp.with(this)
    }

    /**
     * Registered as a field initialiser because result launchers must be registered before the
     * activity starts. On a camera grant it opens the camera only if RECORD_AUDIO is already held,
     * otherwise it chains to the audio request; a denial does nothing.
     */
    val requestPermissionCameraLauncher : ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()){ isGranted ->
            if(isGranted){
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    showCamera()
                } else requestPermissionAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }

    /**
     * Second step of the permission chain: the camera opens when audio is granted and the camera
     * permission is still held.
     */
    val requestPermissionAudioLauncher : ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()){ isGranted ->
            if(isGranted){
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    showCamera()
                }
            }
        }

    /**
     * Only RESULT_OK with a "video" string extra finishes this picker, passing that string
     * straight through; a cancel keeps the picker open.
     */
    private val startSliceVideoResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            if (result?.resultCode == Activity.RESULT_OK && result.data !=null) {
                if(result.data!!.hasExtra("video")){
                    result.data?.getStringExtra("video")?.let { uri ->
                        finishWithResult(uri)
                    }
                }
            }
        }

    private fun showCamera() {
        startSliceVideoResult.launch(Intent(this, CreateNormalVideoActivity::class.java))
    }

    /**
     * Used for recorded videos. This String overload puts the result under "video", while the Uri
     * overload below uses "VideoUri", so a caller has to read both keys.
     */
    private fun finishWithResult(videoUri: String) {
        val intent = Intent()
        intent.putExtra("video", videoUri)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The grid stays hidden behind the progress bar until setupList delivers or fails.
        showLoading()
        clearCache()
        // Process-wide handler for RxJava errors that no subscriber can receive any more, such as
        // a query failing after onDestroy disposed it, so they are logged instead of crashing the
        // app.
        RxJavaPlugins.setErrorHandler { throwable ->
            Timber.e(throwable, "handle exception")
        }

        binding.viewExpand.setOnClickListener {
            val playerView: PlayerView = binding.playerView
            // Toggles between showing the whole frame and a cropped fill; playVideo resets to FIT
            // for every new video.
            if (playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
            else {
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        }

        binding.imageViewBack.setOnClickListener {
            finish()
        }

        binding.textViewNext.setOnClickListener {
            confirmWithResult()
        }


        // The recording button is made visible only from Marshmallow up; below that the layout's
        // own visibility applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.fabSlice.visibility = View.VISIBLE
        }

        binding.fabSlice.setOnClickListener{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED){
                    showCamera()
                }
                else{
                    // CAMERA is requested first and its callback then requests RECORD_AUDIO if it is
                    // still missing. The camera opens only once both are granted.
                    requestPermissionCameraLauncher.launch(Manifest.permission.CAMERA)
                }
            }
            else showCamera()
        }

        // With change animations off, notifyItemChanged on a selection swap redraws the cell in
        // place instead of cross-fading it.
        val animator = binding.recyclerViewPhotos.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        // Example: on a 1080 px wide screen size is 263 (see getImageSize), so spacing is
        // round(263 × 0.02) = 5 px.
        binding.recyclerViewPhotos.addItemDecoration(
            PhotoGridDivider(
                spacing = (size * dividerMultiplier).roundToInt(),
                spanCount = columnCount
            )
        )
        // Storage permission gates the gallery: setupList runs now if it is held, or later from
        // onRequestPermissionsResult after the dialog. Before M, permissions are granted at
        // install, so the list loads directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED)
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    GET_STORAGE_REQ_CODE
                )
            else setupList()
        }

        else setupList()
    }

    override fun onResume() {
        super.onResume()
        val loadControl = getLoadControl()
        exoPlayer = SimpleExoPlayer.Builder(this)
            .setLoadControl(loadControl).build()
        // Restarts the preview of the current selection on the new player; on first start the list
        // is usually still empty and showVideoGalleyData starts playback instead.
        if (allVideos.isNotEmpty()) playVideo(allVideos[selectedPosition].uri)
    }

    /**
     * Deletes the plain files in the app-specific external Movies folder and keeps subfolders. It
     * runs only when WRITE_EXTERNAL_STORAGE is already held, so on a first launch before the grant
     * nothing is removed.
     */
    private fun clearCache(){
        if (ContextCompat.checkSelfPermission(this,  Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            val dir = this.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            if (dir != null) {
                dir.listFiles()?.forEach { file ->
                    if (file.isFile)
                        file.delete()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode:kotlin.Int, permissions:kotlin.Array<kotlin.String>, grantResults:kotlin.IntArray) {
        if(requestCode != GET_STORAGE_REQ_CODE)
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        else{

            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. Both storage permissions,
            // in the order requested in onCreate, must be granted; otherwise the picker closes
            // without setting a result.
            if (grantResults.isNotEmpty() && permissions.isNotEmpty() && permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE && grantResults[0] == 0
                && permissions[1] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[1] == 0) setupList()
            else finish()
        }
    }

    /**
     * The query runs on the IO scheduler and its result is applied on the main thread. The
     * subscription is held in compositeDisposable so onDestroy cancels a load still in progress.
     * On error allVideos is left as it was and the grid is shown.
     */
    private fun setupList() {
        showLoading()
        compositeDisposable.add(
            Single.fromCallable {
                retrieveFiles()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    allVideos.clear()
                    allVideos.addAll(it)
                    showVideoGalleyData(allVideos)
                }, {
                    Log.e(VideoPickerActivity::class.java.name,"Error while retrieving data", it)
                    binding.progressbar.visibility = View.GONE
                    binding.recyclerViewPhotos.visibility = View.VISIBLE
                })
        )
    }

    /**
     * Queries the external video collection, newest first by DATE_ADDED. From Q the duration
     * column is read and only videos shorter than one hour pass, that is DURATION < 3600000 ms;
     * before Q there is no filter and every duration is reported as 0.
     */
    private fun retrieveFiles(): List<VideoGallery> {
        val collection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }

        val projection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.SIZE
                )
            } else {
                arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE
                )
            }

        val selection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                "${MediaStore.Video.Media.DURATION} < ? "
            } else {
                null
            }

        val selectionArgs =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(
                    TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS).toString()
                )
            } else {
                null
            }
        val sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"
        val query = contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )
        // Yields an empty list when the resolver returns no cursor.
        return query?.use { cursor ->
            val videos = ArrayList<VideoGallery>()
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val videoColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durationColumn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            } else cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            while (cursor.moveToNext()){
                val id = cursor.getLong(idColumn)
                val title = cursor.getString(videoColumn)
                val duration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    cursor.getLong(durationColumn)
                } else 0L
                val size = cursor.getInt(sizeColumn)
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    id
                )
                videos.add(VideoGallery(contentUri, title, duration, size))
            }
            cursor.close()
            videos
        } ?: emptyList()
    }

    private fun showLoading(){
        binding.progressbar.visibility = View.VISIBLE
        binding.recyclerViewPhotos.visibility = View.GONE
    }

    /**
     * Marks and plays the first item before the adapter is built, so the first cell draws as
     * selected; data must hold at least one entry here.
     */
    private fun showVideoGalleyData(data: MutableList<VideoGallery>){
        binding.progressbar.visibility = View.GONE
        binding.recyclerViewPhotos.visibility = View.VISIBLE
        data[0].isCurrentlySelected = true
        playVideo(data[0].uri)
        setupGallery(data)
    }

    /**
     * On a tap on a different cell it sets the new flag, clears the old one, notifies both
     * positions so only those two cells rebind, updates selectedPosition and switches the preview.
     * A tap on the current cell does nothing.
     */
    private fun setupGallery(videoGalleryList: MutableList<VideoGallery>) {
        val adapter = VideoGalleryAdapter(requestManager,videoGalleryList){ videoGallery,currentPosition ->
            val videoUri = videoGallery.uri
            if(selectedPosition!=currentPosition) {
                allVideos[currentPosition].isCurrentlySelected = true
                binding.recyclerViewPhotos.adapter?.notifyItemChanged(currentPosition)
                allVideos[selectedPosition].isCurrentlySelected = false
                binding.recyclerViewPhotos.adapter?.notifyItemChanged(selectedPosition)
                selectedPosition = currentPosition
                playVideo(videoUri)
            }
        }
        binding.recyclerViewPhotos.adapter = adapter
        binding.recyclerViewPhotos.layoutManager = layoutManager
    }

    /**
     * Rejects videos longer than one hour by the player's reported duration, the same 3600000 ms
     * limit retrieveFiles applies from Q, which also covers lists loaded without that filter. With
     * no player the duration counts as 0 and the video is returned. Any exception closes the
     * picker without a result.
     */
    private fun confirmWithResult() {
        try {
            if ((exoPlayer?.duration ?: 0L) > TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS)) {
                showErrorDialog(
                    this,
                    getString(R.string.video_upload_duration_error)
                ) { }
            } else finishWithResult(allVideos[selectedPosition].uri)
        } catch (e : Exception){
            Timber.e(e)
            finish()
        }
    }

    private fun finishWithResult(videoUri: Uri) {
        val intent = Intent()
        intent.putExtra("VideoUri", videoUri)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun getImageSize(): Int {
        val displayMetric: DisplayMetrics = resources.displayMetrics
        // Cell width such that four cells plus five gaps of 2% each fill the screen width: 1080 /
        // (4 + 5 × 0.02) = 1080 / 4.1 ≈ 263 px.
        return (displayMetric.widthPixels / (columnCount + (columnCount + 1) * dividerMultiplier)).roundToInt()
    }

    /**
     * Cancels a running gallery load so its callback never touches views after destruction.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Selection is handled by the adapter lambda in setupGallery, so both
     * ImageDelegate.ClickListener callbacks have empty bodies.
     */
    override fun onClick(position: Int) {

    }

    override fun onMultipleSelectClick(position: Int) {

    }
    /**
     * Fills txtDuration from the player once it reaches STATE_READY; playback errors are only
     * logged.
     */
    private fun playVideo(videoUri: Uri){
        playVideo(
            player = exoPlayer,
            playerView = binding.playerView,
            videoUri = videoUri,
            object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    super.onPlaybackStateChanged(state)
                    if (state == Player.STATE_READY) {
                        binding.txtDuration.text = exoPlayer?.duration?.formatToDigitalClock()
                    }
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    Timber.i("Error $error")
                }
            }
        )
    }

    /**
     * Reuses the one player for every selection: it replaces the media item, loops, mutes and
     * starts as soon as it is prepared. Each call adds another listener to that player, and all of
     * them go away when releasePlayer runs in onStop.
     */
    private fun playVideo(player: ExoPlayer?,
                          playerView: PlayerView,
                          videoUri: Uri,
                          playerListener: Player.Listener
    ){
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        player?.apply {
            repeatMode = Player.REPEAT_MODE_ALL
            addListener(playerListener)
            playerView.player = this
            val uri = RawResourceDataSource.buildRawResourceUri(R.raw.fact_vid)
            val mediaItem = MediaItem.fromUri(videoUri)
            setMediaItem(mediaItem)
            audioComponent?.volume = 0f
            prepare()
            playWhenReady = true
        }
    }

    /**
     * Frees the player while the activity is not visible; onResume builds a fresh one and replays
     * the current selection.
     */
    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    private fun releasePlayer() {
        exoPlayer?.let { player ->
            player.release()
            exoPlayer = null
        }
    }
}
