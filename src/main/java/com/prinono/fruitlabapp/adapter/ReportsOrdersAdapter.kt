/*
 * Lists order reports, showing date, pips, transaction reference, status and product name for each
 * row. refreshAdapter appends each new batch to ordersDataList without clearing it, so repeated
 * calls accumulate rows, and the list passed in by the caller is the one mutated.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinono.fruitlabapp.databinding.RvReportsOrdersBinding
import com.prinono.fruitlabapp.model.transactionsReport.order.OrdersData
import com.prinono.fruitlabapp.utility.Utils

class ReportsOrdersAdapter(private var ordersDataList: MutableList<OrdersData>) : RecyclerView.Adapter<ReportsOrdersAdapter.ReportsViewHolder>() {

    class ReportsViewHolder(private val binding: RvReportsOrdersBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ordersData: OrdersData?) {
            // A null dateTime is passed to Utils.getTimeForReports as an empty string, while the
            // other nullable fields are shown directly.
            binding.txtDate.text = Utils.getTimeForReports((ordersData?.dateTime) ?: "")
            binding.txtPipsValue.text = ordersData?.pips
            binding.txtTransactionRefValue.text = ordersData?.ref
            binding.txtStatusValue.text = ordersData?.orderStatus
            binding.txtProductValue.text = ordersData?.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportsViewHolder {
        val binding =
            RvReportsOrdersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return ordersDataList.size
    }

    override fun onBindViewHolder(holder: ReportsViewHolder, position: Int) {
        holder.bind(ordersDataList[position])
    }

    /**
     * New orders are added after the existing ones, and the whole list is redrawn with
     * notifyDataSetChanged rather than a range insert.
     */
    fun refreshAdapter(newOrdersDataList: List<OrdersData>) {
        ordersDataList.addAll(newOrdersDataList)
        notifyDataSetChanged()
    }
}
