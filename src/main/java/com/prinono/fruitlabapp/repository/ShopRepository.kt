/*
 * Fetches shop, product and order data through a Retrofit service and publishes each outcome as a
 * Resource in one LiveData holder per endpoint. Each fetch method enqueues an asynchronous call,
 * and its callback posts Success, or Error with a server message or a generic text. Only the shop
 * page and the two order calls post Loading first. The observe functions hand back the same
 * holders the callbacks write to, so one instance must serve both fetching and observing. Beyond
 * the holders, the only state is a product list that merges each new page into those loaded
 * before.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.MutableLiveData
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.shop.OpenShopPageResponse
import com.prinono.fruitlabapp.model.shop.ProductInfoResponse
import com.prinono.fruitlabapp.model.shop.ShopProductSResponse
import com.prinono.fruitlabapp.model.shop.order.CreateOrderResponse
import com.prinono.fruitlabapp.model.shop.order.OderPageResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.ShopAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopRepository {


    /**
     * Each holder keeps only its latest Resource; postValue can be called from any thread, but
     * values posted in quick succession may reach observers as only the last one.
     */
    private var ldOpenShopPageResponse: MutableLiveData<Resource<OpenShopPageResponse>> = MutableLiveData()
    private var ldShopProductsResponse: MutableLiveData<Resource<ShopProductSResponse>> = MutableLiveData()
    private var ldProductInfoResponse: MutableLiveData<Resource<ProductInfoResponse>> = MutableLiveData()
    private var ldOderPageResponse: MutableLiveData<Resource<OderPageResponse>> = MutableLiveData()
    private var ldCreateOrderResponse: MutableLiveData<Resource<CreateOrderResponse>> = MutableLiveData()

    /**
     * Product list built up across pages; every successful products response replaces it, and only
     * a later page reads it.
     */
    private var shopProductsResponse: ShopProductSResponse? = null


    /**
     * Null when the client cannot be built; every fetch then skips its call through the safe calls
     * and posts nothing beyond any Loading already posted.
     */
    private val shopAPIService= RetrofitClient.getClient()?.create(ShopAPIService::class.java)


    /**
     * Posts Loading, then sends the token as given, with no prefix, unlike the order methods.
     */
    fun openShopPage(token: String){
        ldOpenShopPageResponse.postValue(Resource.Loading())
        shopAPIService?.openShopPage(token)?.enqueue(object: Callback<OpenShopPageResponse>{
            override fun onResponse(call: Call<OpenShopPageResponse>, response: Response<OpenShopPageResponse>) {
                try {
                    if(response.isSuccessful){
                        ldOpenShopPageResponse.postValue(Resource.Success(response.body()))
                        return
                    }else{
                        // The error body is read as a JSON object: Message becomes the error text
                        // and ErrorCode, read as an integer, becomes the code, defaulting to "0";
                        // e.g. {"Message":"Closed","ErrorCode":3} gives Error("Closed", "3"). A
                        // body that is not JSON or lacks Message throws into the catch below.
                        val gsonBuilder = Gson()
                        val jsonArray = gsonBuilder.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        var errorCode = "0"
                        if(jsonArray.has("ErrorCode")) errorCode = jsonArray.get("ErrorCode").asInt.toString()
                        ldOpenShopPageResponse.postValue(Resource.Error(jsonArray.get("Message").asString, errorCode = errorCode))
                    }

                }catch (e: Exception){
                    // Any exception while handling the reply, including a malformed error body,
                    // ends in the same generic error as a network failure.
                    ldOpenShopPageResponse.postValue(Resource.Error("Something went wrong"))
                }

            }

            // Transport failures such as no connection or a timeout arrive here instead of
            // onResponse and carry no server message.
            override fun onFailure(call: Call<OpenShopPageResponse>, t: Throwable) {
                ldOpenShopPageResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }

    /**
     * Posts no Loading, so observers keep the previous value until the reply arrives; page is sent
     * alongside fieldMap.
     */
    fun getShopProducts(fieldMap: Map<String, String>, page: Int){
        shopAPIService?.getShopProducts(page, fieldMap)?.enqueue(object: Callback<ShopProductSResponse>{
            override fun onResponse(
                call: Call<ShopProductSResponse>,
                response: Response<ShopProductSResponse>
            ) {
                try {
                    if(response.isSuccessful){

                        // Beyond the first page, prepend the products already loaded
                        if(shopProductsResponse != null && page != 1){
                            if(shopProductsResponse?.shopProductsHolder?.shopProducts != null){
                                val dataset = shopProductsResponse!!.shopProductsHolder!!.shopProducts
                                response.body()?.shopProductsHolder?.shopProducts?.addAll(0, dataset!!)
                            }
                        }
                        shopProductsResponse = response.body()

                        ldShopProductsResponse.postValue(Resource.Success(response.body()))
                        return
                    }else{
                        val gsonBuilder = Gson()
                        val jsonArray = gsonBuilder.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        // Only Message is read here; no error code is passed.
                        ldShopProductsResponse.postValue(Resource.Error(jsonArray.get("Message").asString))
                    }

                }catch (e: Exception){
                    ldShopProductsResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<ShopProductSResponse>, t: Throwable) {
                ldShopProductsResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }


    /**
     * Posts no Loading; the product id is sent as given, and a failure reports Message only, with
     * no error code.
     */
    fun getProductInfo(productId: String){
        shopAPIService?.getProductInfo(productId)?.enqueue(object: Callback<ProductInfoResponse>{
            override fun onResponse(
                call: Call<ProductInfoResponse>,
                response: Response<ProductInfoResponse>
            ) {
                try {
                    if(response.isSuccessful){
                        ldProductInfoResponse.postValue(Resource.Success(response.body()))
                        return
                    }else{
                        val gsonBuilder = Gson()
                        val jsonArray = gsonBuilder.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        ldProductInfoResponse.postValue(Resource.Error(jsonArray.get("Message").asString))
                    }

                }catch (e: Exception){
                    ldProductInfoResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<ProductInfoResponse>, t: Throwable) {
                ldProductInfoResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }


    fun openOrderPage(token: String?, productId:String){
        // Shadows the parameter with the header value; a null token becomes "bearer null" through
        // the string template instead of being rejected.
        val token = "bearer $token"
        ldOderPageResponse.postValue(Resource.Loading())
        shopAPIService?.openOrderPageModel(token, productId)?.enqueue(object: Callback<OderPageResponse>{
            override fun onResponse(call: Call<OderPageResponse>, response: Response<OderPageResponse>) {
                try {
                    if(response.isSuccessful){
                        // HTTP success is not enough: the body's success flag must equal 1, so a
                        // null body also falls to the error branch.
                        if(response.body()?.success == 1){
                            ldOderPageResponse.postValue(Resource.Success(response.body()))
                            return
                        }else{
                            // Failure reported inside a 2xx reply: the message falls back to an
                            // empty string, and the code is toString of a nullable value, so a
                            // missing code yields "null".
                            ldOderPageResponse.postValue(Resource.Error(response.body()?.message?:"", errorCode = response.body()?.errorCode.toString()))
                            return
                        }
                    }else{
                        val gsonBuilder = Gson()
                        val jsonArray = gsonBuilder.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        var errorCode = "0"
                        if(jsonArray.has("ErrorCode")) errorCode = jsonArray.get("ErrorCode").asInt.toString()
                        ldOderPageResponse.postValue(Resource.Error(jsonArray.get("Message").asString, errorCode = errorCode))
                    }

                }catch (e: Exception){
                    ldOderPageResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<OderPageResponse>, t: Throwable) {
                ldOderPageResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }


    /**
     * Mirrors openOrderPage with the same bearer prefix, Loading first and success-flag check,
     * posting into the create-order holder; fieldMap is passed through unchanged.
     */
    fun createOrder(token: String?, fieldMap: Map<String, String>){
        val token = "bearer $token"
        ldCreateOrderResponse.postValue(Resource.Loading())
        shopAPIService?.createOrder(token, fieldMap)?.enqueue(object: Callback<CreateOrderResponse>{
            override fun onResponse(call: Call<CreateOrderResponse>, response: Response<CreateOrderResponse>) {
                try {
                    if(response.isSuccessful){
                        if(response.body()?.success == 1){
                            ldCreateOrderResponse.postValue(Resource.Success(response.body()))

                            return
                        }else{
                            ldCreateOrderResponse.postValue(Resource.Error(response.body()?.message?:"", errorCode = response.body()?.errorCode.toString()))
                            return
                        }
                    }else{
                        val gsonBuilder = Gson()
                        val jsonArray = gsonBuilder.fromJson(response.errorBody()?.string(), JsonObject::class.java)
                        var errorCode = "0"
                        if(jsonArray.has("ErrorCode")) errorCode = jsonArray.get("ErrorCode").asInt.toString()
                        ldCreateOrderResponse.postValue(Resource.Error(jsonArray.get("Message").asString, errorCode = errorCode))
                    }

                }catch (e: Exception){
                    ldCreateOrderResponse.postValue(Resource.Error("Something went wrong"))
                }
            }

            override fun onFailure(call: Call<CreateOrderResponse>, t: Throwable) {
                ldCreateOrderResponse.postValue(Resource.Error("Something went wrong"))
            }
        })
    }



    /**
     * Each returns the mutable holder itself rather than a read-only view, so callers can also
     * post to it; a new observer at once receives the last stored Resource.
     */
    fun observeOpenShopPageStatus(): MutableLiveData<Resource<OpenShopPageResponse>> = ldOpenShopPageResponse
    fun observeShopProductsResponse(): MutableLiveData<Resource<ShopProductSResponse>> = ldShopProductsResponse
    fun observeProductInfoResponse(): MutableLiveData<Resource<ProductInfoResponse>> = ldProductInfoResponse
    fun observeOrderPageResponse(): MutableLiveData<Resource<OderPageResponse>> = ldOderPageResponse
    fun observeCreateOrderResponse(): MutableLiveData<Resource<CreateOrderResponse>> = ldCreateOrderResponse

}
