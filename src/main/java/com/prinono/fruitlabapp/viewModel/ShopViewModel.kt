/*
 * Backs the shop screens by forwarding five kinds of request to a repository it owns: shop page,
 * product list, product info, order page and order creation. It also exposes the LiveData each
 * result lands on. Besides this, it keeps plain fields that screens read and write between calls.
 * The request methods are expression bodies, so each returns whatever its repository call returns.
 * Nothing here reads or resets the state fields, so they keep their values until a caller changes
 * them or the ViewModel is gone.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.shop.BrandFilter
import com.prinono.fruitlabapp.model.shop.OpenShopPageResponse
import com.prinono.fruitlabapp.model.shop.ProductInfoResponse
import com.prinono.fruitlabapp.model.shop.ShopProductSResponse
import com.prinono.fruitlabapp.model.shop.order.CreateOrderResponse
import com.prinono.fruitlabapp.model.shop.order.OderPageResponse
import com.prinono.fruitlabapp.repository.ShopRepository

class ShopViewModel : ViewModel() {

    /************************************
     * ************* Repository ***********
     * *********************************
     */

    private val shopRepository = ShopRepository()
    /************************************
     * ************* ViewModel Variables ******
     * **********************************
     */

    var productId: String? = null
    /**
     * Holds the chosen filter and the full filter list so screens can share them. Both stay null
     * until a caller assigns them.
     */
    var selectedBrandFilter: BrandFilter? = null
    var brandFilters: List<BrandFilter>? = null
    /**
     * Both ids start at -1 and are plain mutable ints that this class never compares or updates.
     * Any link between the current and the previous selection is kept by callers.
     */
    var selectedCheckedId: Int = -1
    var prevSelectedCheckedId: Int = -1
    var isCheckedByTouch = true

    /************************************
     * ************* APIs Calls ********
     * *********************************
     */

    fun openShopPage(token: String) = shopRepository.openShopPage(token)

    fun getShopProducts(fieldMap: MutableMap<String, String>, page: Int) =
        shopRepository.getShopProducts(fieldMap, page)

    fun getProductInfo(productId: String) = shopRepository.getProductInfo(productId)

    fun openOrderPage(token: String?, productId: String) =
        shopRepository.openOrderPage(token, productId)

    fun createOrder(token: String?, fieldMap: Map<String, String>) =
        shopRepository.createOrder(token, fieldMap)

    /************************************
     * ************* Observers ********
     * *********************************
     */

    fun observeOpenShopPageStatus(): MutableLiveData<Resource<OpenShopPageResponse>> =
        shopRepository.observeOpenShopPageStatus()

    fun observeShopProductsResponse(): MutableLiveData<Resource<ShopProductSResponse>> =
        shopRepository.observeShopProductsResponse()

    fun observeProductInfoResponse(): MutableLiveData<Resource<ProductInfoResponse>> =
        shopRepository.observeProductInfoResponse()

    fun observeOrderPageResponse(): MutableLiveData<Resource<OderPageResponse>> =
        shopRepository.observeOrderPageResponse()

    fun observeCreateOrderResponse(): MutableLiveData<Resource<CreateOrderResponse>> =
        shopRepository.observeCreateOrderResponse()

}
