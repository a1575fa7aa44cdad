/*
 * Passes direct-message requests from the screen to one DirectMessageRepository. Each trigger
 * method returns nothing: finding players, blocked players, conversation users and chat
 * moderators. Their results are read from the matching observe method's LiveData or from the list
 * properties, all supplied by the repository. The refresh signal is the only state kept here.
 */
package com.prinono.fruitlabapp.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cometchat.pro.core.ConversationsRequest
import com.cometchat.pro.models.User
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.juice.ChatModerator
import com.prinono.fruitlabapp.repository.DirectMessageRepository

class DirectMessageActivityViewModel() : ViewModel() {
    private val directMessageRepository = DirectMessageRepository()


    private var conversationsRequest: ConversationsRequest? = null
    /**
     * Set to true by refreshConversations and handed out by observeRefreshConversationsStatus. It
     * is a public var, so replacing it would leave earlier observers on the old instance.
     */
    var ldRefreshConversationList: MutableLiveData<Boolean> = MutableLiveData()

    fun findPlayer(searchQuery: String) {
        directMessageRepository.findPlayer(searchQuery)
    }

    fun blockedPlayers() {
        directMessageRepository.blockedPlayers()
    }

    fun observeFindPlayers(): LiveData<Resource<List<User>>> {
        return directMessageRepository.observeFindPlayers()
    }

    fun observeBockedPlayers(): LiveData<Resource<List<User>>> {
        return directMessageRepository.observeBlockedPlayers()
    }

    fun refreshConversations() {
        // Setting value requires the main thread. Observers get true on every call, since LiveData
        // dispatches each set even when the value is unchanged.
        ldRefreshConversationList.value = true
    }

    fun observeRefreshConversationsStatus(): MutableLiveData<Boolean> {
        return ldRefreshConversationList
    }

    fun loadConversationsUsers() {
        directMessageRepository.loadConversationsUsers()
    }

    fun observeConversationsUsers(): LiveData<Resource<List<User>>> {
        return directMessageRepository.observeConversationsUsers()
    }

    val conversationUsers: List<User>
        get() = directMessageRepository.conversationUsers

    fun getChatModeratorsFromServer(token: String?) {
        directMessageRepository.getChatModeratorsFromServer(token)
    }

    fun observeChatModeratorsStatus(): LiveData<Resource<List<ChatModerator>>> {
        return directMessageRepository.observeChatModeratorsStatus()
    }

    val chatModerators: List<ChatModerator>
        /**
         * JvmName renames this getter because its default JVM name, getChatModerators, would clash
         * with the function below.
         */
        @JvmName("chatModeratorList") get() = getChatModerators()

    fun getChatModerators(): List<ChatModerator> {
        return directMessageRepository.chatModeratorList
    }
}
