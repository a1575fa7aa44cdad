/*
 * Gathers the app's shared string and number constants into nested objects, grouped by use: user
 * messages, intent extra keys, request codes, preference keys and file names, saved-state keys and
 * user role labels. Callers reach them by qualified name, such as
 * StringContract.IntentStrings.UID. Nothing here holds state beyond the one mutable array in
 * IntentStrings.
 */
package com.prinono.fruitlabapp.constants

interface StringContract {
    /**
     * Plain text messages held as constants rather than in string resources.
     */
    object Strings {

        const val EXOPLAYER_CACHE: String = "ExoplayerPrinono"

        const val SOMETHING_WENT_WRONG: String = "Something went wrong"

        const val CHECK_INTERNET : String = "Check your internet connection"

        /**
         * The trailing space lets text appended directly after it, such as a group name, read as
         * separate words.
         */
        const val BANNED_FROM_GRUOP : String = "You are banned from a group "

    }

    /**
     * Keys for intent extras. The sender and receiver must use the same constant, or the receiver
     * finds no value. A few entries are values rather than keys, such as IMAGE_TYPE.
     */
    object IntentStrings {
        const val IS_VERIFY_EMAIL = "isVerifyEmail"
        const val UID = "uid"
        const val SIGN_IN = "signIn"
        const val NAME = "name"
        const val EMAIL = "email"
        const val AVATAR = "avatar"
        const val GOOGLE_ID = "googleId"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val COUNTRY = "country"
        const val NAVIGATION = "navigation"
        const val VIDEO_ID = "videoId"
        const val USER_ID = "userId"
        const val HEADER_TITLE = "headerTitle"
        const val ID = "id"
        const val SHOP_PRODUCT = "shopProduct"
        const val CHARITY_PRODUCT = "charityProduct"
        const val OUT_OF_STOCK_CAPTION = "outOfStockButtonCaption"
        const val PLAYLIST = "playlist"
        const val FILTER_TYPE = "filterType"
        const val FILTER_INDEX = "filterIndex"
        const val tabBar = "tabBar"
        const val SORT_INDEX = "sortIndex"
        const val SHOW_HEADER = "showHeader"
        const val UPLOAD_ACCESS_KEY = "uploadAccessKey"
        const val UPLOAD_SECRET_KEY = "uploadSecretKey"
        const val SHOW_PROFILE = "showProfile"
        const val IS_SELF = "isSelf"
        const val FEED_TYPE = "feedType"
        const val TRENDING_TAG = "trending_tag"
        const val POST = "post"
        /**
         * A MIME wildcard pattern that matches any image subtype.
         */
        const val IMAGE_TYPE = "image/*"
        /**
         * A plain val, because Kotlin arrays cannot be const. Being an array, its elements can be
         * changed, and any change is seen everywhere it is read.
         */
        val EXTRA_MIME_DOC = arrayOf(
            "text/plain", "text/html", "application/pdf", "application/msword",
            "application/vnd.ms-excel",
            "application/mspowerpoint", "application/zip"
        )
        const val VIDEO = "video"
        const val IS_TRENDING_TAB = "isTrendingTab"
        const val STATUS = "status"
        const val IMAGES_INTENT = "imagesIntent"
        const val POST_ID = "post_id"
        const val GAME_SLUG = "gameSlug"
        const val GAME_TYPE = "game_type"
        const val INCOMING = "incoming"
        const val PLAYER_SLUG = "playerSlug"
        const val GAME_ID = "gameId"
        const val TEXT_TO_SHARE = "textToShare"
        const val VIDEO_URI = "VideoUri"
        const val IS_VIDEO_READY = "isVideoReady"
        const val IS_FRONT_CAM_SELECTED = "isFrontCamSelected"
        const val COMMENT_ID = "commentId"
        const val DURATION_PLAYED = "duration_played"
        const val SESSION_ID = "sessionId"
        const val GAME_LOGO = "gameLogo"
        const val GAME_NAME = "gameName"
        const val ARCADE_GAME = "arcade_game"
        const val GAME_URL = "game_url"
        const val ARGS = "args"
        const val PARAM_MAP = "param_map"
        const val IS_BLOCKED_BY_ME = "is_blocked_by_me"
        const val GRAPEVINE_DATA = "grapevine_data"
        const val GUID = "guid"
        const val GROUP_NAME = "group_name"
        const val FROM_CALL_LIST = "from_call_list"
        const val GROUP_OWNER = "group_owner"
        const val GROUP_MEMBER = "group_members"
        const val IS_ADD_MEMBER = "is_add_member"
        const val MEMBER_COUNT = "member_count"
        const val MEMBER_SCOPE = "member_scope"
        const val TYPE = "type"
    }

    /**
     * Codes for telling returned results apart. Every value here is distinct (1, 2, 7, 8, 9, 25),
     * and a new code must avoid these numbers so that two results are not confused.
     */
    object RequestCode {
        const val GALLERY:Int = 1
        const val CAMERA:Int = 2
        const val BLOCK_USER:Int = 7
        const val DELETE_GROUP:Int = 8
        const val UPDATE:Int =9
        const val FILE: Int = 25
    }

    /**
     * Preference keys. Stored values are read back by the exact string, so renaming a key's value
     * leaves data saved under the old key unreadable. LastRewardSeenAt's value starts lowercase,
     * unlike the other keys.
     */
    object PreferencesConst {

        const val User = "User"
        const val Token = "Token"
        const val NotificationToggle="NotificationToggle"
        const val NotificationSound="NotificationSound"
        const val TodayRewardCount = "TodayRewardCount"
        const val TodayDate = "TodayDate"
        const val FeaturedGames = "FeaturedGames"
        const val LastBannerFailedAt = "LastBannerFailedAt"
        const val ServerConfig = "ServerConfig"
        const val MaintenanceState = "MaintenanceState"
        const val FlagOnJuiceScreen = "FlagOnJuiceScreen"
        const val AdsLogic  = "AdsLogic"
        const val JuiceSound = "JuiceSound"
        const val IsUnreadNotification = "IsUnreadNotification"
        const val NewRegistration = "NewRegistration"
        const val UnreadNotificationCount = "UnreadNotificationCount"
        const val MyChallengesCount = "MyChallengesCount"
        const val LastRewardSeenAt = "lastRewardSeenAt"
    }

    /**
     * Names of the preference stores. Each name selects a separate set of keys.
     */
    object PreferencesName {
        const val USER_DETAILS = "User Details"
        const val Global = "Global"
    }

    /**
     * Keys for the saved-instance bundle, read back when restoring state.
     */
    object SavedInstance {
        const val IS_VIDEO_PLAYING = "is_video_playing"
        const val CURRENT_POSITION = "current_position"
        const val IS_AD_LOADED_BEFORE = "isAdLoadedBefore"
        const val IS_RECORD_VIEW_API_CALLED= "isRecordViewAPICalled"
    }

    /**
     * Role labels compared as strings. Organiser and Organizer are separate values. Team's value
     * is "Staff", so matching must use the value, not the constant's name.
     */
    object UserType {
        const val Master = "Master"
        const val Organiser = "Organiser"
        const val Organizer = "Organizer"
        const val Partner = "Partner"
        const val Moderator = "Moderator"
        const val Team = "Staff"
    }
}
