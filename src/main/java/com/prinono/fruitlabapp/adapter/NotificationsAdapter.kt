/*
 * Shows a list of notifications, each row with an optional title, the message, the date, an
 * optional sender image loaded through Glide and a mark-as-read icon that is hidden once the item
 * is read. Taps on the row, the mark-as-read icon, the delete icon or the profile image each play
 * a fade animation. Each tap then reports the notification and a NotificationAdapterClick value to
 * the one callback the owner passes in. The adapter changes no data itself on a click. The list is
 * a mutable list held by the caller, and refreshAdapter appends to it before redrawing every row.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvNotificationsItemBinding
import com.prinono.fruitlabapp.model.notification.NotificationModel
import com.prinono.fruitlabapp.utility.NotificationAdapterClick
import com.prinono.fruitlabapp.utility.animateAlpha

class NotificationsAdapter(
    val reqManager: RequestManager,
    var notifications: MutableList<NotificationModel>,
    private val itemClickListener: (NotificationModel?, clickAction: NotificationAdapterClick) -> Unit

) : RecyclerView.Adapter<NotificationsAdapter.PlayerViewHolder>() {

    class PlayerViewHolder(private val binding: RvNotificationsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reqManager: RequestManager, notificationModel: NotificationModel?,
                 itemClickListener: (NotificationModel?, clickAction: NotificationAdapterClick) -> Unit) {

            // The title view collapses when the title is null or empty, so an empty string leaves
            // no blank gap. Both branches set visibility because a recycled row keeps whatever
            // state the previous item gave it.
            if(notificationModel?.content?.title != null && notificationModel.content?.title!!.isNotEmpty()) {
                binding.txtNotificationTitle.visibility = View.VISIBLE
                binding.txtNotificationTitle.text = notificationModel.content?.title
            } else {
                binding.txtNotificationTitle.visibility = View.GONE
            }
            binding.txtNotificationContent.text = notificationModel?.content?.message
            binding.txtDate.text = notificationModel?.createdDate

            // Only a null link hides the image. A non-null link is loaded with the normal user
            // profile drawable shown as a placeholder.
            if(notificationModel?.senderProfileImageLink != null) {
                binding.imgProfile.visibility = View.VISIBLE
                reqManager.load(notificationModel.senderProfileImageLink).placeholder(R.drawable.user_profile_normal).into(binding.imgProfile)
            } else {
                binding.imgProfile.visibility = View.GONE
            }

            // isRead is compared to 1, so any other value, and a null model, shows the
            // mark-as-read icon.
            if(notificationModel?.isRead == 1) {
                binding.imgMarkAsRead.visibility = View.GONE
            } else {
                binding.imgMarkAsRead.visibility = View.VISIBLE
            }
            // Listeners are set again on every bind, so a recycled view reports the notification
            // it now shows and not the one it showed before.
            binding.imgMarkAsRead.setOnClickListener {
                it.animateAlpha()
                itemClickListener.invoke(notificationModel, NotificationAdapterClick.MarkAsRead)
            }
            binding.imgDelete.setOnClickListener {
                it.animateAlpha()
                itemClickListener.invoke(notificationModel, NotificationAdapterClick.Delete)
            }
            binding.root.setOnClickListener {
                it.animateAlpha()
                itemClickListener.invoke(notificationModel, NotificationAdapterClick.ItemView)
            }
            // A profile tap reports ProfileImage only when a non-empty sender id exists. Otherwise
            // it reports ItemView, the same as a tap on the row. Both branches assign a listener
            // so the previous row's action never lingers.
            if(notificationModel?.senderUserId != null && notificationModel.senderUserId!!.isNotEmpty())
                binding.imgProfile.setOnClickListener {
                    it.animateAlpha()
                    itemClickListener.invoke(notificationModel, NotificationAdapterClick.ProfileImage)
                }
            else binding.imgProfile.setOnClickListener {
                it.animateAlpha()
                itemClickListener.invoke(notificationModel, NotificationAdapterClick.ItemView)
            }
        }
    }

    /**
     * New items are added after the existing ones rather than replacing them, so passing the same
     * page twice shows its rows twice. All rows are then redrawn.
     */
    fun refreshAdapter(newPlayers: List<NotificationModel>) {
        notifications.addAll(newPlayers)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val binding = RvNotificationsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlayerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        // RecyclerView passes a position from 0 up to getItemCount minus one, which indexes the
        // shared list directly.
        val player = notifications[position]
        holder.bind(reqManager, player, itemClickListener)
    }

}
