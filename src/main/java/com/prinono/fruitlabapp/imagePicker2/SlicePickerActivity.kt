package com.prinono.fruitlabapp.imagePicker2

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.VideoGalleryAdapter
import com.prinono.fruitlabapp.databinding.ActivitySlicePickerBinding
import com.prinono.fruitlabapp.model.gallery.VideoGallery
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.showErrorDialog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Picks the video of a new slice: from the library, previewed muted and looping, or recorded with
 * CreateSliceActivity. The result is the same as VideoPickerActivity's: "VideoUri" for a library
 * video, "video" (a file path) for a recording.
 */
class SlicePickerActivity : AppCompatActivity() {

    companion object {
        private const val GET_STORAGE_REQ_CODE = 1999
    }

    private lateinit var binding: ActivitySlicePickerBinding
    private val columnCount = 4
    private val dividerMultiplier = 0.02
    private var selectedPosition = 0
    private val compositeDisposable = CompositeDisposable()
    private val allVideos = ArrayList<VideoGallery>()

    private val startSliceVideoResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringExtra("video")?.let { path ->
                if (result.resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("video", path))
                    finish()
                }
            }
        }

    private val requestRecordPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.all { it }) startSliceVideoResult.launch(Intent(this, CreateSliceActivity::class.java))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySlicePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showLoading()
        binding.viewMultipleSelect.visibility = View.GONE
        binding.imageViewBack.setOnClickListener { finish() }
        binding.textViewNext.setOnClickListener { confirmWithResult() }
        binding.textViewPhoto.setOnClickListener {
            requestRecordPermissions.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        }
        val size = (resources.displayMetrics.widthPixels / (columnCount + (columnCount + 1) * dividerMultiplier)).roundToInt()
        (binding.recyclerViewPhotos.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.recyclerViewPhotos.addItemDecoration(
            PhotoGridDivider(spacing = (size * dividerMultiplier).roundToInt(), spanCount = columnCount)
        )
        binding.recyclerViewPhotos.layoutManager = GridLayoutManager(this, columnCount)
        binding.videoview.setOnPreparedListener { player ->
            player.isLooping = true
            player.setVolume(0f, 0f)
            binding.videoview.start()
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), GET_STORAGE_REQ_CODE)
        else setupList()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != GET_STORAGE_REQ_CODE)
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) setupList()
        else finish()
    }

    private fun setupList() {
        compositeDisposable.add(
            Single.fromCallable { retrieveFiles() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    allVideos.clear()
                    allVideos.addAll(it)
                    binding.progressbar.visibility = View.GONE
                    binding.recyclerViewPhotos.visibility = View.VISIBLE
                    if (allVideos.isNotEmpty()) {
                        allVideos[0].isCurrentlySelected = true
                        binding.videoview.setVideoURI(allVideos[0].uri)
                    }
                    setupGallery()
                }, {
                    Log.e(SlicePickerActivity::class.java.name, "Error while retrieving data")
                    binding.progressbar.visibility = View.GONE
                    binding.recyclerViewPhotos.visibility = View.VISIBLE
                })
        )
    }

    /** The gallery's videos, newest first, as VideoPickerActivity lists them. */
    private fun retrieveFiles(): List<VideoGallery> {
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE
        ) + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(MediaStore.Video.Media.DURATION) else arrayOf()
        val query = contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            "${MediaStore.Video.Media.DATE_ADDED} DESC"
        )
        return query?.use { cursor ->
            val videos = ArrayList<VideoGallery>()
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val duration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) cursor.getLong(3) else 0L
                videos.add(
                    VideoGallery(
                        ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id),
                        cursor.getString(1) ?: "", duration, cursor.getInt(2)
                    )
                )
            }
            videos
        } ?: emptyList()
    }

    private fun showLoading() {
        binding.progressbar.visibility = View.VISIBLE
        binding.recyclerViewPhotos.visibility = View.GONE
    }

    private fun setupGallery() {
        binding.recyclerViewPhotos.adapter = VideoGalleryAdapter(GlideApp.with(this), allVideos) { videoGallery, currentPosition ->
            if (selectedPosition != currentPosition) {
                allVideos[currentPosition].isCurrentlySelected = true
                binding.recyclerViewPhotos.adapter?.notifyItemChanged(currentPosition)
                allVideos[selectedPosition].isCurrentlySelected = false
                binding.recyclerViewPhotos.adapter?.notifyItemChanged(selectedPosition)
                selectedPosition = currentPosition
                binding.videoview.setVideoURI(videoGallery.uri)
            }
        }
    }

    private fun confirmWithResult() {
        if (allVideos.isEmpty()) return
        // The same one-hour limit as VideoPickerActivity.
        if (binding.videoview.duration > TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS)) {
            showErrorDialog(this, getString(R.string.video_upload_duration_error)) { }
        } else {
            setResult(Activity.RESULT_OK, Intent().putExtra("VideoUri", allVideos[selectedPosition].uri))
            finish()
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
