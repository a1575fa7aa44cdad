/*
 * Shows a list of photo posts as cards with a thumbnail, title, upload date, stats and a Select
 * button that adds or removes the post from a selection. The adapter passes each MyPhotoPost from
 * myPhotoPosts to PostViewHolder.bind, which fills the card and sends both kinds of tap to the one
 * clickListener, tagged ItemView or Select. Selection is stored on each post's isSelected flag,
 * not in the view, so recycled holders can redraw it from data. refreshAdapter adds new posts to
 * the end of the shared list and redraws every row.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvPlaylistSelectablePostItemBinding
import com.prinono.fruitlabapp.model.myPost.photo.MyPhotoPost
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.PlaylistPostAdapterClick
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.animateAlpha

/**
 * The context is kept for Glide and for resource lookups during binding. myPhotoPosts is public
 * and mutable, so any change made from outside needs a notify call before it shows on screen.
 */
class PlayListSelectablePhotoPostAdapter(
    private var context: Context,
    var myPhotoPosts: MutableList<MyPhotoPost>,
    private val clickListener: (MyPhotoPost?, PlaylistPostAdapterClick) -> Unit
) :
    RecyclerView.Adapter<PlayListSelectablePhotoPostAdapter.PostViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        val binding: RvPlaylistSelectablePostItemBinding = RvPlaylistSelectablePostItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return PostViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return myPhotoPosts.size
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        val post = myPhotoPosts[position]
        holder.bind(context, post, clickListener)
    }

    class PostViewHolder(private val binding: RvPlaylistSelectablePostItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            post: MyPhotoPost?,
            clickListener: (MyPhotoPost?, PlaylistPostAdapterClick) -> Unit
        ) {
            // The thumbnail loads through the app's Glide entry point, and the image_not_found
            // drawable is shown if the load fails.
            GlideApp.with(context)
                .load(post?.thumbnail)
                .error(R.drawable.image_not_found)
                .into(binding.imgVideoThumbnail)
            binding.txtVideoTitle.text = post?.title
            binding.txtUploadedValue.text = Utils.dateFormatter(
                post?.uploaded,
                "dd MMM yyyy",
                "dd MMM yyyy hh:mm a"
            )
            binding.txtPipsEarnedValue.text = post?.flatPipsEarned
            binding.txtViewsValue.text = post?.flatNoOfViews
            binding.txtCommentsValue.text = post?.comments
            // Listeners are set again on every bind, so a recycled card reports the post it shows
            // now and not the one it showed before.
            binding.root.setOnClickListener {
                it.animateAlpha()
                clickListener(post, PlaylistPostAdapterClick.ItemView)
            }
            binding.txtSelect.setOnClickListener {
                it.animateAlpha()
                // The stored flag flips first, then the button restyles, then the listener runs,
                // so the listener already sees the new isSelected value. With a null post nothing
                // is stored, but the button still changes.
                val selected = post?.isSelected ?: false
                post?.isSelected = !selected
                selectPost(binding, !selected, context)
                clickListener(post, PlaylistPostAdapterClick.Select)
            }
            // This applies the stored state on every bind; without it a recycled card would keep
            // the previous post's button style.
            selectPost(binding, post?.isSelected ?: false, context)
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
                this.binding.txtSelect.setTextColor(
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
     * This appends rather than replaces, so each call adds a page after the existing items;
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun refreshAdapter(newGamesIPlays: List<MyPhotoPost>) {
        myPhotoPosts.addAll(newGamesIPlays)
        notifyDataSetChanged()
    }
}
