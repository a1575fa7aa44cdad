/*
 * Holds one gallery video's URI, name, duration, size and mutable selection flag.
 */
package com.prinono.fruitlabapp.model.gallery

import android.net.Uri

data class VideoGallery(
  val uri: Uri,
  val name: String,
  val duration: Long,
  val size: Int,
  var isCurrentlySelected: Boolean = false
)
