/*
 * Shows month-year filter items in a RecyclerView and keeps one position highlighted as the
 * selected one. The adapter owns the selection index and passes it into each bind. On a tap, the
 * view holder first reports the item through clickListener, then runs a callback that moves the
 * selection and asks RecyclerView to rebind the old and the new rows.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvMonthYearFilterItemBinding
import com.prinono.fruitlabapp.model.analytics.MonthYearsFilter
import com.prinono.fruitlabapp.utility.animateAlpha

class MonthYearFilterAnalyticsAdapter(
    private val context: Context,
    mothYearsList: List<MonthYearsFilter>,
    private val clickListener: (MonthYearsFilter?) -> Unit,
)
    : RecyclerView.Adapter<MonthYearFilterAnalyticsAdapter.MothYearsViewHolder>() {
    /**
     * Holds a copy of the constructor list, so later changes to the caller's list are not seen
     * here.
     */
    private var mothYearsList = mothYearsList.toMutableList()
    /**
     * Index of the highlighted row. It starts at 0, so the first item shows as selected before any
     * tap.
     */
    private var selectedMonth = 0
    /**
     * Is overwritten from selectedMonth on every tap before it is read, so the -1 start value is
     * never passed to notifyItemChanged.
     */
    private var previousSelectedMonth = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MothYearsViewHolder {
        val binding =
            RvMonthYearFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MothYearsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mothYearsList.size
    }

    override fun onBindViewHolder(holder: MothYearsViewHolder, position: Int) {
        holder.onBind(context = context, date = mothYearsList[position], position = position,
            selectedMonth = selectedMonth,
         clickListener = clickListener){
            // Runs after clickListener. Saving the old index first lets both rows redraw: tapping
            // position 3 while 1 is selected rebinds 1 as plain and 3 as highlighted. Tapping the
            // selected row rebinds it twice.
            previousSelectedMonth = selectedMonth
            selectedMonth = position
            notifyItemChanged(previousSelectedMonth)
            notifyItemChanged(selectedMonth)
        }
    }

    class MothYearsViewHolder(private val binding: RvMonthYearFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun onBind(
            context: Context,
            date: MonthYearsFilter?,
            position: Int,
            selectedMonth: Int,
            clickListener: (MonthYearsFilter?) -> Unit,
            function: () -> Unit
        ) {
            // Expects exactly two space-separated parts, for example "A B" gives year "A" and
            // month name "B". Any other count leaves both texts unchanged, so a recycled holder
            // keeps the earlier item's text.
            val list = date?.todisplay?.split(" ")
            list?.let {
                if(it.size==2){
                    binding.txtYear.text = it[0]
                    binding.txtMonthName.text = it[1]
                }
            }
            
            // Only txtYear's tint and text colour mark the selection.
            if(selectedMonth==position){
                binding.txtYear.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context,R.color.white_color_state))
                binding.txtYear.setTextColor(ContextCompat.getColor(context,R.color.defaultTextColor))
            }else{
                binding.txtYear.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context,R.color.appBlackBg))
                binding.txtYear.setTextColor(ContextCompat.getColor(context,R.color.white))

            }
            binding.root.setOnClickListener {
                it.animateAlpha()
                clickListener(date)
                function()
            }
        }

    }


}
