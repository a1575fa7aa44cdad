package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.databinding.ItemDailyBonusButtonBinding
import com.prinono.fruitlabapp.model.dailyXPBonus.DailyBonusBean

/**
 * The daily bonus buttons (XP or PIPS), each unlocked by watching a rewarded video. A button can
 * be tapped only while an ad is loaded and its bonus is not yet claimed today.
 */
class DailyBonusButtonAdapter(
    private val context: Context,
    private val buttons: MutableList<DailyBonusBean.DailyBonusButton>,
    private var adAvailable: Boolean,
    private val onRewardBtnClick: (DailyBonusBean.DailyBonusButton) -> Unit = {},
    private val onPipsClick: (DailyBonusBean.DailyBonusButton) -> Unit = {},
) : RecyclerView.Adapter<DailyBonusButtonAdapter.DailyBonusButtonViewHolder>() {

    class DailyBonusButtonViewHolder(val binding: ItemDailyBonusButtonBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyBonusButtonViewHolder =
        DailyBonusButtonViewHolder(ItemDailyBonusButtonBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: DailyBonusButtonViewHolder, position: Int) {
        val button = buttons[position]
        val claimable = adAvailable && button.status != "claimed"
        holder.binding.btnDailyXp.isEnabled = claimable
        holder.binding.btnDailyXp.alpha = if (claimable) 1f else 0.5f
        holder.binding.btnDailyXp.contentDescription = button.reward_xp
        holder.binding.btnDailyXp.setOnClickListener {
            onRewardBtnClick(button)
            onPipsClick(button)
        }
    }

    override fun getItemCount(): Int = buttons.size

    /**
     * Takes the buttons of a claim response, whose statuses show what is now claimed.
     */
    fun updateList(newButtons: MutableList<DailyBonusBean.DailyBonusButton>) {
        buttons.clear()
        buttons.addAll(newButtons)
        notifyDataSetChanged()
    }

    fun updateAdAvailableState(available: Boolean) {
        adAvailable = available
        notifyDataSetChanged()
    }
}
