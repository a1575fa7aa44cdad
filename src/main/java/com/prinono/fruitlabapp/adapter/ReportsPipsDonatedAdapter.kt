/*
 * Lists donated or received pip transactions in a RecyclerView, one row per item. The adapter
 * holds its own mutable copy of the items. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder passes the item at that position to ReportsViewHolder.bind, along with the
 * context and the isReceiversData flag fixed at construction. refreshAdapter appends further items
 * and redraws the whole list.
 */
package com.prinono.fruitlabapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvReportsPipsDonatedBinding
import com.prinono.fruitlabapp.model.transactionsReport.pipsDonated.PipsDonatedData
import com.prinono.fruitlabapp.utility.Utils

class ReportsPipsDonatedAdapter(
    private var context: Context,
    pipsDonatedDataList: List<PipsDonatedData>,
    private var isReceiversData:Boolean = false
) :
    RecyclerView.Adapter<ReportsPipsDonatedAdapter.ReportsViewHolder>() {
    /**
     * This is a new mutable list copied from the argument, so appends in refreshAdapter never
     * change the caller's list.
     */
    private var pipsDonatedDataList = pipsDonatedDataList.toMutableList()
    class ReportsViewHolder(private val binding: RvReportsPipsDonatedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context,pipsDonatedData: PipsDonatedData?, isReceiversData:Boolean = false) {
            binding.run {
                // If the item or its datetime is null, the formatter gets an empty string instead
                // of null.
                txtDate.text = Utils.getTimeForReports(pipsDonatedData?.datetime ?: "")
                txtPipsValue.text = pipsDonatedData?.pips
                txtTransactionRefValue.text = pipsDonatedData?.ref
                // The flag changes only the label; the value shown below is displayName in both
                // cases.
                if (isReceiversData){
                    txtDonatedTo.text = context.getString(R.string.received_from)
                }else{
                    txtDonatedTo.text = context.getString(R.string.donated_to)

                }
                txtDonatedToValue.text = pipsDonatedData?.displayName

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportsViewHolder {
        val binding =
            RvReportsPipsDonatedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return pipsDonatedDataList.size
    }

    override fun onBindViewHolder(holder: ReportsViewHolder, position: Int) {
        val pipsDonatedData = pipsDonatedDataList[position]
        holder.bind(context,pipsDonatedData,isReceiversData)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter(newPipsDonatedDataList: List<PipsDonatedData>) {
        // This appends instead of replacing, so passing the full list again shows every row twice;
        // an empty list still causes a full redraw.
        pipsDonatedDataList.addAll(newPipsDonatedDataList)
        notifyDataSetChanged()
    }

}
