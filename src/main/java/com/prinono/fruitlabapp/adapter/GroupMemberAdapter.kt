/*
 * Shows a searchable list of chat group members. Each row gives the member's name, an online or
 * offline label, and a name color chosen by any moderator role the member has. memberList holds
 * the full set and filteredMemberList holds the rows on screen. refreshAdapter updates only the
 * full set, while resetAdapter and showGrpMemberList rebuild the shown rows from it and redraw. A
 * tap on a row hands that member's name, possibly null, to the supplied callback.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cometchat.pro.models.GroupMember
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvGrpMemberItemBinding
import com.prinono.fruitlabapp.model.juice.ChatModerator
import com.prinono.fruitlabapp.viewModel.ChatFragmentViewModel

class GroupMemberAdapter(
    private var context: Context,
    private var memberList: MutableList<GroupMember>,
    private val chatFragmentViewModel: ChatFragmentViewModel,
    private val clickListener: ((String?) -> Unit)
) : RecyclerView.Adapter<GroupMemberAdapter.ChannelViewHolder>() {

    /**
     * The rows actually displayed: getItemCount and onBindViewHolder read only this list, never
     * memberList.
     */
    private var filteredMemberList: MutableList<GroupMember> = mutableListOf()

    /**
     * Starts with every member shown, so the list is complete before any search runs.
     */
    init {
        filteredMemberList.clear()
        filteredMemberList.addAll(memberList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RvGrpMemberItemBinding.inflate(inflater, parent, false)
        return ChannelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filteredMemberList.count()
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val groupMember = filteredMemberList[position]
        holder.bind(context, groupMember, chatFragmentViewModel, clickListener)
    }

    /**
     * Replaces the full set without notifying or touching filteredMemberList, so the screen keeps
     * its old rows until resetAdapter or showGrpMemberList is called. memberList is the same
     * object the caller passed in, so this also rewrites the caller's list.
     */
    fun refreshAdapter(newGrpMemberList: List<GroupMember>) {
        memberList.clear()
        memberList.addAll(newGrpMemberList)
    }

    fun resetAdapter() {
        filteredMemberList.clear()
        filteredMemberList.addAll(memberList)
        notifyDataSetChanged()
    }

    /**
     * Keeps members whose name starts with query, ignoring case; an empty query matches every
     * member that has a name. Returns true when at least one member matched, which is the same as
     * the shown list being non-empty.
     */
    fun showGrpMemberList(query: String): Boolean {
        filteredMemberList.clear()
        var foundResult = false

        memberList.forEach {
            if (it?.name?.startsWith(query, true) == true) {
                filteredMemberList.add(it)
                foundResult = true
            }
        }

        if (filteredMemberList.count() > 1) {
            // Sorting ascending by status and then reversing gives descending order: "online"
            // sorts after "offline", so online members end up first.
            filteredMemberList.sortBy { member -> member?.status }
        }
        filteredMemberList.reverse()

        notifyDataSetChanged()
        return foundResult
    }

    // ViewHolder
    class ChannelViewHolder(private val binding: RvGrpMemberItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every branch sets both the text and the colors, because a recycled holder would
         * otherwise keep the previous member's label and colors.
         */
        fun bind(context: Context, groupMember: GroupMember?, chatFragmentViewModel: ChatFragmentViewModel, clickListener: ((String?) -> Unit)) {
            binding.txtMemberName.text = groupMember?.name

            if (groupMember?.status == "online") {
                binding.txtStatus.text = context.getText(R.string.online)
                binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
            } else {
                binding.txtStatus.text = context.getText(R.string.offline)
                binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
            }

            binding.root.setOnClickListener {
                clickListener(groupMember?.name)
            }

            // check if the user has any role in the group, to update name label color
            val chatModeratorList: List<ChatModerator?> = chatFragmentViewModel.chatModeratorList
            // userId is lowercased but uid is compared as stored. Only the first matching entry's
            // type picks the color, and any unlisted type or no match falls back to white.
            val filteredModeratorList = chatModeratorList.filter { it?.userId?.lowercase() == groupMember?.uid }
            if (filteredModeratorList.isNotEmpty()) {
                when (filteredModeratorList[0]?.type) {
                    "Master" -> binding.txtMemberName.setTextColor(ContextCompat.getColor(context, R.color.blue))
                    "Organizer" -> binding.txtMemberName.setTextColor(ContextCompat.getColor(context, R.color.orange))
                    "Moderator" -> binding.txtMemberName.setTextColor(ContextCompat.getColor(context, R.color.yellow))
                    "Staff" -> binding.txtMemberName.setTextColor(ContextCompat.getColor(context, R.color.green))
                    else -> binding.txtMemberName.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            } else {
                binding.txtMemberName.setTextColor(ContextCompat.getColor(context, R.color.white))
            }


        }
    }
}
