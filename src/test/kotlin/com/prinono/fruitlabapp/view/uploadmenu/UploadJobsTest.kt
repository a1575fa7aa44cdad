package com.prinono.fruitlabapp.view.uploadmenu

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.BaseColumns
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.MessagesRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.TextMessage
import com.cometchat.pro.models.User
import com.google.firebase.database.FirebaseDatabase
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.HashTagsAdapter
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.imagePicker2.ImagePickerActivity
import com.prinono.fruitlabapp.imagePicker2.SlicePickerActivity
import com.prinono.fruitlabapp.imagePicker2.VideoPickerActivity
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.UploadAPIService
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.UploadAreaFrom
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.share.SharingActivity
import java.io.File
import java.nio.ByteBuffer
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/**
 * The upload jobs against the backend stand-in: the upload choice held to the daily limits and the
 * maintenance flag, a photo post picked from the gallery and sent through the S3 stand-in, a fact
 * post written, then edited, a video (its length read from the file) and a slice sent through the
 * S3 stand-in and processed, a
 * video's details, tags and thumbnail edited, the video deleted, and a post shared to a DM contact.
 */
@RunWith(RobolectricTestRunner::class)
class UploadJobsTest {
    @get:Rule val backend = BackendRule()
    private val app: Context get() = backend.ctx

    /** The gallery as MediaStore shows it to the pickers: photos and videos, each under its id from 1. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        private fun files(uri: Uri) = (if ("video" in uri.pathSegments) videos else photos).mapIndexed { i, f -> i + 1L to File(f) }
            .filter { (id) -> uri.lastPathSegment?.toLongOrNull()?.equals(id) ?: true }
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(p).apply {
                files(uri).forEach { (id, f) ->
                    addRow(columnNames.map {
                        when (it) {
                            BaseColumns._ID -> id
                            MediaStore.MediaColumns.DATA -> f.path
                            MediaStore.MediaColumns.DISPLAY_NAME -> f.name
                            MediaStore.MediaColumns.SIZE -> f.length()
                            else -> 0
                        }
                    })
                }
            }
        override fun getType(uri: Uri) = if ("video" in uri.pathSegments) "video/mp4" else "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        companion object { var photos = listOf<String>(); var videos = listOf<String>() }
    }

    private fun post(id: String) = backend.server.store().all("posts").single { it["postid"].asString == id }

    private fun posts(description: String) = backend.server.store().all("posts").filter { it["description"]?.asString == description }

    /**
     * Puts the files in the gallery, readable to the app. Their contents are handed to the content
     * resolver directly: the host JVM can't close the file descriptors a provider would open.
     */
    private fun gallery(photos: List<String> = listOf(), videos: List<String> = listOf()) {
        Gallery.photos = photos
        Gallery.videos = videos
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        for ((base, files) in listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI to photos, MediaStore.Video.Media.EXTERNAL_CONTENT_URI to videos))
            files.forEachIndexed { i, f -> shadowOf(app.contentResolver).registerInputStreamSupplier(ContentUris.withAppendedId(base, i + 1L)) { File(f).inputStream() } }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** A file in the device's camera folder. */
    private fun media(name: String) = File(app.cacheDir, "dcim/$name").apply { parentFile!!.mkdirs() }

