/*
 * The adapter holds the caller's list itself, so refreshAdapter refills that same list and the
 * caller sees the new contents. Each bind sets every row field, including visibility, because
 * holders are reused between positions.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.databinding.RvChannelItemHolderBinding
import com.prinono.fruitlabapp.model.juice.GroupChat

/**
 * Lists the Juice chat channels (CometChat groups) from the server; a tap selects one.
 */
class ChannelAdapter(
    private val requestManager: RequestManager,
    private val channels: MutableList<GroupChat>,
    private val clickListener: (GroupChat) -> Unit
) : RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChannelViewHolder(RvChannelItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = channels.size

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // The last row is flagged so its divider hides. With 3 channels, only position 2 passes
        // true.
        holder.bind(requestManager, channels[position], position == channels.size - 1, clickListener)
    }

    /**
     * Clears and refills in place, and then redraws every row.
     */
    fun refreshAdapter(newChannels: List<GroupChat>) {
        channels.clear()
        channels.addAll(newChannels)
        notifyDataSetChanged()
    }

    class ChannelViewHolder(private val binding: RvChannelItemHolderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(requestManager: RequestManager, channel: GroupChat, lastItem: Boolean, clickListener: (GroupChat) -> Unit) {
            binding.txtChannelName.text = channel.grpName
            requestManager.load(channel.iconUrlAbsolute).into(binding.imgGrpType)
            // A null count is shown as 0 and hides the badge. For example, 4 shows "4" and 0 shows
            // nothing.
            val unread = channel.unReadMessageCount ?: 0
            binding.txtUnreadMsgCount.text = unread.toString()
            binding.txtUnreadMsgCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
            binding.dividerChannel.visibility = if (lastItem) View.GONE else View.VISIBLE
            // The listener captures this bind's channel, so a recycled holder reports the channel
            // it now shows.
            binding.container.setOnClickListener { clickListener(channel) }
        }
    }
}
