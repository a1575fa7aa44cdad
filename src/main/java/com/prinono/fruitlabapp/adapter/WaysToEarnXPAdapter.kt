/*
 * Shows a RecyclerView list with one row for each WaysToEarnXpBean.XP action. The adapter inflates
 * ItemXpLayoutBinding rows and passes each item to its holder, along with a flag that marks the
 * final position. The holder sets the action text. For each of the "web" and "app" domain types,
 * it then fills a bonus line and an earned-today line with coloured numbers, or hides that type's
 * group if the item has no domain of that type.
 */
package com.prinono.fruitlabapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.ItemXpLayoutBinding
import com.prinono.fruitlabapp.model.dailyXPBonus.WaysToEarnXpBean

class WaysToEarnXPAdapter(
    private val context: Context,
    private var list: List<WaysToEarnXpBean.XP>
) : RecyclerView.Adapter<WaysToEarnXPAdapter.XpDataViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XpDataViewHolder {

        val binding = ItemXpLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return XpDataViewHolder(binding)

    }

    override fun onBindViewHolder(holder: XpDataViewHolder, position: Int) {
        // bind only ever hides views and never sets them back to visible, so the holder is marked
        // non-recyclable to keep those changes from reaching another position.
        holder.setIsRecyclable(false)
        // With a list of 4 items, only position 3 gets lastItem true, which hides its hzLine.
        holder.bind(context, list[position], position == itemCount - 1)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class XpDataViewHolder(private val binding: ItemXpLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(
            context: Context,
            item: WaysToEarnXpBean.XP,
            lastItem: Boolean
        ) {

            if (lastItem) binding.hzLine.visibility = View.INVISIBLE

            binding.txtXpTopic.text = item.action

            // Any exception is swallowed, and views not yet written keep their inflated content,
            // so a failure in the web block also leaves the app block unfilled.
            try {
                // The rtype match is an exact, case-sensitive comparison, and only the first
                // matching domain is used for both lines.
                if (item.domains.any { it.rtype == "web" }) {

                    generateSpannableString(
                        context,
                        binding.txtWebBonus,
                        "web",
                        item.domains.filter { it.rtype == "web" }[0].xp,
                        item.domains.filter { it.rtype == "web" }[0].frequency
                    )

                    generateXpEarnedSpannableString(
                        context,
                        binding.txtWebEarned,
                        item.domains.filter { it.rtype == "web" }[0].xpEarnedToday,
                        item.domains.filter { it.rtype == "web" }[0].xpCount
                    )

                } else {
                    binding.groupWeb.visibility = View.GONE
                }

                if (item.domains.any { it.rtype == "app" }) {

                    generateSpannableString(
                        context,
                        binding.txtAppBonus,
                        "app",
                        item.domains.filter { it.rtype == "app" }[0].xp,
                        item.domains.filter { it.rtype == "app" }[0].frequency
                    )

                    generateXpEarnedSpannableString(
                        context,
                        binding.txtAppEarned,
                        item.domains.filter { it.rtype == "app" }[0].xpEarnedToday,
                        item.domains.filter { it.rtype == "app" }[0].xpCount
                    )

                } else {
                    binding.groupApp.visibility = View.GONE
                }
            } catch (e: Exception) {
                // do nothing
            }


        }

        /**
         * Builds "XP <type> <xp> (<freq> daily) ", with only the xp number coloured; for example,
         * "web", 10, 3 gives "XP web 10 (3 daily) " with "10 " in white.
         */
        private fun generateSpannableString(
            context: Context,
            textView: TextView,
            addString: String,
            xp: Int,
            freq: Int
        ) {

            val xpTxt = SpannableStringBuilder("XP $addString ")
            val xpCount = SpannableStringBuilder("$xp ")
            // The span covers the number and its trailing space, and the exclusive flags keep it
            // from spreading onto text inserted at its edges.
            xpCount.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 0, xpCount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val freqCount = SpannableStringBuilder("($freq daily) ")

            // The text is reset before appending, so each bind replaces the old content; append
            // keeps the spans of each piece.
            textView.text = xpTxt
            textView.append(xpCount)
            textView.append(freqCount)
        }

        /**
         * Writes "Earned today: <xp> ", with the number in xp_blue; for example, xp 5 gives
         * "Earned today: 5 ".
         */
        private fun generateXpEarnedSpannableString(
            context: Context,
            textView: TextView,
            xp: Int,
            freq: Int
        ) {

            val xpTxt = SpannableStringBuilder("Earned today: ")
            val xpCount = SpannableStringBuilder("$xp ")
            xpCount.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.xp_blue)), 0, xpCount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val freqCount = SpannableStringBuilder("($freq) ")

            textView.text = xpTxt
            textView.append(xpCount)
        }


    }

}
