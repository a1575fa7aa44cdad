/*
 * Shows a list of videos as cards with a thumbnail, title, upload date, stats, a formatted
 * duration and a Select button that adds or removes the video from a selection. Each MyVideo in
 * myVideos goes to PostViewHolder.bind, which fills the card and sends taps to one clickListener
 * tagged ItemView or Select. The selected state is kept on the model's isSelected flag, so a
 * recycled holder redraws it from data. refreshAdapter adds new videos to the end of the shared
 * list and then redraws all rows.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvPlaylistSelectablePostItemBinding
import com.prinono.fruitlabapp.model.myPost.MyVideo
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.PlaylistPostAdapterClick
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.animateAlpha

/**
 * The context is used for Glide and for resource lookups while binding. myVideos is public and
 * mutable, so changes made from outside need a notify call before they appear.
 */
class PlayListSelectableVideoPostAdapter(
    private var context: Context,
    var myVideos: MutableList<MyVideo>,
    private val clickListener: (MyVideo?, PlaylistPostAdapterClick) -> Unit
) :
    RecyclerView.Adapter<PlayListSelectableVideoPostAdapter.PostViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        val binding: RvPlaylistSelectablePostItemBinding = RvPlaylistSelectablePostItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return PostViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return myVideos.size
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        val post = myVideos[position]
        holder.bind(context, post, clickListener)
    }

    class PostViewHolder(private val binding: RvPlaylistSelectablePostItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            video: MyVideo?,
            clickListener: (MyVideo?, PlaylistPostAdapterClick) -> Unit
        ) {
            // A failed thumbnail load shows the image_not_found drawable instead.
            GlideApp.with(context)
                .load(video?.thumbnail)
                .error(R.drawable.image_not_found)
                .into(binding.imgVideoThumbnail)
            binding.txtVideoTitle.text = video?.title
            binding.txtUploadedValue.text = Utils.dateFormatter(
                video?.uploaded,
                "dd MMM yyyy",
                "dd MMM yyyy hh:mm a"
            )
            binding.txtPipsEarnedValue.text = video?.flatPipsEarned
            binding.txtViewsValue.text = video?.flatNoOfViews
            binding.txtCommentsValue.text = video?.comments
            // This splits a count of seconds into hours, minutes and seconds. A null video or a
            // null duration counts as 0 and shows 00:00. For example, 3725 gives hours 1,
            // secondsLeft 125, minutes 2 and seconds 5.
            val duration: Int = video?.duration ?: 0
            val hours: Int = duration / 3600
            val secondsLeft = duration - hours * 3600
            val minutes = secondsLeft / 60
            val seconds = secondsLeft - minutes * 60
            // The hours field appears only when it is nonzero, so 3725 prints 01:02:05 while 125
            // prints 02:05.
            if (hours > 0)
                binding.txtDuration.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            else
                binding.txtDuration.text = String.format("%02d:%02d", minutes, seconds)

            // Both listeners are set again on each bind so that a recycled card reports the video
            // it currently shows.
            binding.root.setOnClickListener {
                it.animateAlpha()
                clickListener(video, PlaylistPostAdapterClick.ItemView)
            }
            binding.txtSelect.setOnClickListener {
                it.animateAlpha()
                // The flag on the model flips first, then the button restyles, then the listener
                // runs with the new isSelected value. With a null video nothing is stored, but the
                // button still toggles.
                val selected = video?.isSelected ?: false
                video?.isSelected = !selected
                selectPost(binding, !selected, context)
                clickListener(video, PlaylistPostAdapterClick.Select)
            }
            // This restores the button from the stored flag on every bind; without it a recycled
            // card would keep the style left by the previous video.
            selectPost(binding, video?.isSelected ?: false, context)
        }

        /**
         * When selected, the button shows the unselect label in captionGray2 on unselected_bg_3dp;
         * otherwise it shows the select label in defaultTextColor on white_rounded_bg.
         */
        private fun selectPost(
            binding: RvPlaylistSelectablePostItemBinding,
            selected: Boolean,
            context: Context
        ) {
            if (selected) {
                binding.txtSelect.text = context.getString(R.string.unselect)
                binding.txtSelect.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.captionGray2
                    )
                )
                binding.txtSelect.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.unselected_bg_3dp
                )
            } else {
                binding.txtSelect.text = context.getString(R.string.select)
                binding.txtSelect.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.defaultTextColor
                    )
                )
                binding.txtSelect.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.white_rounded_bg
                )
            }
        }
    }

    /**
     * New videos are added after the existing ones rather than replacing them, and
     * notifyDataSetChanged rebinds every row.
     */
    fun refreshAdapter(newGamesIPlays: List<MyVideo>) {
        myVideos.addAll(newGamesIPlays)
        notifyDataSetChanged()
    }
}
