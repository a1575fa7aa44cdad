/*
 * Loads the gallery's photo paths off the main thread into a four-column grid, then selects and
 * previews the newest one. In single mode selectedPosition marks the one chosen photo. In multiple
 * mode pickedPositions holds the picks in order, and each image's selectedNumber mirrors its place
 * there, which ImageDelegate draws as tint and counter. Both modes keep selectedPosition, so
 * leaving multiple mode falls back to it. Next returns the chosen paths; the camera button instead
 * returns one newly saved photo, bypassing the grid.
 */
package com.prinono.fruitlabapp.imagePicker2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import com.prinono.fruitlabapp.databinding.ActivityImagePickerBinding
import com.prinono.fruitlabapp.utility.GlideApp
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

/**
 * Picks the photos of a new photo post from the gallery or the camera. The result carries their
 * file paths, in pick order, under [KEY_IMAGES_RESULT].
 */
class ImagePickerActivity : AppCompatActivity(), ImageDelegate.ClickListener {

    companion object {
        const val KEY_IMAGES_RESULT = "images_result"
        /**
         * Only the storage permission goes through this request code; the camera permission uses
         * requestCameraPermission.
         */
        private const val GET_STORAGE_REQ_CODE = 1999
    }

    private lateinit var binding: ActivityImagePickerBinding
    private lateinit var imageDelegate: ImageDelegate
    private val columnCount = 4
    private val dividerMultiplier = 0.02
    /**
     * The width is shared by four cells and five gaps, each gap being 0.02 of a cell. For example,
     * a screen 1080 px wide gives 1080 / (4 + 5 × 0.02) = 1080 / 4.1 ≈ 263.4, so each cell is 263
     * px.
     */
    private val size: Int by lazy {
        (resources.displayMetrics.widthPixels / (columnCount + (columnCount + 1) * dividerMultiplier)).roundToInt()
    }
    /**
     * Holds the gallery query so that onDestroy can dispose of it.
     */
    private val compositeDisposable = CompositeDisposable()
    private val images = ArrayList<ImageDelegate.Image>()
    private lateinit var adapter: ListDelegationAdapter<List<*>>

    /** The image in the preview; in multiple-select mode the picked ones, in pick order. */
    private var selectedPosition = 0
    /**
     * Values are indexes into images, and a pick's number is its index in this list plus one.
     */
    private val pickedPositions = ArrayList<Int>()

