/*
 * Backs a chat screen by sending three Retrofit requests through JuiceAPIService: fetch chat
 * moderators, ban a user and delete a message. Each request parses the JSON body with Gson and
 * posts a Resource Success or Error into its own LiveData. Each callback checks for "success"
 * equal to 1 before anything else, and falls back to the "Message" text or a fixed string
 * otherwise. The moderator fetch also overwrites the public chatModeratorList and stickers fields.
 * Sticker lists and categories are delegated to CommentsRepository, and the isFetchedMessages flag
 * is only stored here.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cometchat.pro.models.BaseMessage
import com.prinono.fruitlabapp.model.juice.ChatModerator
import com.prinono.fruitlabapp.model.juice.Sticker
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.JuiceAPIService
import com.prinono.fruitlabapp.repository.CommentsRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatFragmentViewModel : ViewModel() {

    /**
     * Built once per ViewModel. If getClient() returns null, this is null, and the three request
     * methods that use it neither send anything nor post any value.
     */
    private val juiceAPIService: JuiceAPIService? =
        RetrofitClient.getClient()?.create(JuiceAPIService::class.java)

    /**
     * Only read and written through the accessor pair below, and no request here touches it.
     * Because it lives in a ViewModel, it survives a fragment being recreated on configuration
     * change.
     */
    private var isFetchedMessages = false

    private val commentsRepository: CommentsRepository = CommentsRepository()

    /**
     * Holds the latest moderator-fetch outcome. Callers get it only as read-only LiveData through
     * observeChatModeratorsStatus.
     */
    private var ldChatModerators: MutableLiveData<com.prinono.fruitlabapp.model.Resource<List<ChatModerator>>> =
        MutableLiveData()

    /**
     * Result of the last ban request. observeUserBanStatus hands this MutableLiveData out as is.
     */
    private var ldBanUserFromJuice: MutableLiveData<com.prinono.fruitlabapp.model.Resource<String>> =
        MutableLiveData()

    /**
     * Result of the last delete request. On success it carries the BaseMessage that was passed to
     * deleteChatMessage.
     */
    private var ldDeleteChatMessage: MutableLiveData<com.prinono.fruitlabapp.model.Resource<BaseMessage>> =
        MutableLiveData()

    /**
     * Replaced wholesale, not appended to, on each successful moderator fetch. That same instance
     * is then posted as Success.
     */
    var chatModeratorList: MutableList<ChatModerator> = mutableListOf()
    /**
     * Replaced only when a successful moderator response contains "stickers", and otherwise keeps
     * its earlier contents. getStickers below does not touch it.
     */
    var stickers: MutableList<Sticker> = mutableListOf()


    fun isFetchedMessages(): Boolean = isFetchedMessages

    fun setFetchedMessages(isFetchedMessages: Boolean) {
        this.isFetchedMessages = isFetchedMessages
    }


    /**
     * Sends the token as "bearer <token>". The callback sets LiveData.value directly, which works
     * because Retrofit delivers Android callbacks on the main thread.
     */
    fun getChatModeratorsFromServer(token: String?) {
        var chattfah = juiceAPIService?.getChatModerators("bearer $token")
        chattfah?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    try {
                        // string() consumes the body, so it is read once. A null body makes Gson
                        // return null, and the has() call below then throws into the catch.
                        // Malformed JSON throws there too.
                        var jsonObj = Gson().fromJson(
                            response.body()?.string(),
                            JsonObject::class.java
                        )
                        // The keys are checked in order: "success" == 1, then ErrorCode 147, then
                        // "Message". For example, {"success":0,"Message":"Full"} posts
                        // Error("Full"). A non-numeric "success" makes asInt throw into the catch.
                        if (jsonObj.has("success") && jsonObj.get("success").asInt == 1) {
                            // A TypeToken is needed because the generic list type is erased at
                            // runtime.
                            val listType = object : TypeToken<ArrayList<ChatModerator?>?>() {}.type
                            chatModeratorList =
                                Gson().fromJson<ArrayList<ChatModerator>>(
                                    jsonObj.get("chat_moderators").asJsonArray,
                                    listType
                                ).toMutableList()

                            if (jsonObj.has("stickers")) {
                                stickers = Gson().fromJson<ArrayList<Sticker>>(
                                    jsonObj.get("stickers").asJsonArray,
                                    object : TypeToken<ArrayList<Sticker?>?>() {}.type
                                ).toMutableList()
                            }

                            ldChatModerators.value =
                                com.prinono.fruitlabapp.model.Resource.Success(chatModeratorList)
                            // Returning here keeps the error branches below from also posting.
                            return
                        }

                        // Error code 147: the user is banned from the group
                        if (jsonObj.has("ErrorCode") && jsonObj.get("ErrorCode").asInt == 147) {
                            ldChatModerators.value = com.prinono.fruitlabapp.model.Resource.Error("You are banned from a group ", null)
                            return
                        }

                        // A body with no "success" of 1, no ErrorCode 147 and no "Message" posts
                        // no value at all.
                        if (jsonObj.has("Message"))
                            ldChatModerators.value = com.prinono.fruitlabapp.model.Resource.Error(
                                jsonObj.get("Message").asString, null
                            )
                    } catch (ex: Exception) {
                        // Catches any parse, cast or missing-key failure, including a missing
                        // "chat_moderators" array on success.
                        ldChatModerators.value = com.prinono.fruitlabapp.model.Resource.Error("Something went wrong", null)
                    }
                }
            }

            // Reached on network or I/O failure, before any HTTP response.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ldChatModerators.value = com.prinono.fruitlabapp.model.Resource.Error("Check your internet connection", null)
            }

        })
    }

    /**
     * An empty categoryId is passed unchanged to the repository. The result arrives through
     * observeStickersResponse, not as this call's return value.
     */
    fun getStickers(categoryId: String = "") = commentsRepository.getStickers(categoryId)

    fun getStickersCategories() = commentsRepository.getStickersCategories()

    fun observeChatModeratorsStatus(): LiveData<com.prinono.fruitlabapp.model.Resource<List<ChatModerator>>> =
        ldChatModerators

    /**
     * userName is used only to build the default success text.
     */
    fun blockUserFromJuice(token: String?, userIdToBlock: String, userName: String) {
        juiceAPIService?.blockUserFromJuice("bearer $token", userIdToBlock)?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ldBanUserFromJuice.value = com.prinono.fruitlabapp.model.Resource.Error("Something went wrong", null)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // A non-2xx status is reported as a connectivity error, the same as for delete
                // below.
                if (response.isSuccessful) {
                    try {
                        var jsonObj = Gson().fromJson(
                            response.body()?.string(),
                            JsonObject::class.java
                        )

                        // For example, {"success":1} with userName "x1" posts Success("x1 banned
                        // successfully"), while {"success":1,"Message":"Done"} posts
                        // Success("Done").
                        if (jsonObj.has("success") && jsonObj.get("success").asInt == 1) {
                            if (jsonObj.has("Message")) {
                                ldBanUserFromJuice.value = com.prinono.fruitlabapp.model.Resource.Success(
                                    jsonObj.get("Message").asString
                                )
                            } else {
                                ldBanUserFromJuice.value = com.prinono.fruitlabapp.model.Resource.Success("$userName banned successfully")

                            }
                            return
                        }

                        // A failure without "Message" posts an Error whose message is empty.
                        var errorMessage = ""
                        if (jsonObj.has("Message"))
                            errorMessage = jsonObj.get("Message").asString
                        ldBanUserFromJuice.value = com.prinono.fruitlabapp.model.Resource.Error(errorMessage, null)
                    } catch (ex: Exception) {
                        ldBanUserFromJuice.value = com.prinono.fruitlabapp.model.Resource.Error("Something went wrong", null)

                    }
                } else
                    ldBanUserFromJuice.value = com.prinono.fruitlabapp.model.Resource.Error("Check your internet connection", null)
            }

        })
    }

    /**
     * Sends the sender's uid, the message id as a string and the group id. On success it posts
     * back the BaseMessage it was given rather than anything from the response.
     */
    fun deleteChatMessage(baseMessage: BaseMessage, token: String?, groupId: String) {
        juiceAPIService?.deleteChatMessage(
            "bearer $token",
            baseMessage.sender.uid,
            baseMessage.id.toString(),
            groupId
        )?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ldDeleteChatMessage.value = com.prinono.fruitlabapp.model.Resource.Error("Something went wrong", null)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                if (response.isSuccessful) {
                    try {
                        val jsonObj = Gson().fromJson(
                            response.body()?.string(),
                            JsonObject::class.java
                        )

                        // On success the deleted message is posted
                        var errorMessage = ""
                        // A failure with no "Message" posts an Error with an empty message.
                        if (!(jsonObj.has("success") && jsonObj.get("success").asInt == 1)) {
                            if (jsonObj.has("Message"))
                                errorMessage = jsonObj.get("Message").asString
                            ldDeleteChatMessage.value = com.prinono.fruitlabapp.model.Resource.Error(errorMessage, null)
                        } else
                            ldDeleteChatMessage.value = com.prinono.fruitlabapp.model.Resource.Success(baseMessage)
                    } catch (ex: Exception) {
                        ldDeleteChatMessage.value = com.prinono.fruitlabapp.model.Resource.Error("Something went wrong", null)

                    }
                } else
                    ldDeleteChatMessage.value = com.prinono.fruitlabapp.model.Resource.Error("Check your internet connection", null)
            }

        })
    }

    /**
     * Returns the MutableLiveData itself, unlike observeChatModeratorsStatus, so callers can also
     * set it.
     */
    fun observeUserBanStatus() = ldBanUserFromJuice

    fun observeDeleteChatMessage() = ldDeleteChatMessage

    /**
     * The LiveData filled by getStickers.
     */
    fun observeStickersResponse() = commentsRepository.observeStickersResponse()

    /**
     * The LiveData filled by getStickersCategories.
     */
    fun observeStickersCategoriesResponse() = commentsRepository.observeStickersCategoriesResponse()
}
