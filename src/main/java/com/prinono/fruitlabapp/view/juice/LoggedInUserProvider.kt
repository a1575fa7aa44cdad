/*
 * Singleton function object returning CometChat's logged-in user on each invocation.
 */
package com.prinono.fruitlabapp.view.juice

import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.User

internal object LoggedInUserProvider : () -> User {
    override fun invoke(): User {
        return CometChat.getLoggedInUser()
    }
}
