/*
 * Manages chat groups for a screen. It fetches a CometChat group, joining it first when the user
 * is not yet a member, and reports the result through ldChannel. It also downloads the chat group
 * list from a REST endpoint, parses the JSON by hand with Gson, sorts it by displayorder, keeps it
 * in grpChatList and publishes it through ldChatGroups. banUserFromAllGroups walks that same list,
 * so a ban reaches no group until getChatGroupsFromServer has succeeded. Reward-ad calls are
 * handed straight to an UploadRepository, whose LiveData the view observes.
 */
package com.prinono.fruitlabapp.viewModel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Conversation
import com.cometchat.pro.models.Group
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.juice.GroupChat
import com.prinono.fruitlabapp.model.upload.RewardAdsEndResponse
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.JuiceAPIService
import com.prinono.fruitlabapp.repository.UploadRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JuiceActivityViewModel(application: Application):AndroidViewModel(application) {
    /**
     * Null when RetrofitClient.getClient() returns null; every call through it uses ?., so the
     * request is then skipped and ldChatGroups keeps its previous state.
     */
    private val juiceAPIService: JuiceAPIService? =
        RetrofitClient.getClient()?.create(JuiceAPIService::class.java)
    private val uploadRepository = UploadRepository()

    /**
     * Receives Loading, then Success or Error, from fetchGroup and joinGroup; both write with
     * .value, which LiveData only accepts on the main thread.
     */
    private var ldChannel : MutableLiveData<Resource<Group>> = MutableLiveData()
    /**
     * Written by banUserFromAllGroups and exposed by observeBannedMessageStatus as the same
     * object; the field itself is public and mutable.
     */
    var ldBannedMessage: MutableLiveData<String> = MutableLiveData<String>()
    private var ldChatGroups : MutableLiveData<Resource<List<GroupChat>>> = MutableLiveData()
    private var ldConversationsGroups : MutableLiveData<Resource<List<Conversation>>> = MutableLiveData()
    /**
     * Replaced as a whole on each successful fetch, never appended to; it is empty until the first
     * success.
     */
    var grpChatList: MutableList<GroupChat> = arrayListOf()
    var selectedChannelId: String? = null


    /**
     * Posts Loading, then asks CometChat for the group; a group the user has not joined is passed
     * to joinGroup, which posts Loading again and then the final result. requireContext is only
     * passed along.
     */
    fun fetchGroup(gUID: String, requireContext: Context) {
        ldChannel.value = Resource.Loading()
        CometChat.getGroup(gUID, object : CometChat.CallbackListener<Group>() {
            override fun onSuccess(channel: Group?) {
                // Groups already joined are published as they are, with no join call.
                if (channel != null && !channel.isJoined) {
                    joinGroup(channel, requireContext)
                } else {
                    ldChannel.value = Resource.Success(channel!!)
                }
            }

            override fun onError(e: CometChatException?) {
                // The SDK error detail is dropped here, unlike in joinGroup.
                ldChannel.value = Resource.Error("Something went wrong")
            }
        })
    }

    /**
     * The group's own type and password are sent back to CometChat, so the caller needs the Group
     * object from getGroup, not just its id.
     */
    fun joinGroup(group: Group, requireContext: Context) {
        ldChannel.value = Resource.Loading()
        CometChat.joinGroup(
            group.guid,
            group.groupType,
            group.password,
            object :
                CometChat.CallbackListener<Group?>() {
                override fun onSuccess(channel: Group?) {
                    ldChannel.value = Resource.Success(channel!!)
                }

                override fun onError(e: CometChatException?) {
                    // A ban gets its own message; any other failure shows the SDK message, or a
                    // generic text when that is null.
                    if (e?.code == "ERR_BANNED_GROUPMEMBER") {
                        ldChannel.value = Resource.Error("You are banned from a group ")
                    } else {
                        ldChannel.value = Resource.Error(e?.message ?: "Something went wrong")
                    }
                }
            })
    }

    fun observeChannelStatus(): MutableLiveData<Resource<Group>> {
        return ldChannel
    }

    /**
     * The token is sent as "bearer <token>", so a null token is sent as "bearer null".
     */
    fun getChatGroupsFromServer(token: String?) {
        val auth = "bearer $token"
        juiceAPIService?.getChatGroups(auth)?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val gson = Gson()
                        // A null body gives a null JsonObject, and assigning it to this non-null
                        // type throws; the catch below then posts the generic error.
                        val jsonObject: JsonObject = gson.fromJson(response.body()?.string(), JsonObject::class.java)
                        // Routing: success 1 publishes the list; any other success value with a
                        // Message posts an error; no success key but a Message also posts an
                        // error; with neither key nothing is posted.
                        if (jsonObject.has("success")) {
                            val success = jsonObject.get("success").asInt
                            if (success == 1) {
                                // The TypeToken keeps the generic element type, so Gson builds
                                // GroupChat objects instead of maps.
                                val listType = object : TypeToken<ArrayList<GroupChat>>() {}.type
                                val jsArr = jsonObject.get("chat_groups").asJsonArray
                                grpChatList = Gson().fromJson<MutableList<GroupChat>>(jsArr, listType).toMutableList()

                                if (grpChatList != null && grpChatList!!.size > 1)
                                    // Sorts ascending by displayorder, so groups with orders 3, 1
                                    // and 2 end up as 1, 2, 3.
                                    grpChatList!!.sortWith(Comparator { lhs, rhs ->
                                        compareValues(lhs.displayorder, rhs.displayorder)
                                    })
                                ldChatGroups.value = Resource.Success(grpChatList!!)

                            } else if (jsonObject.has("Message")) {
                                // ErrorCode defaults to "0" and is read as an int, so 401 becomes
                                // "401"; a non-numeric code throws and ends in the generic error.
                                var errorCode = "0"
                                if (jsonObject.has("ErrorCode")) {
                                    errorCode = jsonObject.get("ErrorCode").asInt.toString()
                                }

                                ldChatGroups.postValue(
                                    Resource.Error(
                                        jsonObject.get("Message").asString,
                                        errorCode = errorCode
                                    )
                                )
                            }
                        } else if (jsonObject.has("Message")) {
                            var errorCode = "0"
                            if (jsonObject.has("ErrorCode")) {
                                errorCode = jsonObject.get("ErrorCode").asInt.toString()
                            }

                            ldChatGroups.postValue(
                                Resource.Error(
                                    jsonObject.get("Message").asString,
                                    errorCode = errorCode
                                )
                            )
                        }

                    } else {
                        // An unsuccessful response has its error body parsed the same way; without
                        // a Message key nothing is posted.
                        val gson = Gson()
                        var jsonObject: JsonObject =
                            gson.fromJson(
                                response.errorBody()?.string(),
                                JsonObject::class.java
                            )
                        if (jsonObject.has("Message")) {
                            var errorCode = "0"
                            if (jsonObject.has("ErrorCode")) {
                                errorCode = jsonObject.get("ErrorCode").asInt.toString()
                            }
                            ldChatGroups.postValue(
                                Resource.Error(
                                    jsonObject.get("Message").asString,
                                    errorCode = errorCode
                                )
                            )
                        }
                    }
                } catch (ex: Exception) {
                    // Catches parse failures, missing keys and wrong JSON types from every branch
                    // above.
                    ldChatGroups.postValue(Resource.Error("Something went wrong", null))
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network or transport failure, with no server message to show.
                ldChatGroups.postValue(Resource.Error("Something went wrong", null))
            }

        })
    }

    fun observeGroupChatStatus(): LiveData<Resource<List<GroupChat>>> {
        return ldChatGroups
    }

    /**
     * Sends one ban request per group in grpChatList and does not wait between them. Only the
     * callback for the group matching groupId reports success or a real failure; a failure in any
     * other group writes an empty string. The callbacks can arrive in any order, so the last one
     * decides the final message. An empty list sends nothing and sets no message.
     */
    fun banUserFromAllGroups(userId: String, groupId: String) {
        for (groupChat in grpChatList) {
            CometChat.banGroupMember(
                userId,
                groupChat.groupId,
                object : CometChat.CallbackListener<String?>() {
                    override fun onSuccess(s: String?) {
                        if (groupChat.groupId == groupId) {
                            ldBannedMessage.value = "Group member banned successfully"

                        }
                    }

                    override fun onError(e: CometChatException?) {
                        if (groupChat.groupId == groupId) {
                            if (e?.code == "ERR_BANNED_GROUPMEMBER") {
                                ldBannedMessage.value = "Group member is banned already"
                            } else {
                                ldBannedMessage.value = "Group member banning failed"
                            }
                        } else {
                            // Observers receive this empty string for other groups' failures and
                            // must ignore it.
                            ldBannedMessage.value = ""

                        }
                    }
                })
        }
    }

    fun observeBannedMessageStatus() : LiveData<String>{
        return ldBannedMessage
    }

    /**
     * Fire-and-forget; the result arrives through observeRewardAdsEndResponse, and
     * resetRewardAdsEndResponse is delegated the same way.
     */
    fun getRewardsAdEnd(token: String, type: String? = null) {
        uploadRepository.getRewardsAdEnd(token, type)
    }

    fun observeRewardAdsEndResponse(): MutableLiveData<Resource<RewardAdsEndResponse>> {
        return uploadRepository.observeRewardAdsEndResponse()
    }

    fun resetRewardAdsEndResponse() {
        uploadRepository.resetRewardAdsEndResponse()
    }
}
