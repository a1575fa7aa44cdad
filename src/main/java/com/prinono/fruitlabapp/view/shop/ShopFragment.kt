/*
 * Shows a shop screen with a horizontal list of charity products, a vertically paged list of shop
 * products and a brand-filter panel built from chips. On view creation it asks ShopViewModel for
 * the shop page and for page 1 of products, and two LiveData observers fill the adapters and chips
 * from the responses. Scrolling to the end of the product list requests the next page while
 * currentPage is below lastPage, guarded by isInProgress and isNoMoreData. Filter selection state
 * lives in the view model, and applying or leaving the filter panel can reset the paging fields
 * and reload from page 1.
 */
package com.prinono.fruitlabapp.view.shop

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.CharityProductAdapter
import com.prinono.fruitlabapp.adapter.ShopProductAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentShopBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.shop.BrandFilter
import com.prinono.fruitlabapp.model.shop.CharityProduct
import com.prinono.fruitlabapp.model.shop.ShopProduct
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.viewModel.ShopViewModel
import com.google.android.material.chip.Chip

class ShopFragment : Fragment(), View.OnClickListener {

    /**
     * Together with currentPage this means no page is loaded yet: with 0 and -1 the scroll check 0
     * < -1 fails, so nothing is requested until a product response sets real values.
     */
    private var lastPage: Int = -1
    private var currentPage: Int = 0
    /**
     * Set when a next page is requested and cleared by every product response, success or not, so
     * only one page request runs at a time.
     */
    private var isInProgress: Boolean = false
    /**
     * Set once a response reports currentPage equal to lastPage, and cleared only by
     * resetShopProductState.
     */
    private var isNoMoreData: Boolean = false
    private var charityProductAdapter: CharityProductAdapter? = null
    var shopProductAdapter: ShopProductAdapter? = null
    /**
     * Bound lazily through requireView(), so it is only usable while the fragment has a view;
     * requireView throws otherwise.
     */
    private val binding by viewLifecycleLazy { FragmentShopBinding.bind(requireView()) }
    lateinit var shopViewModel: ShopViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_shop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shopViewModel = ViewModelProvider(this)[ShopViewModel::class.java]
        binding.rvCharityProducts.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvShopProducts.layoutManager = layoutManager

        binding.rvShopProducts.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                /**
                 * dy > 0, User scrolled vertically i.e User going to end from top.
                 * dx > 0, User scrolled horizontally left to right
                 * dx < 0, User scrolled horizontally right to left
                 * dy < 0, User scrolled vertically i.e User going to top from end
                 */
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    // Fires when the last item is on screen, e.g. 5 children shown from position
                    // 15 of 20 items gives 20 >= 20.
                    if (visibleItemCount + layoutManager.findFirstVisibleItemPosition() >= totalItemCount) {
                        if (!isNoMoreData && !isInProgress){
                            // With currentPage 2 and lastPage 3 this requests page 3, using
                            // whatever filter the view model currently holds.
                            if (currentPage < lastPage) {
                                isInProgress = true
                                getShopProducts(currentPage + 1, shopViewModel.selectedBrandFilter)
                                binding.dataLoaderImage.startLoading()
                                binding.dataLoaderImage.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        })


        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.imgSearch.setOnClickListener {
            (requireActivity() as FragmentCallback).addFragment(ShopSearchFragment())
        }

        binding.imgFilter.setOnClickListener(this)
        binding.imgBtnBackFilter.setOnClickListener(this)
        binding.btnApplyFilter.setOnClickListener(this)
        binding.txtResetFilter.setOnClickListener(this)

        // Chip ids equal their index in brandFilters (see addFilterChips), so checkedId maps
        // straight to a filter. When isCheckedByTouch is false the change came from the back
        // handler, so the event is ignored and the flag is set back to true.
        binding.chipGrpFilter.setOnCheckedChangeListener { _, checkedId ->

            if (shopViewModel.isCheckedByTouch) {
                shopViewModel.selectedCheckedId = checkedId

                // NO_ID arrives when the checked chip is unchecked and none stays checked, so no
                // filter can be applied.
                if (checkedId == View.NO_ID) {
                    binding.btnApplyFilter.isEnabled = false
                    shopViewModel.selectedBrandFilter = null
                }
                else {
                    binding.btnApplyFilter.isEnabled = true
                    val brandFilter = shopViewModel.brandFilters
                    if (!brandFilter.isNullOrEmpty() && brandFilter.size > 0){
                        // An id outside the list leaves the previous selectedBrandFilter
                        // unchanged.
                        try {
                            shopViewModel.selectedBrandFilter =
                                brandFilter[checkedId]
                        }
                        catch (e: IndexOutOfBoundsException){}
                    }
                }
            }
            else shopViewModel.isCheckedByTouch = true

        }

        // A missing token is sent as an empty string.
        val token: String? = requireActivity().getToken()
        shopViewModel.openShopPage(token?: "")
        // Uses any filter the view model already holds, so a recreated view reloads with that
        // filter.
        getShopProducts(1, shopViewModel.selectedBrandFilter)
        (requireActivity() as BaseActivity).showDotsLoadersDialog()

        observeOpenShopPageStatus()
        observeShopProductsResponse()

    }

