/*
 * Shows the images chosen for a post being edited, one per item, each with an edit button that
 * reports the image's string and position to the caller. onBindViewHolder passes the position and
 * list size into bind, which uses them to choose the scale type and to build the click callback.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.databinding.RvImagePostEditSliderItemBinding

class ImagePostEditURISliderAdapter(
    private val imageURIs: List<String>,
    private val reqManager: RequestManager,
    private val editClickListener: (uri: String, pos: Int) -> Unit
) : RecyclerView.Adapter<ImagePostEditURISliderAdapter.ImagePostEditURIViewHolder>() {

    class ImagePostEditURIViewHolder(private val binding: RvImagePostEditSliderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            postImageUrl: String,
            reqManager: RequestManager,
            editClickListener: (uri: String, pos: Int) -> Unit,
            pos: Int,
            size: Int
        ) {
            try {
                // Only a lone image is switched to CENTER_CROP; with two or more images the view
                // keeps the scale type it already has.
                if (pos == 0 && size == 1)
                    binding.imgSlider.scaleType = ImageView.ScaleType.CENTER_CROP
                reqManager
                    .load(postImageUrl)
                    .into(binding.imgSlider)
                // The position is captured at bind time, so the callback receives the index the
                // item had when it was last bound.
                binding.imgEditImage.visibility = View.VISIBLE
                binding.imgEditImage.setOnClickListener {
                    editClickListener(postImageUrl, pos)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePostEditURIViewHolder {
        val binding = RvImagePostEditSliderItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImagePostEditURIViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImagePostEditURIViewHolder, position: Int) {
        holder.bind(
            postImageUrl = imageURIs[position],
            reqManager = reqManager,
            editClickListener = editClickListener,
            pos = position,
            size = imageURIs.size
        )
    }

    override fun getItemCount(): Int = imageURIs.size
}
