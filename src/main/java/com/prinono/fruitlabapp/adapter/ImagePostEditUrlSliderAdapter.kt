/*
 * Shows a read-only row of post images from a list whose entries may be null, loading each present
 * entry through the shared RequestManager. It reuses the edit slider's item layout but binds only
 * the image view.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.databinding.RvImagePostEditSliderItemBinding

class ImagePostEditUrlSliderAdapter(
    private val imageUrls: List<String?>,
    private val reqManager: RequestManager
) : RecyclerView.Adapter<ImagePostEditUrlSliderAdapter.ImagePostEditURIViewHolder>() {

    class ImagePostEditURIViewHolder(val binding: RvImagePostEditSliderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            reqManager: RequestManager,
            postImageUrl: String
        ) {
            reqManager
                .load(postImageUrl)
                .into(binding.imgSlider)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImagePostEditURIViewHolder {
        val binding = RvImagePostEditSliderItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImagePostEditURIViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ImagePostEditURIViewHolder, position: Int
    ) {
        // A null entry cancels any pending load and clears the image view, so a recycled holder
        // stops showing the image from its previous position.
        imageUrls[position]?.let {
            holder.bind(
                reqManager = reqManager,
                postImageUrl = it
            )
        } ?: reqManager.clear(holder.binding.imgSlider)
    }

    override fun getItemCount(): Int = imageUrls.size
}
