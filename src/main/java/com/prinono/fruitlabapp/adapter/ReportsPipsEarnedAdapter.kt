package com.prinono.fruitlabapp.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinono.fruitlabapp.databinding.RvReportsPipsEarnedBinding
import com.prinono.fruitlabapp.model.transactionsReport.pipsEarned.PipsEarnedData
import com.prinono.fruitlabapp.utility.Utils

class ReportsPipsEarnedAdapter(
    pipsDonatedDataList: List<PipsEarnedData>
) :
    RecyclerView.Adapter<ReportsPipsEarnedAdapter.ReportsViewHolder>() {
    private var pipsDonatedDataList = pipsDonatedDataList.toMutableList()
    class ReportsViewHolder(private val binding: RvReportsPipsEarnedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pipsDonatedData: PipsEarnedData?) {
            binding.run {
                // A missing date is formatted from an empty string rather than null. If the item
                // is null, the pips text is also null.
                txtDate.text = Utils.getTimeForPipsEarnedReports(pipsDonatedData?.date ?: "")
                txtPipsValue.text = pipsDonatedData?.pips

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportsViewHolder {
        val binding =
            RvReportsPipsEarnedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return pipsDonatedDataList.size
    }

    override fun onBindViewHolder(holder: ReportsViewHolder, position: Int) {
        val pipsEarnedData = pipsDonatedDataList[position]
        holder.bind(pipsEarnedData)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter(newPipsEarnedDataList: List<PipsEarnedData>) {
        // Appends to the existing rows and to the caller's list passed to the constructor. An
        // empty list still triggers a full rebind.
        pipsDonatedDataList.addAll(newPipsEarnedDataList)
        notifyDataSetChanged()
    }

}
