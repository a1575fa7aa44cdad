/*
 * Declares Retrofit endpoints for listing shop products, opening the shop and order pages,
 * creating an order and reading product info. Only the shop page, order page and order creation
 * calls carry the Authorization header. Product listing and product info are requested without it.
 */
package com.prinono.fruitlabapp.networking.apiServices

import com.prinono.fruitlabapp.model.shop.OpenShopPageResponse
import com.prinono.fruitlabapp.model.shop.ProductInfoResponse
import com.prinono.fruitlabapp.model.shop.ShopProductSResponse
import com.prinono.fruitlabapp.model.shop.order.CreateOrderResponse
import com.prinono.fruitlabapp.model.shop.order.OderPageResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface ShopAPIService {
    /**
     * page is sent as its own field alongside every map entry, so a "page" key in the map would
     * add a second page field.
     */
    @FormUrlEncoded
    @POST("get-shop-products")
    fun getShopProducts(
        @Field("page") page: Int,
        @FieldMap fields: Map<String, String>
    ): Call<ShopProductSResponse>

    /**
     * No body parameter is declared, so Retrofit sends this POST with an empty body and only the
     * header.
     */
    @POST("open-shop-page")
    fun openShopPage(
        @Header("Authorization") token: String
    ): Call<OpenShopPageResponse>

    @FormUrlEncoded
    @POST("open-order-page")
    fun openOrderPageModel(
        @Header("Authorization") token: String,
        @Field("productid") productId: String
    ): Call<OderPageResponse>

    /**
     * Unlike the other paths, this one carries an "api/" prefix and so resolves one segment deeper
     * under the base URL.
     */
    @FormUrlEncoded
    @POST("api/create-order")
    fun createOrder(
        @Header("Authorization") token: String,
        @FieldMap fields: Map<String, String>
    ): Call<CreateOrderResponse>

    @FormUrlEncoded
    @POST("get-product-info")
    fun getProductInfo(
        @Field("productid") productId: String
    ): Call<ProductInfoResponse>
}
