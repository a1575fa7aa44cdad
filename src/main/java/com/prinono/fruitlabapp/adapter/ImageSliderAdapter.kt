/*
 * Displays post images one per item, with all the Glide setup in bind. onBindViewHolder passes it
 * the string at each position and the shared RequestManager.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.prinono.fruitlabapp.databinding.ImageSliderItemBinding

class ImageSliderAdapter(
    private val postImages: List<String?>,
    private val reqManager: RequestManager
) :
    RecyclerView.Adapter<ImageSliderAdapter.DetailViewHolder>() {

    class DetailViewHolder(val binding: ImageSliderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(postImageUrl: String?, reqManager: RequestManager) {
            // A null entry is replaced by an empty string before loading. DiskCacheStrategy.ALL
            // caches both the source and the transformed result on disk. thumbnail(0.01f) first
            // shows a copy at 1% of the target size, and the cross-fade blends it into the full
            // image. waitForLayout makes the target wait until the view is laid out before it
            // reads its size.
            reqManager
                .load(postImageUrl ?: "")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(0.01f)
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .into(DrawableImageViewTarget(binding.imgSlider).waitForLayout())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val binding = ImageSliderItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        holder.bind(postImages[position], reqManager)
    }

    override fun getItemCount(): Int = postImages.size
}
