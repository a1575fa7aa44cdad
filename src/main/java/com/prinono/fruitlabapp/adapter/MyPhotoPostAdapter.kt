/*
 * Shows the user's own photo posts in a RecyclerView list, one card per post. The adapter inflates
 * a row binding per holder and passes each post with the shared context, Glide RequestManager and
 * click callback into PhotoPostViewHolder.bind. bind loads the image, switches the card between a
 * repost look and an own-post look, fills the date, message, views and comments, and maps the
 * status to text and a colour. Taps on the row or on the edit/remove label go back to the caller
 * through the callback, tagged with a MyVideoPostAdapterClick value.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvMyPhotoPostItemBinding
import com.prinono.fruitlabapp.model.myPost.photo.MyPhotoPost
import com.prinono.fruitlabapp.utility.MyVideoPostAdapterClick
import com.prinono.fruitlabapp.utility.PhotoPostStatus
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.VideoStatus
import com.prinono.fruitlabapp.utility.animateAlpha

/**
 * myPhotoPosts is kept by reference and never copied, so refreshAdapter's in-place clear and
 * addAll also change the list object the caller passed in.
 */
class MyPhotoPostAdapter(
    private var context: Context,
    private val reqManager: RequestManager,
    var myPhotoPosts: MutableList<MyPhotoPost>,
    private val clickListener: (MyPhotoPost?, MyVideoPostAdapterClick) -> Unit,
) :
    RecyclerView.Adapter<MyPhotoPostAdapter.PhotoPostViewHolder>() {

    class PhotoPostViewHolder(private val binding: RvMyPhotoPostItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every branch sets text, listeners, colour and visibility again, because RecyclerView
         * reuses holders and any view left untouched would keep the previous post's state.
         */
        fun bind(context: Context, myPhotoPost: MyPhotoPost?,
                 reqManager: RequestManager,
                 clickListener: (MyPhotoPost?, MyVideoPostAdapterClick) -> Unit) {
            reqManager.load(myPhotoPost?.image)
                .into(binding.imgPhotoPost)

            // Only isRepost exactly 1 counts as a repost; 0, any other number or a null post takes
            // the own-post branch, which offers Edit instead of Remove.
            if (myPhotoPost?.isRepost == 1) {
                binding.txtEdit.text = context.getString(R.string.remove)
                binding.txtEdit.setOnClickListener { it.animateAlpha(); clickListener.invoke(myPhotoPost, MyVideoPostAdapterClick.Remove) }
                binding.cardMyPost.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.defaultTextColor
                    )
                )
                binding.groupOriginalPost.visibility = View.GONE
                binding.txtStatus.text = context.getString(R.string.reposted)
            } else {
                binding.txtEdit.text = context.getString(R.string.edit)
                binding.txtEdit.setOnClickListener { it.animateAlpha(); clickListener.invoke(myPhotoPost, MyVideoPostAdapterClick.Edit) }
                binding.cardMyPost.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.headerBlack
                    )
                )
                binding.groupOriginalPost.visibility = View.VISIBLE
                binding.txtStatus.text = context.getString(R.string.status_colon)

            }

            binding.txtUploadedValue.text =
                Utils.dateFormatter(myPhotoPost?.uploaded, "dd MMM yyyy", "yyyy-MM-dd HH:mm:ss")
            binding.txtMessage.text = myPhotoPost?.message
            binding.txtViewsValue.text = myPhotoPost?.flatNoOfViews
            binding.txtCommentsValue.text = myPhotoPost?.comments

            // The status is trimmed before it is compared, so surrounding spaces still match the
            // Listed or Unlisted values. Any other value is shown trimmed as it is, and a null
            // status shows an empty string.
            val status = when(myPhotoPost?.status?.trim()) {
               VideoStatus.Listed.value -> {
                   String.format("Listed in feed")

               }
                VideoStatus.Unlisted.value -> {
                    String.format("Unlisted from feed")
                }
                else -> {
                    myPhotoPost?.status?.trim() ?: ""
                }
            }

            binding.txtStatusValue.text = status
            // The colour check uses the untrimmed status and ignores case. It compares against
            // PhotoPostStatus.Listed rather than VideoStatus, so only that match turns green, and
            // null or any other value shows red.
            if (myPhotoPost?.status != null && myPhotoPost.status.equals(
                    PhotoPostStatus.Listed.value,
                    true
                )
            ) {
                binding.txtStatusValue.setTextColor(ContextCompat.getColor(context, R.color.green))
            } else {
                binding.txtStatusValue.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.errorRed
                    )
                )
            }
            // A tap on the whole row sends ItemView, which is separate from the Edit or Remove tap
            // on txtEdit.
            binding.root.setOnClickListener { it.animateAlpha();clickListener.invoke(myPhotoPost, MyVideoPostAdapterClick.ItemView) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoPostViewHolder {
        val binding = RvMyPhotoPostItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PhotoPostViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return myPhotoPosts.size
    }

    override fun onBindViewHolder(holder: PhotoPostViewHolder, position: Int) {
        val myPhotoPost = myPhotoPosts[position]
        holder.bind(context, myPhotoPost, reqManager, clickListener)
    }

    /**
     * Replaces the contents and redraws every row; an empty list leaves the adapter showing
     * nothing.
     */
    fun refreshAdapter(newGamesIPlays: List<MyPhotoPost>) {
        myPhotoPosts.clear()
        myPhotoPosts.addAll(newGamesIPlays)
        notifyDataSetChanged()
    }
}
