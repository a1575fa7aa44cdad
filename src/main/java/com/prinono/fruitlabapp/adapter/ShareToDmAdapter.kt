/*
 * Feeds a RecyclerView of direct-message conversations that content can be shared into, using two
 * lists: conversationList holds every loaded conversation and filterConversationList holds the
 * rows actually shown. updateList merges pages into both lists, while update and remove change
 * only the shown rows. The Filter rebuilds the shown rows from the full list by user name.
 * DMViewHolder binds one row with name, online status, avatar, moderator badge and share button,
 * and reports taps through the two callbacks. After an empty search both fields point at the same
 * list, so later edits to the shown rows also reach the full list.
 */
package com.prinono.fruitlabapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvDmShareItemBinding
import com.prinono.fruitlabapp.model.share.CometConversationShareModel
import com.prinono.fruitlabapp.utility.ShareToDmAdapterClick
import com.prinono.fruitlabapp.utility.setUserNameAvatarRankBgColor
import com.prinono.fruitlabapp.viewModel.DirectMessageActivityViewModel
import java.util.Locale

class ShareToDmAdapter(
    private var context: Context,
    private var requestManager: RequestManager,
    private var conversationList: MutableList<CometConversationShareModel>,
    private val directMessageActivityViewModel: DirectMessageActivityViewModel,
    private val clickListener: (cometConversationShareModel: CometConversationShareModel, clickType: ShareToDmAdapterClick) -> Unit,
    private val onMessageLongPressListener: (cometConversationShareModel: CometConversationShareModel) -> Unit,

    ) : RecyclerView.Adapter<ShareToDmAdapter.DMViewHolder>() {
    /**
     * Starts as a copy, so until an empty search is published, edits here leave conversationList
     * untouched.
     */
    var filterConversationList = mutableListOf<CometConversationShareModel>()
    init {
        filterConversationList.addAll(conversationList)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DMViewHolder {
        val binding =
            RvDmShareItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return DMViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filterConversationList.size
    }

    override fun onBindViewHolder(holder: DMViewHolder, position: Int) {

        holder.bind(context, requestManager, filterConversationList[position], directMessageActivityViewModel, onMessageLongPressListener, clickListener)

    }

    /**
     * Merges one page of conversations into the shown rows. firstRequest clears both lists first,
     * so a reload starts over instead of stacking pages. A conversation already shown, compared by
     * equals, is replaced at its old position; a new one is appended; null entries are skipped.
     * Example: shown [A, B] and page [B', C], where B' equals B, gives [A, B', C].
     */
    fun updateList(conversationList: List<CometConversationShareModel?>, firstRequest:Boolean) {

        if (firstRequest){
            filterConversationList.clear()
            this.conversationList.clear()
        }

        for (i in conversationList.indices) {

            // Null entries never match here, since the shown list holds no nulls, so they fall to
            // the else branch and are dropped.
            if (filterConversationList.contains(conversationList[i])){
                val index = filterConversationList.indexOf(conversationList[i])
                filterConversationList.remove(conversationList[i])
                conversationList[i]?.let {  filterConversationList.add(index, it) }
            }else{
                conversationList[i]?.let { filterConversationList.add(it) }
            }

        }

        // While the shown rows are a separate list, the page is also merged into the full list so
        // an empty search still restores every conversation.
        if (this.conversationList !== filterConversationList) {
            for (item in conversationList.filterNotNull()) {
                val fullIndex = this.conversationList.indexOf(item)
                // Same replace-or-append rule as above, so the full list keeps its own order.
                if (fullIndex >= 0) this.conversationList[fullIndex] = item else this.conversationList.add(item)
            }
        }

        notifyDataSetChanged()
    }



    /**
     * Removes only from the shown rows; the full list loses the item only while both fields share
     * one list.
     */
    fun remove(conversation: CometConversationShareModel?) {
        val index = filterConversationList.indexOf(conversation)
        filterConversationList.remove(conversation)
        notifyItemRemoved(index)
    }

    /**
     * Moves a changed conversation to the top of the shown rows. A match is found by comparing
     * conversation objects. The old row is dropped, and the new one takes the old unread count
     * plus one and the old user status. Example: an old unread count of 2 gives the new row 3; an
     * old row with no conversation gives 0. An unmatched conversation is inserted at the top with
     * its own counts.
     */
    fun update(cometConversationShareModel: CometConversationShareModel) {
        if (filterConversationList.any { it.conversation == cometConversationShareModel.conversation }) {
            var index = filterConversationList.indexOfFirst { it.conversation == cometConversationShareModel.conversation }
            var temp = filterConversationList[index]
            filterConversationList.remove(temp)
            cometConversationShareModel.conversation?.unreadMessageCount = temp.conversation?.unreadMessageCount?.plus(1) ?: 0
            (cometConversationShareModel.conversation?.conversationWith as? User)?.status = (temp.conversation?.conversationWith as? User)?.status
            filterConversationList.add(0, cometConversationShareModel)
        }else{
            filterConversationList.add(0, cometConversationShareModel)

        }

        notifyDataSetChanged()

    }

    /**
     * Appends a non-null conversation without notifying the RecyclerView, so the row shows up on
     * the next notify call.
     */
    fun add(conversation: CometConversationShareModel?) {
        conversation?.let { filterConversationList.add(it) }
    }




    /**
     * When both fields share one list, this also empties what an empty search restores.
     */
    fun resetAdapterList() {
        filterConversationList.clear()
        notifyDataSetChanged()
    }


    class DMViewHolder(private val binding: RvDmShareItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds one row. Each branch sets every view it touches, because holders are recycled and
         * would otherwise keep a previous row's text, badge, colors or listeners. A row whose
         * conversation is null is left as it was.
         */
        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        fun bind(
            context: Context,
            reqManager: RequestManager,
            cometConversationShareModel: CometConversationShareModel,
            directMessageActivityViewModel: DirectMessageActivityViewModel,
            onMessageLongPressListener: (cometConversationShareModel: CometConversationShareModel) -> Unit,
            clickListener: (cometConversationShareModel: CometConversationShareModel, clickType: ShareToDmAdapterClick) -> Unit

            ) {
            val conversation = cometConversationShareModel.conversation
            if (conversation != null) {

                // Conversations not with a User get a blank row with no click handlers, so taps on
                // them never reach the callbacks.
                if (conversation.conversationWith !is User) {
                    binding.txtUserName.text = ""
                    binding.txtStatus.text = ""
                    reqManager.clear(binding.imgAvatar)
                    binding.imgUserType.visibility = View.GONE
                    binding.root.setOnClickListener(null)
                    binding.btnSendMsg.setOnClickListener(null)
                    binding.root.setOnLongClickListener(null)
                    return
                }


                // Any status other than exactly "online", including null, shows as offline.
                if ((conversation.conversationWith as User).status == "online") {
                    binding.txtStatus.text = context.getText(R.string.online)
                    binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
                }else{
                    binding.txtStatus.text = context.getText(R.string.offline)
                    binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.captionGray2))
                }

                binding.txtUserName.text = (conversation.conversationWith as User).name

                reqManager
                    .load((conversation.conversationWith as User).avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.imgAvatar)



                // The stored userId is lowercased, but the uid is compared as it is; the first
                // match's cuType styles the name, avatar and badge.
                var chatModerator = directMessageActivityViewModel.chatModerators?.filter { it?.userId?.lowercase() == (conversation.conversationWith as User).uid }
                if (chatModerator?.isNotEmpty() == true){
                    val moderator=chatModerator?.get(0)
                    binding.imgUserType.visibility=View.VISIBLE
                    context.setUserNameAvatarRankBgColor(binding.txtUserName, binding.imgAvatar, null ,binding.imgUserType, userType = moderator?.cuType)
                }else{
                    // Resets the avatar background, badge and name color that a moderator row may
                    // have set on this recycled holder.
                    binding.imgAvatar.background =
                        ContextCompat.getDrawable(context, R.drawable.circle)
                    binding.imgUserType.visibility= View.GONE
                    binding.txtUserName.setTextColor(ContextCompat.getColor(context, R.color.captionGray2))
                }


              // Already shared conversations get a disabled button, so only rows not yet shared
              // can fire the Share callback from it.
              if (cometConversationShareModel.isShared){
                  binding.btnSendMsg.isEnabled = false
                  binding.btnSendMsg.text = context.getString(R.string.shared)
              }  else{
                  binding.btnSendMsg.isEnabled = true
                  binding.btnSendMsg.text = context.getString(R.string.share)
              }

                binding.root.setOnClickListener {
                    clickListener(cometConversationShareModel, ShareToDmAdapterClick.ItemView)
                }

                binding.btnSendMsg.setOnClickListener {
                    clickListener(cometConversationShareModel, ShareToDmAdapterClick.Share)
                }

                // Returning true consumes the long press, so it is not also delivered as a normal
                // click.
                binding.root.setOnLongClickListener{
                    onMessageLongPressListener(cometConversationShareModel)
                    true
                }
            }
        }
    }

    /**
     * Each read of this property builds a new Filter. Android runs performFiltering off the main
     * thread and publishResults on it, so the list swap and notify happen on the UI thread.
     */
    val filter: Filter get() {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query brings back the full list. Otherwise matching starts from the
                // full list, so each query is matched against every conversation.
                val resultList = if (charString.isEmpty()) {
                    conversationList
                } else {
                    val filteredList = mutableListOf<CometConversationShareModel>()
                    for (row in conversationList) {
                        // Only one-to-one user conversations can match; rows of other types drop
                        // out of any non-empty search.
                        if (row.conversation?.conversationType == "user") {
                            // Case-insensitive substring test on the user name, lowercased with
                            // Locale.ROOT so results do not vary with the device language.
                            // Example: "Ann" matches "Joanna".
                            if ((row.conversation?.conversationWith as User).name.lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT))) { // search text
                                filteredList.add(row) // filter items
                            }

                        }
                    }
                    filteredList as MutableList<CometConversationShareModel>
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Replaces the shown list with the result. For an empty query this is
                // conversationList itself, so from then on both fields are one list.
                filterConversationList = filterResults.values as MutableList<CometConversationShareModel>
                notifyDataSetChanged()
            }
        }
    }

}
