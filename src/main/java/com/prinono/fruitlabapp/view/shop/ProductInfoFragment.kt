/*
 * Shows one product, either a shop product or a charity product, taken from whichever argument is
 * present. The brand, pips and price are filled straight from the argument. The name, description,
 * gallery and purchase button are filled once the product-info response arrives. The observer is
 * registered before the request is sent with the argument's product id. A purchase click adds a
 * confirm page that receives a copy of this fragment's arguments.
 */
package com.prinono.fruitlabapp.view.shop

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ProductGalleryAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentProductInfoBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.shop.CharityProduct
import com.prinono.fruitlabapp.model.shop.ShopProduct
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.viewModel.ShopViewModel

/**
 * A product's details and gallery (get-product-info), opened from the shop's info link with the
 * "shopProduct" or "charityProduct" argument; purchase goes on to ConfirmAndPayFragment with the
 * same arguments.
 */
class ProductInfoFragment : Fragment(R.layout.fragment_product_info) {
    private val binding by viewLifecycleLazy { FragmentProductInfoBinding.bind(requireView()) }
    private lateinit var shopViewModel: ShopViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shopViewModel = ViewModelProvider(this)[ShopViewModel::class.java]
        // Either argument may be missing. Each field falls back from the shop product to the
        // charity product, so the shop product wins when both are set.
        val shopProduct = arguments?.getSerializable("shopProduct") as ShopProduct?
        val charityProduct = arguments?.getSerializable("charityProduct") as CharityProduct?
        binding.txtBrandName.text = shopProduct?.brandName ?: charityProduct?.brandName
        binding.txtPipsValue.text = shopProduct?.pips ?: charityProduct?.pips
        binding.txtDisplayPrice.text = shopProduct?.priceToDisplay ?: charityProduct?.priceToDisplay
        // This label is set in code rather than taken from the layout.
        binding.txtOrPips.text = " or PIPS "
        binding.rvProductGallery.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }

        shopViewModel.observeProductInfoResponse().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.Success -> {
                    val product = resource.data?.product
                    binding.txtProductName.text = product?.productName
                    binding.txtDescriptionValue.text = product?.shortDescription
                    // Only gallery entries that are present and non-empty reach the adapter. For
                    // example, gallery1 and gallery3 set with gallery2 "" and the rest null gives
                    // a two-item gallery.
                    binding.rvProductGallery.adapter = ProductGalleryAdapter(requireContext(),
                        listOfNotNull(product?.gallery1, product?.gallery2, product?.gallery3,
                            product?.gallery4, product?.gallery5).filter { it.isNotEmpty() }.toMutableList())
                    // As in the shop list: a positive outOfStock shows the caption and blocks the
                    // purchase.
                    val outOfStock = (product?.outOfStock ?: 0) > 0
                    // A blocked product gets a red tint and the response's out-of-stock caption.
                    // Otherwise the tint is yellow and the text is "donate" for a charity product
                    // or "purchase" for a shop product.
                    binding.btnPurchase.backgroundTintList = ContextCompat.getColorStateList(
                        requireContext(), if (outOfStock) R.color.errorRed else R.color.yellow)
                    binding.btnPurchase.text = if (outOfStock) resource.data?.outOfStockButtonCaption
                        else getString(if (charityProduct != null) R.string.donate else R.string.purchase)
                    // A new listener is set on every success, and a click does nothing while
                    // outOfStock holds.
                    binding.btnPurchase.setOnClickListener {
                        // Bundle(Bundle) copies the argument mappings, so the confirm page sees
                        // the same product keys as this page.
                        if (!outOfStock) (requireActivity() as FragmentCallback).addFragment(
                            ConfirmAndPayFragment().apply { arguments = Bundle(this@ProductInfoFragment.arguments) })
                    }
                }
                // The error dialog's dismiss action is empty, so the screen stays open; Loading
                // and other statuses change nothing.
                Status.Error -> showErrorDialog(resource.message) {}
                else -> {}
            }
        }
        // When neither argument is present, an empty id is requested.
        shopViewModel.getProductInfo(shopProduct?.productId ?: charityProduct?.productId ?: "")
    }
}
