/*
 * Binds each shop product into a card with name, pips, display price, brand, thumbnail and a
 * purchase button. The adapter holds the list it was given and hands each row, with the
 * out-of-stock caption and the click callback, to ChannelViewHolder.bind. The callback gets the
 * product plus a flag: false for a purchase tap, true for an info tap. refreshAdapter swaps the
 * contents and redraws every row.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvShopProductItemBinding
import com.prinono.fruitlabapp.model.shop.ShopProduct
import com.prinono.fruitlabapp.utility.GlideApp

class ShopProductAdapter(private val context: Context,
                         private val shopProducts: MutableList<ShopProduct>,
                         private val outOfStockButtonCaption: String?,
                         private val clickListener: (ShopProduct?, Boolean) -> Unit) :
                        RecyclerView.Adapter<ShopProductAdapter.ChannelViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)= ChannelViewHolder(
        RvShopProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = shopProducts.size

    /**
     * Each rebind installs new click listeners, so the callback always sees the product now shown
     * in that recycled row.
     */
    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val shopProduct = shopProducts[position]
        holder.bind(context, shopProduct, outOfStockButtonCaption, clickListener)
    }

    /**
     * Clears and refills the list passed to the constructor, so a caller holding that list sees
     * the change. A null argument leaves the adapter empty rather than keeping the old rows.
     */
    fun refreshAdapter(newGrpMemberList : List<ShopProduct>?){
        shopProducts.clear()
        if(newGrpMemberList != null)
            shopProducts.addAll(newGrpMemberList)
        notifyDataSetChanged()
    }


    class ChannelViewHolder(private val binding: RvShopProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context,
                 shopProduct: ShopProduct?, outOfStockButtonCaption: String?,
                 clickListener: (ShopProduct?, Boolean) -> Unit) {
            binding.apply{
                txtProductName.text = shopProduct?.productName
                txtPipsValue.text = shopProduct?.pips
                txtDisplayPrice.text = shopProduct?.priceToDisplay
                txtOrPips.text = " or PIPS "
                txtBrandName.text = shopProduct?.brandName

                GlideApp.with(context).load( shopProduct?.productThumbnail).into(imgProductThumbnail)

                //Enable or Disable out of stock button
                if (shopProduct?.outOfStock?:0 > 0){
                    btnPurchase.backgroundTintList = ContextCompat.getColorStateList(context, R.color.errorRed)
                    btnPurchase.text = outOfStockButtonCaption
                }else{
                    btnPurchase.backgroundTintList = ContextCompat.getColorStateList(context, R.color.yellow)
                    btnPurchase.text = context.resources.getString(R.string.purchase)
                }

                //On Click Listeners
                btnPurchase.setOnClickListener {
                    // Purchase only fires for a count of exactly 0. A stock-out row keeps the
                    // button visible but ignores the tap, and a negative count shows "purchase"
                    // yet also does nothing.
                    if (shopProduct?.outOfStock?:0 == 0)
                        clickListener(shopProduct, false)
                }

                txtInfo.setOnClickListener {
                    clickListener(shopProduct, true)
                }
            }
        }
    }
}
