/*
 * Runs a paged product search keyed by the typed text. Each edit resets the page counters and then
 * either empties the list or asks for page 1. Reaching the end of the list asks for the next page,
 * but only while no request is in flight and the last response reported more pages. Every
 * successful response passes all pages loaded so far to the adapter. The adapter is built once, on
 * the first result for a non-empty search, with that response's out-of-stock caption. The fields
 * searchText, isInProgress, currentPage and lastPage are shared by these paths.
 */
package com.prinono.fruitlabapp.view.shop

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ShopProductAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentShopSearchBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.utility.openKeyboard
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.loadNextPageOnScroll
import com.prinono.fruitlabapp.viewModel.ShopViewModel

/**
 * Searches the shop's products (get-shop-products with the typed "searchtext"), page by page; a
 * product opens its info or the order page as in ShopFragment.
 */
class ShopSearchFragment : Fragment(R.layout.fragment_shop_search) {
    private val binding by viewLifecycleLazy { FragmentShopSearchBinding.bind(requireView()) }
    private lateinit var shopViewModel: ShopViewModel
    private var shopProductAdapter: ShopProductAdapter? = null
    private var searchText = ""
    /**
     * Set by getShopProducts and cleared by any response, success or not, so after a failed page a
     * scroll can ask again.
     */
    private var isInProgress = false
    private var currentPage = 0
    /**
     * With currentPage 0, a value of -1 makes the scroll check 0 < -1 fail, so paging waits for
     * the first response.
     */
    private var lastPage = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shopViewModel = ViewModelProvider(this)[ShopViewModel::class.java]
        binding.rvShopProducts.layoutManager = LinearLayoutManager(requireContext())
        // For example, after page 2 of 5 the next scroll to the end loads page 3; at page 5 of 5
        // it stops.
        binding.rvShopProducts.loadNextPageOnScroll({ !isInProgress && currentPage < lastPage }) {
            getShopProducts(currentPage + 1)
            binding.dataLoaderImage.visibility = View.VISIBLE
        }
        binding.editSearch.doAfterTextChanged {
            searchText = it?.toString()?.trim().orEmpty()
            binding.clearSearch.visibility = if (searchText.isEmpty()) View.GONE else View.VISIBLE
            currentPage = 0
            lastPage = -1
            // The counters are reset before this branch, so a scroll cannot ask for a later page
            // of the old text.
            if (searchText.isEmpty()) shopProductAdapter?.refreshAdapter(null) else getShopProducts(1)
        }
        binding.clearSearch.setOnClickListener { binding.editSearch.setText("") }
        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }

        shopViewModel.observeShopProductsResponse().observe(viewLifecycleOwner) { resource ->
            binding.dataLoaderImage.visibility = View.GONE
            isInProgress = false
            // When the box is emptied while a request is still out, the late response is ignored
            // and the emptied list stays empty.
            if (resource.status == Status.Success && searchText.isNotEmpty()) {
                val holder = resource.data?.shopProductsHolder
                // Missing paging info falls back to 0 and -1, which stops further paging.
                currentPage = holder?.currentPage ?: 0
                lastPage = holder?.lastPage ?: -1
                // The repository hands back every page loaded so far.
                val products = holder?.shopProducts.orEmpty()
                if (shopProductAdapter == null) {
                    val caption = resource.data?.outOfStockButtonCaption
                    // The caption is captured from the response that builds the adapter and is
                    // reused for every later click.
                    shopProductAdapter = ShopProductAdapter(requireContext(), products.toMutableList(), caption) { shopProduct, shouldBuyNow ->
                        val fragment = if (shouldBuyNow) ProductInfoFragment() else ConfirmAndPayFragment()
                        fragment.arguments = Bundle().apply {
                            putSerializable("shopProduct", shopProduct)
                            putString("outOfStockButtonCaption", caption)
                        }
                        (requireActivity() as FragmentCallback).addFragment(fragment)
                    }
                    // Later responses reuse this adapter and refresh its list.
                    binding.rvShopProducts.adapter = shopProductAdapter
                } else shopProductAdapter?.refreshAdapter(products)
            }
        }
        binding.editSearch.requestFocus()
        openKeyboard(binding.editSearch)
    }

    /**
     * Only the search text is sent as a filter. isInProgress blocks further scroll requests until
     * a response clears it.
     */
    private fun getShopProducts(page: Int) {
        isInProgress = true
        shopViewModel.getShopProducts(hashMapOf("searchtext" to searchText), page)
    }
}
