/*
 * Declares CometChatConfig with an empty nested AppDetails object.
 */
package com.prinono.fruitlabapp.constants

interface CometChatConfig {
    object AppDetails
}
