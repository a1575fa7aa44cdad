/*
 * Shows a searchable list of users as RecyclerView rows. Each row has an online status, an avatar,
 * a moderator badge and a share button whose label and enabled state follow the item's isShared
 * flag. The adapter keeps two lists: conversationList is the source that the filter searches, and
 * filterConversationList is what getItemCount and onBindViewHolder read. updateList, update,
 * refreshAdapter, remove, add and resetAdapterList edit these lists, and most of them then notify
 * the RecyclerView, while publishResults swaps in the filtered list. Row taps, share-button taps
 * and long presses go back to the caller through the two constructor lambdas.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvDmShareItemBinding
import com.prinono.fruitlabapp.model.share.CometUserShareModel
import com.prinono.fruitlabapp.utility.ShareToDmAdapterClick
import com.prinono.fruitlabapp.utility.setUserNameAvatarRankBgColor
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel
import java.util.ArrayList
import java.util.Locale


class ShareToFindPlayersAdapter(
    private var context: Context,
    private var requestManager: RequestManager,
    private var conversationList: MutableList<CometUserShareModel>,
    private  val directMessageActivityViewModel: DirectMessageActivityViewModel,
    private val clickListener: (cometUserShareModel: CometUserShareModel, clickType: ShareToDmAdapterClick) -> Unit,
    private val onMessageLongPressListener: (cometUserShareModel: CometUserShareModel) -> Unit
) : RecyclerView.Adapter<ShareToFindPlayersAdapter.DMViewHolder>() {


    /**
     * Starts as a separate copy of the constructor list, so edits to one list leave the other
     * unchanged until a method reassigns a reference.
     */
    var filterConversationList: MutableList<CometUserShareModel> = ArrayList(conversationList)

    class DMViewHolder(private val binding: RvDmShareItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Rows are recycled, so every branch below sets both states of each view, and no status,
        // color, badge or button state carries over from the item shown before.
        fun bind(
            context: Context,
            reqManager: RequestManager,
            cometUserShareModel: CometUserShareModel,
            directMessageActivityViewModel: DirectMessageActivityViewModel,
            onMessageLongPressListener: (cometUserShareModel: CometUserShareModel) -> Unit,
            clickListener: (cometUserShareModel: CometUserShareModel, clickType: ShareToDmAdapterClick) -> Unit
        ) {

            val conversation = cometUserShareModel.conversation

            // Any status other than the exact string "online" shows as offline in gray, and so
            // does a null conversation.
            if (conversation?.status == "online") {
                binding.txtStatus.text = context.getText(R.string.online)
                binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
            } else {
                binding.txtStatus.text = context.getText(R.string.offline)
                binding.txtStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.captionGray2
                    )
                )
            }

            binding.txtUserName.text = conversation?.name

            reqManager
                .load(conversation?.avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgAvatar)


            // Moderators whose lowercased user id matches this user's uid
            val chatModerators = directMessageActivityViewModel.chatModerators.filter { m ->
                m?.userId?.lowercase() == conversation?.uid
            }

            // When several moderators match, only the first one's cuType sets the name color, the
            // avatar background and the badge.
            if (chatModerators.isNotEmpty()) {
                val chatModerator = chatModerators[0]
                binding.imgUserType.visibility = View.VISIBLE
                context.setUserNameAvatarRankBgColor(
                    txtUsername = binding.txtUserName,
                    imgAvatar = binding.imgAvatar,
                    imgRank = null,
                    imgUserType = binding.imgUserType,
                    userType = chatModerator?.cuType
                )
            } else {
                // Non-moderators get the plain circle background, a hidden badge and a gray name,
                // which clears any moderator styling left on a recycled row.
                binding.imgAvatar.background = ContextCompat.getDrawable(context,R.drawable.circle)
                binding.imgUserType.visibility = View.GONE
                binding.txtUserName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.captionGray2
                    )
                )
            }

            // A shared item keeps its button disabled and labelled as shared, so the Share click
            // below cannot fire for it.
            if (cometUserShareModel.isShared) {
                binding.btnSendMsg.isEnabled = false
                binding.btnSendMsg.text = context.getString(R.string.shared)
            } else {
                binding.btnSendMsg.isEnabled = true
                binding.btnSendMsg.text = context.getString(R.string.share)
            }

            binding.root.setOnClickListener {
                clickListener.invoke(cometUserShareModel, ShareToDmAdapterClick.ItemView)
            }

            binding.btnSendMsg.setOnClickListener {
                clickListener.invoke(cometUserShareModel, ShareToDmAdapterClick.Share)
            }

            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            binding.root.setOnLongClickListener {
                onMessageLongPressListener(cometUserShareModel)
                return@setOnLongClickListener true
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DMViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val itemBinding = RvDmShareItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DMViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return filterConversationList.size
    }

    override fun onBindViewHolder(holder: DMViewHolder, position: Int) {
        holder.bind(
            context,
            requestManager,
            filterConversationList[position],
            directMessageActivityViewModel,
            onMessageLongPressListener,
            clickListener
        )
    }

    /**
     * With firstRequest, both lists are cleared first. Incoming items then merge into
     * filterConversationList: an item already present, compared by equals, is replaced at its old
     * index, a new item is appended, and null entries are skipped. Example: current [A, B] and
     * incoming [B', C], where B' equals B, give [A, B', C].
     */
    fun updateList(conversationList: List<CometUserShareModel?>, firstRequest: Boolean) {
        if (firstRequest) {
            this.filterConversationList.clear()
            this.conversationList.clear()
        }

        for (i in 0 until conversationList.size) {
            if (filterConversationList.contains(conversationList[i])) {
                val temp =
                    filterConversationList.indexOf(conversationList[i])
                filterConversationList.remove(conversationList[i])
                conversationList[i]?.let { filterConversationList.add(temp, it) }
            } else {
                conversationList[i]?.let { filterConversationList.add(it) }
            }
        }
        // After this line both properties refer to the same list object, so the filter searches
        // exactly the rows now shown.
        this.conversationList = this.filterConversationList
        notifyDataSetChanged()
    }

    fun remove(conversation: CometUserShareModel?) {
        // The index is read before removal so that notifyItemRemoved reports the row's old
        // position.
        val index = filterConversationList.indexOf(conversation)
        filterConversationList.remove(conversation)
        notifyItemRemoved(index)
    }

    /**
     * Items match by their conversation field rather than by whole-item equality. Either way the
     * new item ends up at index 0, so the latest update shows first. Example: [A, B, C] with an
     * update for B's conversation gives [B', A, C].
     */
    fun update(cometUserShareModel: CometUserShareModel) {
        if (filterConversationList.any { it.conversation == cometUserShareModel.conversation }) {
            val conversation =
                filterConversationList[filterConversationList.indexOfFirst { it.conversation == cometUserShareModel.conversation }]
            // Remove the old item and add the new one at the top.
            filterConversationList.remove(conversation)
            filterConversationList.add(0, cometUserShareModel)
        } else {
            filterConversationList.add(0, cometUserShareModel)
        }
        notifyDataSetChanged()
    }

    /**
     * conversationList keeps its own list object and is refilled, while filterConversationList
     * becomes a new copy, so the two lists are independent afterwards.
     */
    fun refreshAdapter(conversationList: List<CometUserShareModel>) {
        filterConversationList.clear()
        this.conversationList.clear()
        this.conversationList.addAll(conversationList)
        filterConversationList = ArrayList(conversationList)
        notifyDataSetChanged()
    }

    /**
     * Nothing is notified here, so the appended row appears only after a later refresh of the
     * adapter.
     */
    fun add(conversation: CometUserShareModel?) {
        conversation?.let {
            filterConversationList.add(it)
        }
    }

    /**
     * Only the shown list is emptied and conversationList is kept, so a later empty filter query
     * brings the rows back.
     */
    fun resetAdapterList() {
        filterConversationList.clear()
        notifyDataSetChanged()
    }

    /**
     * The custom getter builds a new Filter object on every read.
     */
    val filter: Filter
        get() = object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query restores conversationList. A non-empty query searches
                // conversationList, so a shorter query finds every row that matches it.
                val filteredResult: MutableList<CometUserShareModel> = if (charString.isEmpty()) {
                    conversationList
                } else {
                    val filteredList: MutableList<CometUserShareModel> =
                        ArrayList()
                    for (item in conversationList) {
                        // Matching is a case-insensitive substring test on the name, lowercased
                        // with Locale.ROOT, and items with a null conversation or name never
                        // match. Example: the query "Ann" matches "joanna".
                        if (item.conversation?.name?.lowercase(Locale.ROOT)
                                ?.contains(charString.lowercase(Locale.ROOT)) == true
                        ) {
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredResult
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The cast holds because performFiltering always stores a MutableList. An empty
                // query makes filterConversationList the same object as conversationList.
                filterConversationList = filterResults.values as MutableList<CometUserShareModel>
                notifyDataSetChanged()
            }
        }
}
