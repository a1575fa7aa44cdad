/*
 * Lists award emblems in a RecyclerView. Each row loads its image through the shared Glide
 * RequestManager and shows the emblem's data_content as both tooltip and caption. Tapping an image
 * fades it back in and gives the caller's listener the emblem value, not the whole model.
 * refreshAdapter swaps the list contents in place and redraws all rows.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.databinding.RvAwardsItemBinding
import com.prinono.fruitlabapp.model.players.EmblemModel

class AwardsAdapter(
    private var reqManager: RequestManager,
    private var emblems: MutableList<EmblemModel>,
    private val clickListener: (String?) -> Unit
) : RecyclerView.Adapter<AwardsAdapter.ChannelViewHolder>() {

    class ChannelViewHolder(private val binding: RvAwardsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            emblemModel: EmblemModel?,
            reqManager: RequestManager,
            clickListener: (String?) -> Unit,
        ) {

            // Glide's into() cancels any earlier load on the same ImageView, so a recycled row is
            // not later overwritten by the emblem it showed before.
            reqManager.load(emblemModel?.emblem)
                .into(binding.imgAward)
            TooltipCompat.setTooltipText(binding.imgAward, emblemModel?.data_content)
            binding.tvAward.text = emblemModel?.data_content
            binding.imgAward.setOnClickListener {
                // Fade the tapped award back in
                it.alpha = 0.0f
                it.visibility = View.VISIBLE
                it.animate().alpha(1.0f).setDuration(300L).setListener(null)
                // Only the emblem string is passed, so the listener gets null when either the
                // model or its emblem is null.
                clickListener(emblemModel?.emblem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = RvAwardsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChannelViewHolder(binding)
    }

    override fun getItemCount(): Int = emblems.size

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) =
        holder.bind(emblems[position], reqManager, clickListener)

    fun refreshAdapter(newStickers: List<EmblemModel>){
        emblems.clear()
        emblems.addAll(newStickers)
        notifyDataSetChanged()
    }
}
