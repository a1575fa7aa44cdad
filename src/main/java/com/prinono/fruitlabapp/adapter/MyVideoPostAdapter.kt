/*
 * Shows a user's own video posts as cards in a RecyclerView, one card per MyVideo in myVideos.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder passes the item at that
 * position, plus both callbacks, to the holder's bind, which fills in the thumbnail, title, upload
 * date, counters, duration and status. Taps on the edit/remove label go to clickListener with Edit
 * or Remove, and user toggles of the status switch go to statusChangeListener with the new checked
 * state. The mutable myVideos list is shared: refreshAdapter appends to it and getItemCount reads
 * its size.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvMyVideoPostItemBinding
import com.prinono.fruitlabapp.model.myPost.MyVideo
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.MyVideoPostAdapterClick
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.VideoStatus
import com.prinono.fruitlabapp.utility.animateAlpha

class MyVideoPostAdapter(private var context: Context,
                         var myVideos: MutableList<MyVideo>,
                         private val clickListener: (MyVideo?, MyVideoPostAdapterClick) -> Unit,
                         private val statusChangeListener: (MyVideo?, Boolean) -> Unit) :
    RecyclerView.Adapter<MyVideoPostAdapter.TopVideoViewHolder>() {


    class TopVideoViewHolder(private val binding: RvMyVideoPostItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context,
                 myVideo: MyVideo?,
                 clickListener: (MyVideo?, MyVideoPostAdapterClick) -> Unit,
                     statusChangeListener: (MyVideo?, Boolean) -> Unit) {

            // Clears any listener left by a recycled row first, so setting isChecked below cannot
            // report a toggle for this or a previous video.
            binding.switchStatus.setOnCheckedChangeListener(null)

            // Reposts get a Remove action, a different card colour and a hidden original-post
            // group. Everything else, including a null item, gets Edit.
            if (myVideo != null && myVideo.isRepost == 1){
                binding.txtEdit.text = context.getString(R.string.remove)
                binding.txtEdit.setOnClickListener { view ->
                    view.animateAlpha()
                    clickListener(myVideo, MyVideoPostAdapterClick.Remove)
                }
                binding.cardMyPost.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.defaultTextColor
                    )
                )
                binding.txtStatus.text = context.getString(R.string.reposted)
                binding.groupOriginalPost.visibility = View.GONE
            }
            else{
                binding.txtEdit.text = context.getString(R.string.edit)
                binding.txtEdit.setOnClickListener { view ->
                    view.animateAlpha()
                    clickListener(myVideo, MyVideoPostAdapterClick.Edit)
                }
                binding.cardMyPost.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.headerBlack
                    )
                )
                binding.txtStatus.text = context.getString(R.string.status_colon)
                binding.groupOriginalPost.visibility = View.VISIBLE
            }

            GlideApp.with(context)
                .load(myVideo?.thumbnail)
                .error(R.drawable.image_not_found)
                .into(binding.imgVideoThumbnail)
            binding.txtVideoTitle.text = myVideo?.title
            binding.txtUploadedValue.text = Utils.dateFormatter(
                myVideo?.uploaded,
                "dd MMM yyyy",
                "dd MMM yyyy HH:mm a"
            )
            binding.txtPipsEarnedValue.text = myVideo?.pipsEarned
            binding.txtViewsValue.text = myVideo?.views
            binding.txtCommentsValue.text = myVideo?.comments

            val videoStatus = myVideo?.status?.trim()
            // The label uses an exact, case-sensitive match against the enum values. Any other
            // status is shown trimmed as it is, and a null status shows an empty string.
            binding.txtStatusValue.text = if (videoStatus==VideoStatus.Listed.value) {
               String.format("Listed in feed")
            } else if (videoStatus==VideoStatus.Unlisted.value) {
                String.format("Unlisted from feed")
            }else{
                myVideo?.status?.trim() ?: ""
            }

            // Unlike the label above, colour and switch state use a case-insensitive match, so
            // only a Listed status turns green and checked.
            if (myVideo?.status != null && myVideo.status.trim().equals(VideoStatus.Listed.value,true)){
                binding.txtStatusValue.setTextColor(ContextCompat.getColor(context, R.color.green))
                binding.switchStatus.isChecked = true
            }else{
                binding.switchStatus.isChecked = false
                binding.txtStatusValue.setTextColor(ContextCompat.getColor(context, R.color.errorRed))
            }


            // Only listed or unlisted videos can be toggled
            val allowSwitching = myVideo?.status?.trim().equals(VideoStatus.Listed.value,true)
            || myVideo?.status?.trim().equals(VideoStatus.Unlisted.value,true)

            // Splits seconds into parts, for example 3725 gives 1 h, 2 min, 5 s and is shown as
            // "01:02:05", while 125 gives "02:05". A null duration shows "00:00".
            val totalSeconds = myVideo?.duration ?: 0
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60

            if(hours > 0){
                binding.txtDuration.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }
            else{
                binding.txtDuration.text = String.format("%02d:%02d", minutes, seconds)
            }

            // Re-enabled on every bind because a recycled view may have been disabled for an
            // earlier item.
            binding.switchStatus.isEnabled = true

            // The track drawable follows the isChecked value set above, so it must come after that
            // step. The listener is attached last, so only later user toggles call
            // statusChangeListener.
            if (allowSwitching){
                binding.switchStatus.trackDrawable = if (binding.switchStatus.isChecked) {
                    ContextCompat.getDrawable(context, R.drawable.switch_on)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.switch_off_red)
                }

                binding.switchStatus.setOnCheckedChangeListener { _, isChecked ->
                    statusChangeListener(myVideo, isChecked)
                }
            } else {
                // Any status other than Listed or Unlisted gets a disabled switch with no
                // listener.
                binding.switchStatus.trackDrawable = ContextCompat.getDrawable(context, R.drawable.switch_selector)
                binding.switchStatus.isEnabled = false
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopVideoViewHolder {
        val binding =
            RvMyVideoPostItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopVideoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return myVideos.size
    }

    override fun onBindViewHolder(holder: TopVideoViewHolder, position: Int) {
        // This local shadows the adapter's list field and holds a single item.
        val myVideos = myVideos[position]
        holder.bind(context, myVideos, clickListener, statusChangeListener)
    }

    /**
     * Appends to the existing list instead of replacing it, then rebinds every row through
     * notifyDataSetChanged.
     */
    fun refreshAdapter(newGamesIPlays: List<MyVideo>) {
        myVideos.addAll(newGamesIPlays)
        notifyDataSetChanged()
    }
}