    /**
     * Without a filter the map stays empty and the request is unfiltered; otherwise it holds only
     * "brandid".
     */
    private fun getShopProducts(page: Int, selectedBrandFilter: BrandFilter?) {
        val map = HashMap<String, String>()
        selectedBrandFilter?.let { map["brandid"] = it.brandId }
        shopViewModel.getShopProducts(map, page)
    }

    /**
     * The adapter is built once, from the first non-null list; after that each call goes to
     * refreshAdapter. A null list before creation does nothing.
     */
    private fun initCharityProductAdapter(charityProducts: MutableList<CharityProduct>?) {
        if (charityProductAdapter == null && charityProducts != null) {
            charityProductAdapter = CharityProductAdapter(requireContext(), charityProducts,
                { selectedCharityProduct, shouldBuyNow ->
                    val bundle = Bundle()
                    bundle.putSerializable("charityProduct", selectedCharityProduct)
                    //Go to ProductInfoFragment if shouldBuyNow is true, otherwise go to ConfirmAndPayFragment
                    val fragment = if (shouldBuyNow) ProductInfoFragment() else ConfirmAndPayFragment()
                    fragment.arguments = bundle
                    (requireActivity() as FragmentCallback).addFragment(fragment)
                }
            )

            binding.rvCharityProducts.adapter = charityProductAdapter
            charityProductAdapter?.notifyDataSetChanged()
        }
        else charityProductAdapter?.refreshAdapter(charityProducts)
    }

    /**
     * Same create-once pattern; context?.let skips creation when detached. The caption captured in
     * the click lambda is the one from the first call, and later refreshes do not change it.
     */
    private fun initShopProductAdapter(shopProducts: MutableList<ShopProduct>?, outOfStockButtonCaption: String?) {
        if (shopProductAdapter == null && shopProducts != null) {
            context?.let {
                shopProductAdapter = ShopProductAdapter(
                    it, shopProducts, outOfStockButtonCaption,
                    { shopProduct, shouldBuyNow ->
                        //Go to ProductInfoFragment if shouldBuyNow is true, otherwise go to ConfirmAndPayFragment
                        val bundle = Bundle()
                        bundle.putSerializable("shopProduct", shopProduct)
                        bundle.putString("outOfStockButtonCaption", outOfStockButtonCaption)
                        val fragment = if (shouldBuyNow) ProductInfoFragment() else ConfirmAndPayFragment()
                        fragment.arguments = bundle
                        (requireActivity() as FragmentCallback).addFragment(fragment)
                    }
                )

                binding.rvShopProducts.adapter = shopProductAdapter
                shopProductAdapter?.notifyDataSetChanged()
            }
        }
        else shopProductAdapter?.refreshAdapter(shopProducts)
    }

