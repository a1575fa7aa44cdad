/*
 * Shows a horizontal list of Calendar entries as month-name and year cells, with exactly one cell
 * highlighted as selected. The adapter holds the selected index and passes it to each holder's
 * bind along with two callbacks. On a tap, the holder first reports the Calendar to the outside
 * click listener and then calls an adapter lambda. That lambda moves the selection and rebinds
 * only the old cell and the new cell.
 */
package com.prinono.fruitlabapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvMonthYearFilterItemBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthYearFilterAdapter(
    private var context: Context,private var mothYearsList: List<Calendar>,
    private val clickListener: (Calendar) -> Unit
) : RecyclerView.Adapter<MonthYearFilterAdapter.MothYearsViewHolder>() {

    /**
     * The first entry starts as the selected one. The value -1 means nothing has been selected
     * before, and it is replaced on the first tap.
     */
    private var selectedMonth = 0
    private var previousSelectedMonth = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MothYearsViewHolder {
        val binding = RvMonthYearFilterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MothYearsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mothYearsList.size
    }

    override fun onBindViewHolder(holder: MothYearsViewHolder, position: Int) {
        val item = mothYearsList[position]
        // The lambda keeps the position from bind time. For example, with cell 0 selected, tapping
        // cell 3 sets the previous index to 0 and the selected index to 3, then redraws cells 0
        // and 3.
        holder.bind(item, selectedMonth, position, context, clickListener) {
            previousSelectedMonth = selectedMonth
            selectedMonth = position
            notifyItemChanged(previousSelectedMonth)
            notifyItemChanged(selectedMonth)
        }
    }

    class MothYearsViewHolder(private val binding: RvMonthYearFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SimpleDateFormat")
        fun bind(
            date: Calendar,
            selectedMonth: Int,
            position: Int,
            context: Context,
            clickListener: (Calendar) -> Unit,
            function: () -> Unit
        ) {

            // Uses the device's default locale to format the month as an abbreviated name and the
            // year as four digits.
            var monthStr = SimpleDateFormat("MMM", Locale.getDefault()).format(date.time)
            var yearStr = SimpleDateFormat("yyyy", Locale.getDefault()).format(date.time)

            binding.txtMonthName.text = monthStr
            binding.txtYear.text = yearStr


            // In the selected cell, only the year chip changes: it gets a light background and the
            // default text color. All other cells get a dark chip with white text.
            if (selectedMonth == position) {
                binding.txtYear.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.white_color_state
                        )
                    )// set bg color
                binding.txtYear.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.defaultTextColor
                    )
                )   // set date text color

            } else {
                binding.txtYear.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.appBlackBg
                        )
                    )// set bg color
                binding.txtYear.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )   // set date text color

            }
            // The cell fades in from transparent to opaque over 300 ms. Then the outside listener
            // receives the date before the adapter updates the highlight.
            binding.root.setOnClickListener { view ->
                view.alpha = 0f
                view.visibility = View.VISIBLE
                view.animate().alpha(1f).setDuration(300).setListener(null)
                clickListener(date)
                function()
            }
        }
    }
}
