/*
 * Lists video gallery entries as thumbnails loaded through Glide, each with an optional duration
 * label and a tint overlay marking the selected entry. Binding draws an entry only from its own
 * fields. A tap hands the entry and its bound position to clickListener. refreshAdapter swaps the
 * contents of the backing list and redraws every row.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.databinding.RvVideoGalleryItemBinding
import com.prinono.fruitlabapp.model.gallery.VideoGallery
import com.prinono.fruitlabapp.utility.formatToDigitalClock

class VideoGalleryAdapter(
    private val reqManager: RequestManager,
    var videoGalleryList: MutableList<VideoGallery>,
    private val clickListener: (videoGallery: VideoGallery, position: Int) -> Unit
) : RecyclerView.Adapter<VideoGalleryAdapter.PhotoPostViewHolder>() {

    class PhotoPostViewHolder(private val binding: RvVideoGalleryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            reqManager: RequestManager,
            videoGallery: VideoGallery,
            clickListener: (videoGallery: VideoGallery, position: Int) -> Unit,
            position: Int
        ) {
            // The adapter never changes isCurrentlySelected itself, so moving the tint needs the
            // caller to update the entries and refresh.
            binding.viewTint.visibility = if (videoGallery.isCurrentlySelected) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                clickListener(
                    videoGallery,
                    position
                )
            }
            // A copy at 1% of full size is shown first, then the full image cross-fades in.
            // IMMEDIATE priority puts these loads ahead of lower-priority Glide requests.
            reqManager.load(videoGallery.uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(0.01f)
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .into(binding.imgGalleryThumbnail)

            // A zero duration hides the label, but its text is still set below.
            binding.txtDuration.visibility =
                if (videoGallery.duration == 0L) View.GONE else View.VISIBLE

            binding.txtDuration.text = videoGallery.duration.formatToDigitalClock()
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoPostViewHolder {
        return PhotoPostViewHolder(
            RvVideoGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return videoGalleryList.size
    }

    override fun onBindViewHolder(holder: PhotoPostViewHolder, position: Int) {
        holder.bind(reqManager, videoGalleryList[position], clickListener, position)
    }

    /**
     * The list given to the constructor is mutated in place rather than replaced, so any other
     * holder of that same list sees the new contents.
     */
    fun refreshAdapter(newvideoGalleryList: List<VideoGallery>) {
        videoGalleryList.clear()
        videoGalleryList.addAll(newvideoGalleryList)
        notifyDataSetChanged()
    }

}