    /**
     * TakePicturePreview returns a small bitmap, or null when the user backs out, in which case
     * the picker stays open. The bitmap is written as a JPEG at quality 95 into cacheDir and
     * returned alone, whatever is picked in the grid.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap ?: return@registerForActivityResult
        val file = File(cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        finishWithResult(arrayListOf(file.path))
    }

    /**
     * A refused camera permission leaves the picker as it was.
     */
    private val requestCameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) takePicture.launch(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The grid stays hidden behind the spinner until setupList's query succeeds or fails.
        showLoading()

        // The delegate is kept in a field because isMultipleSelect lives on it and this activity
        // toggles it.
        imageDelegate = ImageDelegate(this, GlideApp.with(this), size, this)
        adapter = ListDelegationAdapter(AdapterDelegatesManager<List<*>>().addDelegate(imageDelegate))
        adapter.items = images
        (binding.recyclerViewPhotos.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.recyclerViewPhotos.layoutManager = GridLayoutManager(this, columnCount)
        binding.recyclerViewPhotos.addItemDecoration(
            PhotoGridDivider(spacing = (size * dividerMultiplier).roundToInt(), spanCount = columnCount)
        )
        binding.recyclerViewPhotos.adapter = adapter

        binding.imageViewBack.setOnClickListener { finish() }
        binding.textViewNext.setOnClickListener { confirmWithResult() }
        binding.imgMultipleSelect.setOnClickListener { toggleMultipleSelect() }
        binding.txtSelectMultiple.setOnClickListener { toggleMultipleSelect() }
        // The preview switches between filling its frame and showing the whole photo.
        binding.viewExpand.setOnClickListener {
            binding.imageViewPhoto.scaleType =
                if (binding.imageViewPhoto.scaleType == ImageView.ScaleType.CENTER_CROP) ImageView.ScaleType.FIT_CENTER
                else ImageView.ScaleType.CENTER_CROP
        }
        binding.imgCamera.setOnClickListener {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                takePicture.launch(null)
            else requestCameraPermission.launch(Manifest.permission.CAMERA)
        }

        // Nothing can be listed without storage access, so the answer to this request decides
        // between setupList and finish.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), GET_STORAGE_REQ_CODE)
        else setupList()
    }

    /**
     * A denied or dismissed storage request (empty grantResults) closes the picker without calling
     * setResult.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != GET_STORAGE_REQ_CODE)
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) setupList()
        else finish()
    }

    private fun setupList() {
        compositeDisposable.add(
            Single.fromCallable { retrieveImages() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The list is refilled in place because adapter.items refers to this same
                    // images list.
                    images.clear()
                    images.addAll(it)
                    binding.progressbar.visibility = View.GONE
                    binding.recyclerViewPhotos.visibility = View.VISIBLE
                    adapter.notifyDataSetChanged()
                    // With an empty gallery nothing is selected, and selectedPosition stays 0 with
                    // no image behind it; confirmWithResult and toggleMultipleSelect check isEmpty
                    // first for this reason.
                    if (images.isNotEmpty()) onClick(0)
                }, {
                    // On failure the spinner still goes away, leaving an empty grid.
                    Log.e(ImagePickerActivity::class.java.name, "Error while retrieving data")
                    binding.progressbar.visibility = View.GONE
                    binding.recyclerViewPhotos.visibility = View.VISIBLE
                })
        )
    }

    /** The gallery's photos as file paths, newest first. */
    private fun retrieveImages(): List<ImageDelegate.Image> {
        // Only the DATA column, a file path, is read. Rows with a null path are skipped, and a
        // null cursor gives an empty list.
        val query = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DATA),
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )
        return query?.use { cursor ->
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val list = ArrayList<ImageDelegate.Image>()
            while (cursor.moveToNext()) {
                cursor.getString(dataColumn)?.let { list.add(ImageDelegate.Image(it)) }
            }
            list
        } ?: emptyList()
    }

    private fun showLoading() {
        binding.progressbar.visibility = View.VISIBLE
        binding.recyclerViewPhotos.visibility = View.GONE
    }

    private fun showPreview(position: Int) {
        GlideApp.with(this).load(images[position].path).into(binding.imageViewPhoto)
    }

    /** Single mode: the tapped photo is the one chosen and shown. */
    override fun onClick(position: Int) {
        // For example, with photo 2 chosen, tapping 5 sets images[2] to 0 and images[5] to 1, and
        // redraws only those two cells. The size check guards an old index past the end of the
        // list.
        val old = selectedPosition
        if (old < images.size) images[old].selectedNumber = 0
        images[position].selectedNumber = 1
        selectedPosition = position
        adapter.notifyItemChanged(old)
        adapter.notifyItemChanged(position)
        showPreview(position)
    }

    /** Multiple mode: a tap picks the photo as the next one, or unpicks it and renumbers the rest. */
    override fun onMultipleSelectClick(position: Int) {
        // For example, with picks [3, 7, 1], tapping 7 removes it and renumbers 3 as 1 and 1 as 2.
        // Unpicking leaves the preview as it was; only a new pick changes it.
        if (pickedPositions.remove(position)) {
            images[position].selectedNumber = 0
        } else {
            pickedPositions.add(position)
            showPreview(position)
        }
        pickedPositions.forEachIndexed { index, picked -> images[picked].selectedNumber = index + 1 }
        adapter.notifyDataSetChanged()
    }

    /** Entering multiple mode starts with the shown photo picked; leaving it keeps only that one. */
    private fun toggleMultipleSelect() {
        if (images.isEmpty()) return
        imageDelegate.isMultipleSelect = !imageDelegate.isMultipleSelect
        images.forEach { it.selectedNumber = 0 }
        pickedPositions.clear()
        // Entering multiple mode starts the picks as [selectedPosition] numbered 1. Leaving it
        // shows that photo again, tinted, with its counter hidden by the delegate.
        if (imageDelegate.isMultipleSelect) pickedPositions.add(selectedPosition)
        else showPreview(selectedPosition)
        images[selectedPosition].selectedNumber = 1
        adapter.notifyDataSetChanged()
    }

    private fun confirmWithResult() {
        if (images.isEmpty()) return
        // In multiple mode with every pick removed, this falls back to the one photo at
        // selectedPosition.
        val positions = if (imageDelegate.isMultipleSelect && pickedPositions.isNotEmpty()) pickedPositions
        else listOf(selectedPosition)
        finishWithResult(ArrayList(positions.map { images[it].path }))
    }

    private fun finishWithResult(paths: ArrayList<String>) {
        val intent = Intent()
        intent.putStringArrayListExtra(KEY_IMAGES_RESULT, paths)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        // Disposing before super stops a pending query result from reaching the views of a
        // destroyed activity.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
