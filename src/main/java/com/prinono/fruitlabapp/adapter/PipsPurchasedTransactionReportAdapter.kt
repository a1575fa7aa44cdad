/*
 * Lists pip purchase records by handing each PipsPurchasedBean to a data-binding layout variable,
 * so the layout's own expressions decide what is shown. refreshAdapter appends further records and
 * redraws the whole list.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvPurchasePipsReportLayoutBinding
import com.prinono.fruitlabapp.model.transactionsReport.pipsPurchased.PipsPurchasedBean

class PipsPurchasedTransactionReportAdapter(
    private var pipPurchaseList: MutableList<PipsPurchasedBean>
) :
    RecyclerView.Adapter<PipsPurchasedTransactionReportAdapter.ReportsViewHolder>() {

    class ReportsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is made once per holder when its view is built, and reused each time the
         * holder is bound.
         */
        val binding = RvPurchasePipsReportLayoutBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportsViewHolder {
        return ReportsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.rv_purchase_pips_report_layout,parent,false))
    }

    override fun getItemCount(): Int = pipPurchaseList.size

    override fun onBindViewHolder(holder: ReportsViewHolder, position: Int) {
        val pipsPurchased = pipPurchaseList[position]
        // Setting ppb is the only step per row; the layout expressions fill in every field from
        // it.
        holder.binding.ppb = pipsPurchased
    }

    fun refreshAdapter(newPipPurchaseList: List<PipsPurchasedBean>) {
        // Earlier records stay in place, so each call extends the list, as when loading further
        // pages.
        pipPurchaseList.addAll(newPipPurchaseList)
        notifyDataSetChanged()
    }
}
