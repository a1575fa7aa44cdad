/*
 * Rows are bound straight from charityProducts, and the context passed in is used for image
 * loading. Every row sets all its texts and both click handlers on each bind, so a recycled row
 * never keeps another product's data.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.databinding.RvCharityProductItemBinding
import com.prinono.fruitlabapp.model.shop.CharityProduct
import com.prinono.fruitlabapp.utility.GlideApp

/**
 * The shop's charity row. Like ShopProductAdapter it holds the caller's list and refills it in
 * refreshAdapter. Donate reports (product, false) and info reports (product, true).
 */
class CharityProductAdapter(private val context: Context,
                            private val charityProducts: MutableList<CharityProduct>,
                            private val clickListener: (CharityProduct?, Boolean) -> Unit) :
    RecyclerView.Adapter<CharityProductAdapter.ChannelViewHolder>() {
    /**
     * The context passed in is used only by bind for GlideApp, while inflation uses the parent's
     * context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChannelViewHolder(
        RvCharityProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = charityProducts.size

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(context, charityProducts[position], clickListener)
    }

    /**
     * A null list leaves the adapter empty rather than keeping the old items.
     */
    fun refreshAdapter(newCharityProducts: List<CharityProduct>?) {
        charityProducts.clear()
        if (newCharityProducts != null)
            charityProducts.addAll(newCharityProducts)
        notifyDataSetChanged()
    }

    class ChannelViewHolder(private val binding: RvCharityProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The product may be null. The texts then become null, and the clicks report null with the
         * same flag.
         */
        fun bind(context: Context, charityProduct: CharityProduct?, clickListener: (CharityProduct?, Boolean) -> Unit) {
            binding.apply {
                txtProductName.text = charityProduct?.productName
                txtPipsValue.text = charityProduct?.pips
                txtDisplayPrice.text = charityProduct?.priceToDisplay
                // Fixed label set on every bind.
                txtOrPips.text = " or PIPS "
                txtBrandName.text = charityProduct?.brandName
                // GlideApp is the generated entry point, so this load goes through the app's
                // GlideRequests.
                GlideApp.with(context).load(charityProduct?.productThumbnail).into(imgProductThumbnail)
                // The listeners capture this bind's product, so each click reports the product now
                // shown in the row.
                btnDonate.setOnClickListener { clickListener(charityProduct, false) }
                txtInfo.setOnClickListener { clickListener(charityProduct, true) }
            }
        }
    }
}