    private fun observeOpenShopPageStatus(){

        // Every emission hides the loader first; only Loading shows it again.
        shopViewModel.observeOpenShopPageStatus().observe(viewLifecycleOwner) { resource ->

            (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            when (resource.status) {
                Status.Success -> {
                    initCharityProductAdapter(resource.data?.charityProducts?.toMutableList())
                    // Kept so chip ids can be turned back into filters by the check listener and
                    // the back handler.
                    shopViewModel.brandFilters = resource.data?.brandFilter
                    addFilterChips(resource.data?.brandFilter)
                }
                Status.Error -> {
                    if (resource.errorCode == "100") {
                        // Refresh token expired
                        requireActivity().loginAgainTokenExpired()
                    }
                    else requireActivity().showErrorDialog(resource.message){}
                }
                Status.Loading -> (requireActivity() as BaseActivity).showDotsLoadersDialog()
                else -> {}
            }
        }
    }

    private fun addFilterChips(brandFilter: List<BrandFilter>?) {
        brandFilter?.forEachIndexed { index, filter ->

            val chipFilter = Chip(binding.chipGrpFilter.context)
            chipFilter.text = filter.title
            chipFilter.tag = filter.brandId
            chipFilter.isClickable = true
            chipFilter.isCheckable = true

            // The int-only setTextAppearance overload exists from API 23, and this check applies
            // it from M onwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                chipFilter.setTextAppearance(R.style.ChipTextAppearance)

            chipFilter.setChipBackgroundColorResource(R.color.chip_background_colors)
            chipFilter.checkedIcon = null //Remove 'Done' icon

            // The list index becomes the view id, e.g. the third brand gets id 2, which indexes
            // brandFilters[2] on selection.
            chipFilter.id = index

            binding.chipGrpFilter.addView(chipFilter)
        }
    }

    private fun observeShopProductsResponse(){
        // Every emission, errors included, hides the loaders and clears isInProgress, so a failed
        // page does not block later scrolls.
        shopViewModel.observeShopProductsResponse().observe(viewLifecycleOwner) { resource ->

            (requireActivity() as BaseActivity).hideDotsLoadersDialog()
            binding.dataLoaderImage.visibility = View.GONE
            isInProgress = false
            when (resource.status) {
                Status.Success -> {
                    // A missing holder yields 0 and -1, the same as the reset state, so no further
                    // page is requested.
                    currentPage = resource.data?.shopProductsHolder?.currentPage ?: 0
                    lastPage = resource.data?.shopProductsHolder?.lastPage ?: -1
                    // E.g. page 3 of 3 marks the end of the data.
                    if (currentPage == lastPage) isNoMoreData = true

                    initShopProductAdapter(
                        resource.data?.shopProductsHolder?.shopProducts?.toMutableList(),
                        resource.data?.outOfStockButtonCaption)
                }
                else -> {}
            }
        }
    }

    /**
     * Handles the four views that registered this fragment as their click listener in
     * onViewCreated.
     */
    override fun onClick(v: View?) {
        when(v?.id){

            R.id.imgFilter -> {
                binding.clShopFilterLayout.visibility = View.VISIBLE
                binding.clShopLayout.visibility = View.GONE
                showFooter(false)
            }

            // Paging is reset before page 1 is requested, and the selection is then stored as
            // prevSelectedCheckedId so leaving the panel later restores it.
            R.id.btnApplyFilter -> {

                (requireActivity() as BaseActivity).showDotsLoadersDialog()
                hideFilter()
                resetShopProductState()
                getShopProducts(1, shopViewModel.selectedBrandFilter)
                shopViewModel.prevSelectedCheckedId = shopViewModel.selectedCheckedId
            }

            // Leaving the panel unchecks the chip currently selected and rechecks the one last
            // applied, clearing isCheckedByTouch before each change so the listener ignores them.
            // If both ids are the same, that chip is unchecked and then checked again.
            R.id.imgBtnBackFilter -> {

                binding.chipGrpFilter.children.filter {
                    it.id == shopViewModel.selectedCheckedId
                }.forEach { child ->
                    shopViewModel.isCheckedByTouch = false
                    (child as Chip).isChecked = false
                }

                // Rebuilt from prevSelectedCheckedId below; with NO_ID no chip matches and it
                // stays null.
                shopViewModel.selectedBrandFilter = null
                binding.chipGrpFilter.children.filter {
                    it.id == shopViewModel.prevSelectedCheckedId
                }.forEach { child ->
                    shopViewModel.isCheckedByTouch = false
                    (child as Chip).isChecked = true
                    if (shopViewModel.brandFilters != null){
                        val brandFilter = shopViewModel.brandFilters
                        if (!brandFilter.isNullOrEmpty() && brandFilter.size > 0){
                            try {
                                shopViewModel.selectedBrandFilter =
                                    brandFilter[child.id]
                            }
                            catch (e: IndexOutOfBoundsException){}
                        }
                    }
                }
                hideFilter()
                // Reloads only when no applied filter is restored, e.g. after a reset, giving an
                // unfiltered page 1; otherwise the list already shows the applied filter.
                if (shopViewModel.selectedBrandFilter == null){
                    resetShopProductState()
                    getShopProducts(1, shopViewModel.selectedBrandFilter)
                }
            }

            // These unchecks pass through the listener with isCheckedByTouch true, and the ids are
            // then set to NO_ID directly. Nothing reloads here; with apply disabled, leaving via
            // back then finds no filter and reloads unfiltered.
            R.id.txtResetFilter -> {
                binding.chipGrpFilter.children.iterator().forEach { child ->
                    (child as Chip).isChecked = false
                }
                binding.btnApplyFilter.isEnabled = false
                shopViewModel.selectedBrandFilter = null
                shopViewModel.prevSelectedCheckedId = View.NO_ID
                shopViewModel.selectedCheckedId = View.NO_ID
            }
        }
    }

    /**
     * Restores the initial field values, so the scroll listener waits for the next response before
     * asking for more pages.
     */
    private fun resetShopProductState() {
        isNoMoreData = false
        isInProgress = false
        currentPage = 0
        lastPage = -1
    }

    private fun hideFilter() {
        binding.clShopFilterLayout.visibility = View.GONE
        binding.clShopLayout.visibility = View.VISIBLE
        showFooter(true)
    }

    /**
     * The footer only changes when the host is HomePageActivity; other hosts are left as they are.
     */
    private fun showFooter(isShowFooter: Boolean) {
        if (requireActivity() is HomePageActivity){
            (requireActivity() as HomePageActivity).showFooter(isShowFooter)
        }
    }

}
