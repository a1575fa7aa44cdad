/*
 * Shows product gallery images in a RecyclerView, loading one image URL per row with Glide. The
 * adapter keeps the exact list it was given, and refreshAdapter clears and refills that same list
 * in place, so the caller's list changes along with the rows.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinono.fruitlabapp.databinding.RvProductGalleryItemBinding
import com.prinono.fruitlabapp.utility.GlideApp

class ProductGalleryAdapter(
    private var context: Context,
    private var galleryImages: MutableList<String>
) : RecyclerView.Adapter<ProductGalleryAdapter.ChannelViewHolder>() {

    class ChannelViewHolder(private val binding: RvProductGalleryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            galleryImageUrl: String?
        ) {

            // bind accepts a nullable URL and loads an empty string in place of null.
            GlideApp.with(context).load(galleryImageUrl ?: "")
                .into(binding.imgProductGallery)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding =
            RvProductGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return galleryImages.size
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val galleryImageUrl = galleryImages[position]
        holder.bind(
            context, galleryImageUrl
        )
    }


    /**
     * Replaces the contents: the list is cleared first, and a null argument leaves the gallery
     * empty. Every row is then redrawn.
     */
    fun refreshAdapter(newGalleryImages: List<String>?) {
        galleryImages.clear()
        newGalleryImages?.let { galleryImages.addAll(it) }
        notifyDataSetChanged()
    }
}
