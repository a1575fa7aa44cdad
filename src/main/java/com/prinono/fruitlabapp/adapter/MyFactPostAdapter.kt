/*
 * Lists the user's own fact posts as cards and configures each card from two fields. isRepost
 * picks the action button's label and the card colour. status picks the status label and its
 * colour. Every tap goes through the single clickListener with a MyVideoPostAdapterClick value
 * naming the tapped part. refreshAdapter swaps the contents in place and redraws all rows.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvMyFactsPostItemBinding
import com.prinono.fruitlabapp.model.myPost.photo.MyPhotoPost
import com.prinono.fruitlabapp.utility.MyVideoPostAdapterClick
import com.prinono.fruitlabapp.utility.PhotoPostStatus
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.animateAlpha

class MyFactPostAdapter(
    private val context: Context,
    var myFactPosts: MutableList<MyPhotoPost>,
    private val clickListener: (MyPhotoPost?, MyVideoPostAdapterClick) -> Unit
) :
    RecyclerView.Adapter<MyFactPostAdapter.PhotoPostViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoPostViewHolder {
        val binding =
            RvMyFactsPostItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoPostViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return myFactPosts.size
    }

    override fun onBindViewHolder(holder: PhotoPostViewHolder, position: Int) {
        holder.bind(context, myFactPosts[position], clickListener)
    }

    fun refreshAdapter(newMyFactPosts: MutableList<MyPhotoPost>) {
        this.myFactPosts.clear()
        this.myFactPosts.addAll(newMyFactPosts)
        // There is no per-item diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    class PhotoPostViewHolder(private val binding: RvMyFactsPostItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(
            context: Context,
            myPhotoPost: MyPhotoPost?,
            clickListener: (MyPhotoPost?, MyVideoPostAdapterClick) -> Unit
        ) {
            binding.txtUploadedValue.text = Utils.dateFormatter(
                myPhotoPost?.uploaded,
                "dd MMM yyyy", "yyyy-MM-dd HH:mm:ss"
            )
            // Only a value of exactly 1 counts as a repost. A null post or any other value takes
            // the edit branch.
            if (myPhotoPost?.isRepost == 1) {
                binding.txtEdit.text = context.getString(R.string.remove)
                // Both branches set the label, listener, colour and visibility, so a recycled
                // holder never keeps state from the other branch.
                binding.txtEdit.setOnClickListener {
                    it.animateAlpha()
                    clickListener(myPhotoPost, MyVideoPostAdapterClick.Remove)
                }
                binding.cardMyPost.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.defaultTextColor)
                )
                binding.groupOriginalPost.visibility = View.GONE
                binding.txtStatus.text = context.getString(R.string.reposted)
            } else {
                binding.txtEdit.text = context.getString(R.string.edit)
                binding.txtEdit.setOnClickListener {
                    it.animateAlpha()
                    clickListener(myPhotoPost, MyVideoPostAdapterClick.Edit)
                }
                binding.cardMyPost.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.headerBlack)
                )
                binding.groupOriginalPost.visibility = View.VISIBLE
                binding.txtStatus.text = context.getString(R.string.status_colon)

            }
            binding.txtMessage.text = myPhotoPost?.message
            binding.txtCommentsValue.text = myPhotoPost?.comments

            // let is called without a safe call, so it also runs for a null status. Null matches
            // neither label and ends in the else branch as "". Label matching is exact and
            // case-sensitive on the trimmed text.
            val status = myPhotoPost?.status?.trim() .let {
                when (it) {
                    PhotoPostStatus.Listed.value -> {
                        String.format("Listed in feed")
                    }

                    PhotoPostStatus.Unlisted.value -> {
                        String.format("Unlisted from feed")
                    }

                    else -> {
                        // Unknown statuses are shown as trimmed raw text.
                        myPhotoPost?.status?.trim() ?: ""
                    }
                }
            }
            binding.txtStatusValue.text = status
            // The colour check ignores case but does not trim. Anything else, including null, is
            // shown in red.
            if (myPhotoPost?.status?.equals(PhotoPostStatus.Listed.value, true) == true) {
                binding.txtStatusValue.setTextColor(ContextCompat.getColor(context, R.color.green))
            } else {
                binding.txtStatusValue.setTextColor(ContextCompat.getColor(context, R.color.errorRed))
            }
            // Taps on txtEdit report Edit or Remove. A tap anywhere else on the card reports
            // ItemView.
            binding.root.setOnClickListener {
                it.animateAlpha()

                clickListener(myPhotoPost, MyVideoPostAdapterClick.ItemView)
            }
        }

    }
}
