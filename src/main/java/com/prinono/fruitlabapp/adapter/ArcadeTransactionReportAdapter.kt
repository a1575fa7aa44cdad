/*
 * Lists ArcadeTransactionBean records in a RecyclerView. Each row is inflated from
 * rv_arcade_transaction_layout and bound through a generated data binding whose ppb variable
 * receives the record. The adapter works directly on the MutableList passed in, so records added
 * by refreshAdapter also appear in the caller's list.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvArcadeTransactionLayoutBinding
import com.prinono.fruitlabapp.model.transactionsReport.arcade.ArcadeTransactionBean

class ArcadeTransactionReportAdapter(private val arcadeTransList: MutableList<ArcadeTransactionBean>)
    : RecyclerView.Adapter<ArcadeTransactionReportAdapter.ReportsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportsViewHolder {
        return ReportsViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.rv_arcade_transaction_layout, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return arcadeTransList.size
    }

    override fun onBindViewHolder(holder: ReportsViewHolder, position: Int) {
        val arcadeTransaction = arcadeTransList[position]
        holder.binding.setPpb(arcadeTransaction)

    }

    fun refreshAdapter(newArcadeTransList: List<ArcadeTransactionBean>) {

        // New records are appended after the existing ones, not swapped in; for example, 20 shown
        // plus 10 new gives getItemCount 30. The whole list is then redrawn.
        arcadeTransList.addAll(newArcadeTransList)
        notifyDataSetChanged()
    }

    class ReportsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder from the inflated view, so onBindViewHolder only
         * sets the record on it.
         */
        val binding: RvArcadeTransactionLayoutBinding = RvArcadeTransactionLayoutBinding.bind(view)
    }
}
