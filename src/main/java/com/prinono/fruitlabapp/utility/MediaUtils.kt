package com.prinono.fruitlabapp.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Media helpers: picking from the gallery, turning a picked Uri into a file that can be uploaded,
 * and the short sounds of chat and notifications.
 */
object MediaUtils {

    fun openGallery(activity: Activity?): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)

    /**
     * A file with the content of [uri]: the file itself for a file Uri, else a copy in the cache
     * folder under the document's name. Null when the content cannot be read.
     */
    fun getRealPath(context: Context, uri: Uri): File? {
        if (uri.scheme.equals("file", true)) return uri.path?.let { File(it) }
        return try {
            var name = "upload_${System.currentTimeMillis()}"
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) {
                    File(it.getString(0)).name.takeIf { n -> n.isNotEmpty() && n != "." && n != ".." }?.let { n -> name = n }
                }
            }
            val file = File(context.cacheDir, name)
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file
        } catch (e: Exception) {
            null
        }
    }

    fun getDataColumn(context: Context?, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        if (context == null || uri == null) return null
        return try {
            context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use {
                if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow("_data")) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    fun isExternalStorageDocument(uri: Uri): Boolean = uri.authority == "com.android.externalstorage.documents"

    fun isDownloadsDocument(uri: Uri): Boolean = uri.authority == "com.android.providers.downloads.documents"

    fun isMediaDocument(uri: Uri): Boolean = uri.authority == "com.android.providers.media.documents"

    /** Plays a raw sound once and frees the player when it ends. */
    fun playSendSound(context: Context?, rawId: Int) {
        context ?: return
        val player = MediaPlayer.create(context, rawId) ?: return
        player.setOnCompletionListener { it.release() }
        player.start()
    }
}
