/*
 * Lists earned pip entries in a RecyclerView, with each row showing a formatted date and the pip
 * amount. The adapter keeps its own mutable copy of the items and binds the item at each position
 * through ReportsViewHolder.bind. refreshAdapter appends further items and then redraws the whole
 * list.
 */
package com.prinono.fruitlabapp.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinono.fruitlabapp.databinding.RvReportsPipsEarnedBinding
import com.prinono.fruitlabapp.model.transactionsReport.pipsEarned.PipsEarnedData
import com.prinono.fruitlabapp.utility.Utils

class ReportsPipsEarnedAdapter(
    pipsEarnedDataList: List<PipsEarnedData>
) :
    RecyclerView.Adapter<ReportsPipsEarnedAdapter.ReportsViewHolder>() {
    /**
     * This is a copy of the constructor argument, so later appends leave the caller's list
     * unchanged.
     */
    private var pipsEarnedDataList = pipsEarnedDataList.toMutableList()
    class ReportsViewHolder(private val binding: RvReportsPipsEarnedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pipsEarnedData: PipsEarnedData?) {
            binding.run {
                // The date field goes through the earned-report formatter; if the item or its date
                // is null, the formatter gets an empty string.
                txtDate.text = Utils.getTimeForPipsEarnedReports(pipsEarnedData?.date ?: "")
                txtPipsValue.text = pipsEarnedData?.pips

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportsViewHolder {
        val binding =
            RvReportsPipsEarnedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return pipsEarnedDataList.size
    }

    override fun onBindViewHolder(holder: ReportsViewHolder, position: Int) {
        val pipsEarnedData = pipsEarnedDataList[position]
        holder.bind(pipsEarnedData)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter(newPipsEarnedDataList: List<PipsEarnedData>) {
        // New items go after the existing ones, so loading the same page again repeats its rows;
        // an empty list still causes a full redraw.
        pipsEarnedDataList.addAll(newPipsEarnedDataList)
        notifyDataSetChanged()
    }

}
