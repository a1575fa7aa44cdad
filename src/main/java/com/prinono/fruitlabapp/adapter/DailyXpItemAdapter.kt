/*
 * Renders a list of daily XP streak entries in a RecyclerView, one row per entry. Each row takes
 * one of three looks: a pip pot tile, the current-day card with a progress bar, or a tile for any
 * other day. The adapter scans the list once at construction to find the entry flagged as the
 * current day and keeps its index. onBindViewHolder passes that index, the Context, the Glide
 * RequestManager and the click callback to the holder's onBind for each position. onBind sets
 * visibility, text, colours and drawables from the entry's claim, milestone, completion and day
 * fields, and resets the views each branch depends on because holders are reused.
 */
package com.prinono.fruitlabapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.ItemXpStreakBinding
import com.prinono.fruitlabapp.model.dailyXPBonus.StreakBean

/**
 * clickListener receives the tapped entry with true for the pip pot tile or false for the
 * current-day card; rows for other days never call it.
 */
class DailyXpItemAdapter(
    val context: Context,
    val list: List<StreakBean.DayXpBonu>,
    val reqManager: RequestManager,
    private val clickListener: (StreakBean.DayXpBonu, isClaim: Boolean) -> Unit
) :
    RecyclerView.Adapter<DailyXpItemAdapter.DailyXpItemViewHolder>() {

    /**
     * List index (0-based) of the entry whose is_current_day is "Y". It stays 0 when no entry
     * matches, so the day comparisons then use 0. It is computed once in init, so later changes to
     * the list contents are not reflected.
     */
    private var today: Int = 0

    init {
        /* Remember the index of the current day in the streak. */
        for (i in list.indices) {
            // The loop doesn't break, so if several entries are flagged, the last one wins.
            if (list[i].is_current_day == "Y") {
                today = i
            }
        }
    }

    /**
     * A nested rather than inner class, so it can't read the adapter's fields; today, context,
     * Glide and the callback arrive as onBind arguments on every bind.
     */
    class DailyXpItemViewHolder(private val binding: ItemXpStreakBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun onBind(
            context: Context,
            dailyXpBonus: StreakBean.DayXpBonu,
            today: Int,
            reqManager: RequestManager,
            clickListener: (StreakBean.DayXpBonu, isClaim: Boolean) -> Unit
        ) {

            // A pip pot item hides the day views and returns. Its clicks report isClaim = true.
            if (dailyXpBonus.pipPod) {
                binding.imgPipPot.visibility = View.VISIBLE
                binding.clToday.visibility = View.GONE
                binding.clAnotherDay.visibility = View.INVISIBLE
                binding.root.setOnClickListener {
                    clickListener.invoke(dailyXpBonus, true)
                }
                // The early return skips the day branches, so no day text, colours or images are
                // updated for this row.
                return
            }
            // Needed because a holder reused from a pip pot row would otherwise keep the pot image
            // showing.
            binding.imgPipPot.visibility = View.GONE

            if (dailyXpBonus.is_current_day == "Y") {
                binding.clToday.visibility = View.VISIBLE
                binding.clAnotherDay.visibility = View.INVISIBLE
                // completed_percent feeds both the bar and the label, e.g. 40 sets progress 40 and
                // text "40% Completed".
                binding.progressDay.progress = dailyXpBonus.completed_percent
                /* Show Progress */
                binding.txtPercent.text = String.format("%s%s Completed", dailyXpBonus.completed_percent, "%")
                binding.root.setOnClickListener {
                    clickListener.invoke(dailyXpBonus, false)
                }


                if (dailyXpBonus.is_claimed == "Y") {
                    binding.txtStreak.setTextColor(ContextCompat.getColor(context, R.color.tt_blue))
                } else {
                    binding.txtStreak.setTextColor(ContextCompat.getColor(context, R.color.captionGray2))
                }

                // Only 1 counts as a milestone here; any other value takes the normal-day images.
                if (dailyXpBonus.is_milestone_day == 1) {

                    /* Portion of milestone day. */
                    if (dailyXpBonus.completed_percent == 100) {
                        // Exactly 100 means finished, and the call-to-action text and glow are
                        // hidden; any other value, including one above 100, shows them.
                        binding.txtCtc.visibility = View.GONE
                        binding.imgXpToday.setImageResource(R.drawable.ms_bonus_today_completed)
                        binding.imgXpTodayGif.visibility = View.GONE
                    } else {
                        binding.txtCtc.visibility = View.VISIBLE
                        binding.imgXpToday.setImageResource(R.drawable.mile_stone_bonus_today)
                        binding.imgXpTodayGif.visibility = View.VISIBLE
                        // Glide loads the glow animation into the overlay view again on each bind
                        // of an unfinished current day.
                        reqManager.load(R.drawable.xp_glow_gif_8_1)
                            .into(binding.imgXpTodayGif)
                    }
                } else {
                    /* Portion of normal day. */
                    if (dailyXpBonus.completed_percent == 100) {
                        binding.txtCtc.visibility = View.GONE
                        binding.imgXpToday.setImageResource(R.drawable.xp_completed_today)
                        binding.imgXpTodayGif.visibility = View.GONE
                    } else {
                        binding.txtCtc.visibility = View.VISIBLE
                        binding.imgXpToday.setImageResource(R.drawable.xp_today)
                        binding.imgXpTodayGif.visibility = View.VISIBLE
                        reqManager.load(R.drawable.xp_glow_gif_8_1)
                            .into(binding.imgXpTodayGif)
                    }
                }

            } else {

                // Replaces any listener left from an earlier binding of this holder, so tapping a
                // non-current day does nothing.
                binding.root.setOnClickListener { }
                binding.clToday.visibility = View.GONE
                binding.clAnotherDay.visibility = View.VISIBLE

                // Compares the item's day value with the list position stored in today. Days up
                // to it show their XP and percentage. Later ones keep the space hidden
                // (INVISIBLE, not GONE) so the layout stays aligned.
                if (dailyXpBonus.day <= today) {
                    // Example: with the current-day flag on the entry at index 3, today is 3, so
                    // an entry with day 3 shows its values and one with day 4 hides them.
                    binding.txtCompleteValue.visibility = View.VISIBLE
                    binding.txtCompletePercentage.visibility = View.VISIBLE
                } else {
                    binding.txtCompleteValue.visibility = View.INVISIBLE
                    binding.txtCompletePercentage.visibility = View.INVISIBLE
                }
                binding.txtStreak.text = String.format("Streak %s", dailyXpBonus.streak)

                if (dailyXpBonus.is_claimed == "Y") {
                    binding.txtStreak.setTextColor(ContextCompat.getColor(context, R.color.tt_blue))
                    // Integer division truncates: 999 shows "999", 1500 shows "1K" and 2999 shows
                    // "2K".
                    binding.txtCompleteValue.text = if (dailyXpBonus.earned_xp > 999) {
                        "${dailyXpBonus.earned_xp/1000}K"
                    } else {
                        dailyXpBonus.earned_xp.toString()
                    }
                    binding.txtCompletePercentage.text = String.format("(%s%s)", dailyXpBonus.completed_percent, "%")

                    // Here 0 picks the normal images and any other value picks the milestone ones.
                    // The unclaimed branch below instead tests for 1, so a value other than 0 or 1
                    // is drawn differently depending on the claim state.
                    if (dailyXpBonus.is_milestone_day == 0) {
                        when (dailyXpBonus.day) {
                            // A day outside 1..7 matches no case and the image isn't set, so a
                            // reused holder keeps whatever image it last showed.
                            1 -> binding.imgXpAnotherDay.setImageResource(R.drawable.xp_day_1_completed)
                            2 -> binding.imgXpAnotherDay.setImageResource(R.drawable.xp_day_2_completed)
                            3 -> binding.imgXpAnotherDay.setImageResource(R.drawable.xp_day_3_completed)
                            4 -> binding.imgXpAnotherDay.setImageResource(R.drawable.xp_day_4_completed)
                            5 -> binding.imgXpAnotherDay.setImageResource(R.drawable.xp_day_5_completed)
                            6 -> binding.imgXpAnotherDay.setImageResource(R.drawable.xp_day_6_completed)
                            7 -> binding.imgXpAnotherDay.setImageResource(R.drawable.xp_day_7_completed)
                        }
                    } else {
                        when (dailyXpBonus.day) {
                            1 -> binding.imgXpAnotherDay.setImageResource(R.drawable.ms_day_1_completed)
                            2 -> binding.imgXpAnotherDay.setImageResource(R.drawable.ms_day_2_completed)
                            3 -> binding.imgXpAnotherDay.setImageResource(R.drawable.ms_day_3_completed)
                            4 -> binding.imgXpAnotherDay.setImageResource(R.drawable.ms_day_4_completed)
                            5 -> binding.imgXpAnotherDay.setImageResource(R.drawable.ms_day_5_completed)
                            6 -> binding.imgXpAnotherDay.setImageResource(R.drawable.ms_day_6_completed)
                            7 -> binding.imgXpAnotherDay.setImageResource(R.drawable.ms_day_7_completed)
                        }
                    }


                } else {

                    if (dailyXpBonus.day <= today) {
                        // Always shown in thousands: 500 earned XP gives "0K" and 1500 gives "1K".
                        // Later days skip this text because their views are INVISIBLE.
                        binding.txtCompleteValue.text = String.format("%sK", dailyXpBonus.earned_xp / 1000)
                        binding.txtCompletePercentage.text = String.format("(%s)", context.getString(R.string.unclaimed))
                    }

                    /* Portion of milestone day. */
                    if (dailyXpBonus.is_milestone_day == 1) {
                        // Same 1..7 rule as the claimed branch: any other day leaves the previous
                        // image in place.
                        when (dailyXpBonus.day) {
                            1 -> binding.imgXpAnotherDay.setImageResource(R.drawable.ms_bonus_day_1)
                            2 -> binding.imgXpAnotherDay.setImageResource(R.drawable.ms_bonus_day_2)
                            3 -> binding.imgXpAnotherDay.setImageResource(R.drawable.ms_bonus_day_3)
                            4 -> binding.imgXpAnotherDay.setImageResource(R.drawable.ms_bonus_day_4)
                            5 -> binding.imgXpAnotherDay.setImageResource(R.drawable.ms_bonus_day_5)
                            6 -> binding.imgXpAnotherDay.setImageResource(R.drawable.ms_bonus_day_6)
                            7 -> binding.imgXpAnotherDay.setImageResource(R.drawable.ms_bonus_day_7)
                        }
                    } else {
                        when (dailyXpBonus.day) {
                            1 -> binding.imgXpAnotherDay.setImageResource(R.drawable.xp_day_1)
                            2 -> binding.imgXpAnotherDay.setImageResource(R.drawable.xp_day_2)
                            3 -> binding.imgXpAnotherDay.setImageResource(R.drawable.xp_day_3)
                            4 -> binding.imgXpAnotherDay.setImageResource(R.drawable.xp_day_4)
                            5 -> binding.imgXpAnotherDay.setImageResource(R.drawable.xp_day_5)
                            6 -> binding.imgXpAnotherDay.setImageResource(R.drawable.xp_day_6)
                            7 -> binding.imgXpAnotherDay.setImageResource(R.drawable.xp_day_7)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyXpItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params apply.
        val binding = ItemXpStreakBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DailyXpItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DailyXpItemViewHolder, position: Int) {
        // Every row gets the same today index; the holder compares each entry's day with it.
        holder.onBind(context, list[position], today, reqManager, clickListener)
    }

    override fun getItemCount(): Int {
        // Each entry, including pip pot entries, takes one row.
        return list.size
    }
}
