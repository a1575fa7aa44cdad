/*
 * Two lists work together: conversationList holds every conversation, and filterConversationList
 * is the subset shown in the rows. updateList and the filter rebuild the shown list from the full
 * one. update edits both lists, while receipts change only the shown rows, found by index. Each
 * row also asks the view model for the moderators to decide how the user's name and avatar look.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.cometchat.pro.models.Conversation
import com.cometchat.pro.models.MessageReceipt
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvDirectMsgItemBinding
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.setUserNameAvatarRankBgColor
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel
import java.util.Locale

/**
 * Lists one-to-one conversations. conversationList is the caller's own list, filled here, so the
 * caller's presence updates reach the rows; the rows show filterConversationList.
 */
class DirectMessagesAdapter(
    private val context: Context,
    private val requestManager: RequestManager,
    conversationList: List<Conversation>,
    private val directMessageActivityViewModel: DirectMessageActivityViewModel,
    private val clickListener: (Conversation) -> Unit,
    private val onLongPressListener: (Conversation) -> Unit
) : RecyclerView.Adapter<DirectMessagesAdapter.DMViewHolder>(), Filterable {
    /**
     * The cast keeps the caller's own list object, so changes made here reach the caller and the
     * other way round.
     */
    private val conversationList = conversationList as MutableList<Conversation>
    /**
     * A separate copy, so filtering never removes items from the caller's list.
     */
    private var filterConversationList: MutableList<Conversation> = ArrayList(conversationList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DMViewHolder(RvDirectMsgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Counts only the rows that pass the filter.
     */
    override fun getItemCount() = filterConversationList.size

    override fun onBindViewHolder(holder: DMViewHolder, position: Int) {
        holder.bind(context, requestManager, filterConversationList[position], directMessageActivityViewModel,
            clickListener, onLongPressListener)
    }

    /**
     * A first page replaces the list. A conversation already listed is replaced in place and a new
     * one is appended.
     */
    fun updateList(conversations: List<Conversation>, firstRequest: Boolean) {
        // A first page empties the list, and later pages merge into it.
        if (firstRequest) conversationList.clear()
        conversations.forEach { conversation ->
            val index = conversationList.indexOfFirst { it.conversationId == conversation.conversationId }
            if (index > -1) conversationList[index] = conversation else conversationList.add(conversation)
        }
        // The shown list is rebuilt from the full list, so any search in effect is dropped until
        // the filter runs again.
        filterConversationList = ArrayList(conversationList)
        notifyDataSetChanged()
    }

    /**
     * A conversation with a new message moves to the top with one more unread message, keeping
     * the presence already known for the user.
     */
    fun update(conversation: Conversation) {
        // Without a match, the conversation is simply added at the top with the unread count it
        // already has.
        val old = conversationList.firstOrNull { it.conversationId == conversation.conversationId }
        if (old != null) {
            conversationList.remove(old)
            filterConversationList.remove(old)
            // Example: an old count of 2 becomes 3. The count from the incoming conversation is
            // not used.
            conversation.unreadMessageCount = old.unreadMessageCount + 1
            (conversation.conversationWith as User).status = (old.conversationWith as User).status
        }
        // Inserted at index 0 of both lists, so the newest conversation is the first row.
        conversationList.add(0, conversation)
        filterConversationList.add(0, conversation)
        notifyDataSetChanged()
    }

    fun setDeliveredReceipts(messageReceipt: MessageReceipt) {
        forLastMessageTo(messageReceipt) { it.deliveredAt = messageReceipt.deliveredAt }
    }

    fun setReadReceipts(messageReceipt: MessageReceipt) {
        forLastMessageTo(messageReceipt) { it.readAt = messageReceipt.readAt }
    }

    /** Updates the last message of the conversation with the receipt's sender and redraws its row. */
    private fun forLastMessageTo(messageReceipt: MessageReceipt, action: (com.cometchat.pro.models.BaseMessage) -> Unit) {
        // Matched on the receipt sender's uid against each conversation's User. Searching
        // filterConversationList keeps the index equal to the adapter position passed to
        // notifyItemChanged.
        val index = filterConversationList.indexOfFirst {
            (it.conversationWith as? User)?.uid == messageReceipt.sender?.uid
        }
        if (index > -1) {
            // A conversation without a last message is skipped, but its row is still redrawn.
            filterConversationList[index].lastMessage?.let(action)
            notifyItemChanged(index)
        }
    }

    override fun getFilter(): Filter = object : Filter() {
        // Filter runs this off the main thread and publishResults on it. The query is lowercased
        // with Locale.ROOT, so "Ann" matches a name "Joanna".
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val query = charSequence.toString().lowercase(Locale.ROOT)
            val filterResults = FilterResults()
            filterResults.values = conversationList.filter {
                // An empty query keeps every conversation. The cast requires each conversation to
                // be with a User.
                query.isEmpty() || (it.conversationWith as User).name.orEmpty().lowercase(Locale.ROOT).contains(query)
            }.toMutableList()
            return filterResults
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Replaces the shown list with the filtered copy; conversationList is left as it was.
            filterConversationList = filterResults.values as MutableList<Conversation>
            notifyDataSetChanged()
        }
    }

    class DMViewHolder(private val binding: RvDirectMsgItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            reqManager: RequestManager,
            conversation: Conversation,
            directMessageActivityViewModel: DirectMessageActivityViewModel,
            clickListener: (Conversation) -> Unit,
            onLongPressListener: (Conversation) -> Unit
        ) {
            // Every row assumes a one-to-one conversation, and the cast needs conversationWith to
            // be a User.
            val user = conversation.conversationWith as User
            binding.txtUserName.text = user.name
            // Both branches set the text and color, so a recycled row never keeps the other
            // status.
            if (user.status == "online") {
                binding.txtStatus.text = context.getText(R.string.online)
                binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
            } else {
                binding.txtStatus.text = context.getText(R.string.offline)
                binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.captionGray2))
            }
            reqManager.load(user.avatar).apply(RequestOptions.circleCropTransform()).into(binding.imgAvatar)

            // sentAt is multiplied by 1000 before formatting, so 60 is passed as 60000. With no
            // last message the field is left empty.
            binding.txtDateTime.text = conversation.lastMessage?.let { Utils.getHeaderDate(it.sentAt * 1000) }.orEmpty()
            binding.txtUnreadMsgCount.text = conversation.unreadMessageCount.toString()
            binding.txtUnreadMsgCount.visibility = if (conversation.unreadMessageCount > 0) View.VISIBLE else View.GONE

            // Only the moderator's id is lowercased, so it matches when uid is already lowercase:
            // "ModA" matches uid "moda" but not "ModA".
            val moderator = directMessageActivityViewModel.getChatModerators().firstOrNull {
                it.userId.lowercase() == user.uid
            }
            if (moderator != null) {
                binding.imgUserType.visibility = View.VISIBLE
                context.setUserNameAvatarRankBgColor(binding.txtUserName, binding.imgAvatar, null, binding.imgUserType,
                    userType = moderator.cuType)
            } else {
                // Resets the background, badge and name color that a moderator row may have set
                // before this holder was recycled.
                binding.imgAvatar.background = ContextCompat.getDrawable(context, R.drawable.circle)
                binding.imgUserType.visibility = View.GONE
                binding.txtUserName.setTextColor(ContextCompat.getColor(context, R.color.captionGray2))
            }

            binding.root.setOnClickListener { clickListener(conversation) }
            binding.root.setOnLongClickListener {
                onLongPressListener(conversation)
                // Returning true consumes the long press, so the normal click does not also fire.
                true
            }
        }
    }
}
