/*
 * Loads CometChat user lists and the app's chat moderators, and exposes each result through its
 * own LiveData. Each load method starts a request, and its callback replaces the value of the
 * matching LiveData, which callers read through the paired observe method. Observers receive
 * nothing until the load has been started. CometChat errors in the search, blocked and
 * conversation loads are ignored, so those LiveData keep their previous value. The moderator load
 * publishes an Error for failed HTTP calls and unreadable replies.
 */
package com.prinono.fruitlabapp.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cometchat.pro.core.BlockedUsersRequest
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.ConversationsRequest
import com.cometchat.pro.core.UsersRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Conversation
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.juice.ChatModerator
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.JuiceAPIService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.lang.reflect.Type

class DirectMessageRepository {
    private var ldPlayers = MutableLiveData<Resource<List<User>>>()
    private var ldBlockedPlayers = MutableLiveData<Resource<List<User>>>()
    private var ldConversationsUsers = MutableLiveData<Resource<List<User>>>()
    /**
     * Public and shared with ldConversationsUsers: loadConversationsUsers appends to it and then
     * publishes this same list object.
     */
    var conversationUsers: MutableList<User> = mutableListOf()
    private val juiceAPIService: JuiceAPIService? =
        RetrofitClient.getClient()?.create(JuiceAPIService::class.java)
    private var ldChatModerators = MutableLiveData<Resource<List<ChatModerator>>>()
    /**
     * Replaced by a newly parsed list on each successful moderator load.
     */
    var chatModeratorList: MutableList<ChatModerator> = mutableListOf()

    fun findPlayer(searchQuery: String) {
        // Fetches only the first page, at most 50 users matching the keyword, and blocked users
        // are included.
        UsersRequest.UsersRequestBuilder()
            .setLimit(50)
            .setSearchKeyword(searchQuery)
            .hideBlockedUsers(false)
            .build().fetchNext(object : CometChat.CallbackListener<List<User>>() {
                override fun onSuccess(list: List<User>) {
                    ldPlayers.value = Resource.Success(list.toMutableList())
                }

                override fun onError(e: CometChatException) {
                }
            })
    }


    fun blockedPlayers() {
        // Only the first page from a default builder is fetched, and each call builds a new
        // request that starts from the beginning.
        BlockedUsersRequest.BlockedUsersRequestBuilder().build()
            .fetchNext(object : CometChat.CallbackListener<List<User>>() {
                override fun onSuccess(list: List<User>) {
                    ldBlockedPlayers.value = Resource.Success(list.toMutableList())
                }

                override fun onError(e: CometChatException) {
                }
            })
    }

    fun observeFindPlayers(): LiveData<Resource<List<User>>> {
        return ldPlayers
    }

    fun observeBlockedPlayers(): LiveData<Resource<List<User>>> {
        return ldBlockedPlayers
    }

    fun loadConversationsUsers(){
        try {
            val conversationsRequest = ConversationsRequest.ConversationsRequestBuilder()
                .setConversationType("user")
                .build()

            conversationsRequest.fetchNext(object : CometChat.CallbackListener<List<Conversation>>() {
                override fun onSuccess(conversationList: List<Conversation>?) {
                    // A null list leaves conversationUsers unchanged but still publishes it again.
                    conversationList?.forEach {
                        val conversationObj = it?.conversationWith as User
                        conversationUsers.add(conversationObj)
                    }
                    ldConversationsUsers.value = Resource.Success(conversationUsers)
                }
                override fun onError(exception: CometChatException) {}
            })
        }catch (e:Exception){
            Timber.e(e)
        }

    }
    fun observeConversationsUsers(): LiveData<Resource<List<User>>> {
        return ldConversationsUsers
    }

    fun getChatModeratorsFromServer(token:String?){
        val bearerToken = "bearer $token"
        juiceAPIService?.getChatModerators(bearerToken)?.enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Non-2xx responses and transport failures publish an error.
                if (response.isSuccessful) {
                    try {
                        val gsonObj = Gson()
                        val jsonObj: JsonObject =
                            gsonObj.fromJson(response.body()?.string(), JsonObject::class.java)
                        if (jsonObj.has("success")) {
                            if (jsonObj.get("success").asInt == 1) {
                                // TypeToken keeps the ArrayList<ChatModerator> element type at
                                // runtime, so Gson builds ChatModerator objects instead of generic
                                // maps.
                                val listType: Type = object : TypeToken<ArrayList<ChatModerator>>() {}.type
                                val arrChatModerators =
                                    jsonObj.get("chat_moderators").asJsonArray
                                chatModeratorList = Gson().fromJson<MutableList<ChatModerator>>(
                                    arrChatModerators, listType
                                ).toMutableList()
                                ldChatModerators.value = Resource.Success(chatModeratorList)
                                return
                            }
                        }
                        // A reply with neither success 1 nor a Message field publishes nothing, so
                        // observers keep the last state.
                        if (jsonObj.has("Message")) {
                            ldChatModerators.value =
                                Resource.Error(jsonObj.get("Message").asString, null)
                        }
                    } catch (e: Exception) {
                        ldChatModerators.value = Resource.Error("Something went wrong", null)
                    }
                } else {
                    ldChatModerators.value = Resource.Error("Something went wrong", null)
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ldChatModerators.value = Resource.Error("Something went wrong", null)
            }

        })
    }

    fun observeChatModeratorsStatus(): LiveData<Resource<List<ChatModerator>>> {
        return ldChatModerators
    }

}