    private fun photo(name: String) = media(name).apply {
        outputStream().use { Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    private fun shownDialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.txtMsg)?.text?.toString()

    /** My videos open the edit page with the video's id; it is shown once its title is filled in. */
    private fun openVideoEditPage(home: HomePageActivity, id: String): VideoEditPageFragment {
        val page = VideoEditPageFragment().apply { arguments = bundleOf("videoId" to id, "isVideoReady" to false) }
        home.addFragment(page, true, "VideoEdit", AnimationType.NONE)
        idleUntil { page.view?.findViewById<EditText>(R.id.editVideoTitle)?.takeIf { it.text.isNotEmpty() } }
        return page
    }

    /** The home screen's upload sheet, as its bottom upload button opens it. */
    private fun chooseUpload(home: HomePageActivity, option: Int) {
        home.showPostUploadOption(UploadAreaFrom.NORMAL)
        ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
    }

    @Test
    fun uploadChoiceIsRefusedOverTheDailyLimitOrWhileUploadIsOff() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        // Alex has already sent three videos today, the stand-in's daily video limit.
        val api = RetrofitClient.getClient()!!.create(UploadAPIService::class.java)
        repeat(3) { api.processVideoAfterUpload("bearer ${app.getToken()}", "uploads/early$it.mp4", 1).execute() }
        chooseUpload(home, R.id.videoLayout)
        assertEquals("You have reached your upload limit of 3", idleUntil { shownDialogText() })
        assertNull(shadowOf(home).nextStartedActivityForResult)

        // The realtime database's maintenance flag turns every kind of upload off, facts too.
        val flag = FirebaseDatabase.getInstance().getReference("android_maintenance/allow_video_upload")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAgree).performClick()
        flag.setValue(0)
        try {
            chooseUpload(home, R.id.factLayout)
            assertEquals("Upload is temporarily out of service. Please try again later.", idleUntil { shownDialogText() })
            assertTrue(home.supportFragmentManager.fragments.none { it is FactEditPageFragment })
        } finally {
            flag.setValue(1)
        }
    }

    @Test
    fun photoPostPickedInOrderIsUploadedAndGoesLive() {
        gallery(photos = listOf(photo("a.png"), photo("b.png"), photo("c.png")))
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
        // An '@' typed last opens the player search; the player picked is written in.
        val description = edit.requireView().findViewById<EditText>(R.id.edtPostDescription)
        description.setText("Two shots with @")
        edit.requireView().findViewById<EditText>(R.id.editSearch).setText("Bl")
        idleUntil { edit.requireView().findViewById<RecyclerView>(R.id.rvPlayerSearch).findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        edit.requireView().findViewById<View>(R.id.btnSavePostEdit).performClick()

        val post = idleUntil { posts("Two shots with @BlairB").firstOrNull()?.takeIf { it["status"].asString == "Published" } }
        val images = post["images"].asJsonArray.map { it.asString.substringAfter("/media/") }
        // Each key ends in the image's place, which is how the edit page orders them again.
        assertEquals(listOf("_0.png", "_1.png"), images.map { it.takeLast(6) })
        // The stand-in bucket holds both files under the keys the post was made live with.
        images.forEach { assertTrue(it, File(app.filesDir, "s3/vod-flab/$it").length() > 0) }
        // Each file's upload thread ends once the file is handed to the transfer.
        idleUntil { Thread.getAllStackTraces().keys.none { it.name == "upload" }.takeIf { it } }
    }

    @Test
    fun factPostIsWrittenThenEditedFromItsEditPage() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        chooseUpload(home, R.id.factLayout)
        val write = idleUntil { home.supportFragmentManager.fragments.filterIsInstance<FactEditPageFragment>().firstOrNull() }
        // An '@' typed last opens the player search; the player picked is written in.
        write.requireView().findViewById<EditText>(R.id.edtPostDescription).setText("Speedruns started in 1993, ask @")
        write.requireView().findViewById<EditText>(R.id.editSearch).setText("Bl")
        idleUntil { write.requireView().findViewById<RecyclerView>(R.id.rvPlayerSearch).findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        write.requireView().findViewById<View>(R.id.btnSavePostEdit).performClick()
        val fact = idleUntil { posts("Speedruns started in 1993, ask @BlairB").firstOrNull() }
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

    @Test
    fun videoIsSentToS3WithProgressThenProcessedOntoItsEditPage() {
        // The stand-in's 20-second clip, with a 300 kB 'free' box after it that players skip.
        val free = ByteBuffer.allocate(300_000).putInt(300_000).put("free".toByteArray()).array()
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(BackendServer::class.java.getResource("/clip.mp4")!!.readBytes() + free) }
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        // Every percentage the upload page shows.
        val shown = mutableListOf<String>()
        home.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                if (f is UploadVideoFragment) v.findViewById<TextView>(R.id.txtProgress).doAfterTextChanged { shown += it.toString() }
            }
        }, false)
        chooseUpload(home, R.id.videoLayout)
        val started = idleUntil { shadowOf(home).nextStartedActivityForResult }
        assertEquals(VideoPickerActivity::class.java.name, started.intent.component?.className)
        // A clip recorded from the picker comes back as a path.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("video", clip.path))

        val edit = idleUntil { home.supportFragmentManager.fragments.filterIsInstance<VideoEditPageFragment>().firstOrNull() }
        assertTrue(home.supportFragmentManager.fragments.none { it is UploadVideoFragment })
        assertEquals("100% ", shown.last())
        assertTrue(shown.toString(), shown.size > 2 && shown.map { it.trim('%', ' ').toInt() }.zipWithNext().all { (a, b) -> a <= b })
        val video = post(edit.requireArguments().getString("videoId")!!)
        assertEquals("Pending", video["status"].asString)
        assertEquals(1, video["feedtype"].asInt)
        // Its length, read from the uploaded file, is long enough for the players to count a view.
        assertEquals(20, video["duration"].asInt)
        // The server was told the key the stand-in bucket holds the clip under.
        val key = video["video"].asString.substringAfter("/media/")
        assertTrue(key, key.startsWith("uploads/") && key.endsWith(".mp4"))
        assertArrayEquals(clip.readBytes(), File(app.filesDir, "s3/vod-flab/$key").readBytes())
    }

    @Test
    fun sliceFromTheLibraryIsUploadedAsASlice() {
        gallery(videos = listOf(media("run.mp4").apply { writeBytes(ByteArray(200_000) { (it * 7).toByte() }) }.path))
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        chooseUpload(home, R.id.sliceLayout)
        val started = idleUntil { shadowOf(home).nextStartedActivityForResult }
        assertEquals(SlicePickerActivity::class.java.name, started.intent.component?.className)
        // The picker shows the library's newest video first, already chosen.
        val picker = Robolectric.buildActivity(SlicePickerActivity::class.java, started.intent).setup().visible().get()
        idleUntil { picker.findViewById<RecyclerView>(R.id.recyclerView_photos).adapter?.itemCount?.takeIf { it == 1 } }
        picker.findViewById<View>(R.id.textView_next).performClick()
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        val edit = idleUntil { home.supportFragmentManager.fragments.filterIsInstance<VideoEditPageFragment>().firstOrNull() }
        val slice = post(edit.requireArguments().getString("videoId")!!)
        assertEquals(2, slice["feedtype"].asInt)
        assertArrayEquals(File(Gallery.videos[0]).readBytes(), File(app.filesDir, "s3/vod-flab/" + slice["video"].asString.substringAfter("/media/")).readBytes())
        // The edit page speaks of a slice.
        assertEquals(app.getString(R.string.slice), idleUntil { edit.view?.findViewById<TextView>(R.id.txtTitle)?.text?.toString()?.ifEmpty { null } })
    }

    @Test
    fun videoDetailsAreEditedAndSaved() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        val page = openVideoEditPage(home, "v1")
        val view = page.requireView()
        val title = view.findViewById<EditText>(R.id.editVideoTitle)
        assertEquals("Pixel Dash world record", title.text.toString())
        // A new tag is typed and ended by a space.
        view.findViewById<EditText>(R.id.edtHashTags).apply { setText("glitch"); append(" ") }
        title.setText("Pixel Dash in 58s")
        view.findViewById<EditText>(R.id.edtVideoDescription).setText("New route through world 2")
        view.findViewById<Spinner>(R.id.spinnerAgeRestriction).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<View>(R.id.btnSaveVideoEdit).performClick()
        idleUntil {
            ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<TextView>(R.id.txtMsg)?.text == "Video saved" }
        }.findViewById<View>(R.id.btnAgree).performClick()

        val video = post("v1")
        assertEquals("Pixel Dash in 58s", video["title"].asString)
        assertEquals("New route through world 2", video["description"].asString)
        assertEquals(listOf("speedrun", "retro", "glitch"), video["tags"].asJsonArray.map { it.asString })
        assertEquals("13", video["age_restriction"].asString)
        idleUntil { page.takeIf { !it.isAdded } }
    }

    @Test
    fun tagsAreTakenOnceUpToTenAndRemovedByTheirCross() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        val view = openVideoEditPage(home, "v1").requireView()
        val field = view.findViewById<EditText>(R.id.edtHashTags)
        val chips = view.findViewById<RecyclerView>(R.id.rvHashTags)
        val tags = (chips.adapter as HashTagsAdapter).hashTags
        // A tag the video already has is dropped; a comma ends a tag as a space does.
        field.setText("retro ")
        (1..8).forEach { field.setText("t$it,") }
        assertEquals(listOf("speedrun", "retro") + (1..8).map { "t$it" }, tags)
        assertEquals("10/10", view.findViewById<TextView>(R.id.txtHashTagsCount).text.toString())
        // An eleventh is not taken and stays in the field.
        field.setText("extra ")
        assertEquals("extra ", field.text.toString())
        assertEquals(10, tags.size)

        // The first chip's cross removes it.
        idleUntil { chips.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.imgClose).performClick()
        assertEquals(listOf("retro") + (1..8).map { "t$it" }, tags)
        assertEquals("9/10", view.findViewById<TextView>(R.id.txtHashTagsCount).text.toString())
    }

    @Test
    fun tagWithAPercentSignShowsOnItsChip() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        val view = openVideoEditPage(home, "v1").requireView()
        view.findViewById<EditText>(R.id.edtHashTags).setText("100% ")
        // After the video's two tags.
        val chip = idleUntil { view.findViewById<RecyclerView>(R.id.rvHashTags).findViewHolderForAdapterPosition(2) }
        assertEquals("#100%", chip.itemView.findViewById<TextView>(R.id.txtTagName).text.toString())
    }

    @Test
    fun videoThumbnailIsUploadedThenTheVideoDeleted() {
        gallery(photos = listOf(photo("cover.png")))
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        val page = openVideoEditPage(home, "v1")
        val before = post("v1")["thumbnail"].asString
        page.requireView().findViewById<View>(R.id.cardVideoThumbnailUpload).performClick()
        val started = idleUntil { shadowOf(home).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.action)
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)))
        assertEquals("Thumbnail uploaded", idleUntil { shownDialogText() })
        val thumbnail = post("v1")["thumbnail"].asString
        assertTrue(thumbnail, thumbnail != before && URL(thumbnail).readBytes().isNotEmpty())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAgree).performClick()

        page.requireView().findViewById<View>(R.id.btnDelete).performClick()
        assertEquals("Video deleted", idleUntil { shownDialogText() })
        assertEquals("Deleted", post("v1")["status"].asString)
        // The dialog's OK leaves the page. The pop is run straight away: once the home feed shows
        // again, its post rows rebind themselves on every frame, so the looper never idles.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAgree).performClick()
        home.supportFragmentManager.executePendingTransactions()
        assertTrue(!page.isAdded)
    }

    @Test
    fun thumbnailNamedInCapitalsIsUploaded() {
        gallery(photos = listOf(photo("cover.PNG")))
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        openVideoEditPage(home, "v1").requireView().findViewById<View>(R.id.cardVideoThumbnailUpload).performClick()
        val started = idleUntil { shadowOf(home).nextStartedActivityForResult }
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)))
        assertEquals("Thumbnail uploaded", idleUntil { shownDialogText() })
    }

    @Test
    fun playerFoundFromAnAtInTheDescriptionIsMentioned() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        val page = openVideoEditPage(home, "v1")
        val view = page.requireView()
        val search = view.findViewById<View>(R.id.clEditPostSearch)
        val editArea = view.findViewById<View>(R.id.clVideoEditPost)
        val description = view.findViewById<EditText>(R.id.edtVideoDescription)
        assertEquals(View.GONE, search.visibility)
        // An '@' typed last opens the player search over the edit area; Back only closes it.
        description.setText("Raced @")
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(search.visibility, editArea.visibility))
        home.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(search.visibility, editArea.visibility))
        assertTrue(page.isAdded)

        description.setText("Raced with @")
        view.findViewById<EditText>(R.id.editSearch).setText("Ca")
        val results = view.findViewById<RecyclerView>(R.id.rvPlayerSearch)
        val row = idleUntil { results.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<TextView>(R.id.txtName).text == "CaseyDev" } }
        assertEquals(1, results.adapter!!.itemCount)
        row.performClick()
        assertEquals("Raced with @CaseyDev ", description.text.toString())
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(search.visibility, editArea.visibility))
    }

    @Test
    fun postIsSharedToADmContact() {
        listOf("u1" to "AlexPlays", "u2" to "BlairB").forEach { (uid, name) -> CometChat.createUser(User(uid, name), "key", null) }
        CometChat.login("u1", "key", null)
        // Alex has written to Blair before, so Blair is among Alex's DM contacts.
        CometChat.sendMessage(TextMessage("u2", "seen my run?", "user"), null)
        // A post's share option opens the sharing screen with its link.
        val link = "https://gamehub.example/video/v1"
        val sharing = Robolectric.buildActivity(SharingActivity::class.java, Intent(app, SharingActivity::class.java)
            .putExtra(Intent.EXTRA_TEXT, link)).setup().visible().get()
        val list = idleUntil { sharing.findViewById<RecyclerView>(R.id.rvConversations) }
        fun firstRow(): View? = list.findViewHolderForAdapterPosition(0)?.itemView
        val row = idleUntil { firstRow()?.takeIf { it.findViewById<TextView>(R.id.txtUserName).text == "BlairB" } }
        row.findViewById<TextView>(R.id.btnSendMsg).performClick()
        idleUntil { firstRow()?.findViewById<TextView>(R.id.btnSendMsg)?.takeIf { !it.isEnabled && it.text == app.getString(R.string.shared) } }

        // Blair's side of the chat ends with the link.
        var received: List<BaseMessage> = emptyList()
        CometChat.runAs("u2") {
            MessagesRequest.MessagesRequestBuilder().setUID("u1").setLimit(10).build().fetchPrevious(
                object : CometChat.CallbackListener<List<BaseMessage>>() {
                    override fun onSuccess(result: List<BaseMessage>) { received = result }
                    override fun onError(e: CometChatException) = throw AssertionError(e.message)
                })
        }
        idleUntil { received.lastOrNull() as? TextMessage }.let {
            assertEquals(link, it.text)
            assertEquals("u1", it.sender.uid)
        }
    }
}
