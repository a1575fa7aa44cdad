package com.prinono.fruitlabapp.view.uploadmenu

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.imagePicker2.ImagePickerActivity
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.LoginAPIService
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.UploadAreaFrom
import com.prinono.fruitlabapp.utility.saveToken
import com.prinono.fruitlabapp.utility.saveUser
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/**
 * The upload jobs against the backend stand-in: a photo post picked from the gallery and sent
 * through the S3 stand-in, and a fact post written, then edited.
 */
@RunWith(RobolectricTestRunner::class)
class UploadJobsTest {
    private lateinit var backend: BackendServer
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /** The gallery as MediaStore shows it to the picker. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { photos.forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        companion object { var photos = listOf<String>() }
    }

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        RetrofitClient.getClient(backend.baseUrl(), "stub-key", true)
        val login = RetrofitClient.getClient()!!.create(LoginAPIService::class.java)
            .login("alex@example.com", "secret1", hashMapOf()).execute().body()!!
        app.saveUser(login.user)
        app.saveToken(login.token)
    }

    @After
    fun tearDown() = backend.stop()

    private fun <T> idleUntil(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun posts(description: String) = backend.store().all("posts").filter { it["description"]?.asString == description }

    private fun photo(name: String) = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /** The home screen's upload sheet, as its bottom upload button opens it. */
    private fun chooseUpload(home: HomePageActivity, option: Int) {
        home.showPostUploadOption(UploadAreaFrom.NORMAL)
        ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
    }

    @Test
    fun photoPostPickedInOrderIsUploadedAndGoesLive() {
        Gallery.photos = listOf(photo("a.png"), photo("b.png"), photo("c.png"))
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        chooseUpload(home, R.id.photoLayout)
        val started = idleUntil { shadowOf(home).nextStartedActivityForResult }
        assertEquals(ImagePickerActivity::class.java.name, started.intent.component?.className)

        // Multiple select starts with the shown (newest) photo; c then b are picked after it and
        // b is dropped again.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, started.intent).setup().visible().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recyclerView_photos)
        idleUntil { grid.adapter?.itemCount?.takeIf { it == 3 } }
        picker.findViewById<View>(R.id.imgMultipleSelect).performClick()
        for (position in listOf(2, 1, 1)) idleUntil { grid.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        picker.findViewById<View>(R.id.textView_next).performClick()
        val result = shadowOf(picker).resultIntent
        assertEquals(Gallery.photos.let { listOf(it[0], it[2]) }, result.getStringArrayListExtra(ImagePickerActivity.KEY_IMAGES_RESULT))

        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, result)
        val edit = idleUntil { home.supportFragmentManager.fragments.filterIsInstance<PostEditPageFragment>().firstOrNull() }
        edit.requireView().findViewById<EditText>(R.id.edtPostDescription).setText("Two shots")
        edit.requireView().findViewById<View>(R.id.btnSavePostEdit).performClick()

        val post = idleUntil { posts("Two shots").firstOrNull()?.takeIf { it["status"].asString == "Published" } }
        val images = post["images"].asJsonArray.map { it.asString.substringAfter("/media/") }
        // Each key ends in the image's place, which is how the edit page orders them again.
        assertEquals(listOf("_0.png", "_1.png"), images.map { it.takeLast(6) })
        // The stand-in bucket holds both files under the keys the post was made live with.
        images.forEach { assertTrue(it, File(app.filesDir, "s3/vod-flab/$it").length() > 0) }
    }

    @Test
    fun factPostIsWrittenThenEditedFromItsEditPage() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        chooseUpload(home, R.id.factLayout)
        val write = idleUntil { home.supportFragmentManager.fragments.filterIsInstance<FactEditPageFragment>().firstOrNull() }
        write.requireView().findViewById<EditText>(R.id.edtPostDescription).setText("Speedruns started in 1993")
        write.requireView().findViewById<View>(R.id.btnSavePostEdit).performClick()
        val fact = idleUntil { posts("Speedruns started in 1993").firstOrNull() }
        assertEquals(3, fact["posttype"].asInt)

        // My posts open the same page in edit mode with the post's id.
        val editPage = FactEditPageFragment().apply { arguments = Bundle().apply { putString("uid", fact["postid"].asString) } }
        home.addFragment(editPage, true, "FactEdit", AnimationType.NONE)
        val text = idleUntil { editPage.view?.findViewById<EditText>(R.id.edtPostDescription)?.takeIf { it.text.isNotEmpty() } }
        text.setText("Speedruns started in 1992")
        editPage.requireView().findViewById<View>(R.id.btnSavePostEdit).performClick()
        // The success dialog's button goes back from the edit page.
        idleUntil {
            ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<TextView>(R.id.txtMsg)?.text == "Post updated" }
        }.findViewById<View>(R.id.btnAgree).performClick()
        assertEquals(1, posts("Speedruns started in 1992").size)
        idleUntil { editPage.takeIf { !it.isAdded } }
    }
}
