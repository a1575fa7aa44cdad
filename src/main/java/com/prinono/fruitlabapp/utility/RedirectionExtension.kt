/*
 * Navigation helpers: extension functions on Fragment, Activity and Context build the Bundle or
 * Intent extras each target screen reads, then either hand a new fragment to the host's
 * FragmentCallback.addFragment or start a new activity. Fragment helpers reach the host through
 * context, so the hosting activity must implement FragmentCallback or the cast throws. The video
 * helpers send the Post plus a string map from hashMap, which turns the launch origin (ParamType)
 * into key/value fields such as mode, type and typeid. The plain functions at the end forward to
 * the extensions for callers that pass the receiver as an argument.
 */
package com.prinono.fruitlabapp.utility

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.view.deep_link.FactDeepLinkingFragment
import com.prinono.fruitlabapp.view.deep_link.PhotoDeepLinkingFragment
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.juice.directMsg.DirectMsgActivity
import com.prinono.fruitlabapp.view.pips_screen.PipsInfoFragment
import com.prinono.fruitlabapp.view.player.DonatePipsFragment
import com.prinono.fruitlabapp.view.player.PrinonoProfileFragment
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.view.player.PlayersPostsTabFragment
import com.prinono.fruitlabapp.view.signIn.SignInActivity
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity
import com.prinono.fruitlabapp.view.uploadmenu.FactEditPageFragment
import com.prinono.fruitlabapp.view.uploadmenu.PostEditPageFragment
import com.prinono.fruitlabapp.view.uploadmenu.VideoEditPageFragment
import com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2.LandscapeVideoPlayerActivity2
import com.prinono.fruitlabapp.view.videoPlayer.slices_video_player.SlicesVideoPlayerActivity
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Chooses whose profile to open from the post type: video posts use videoOwnerId and all others
 * use postOwnerId. A missing id becomes an empty string rather than stopping the navigation.
 */
fun Fragment.navigateToPlayerPage(post: Post) {
    val userId = if (post.posttype == VIDEO_POST) {
        post.videoOwnerId ?: ""
    } else {
        post.postOwnerId ?: ""
    }

    navigateToPlayerPageWithId(userId)
}

fun Fragment.navigateToPlayerPageWithId(userId: String) {
    // Only this one exact id opens PrinonoProfileFragment; every other id, including an empty one
    // from navigateToPlayerPage, opens PlayerProfileFragment.
    if (userId == "2i6lU9V6SNOGoEHm") {
        (context as FragmentCallback).addFragment(
            fragment = PrinonoProfileFragment().apply {
                // Both branches pass the id under "uid"; only the fragment class differs.
                arguments = Bundle().apply {
                    putString("uid", userId)
                }
            },
            animationType = AnimationType.RIGHT_TO_LEFT
        )
    } else {
        (context as FragmentCallback).addFragment(
            fragment = PlayerProfileFragment().apply {
                arguments = Bundle().apply {
                    putString("uid", userId)
                }
            },
            animationType = AnimationType.RIGHT_TO_LEFT
        )
    }
}

/**
 * Same id test as navigateToPlayerPageWithId, but other ids open PlayersPostsTabFragment. That
 * fragment's arguments are the caller's own args Bundle with "uid" added, so the caller's bundle
 * is changed and is then held by the fragment. The matching branch ignores args.
 */
fun Fragment.navigateToPlayerPagePostWithId(userId: String, args: Bundle) {
    if (userId == "2i6lU9V6SNOGoEHm") {
        (context as FragmentCallback).addFragment(
            fragment = PrinonoProfileFragment().apply {
                arguments = Bundle().apply {
                    putString("uid", userId)
                }
            },
            animationType = AnimationType.RIGHT_TO_LEFT
        )
    } else {
        (context as FragmentCallback).addFragment(
            fragment = PlayersPostsTabFragment().apply {
                arguments = args.apply {
                    putString("uid", userId)
                }
            },
            animationType = AnimationType.RIGHT_TO_LEFT
        )
    }
}

/**
 * Activity form of the same choice; here the activity itself must implement FragmentCallback.
 */
fun Activity.navigateToPlayerPageWithId(userId: String) {
    if (userId == "2i6lU9V6SNOGoEHm") {
        (this as FragmentCallback).addFragment(
            fragment = PrinonoProfileFragment().apply {
                arguments = Bundle().apply {
                    putString("uid", userId)
                }
            },
            animationType = AnimationType.RIGHT_TO_LEFT
        )
    } else {
        (this as FragmentCallback).addFragment(
            fragment = PlayerProfileFragment().apply {
                arguments = Bundle().apply {
                    putString("uid", userId)
                }
            },
            animationType = AnimationType.RIGHT_TO_LEFT
        )
    }
}

/**
 * Shows a system chooser for plain-text sharing. It queries every activity that accepts
 * ACTION_SEND text/plain, puts this app's own matching activities on an ignore list, and collects
 * the rest. If none remain it shows a toast and stops. Any exception is logged and swallowed, so
 * callers get no failure signal.
 */
fun Context?.share(text: String) {
    try {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        val resInfo = this?.packageManager?.queryIntentActivities(shareIntent, 0)
        val arrayList: ArrayList<Intent> = ArrayList()
        val getIgnoreList = ArrayList<ComponentName>()

        // A null receiver gives a null resInfo, so the loop is skipped and control goes to the
        // empty-list branch.
        if (!resInfo.isNullOrEmpty()) {
            for (resolveInfo in resInfo) {
                Timber.d("share list size -> ${resInfo.size}")
                val packageName = resolveInfo.activityInfo.packageName

                // Excluding Activities in your App from the ShareChooser
                if (packageName.lowercase()
                        .contains("fruitlabapp")
                ) {
                    // Packages whose lowercased name contains "fruitlabapp", e.g.
                    // "com.prinono.fruitlabapp", land here. Each such component is kept so the
                    // chooser can hide it.
                    getIgnoreList.add(ComponentName(packageName, resolveInfo.activityInfo.name))
                    continue
                }

                val intent = Intent().apply {
                    component = ComponentName(packageName, resolveInfo.activityInfo.name)
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    setPackage(packageName)
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                arrayList.add(intent)
            }
        }

        // The per-app intents only decide whether any target exists; the chooser below is built
        // from shareIntent, not from this list.
        if (arrayList.isEmpty()) {
            Toast.makeText(
                this, "No apps to share!",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        val chooserIntent =
            Intent.createChooser(shareIntent, "Choose app to share")

        // The exclusion extra is set only from API 24 (N); on older releases the chooser is shown
        // without exclusions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            chooserIntent.putExtra(
                Intent.EXTRA_EXCLUDE_COMPONENTS,
                getIgnoreList.toTypedArray()
            )
        }
        this?.startActivity(chooserIntent)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * Requires a signed-in user: a null context or a null getUser result opens SignInActivity instead.
 * The recipient "uid" is set only when the current user does not own the post. For one's own post,
 * DonatePipsFragment receives only "name".
 */
fun Fragment.navigateToDonateScreen(post: Post) {
    if (context?.let { getUser(it) } == null) {
        navigateToSignInActivity()
    } else {
        (context as FragmentCallback).addFragment(
            fragment = DonatePipsFragment().apply {
                arguments = Bundle().apply {
                    if (!post.isPostOwner) {
                        putString("uid", post.genericPostOwnerId)
                    }
                    putString("name", post.displayname)
                }
            },
            animationType = AnimationType.RIGHT_TO_LEFT
        )
    }
}

/**
 * Same sign-in gate, but the donate screen is reached by starting HomePageActivity with a
 * Navigation.Donate marker and the whole post as extras.
 */
fun Fragment.navigateToDonateScreenInHomePageActivity(post: Post) {
    if (context?.let { getUser(it) } == null) {
        navigateToSignInActivity()
    } else {
        startActivity(Intent(context, HomePageActivity::class.java).apply {
            putExtra("navigation", Navigation.Donate)
            putExtra("post", post)
        })
    }
}

/**
 * Starts SignInActivity on top of the current screen; nothing is finished or cleared.
 */
fun Fragment.navigateToSignInActivity() {
    Intent(context, SignInActivity::class.java).also {
        startActivity(it)
    }
}

/**
 * The three edit helpers push their page onto the back stack so Back returns to the caller. Fact
 * and image posts are keyed by messageBoardId under "uid", and videos by videoId; a null id is
 * sent as an empty string.
 */
fun Fragment.navigateToFactEditPageFragment(post: Post) {

    (context as FragmentCallback).addFragment(
        fragment = FactEditPageFragment().apply {
            arguments = Bundle().apply {
                putString("uid", post.messageBoardId ?: "")
            }
        },
        addToBackStack = true,
        animationType = AnimationType.RIGHT_TO_LEFT
    )
}

fun Fragment.navigateToVideoEditPageFragment(post: Post) {

    (context as FragmentCallback).addFragment(
        fragment = VideoEditPageFragment().apply {
            arguments = Bundle().apply {
                putString("videoId", post.videoId ?: "")
                // Every call opens the editor with isVideoReady set to false.
                putBoolean("isVideoReady", false)
            }
        },
        addToBackStack = true,
        animationType = AnimationType.RIGHT_TO_LEFT
    )
}

fun Fragment.navigateToImagePostEditFragment(post: Post) {

    (context as FragmentCallback).addFragment(
        fragment = PostEditPageFragment().apply {
            arguments = Bundle().apply {
                putString("uid", post.messageBoardId ?: "")
            }
        },
        addToBackStack = true,
        animationType = AnimationType.RIGHT_TO_LEFT
    )
}

/**
 * Starts HomePageActivity with Navigation.Player and the post's genericPostOwnerId. The inner run
 * block still has the Intent as its receiver, so both extras land on the intent.
 */
fun Fragment.navigateToPlayerPageAtHomePage(post: Post) {
    startActivity(Intent(activity, HomePageActivity::class.java).apply {
        run {
            putExtra("uid", post.genericPostOwnerId)
            putExtra("navigation", Navigation.Player)
        }
    })
}

/**
 * Same launch with an explicit player id in place of a post.
 */
fun Fragment.navigateToPlayerPageAtHomePageWithPlayerId(userId: String) {
    startActivity(Intent(activity, HomePageActivity::class.java).apply {
        run {
            putExtra("uid", userId)
            putExtra("navigation", Navigation.Player)
        }
    })
}

/**
 * Adds PipsInfoFragment with a fade and a back-stack entry; no arguments are passed.
 */
fun Activity.navigateToPipsInfoScreen() {
    (this as FragmentCallback).addFragment(
        fragment = PipsInfoFragment(),
        addToBackStack = true,
        animationType = AnimationType.FADE_IN_FADE_OUT
    )
}

/**
 * The Post travels as a Parcelable. commentId is put only when it is non-null, so the target sees
 * no "commentId" key at all when none is given.
 */
fun Activity.navigateToSingleFactScreen(post: Post, commentId: String?) {
    (this as FragmentCallback).addFragment(
        fragment = FactDeepLinkingFragment().apply {
            arguments = Bundle().apply {
                putParcelable("post", post)
                commentId?.let {
                    putString("commentId", it)
                }
            }
        },
        addToBackStack = true,
        animationType = AnimationType.FADE_IN_FADE_OUT
    )
}

/**
 * Photo counterpart of navigateToSingleFactScreen, using the same argument keys.
 */
fun Activity.navigateToSinglePhotoScreen(post: Post, commentId: String?) {
    (this as FragmentCallback).addFragment(
        fragment = PhotoDeepLinkingFragment().apply {
            arguments = Bundle().apply {
                putParcelable("post", post)
                commentId?.let { putString("commentId", it) }
            }
        },
        addToBackStack = true,
        animationType = AnimationType.FADE_IN_FADE_OUT
    )
}

/**
 * The tag is wrapped in a TrendingTag built from the tag alone before it is passed to
 * TrendingTagsActivity.
 */
fun Fragment.navigateToTrendingTagScreen(tag: String) {
    startActivity(Intent(activity, TrendingTagsActivity::class.java).apply {
        val trendingTag = TrendingTag(tag, "")
        putExtra("trending_tag", trendingTag)
    })
}

/**
 * The id is lowercased with Locale.ROOT so the result does not depend on the device language, e.g.
 * "AbC12" becomes "abc12". It is sent together with type "user".
 */
fun Fragment.navigateToDmWithUserId(userId: String) {
    startActivity(
        Intent(context, DirectMsgActivity::class.java)
            .putExtra("uid", userId.lowercase(Locale.ROOT))
            .putExtra("type", "user"))
}

//video playback
fun Fragment.navigateToFullVideoPage(
    post: Post,
    from: ParamType = ParamType.HOME,
    info: String? = null
) {
    // The param map is built first, so the player receives the origin fields under "param_map"
    // next to the Post.
    val param = hashMap(post, from ,info)
    val intent = Intent(activity, LandscapeVideoPlayerActivity2::class.java).apply {
        putExtra("post", post)
        putExtra("param_map", param)
    }
    startActivity(intent)
    // Calling overridePendingTransition right after startActivity sets the animations for this
    // launch. requireActivity throws if the fragment is not attached.
    requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.nothing)
}

/**
 * Slices counterpart of the full player; post may be null here and is passed through to hashMap
 * and the intent as is.
 */
fun Fragment.navigateToSlicesVideoPage(
    post: Post?,
    from: ParamType = ParamType.HOME,
    info: String? = null
) {
    val param = hashMap(post, from ,info)
    val intent = Intent(activity, SlicesVideoPlayerActivity::class.java).apply {
        putExtra("post", post)
        putExtra("param_map", param)
    }
    startActivity(intent)
    requireActivity().overridePendingTransition(R.anim.open_slide_enter, R.anim.nothing)
}

/**
 * Builds the string map that both Fragment video helpers send. Every map gets feedtype and
 * posttype "1"; token and exceptvideoid appear only when available. The origin then adds mode and,
 * in some branches, type and an id. Example: from = PLAYER with videoOwnerId "u7" gives mode
 * "user", type "u101" and typeid "u7".
 */
fun Fragment.hashMap(
    post: Post?,
    from: ParamType,
    info: String? = null
): HashMap<String, String> {
    val map = HashMap<String, String>()
    // Without an attached context there is no token, and the key is simply absent.
    context?.let {
        val token = it.getToken()
        token?.let {
            map["token"] = it
        }
    }
    post?.videoId?.let {
        map["exceptvideoid"] = it
    }
    // feedType goes through toString even when null, so a null post or a null feedType stores the
    // text "null".
    map["feedtype"] = post?.feedType.toString()
    map["posttype"] = "1"

    when (from) {
        ParamType.HOME -> {
            map["mode"] = "home"
        }

        ParamType.GAME -> {
            map["mode"] = "game"
            map["type"] = "g101"
            post?.gameid?.let {
                map["typeid"] = it
            }
        }

        // PRINONO uses the same mode and type as GAME but never sets typeid.
        ParamType.PRINONO -> {
            map["mode"] = "game"
            map["type"] = "g101"
        }

        ParamType.PLAYER -> {
            map["mode"] = "user"
            map["type"] = "u101"
            post?.videoOwnerId?.let {
                map["typeid"] = it
            }
        }

        // TAGS and PLAYLIST take their id from info; when info is null, only mode is set.
        ParamType.TAGS -> {
            map["mode"] = "tag"
            info?.let {
                map["tag"] = it
            }
        }

        ParamType.PLAYLIST -> {
            map["mode"] = "playlist"
            info?.let {
                map["playlistid"] = it
            }
        }

        else -> {
            //do nothing
        }
    }
    return map
}

/**
 * Activity form used without a feed origin: it sends the Post and an optional commentId, but no
 * param_map.
 */
fun Activity.navigateToFullVideoPage(
    post: Post,
    commentId: String?
) {
    val intent = Intent(this, LandscapeVideoPlayerActivity2::class.java).apply {
        putExtra("post", post)
        commentId?.let { putExtra("commentId", it) }
    }
    startActivity(intent)
    overridePendingTransition(R.anim.slide_up, R.anim.nothing)
}

/**
 * Same pattern for the slices player, with its own enter animation.
 */
fun Activity.navigateToSlicesVideoPage(
    post: Post?,
    commentId: String?
) {
    val intent = Intent(this, SlicesVideoPlayerActivity::class.java).apply {
        putExtra("post", post)
        commentId?.let { putExtra("commentId", it) }
    }
    startActivity(intent)
    overridePendingTransition(R.anim.open_slide_enter, R.anim.nothing)
}

// The same functions in the form some callers use: the receiver passed as the first argument.
@JvmName("navigateToPlayerPageWith")
fun navigateToPlayerPage(fragment: Fragment, post: Post) = fragment.navigateToPlayerPage(post = post)
/**
 * The Fragment and Activity overloads share this JvmName; their JVM signatures still differ by the
 * type of the first parameter.
 */
@JvmName("navigateToPlayerPageWithIdWith")
fun navigateToPlayerPageWithId(fragment: Fragment, userId: String) = fragment.navigateToPlayerPageWithId(userId = userId)
@JvmName("navigateToPlayerPageWithIdWith")
fun navigateToPlayerPageWithId(activity: Activity, userId: String) = activity.navigateToPlayerPageWithId(userId = userId)
@JvmName("shareWith")
fun share(context: Context?, text: String) = context.share(text = text)
@JvmName("navigateToDonateScreenWith")
fun navigateToDonateScreen(fragment: Fragment, post: Post) = fragment.navigateToDonateScreen(post = post)
@JvmName("navigateToDonateScreenInHomePageActivityWith")
fun navigateToDonateScreenInHomePageActivity(fragment: Fragment, post: Post) = fragment.navigateToDonateScreenInHomePageActivity(post = post)
@JvmName("navigateToSignInActivityWith")
fun navigateToSignInActivity(fragment: Fragment) = fragment.navigateToSignInActivity()
@JvmName("navigateToFactEditPageFragmentWith")
fun navigateToFactEditPageFragment(fragment: Fragment, post: Post) = fragment.navigateToFactEditPageFragment(post = post)
@JvmName("navigateToVideoEditPageFragmentWith")
fun navigateToVideoEditPageFragment(fragment: Fragment, post: Post) = fragment.navigateToVideoEditPageFragment(post = post)
@JvmName("navigateToImagePostEditFragmentWith")
fun navigateToImagePostEditFragment(fragment: Fragment, post: Post) = fragment.navigateToImagePostEditFragment(post = post)
@JvmName("navigateToPlayerPageAtHomePageWith")
fun navigateToPlayerPageAtHomePage(fragment: Fragment, post: Post) = fragment.navigateToPlayerPageAtHomePage(post = post)
@JvmName("navigateToPlayerPageAtHomePageWithPlayerIdWith")
fun navigateToPlayerPageAtHomePageWithPlayerId(fragment: Fragment, userId: String) = fragment.navigateToPlayerPageAtHomePageWithPlayerId(userId = userId)
@JvmName("navigateToPipsInfoScreenWith")
fun navigateToPipsInfoScreen(activity: Activity) = activity.navigateToPipsInfoScreen()
@JvmName("navigateToSingleFactScreenWith")
fun navigateToSingleFactScreen(activity: Activity, post: Post, commentId: String?) = activity.navigateToSingleFactScreen(post = post, commentId = commentId)
@JvmName("navigateToSinglePhotoScreenWith")
fun navigateToSinglePhotoScreen(activity: Activity, post: Post, commentId: String?) = activity.navigateToSinglePhotoScreen(post = post, commentId = commentId)
@JvmName("navigateToTrendingTagScreenWith")
fun navigateToTrendingTagScreen(fragment: Fragment, tag: String) = fragment.navigateToTrendingTagScreen(tag = tag)
/**
 * The same sharing of one JvmName applies to the Fragment and Activity forms of both video helpers
 * below, which differ by first-parameter type.
 */
@JvmName("navigateToFullVideoPageWith")
fun navigateToFullVideoPage(fragment: Fragment, post: Post, from: ParamType = ParamType.HOME, info: String? = null) = fragment.navigateToFullVideoPage(post = post, from = from, info = info)
@JvmName("navigateToSlicesVideoPageWith")
fun navigateToSlicesVideoPage(fragment: Fragment, post: Post?, from: ParamType = ParamType.HOME, info: String? = null) = fragment.navigateToSlicesVideoPage(post = post, from = from, info = info)
@JvmName("navigateToFullVideoPageWith")
fun navigateToFullVideoPage(activity: Activity, post: Post, commentId: String?) = activity.navigateToFullVideoPage(post = post, commentId = commentId)
@JvmName("navigateToSlicesVideoPageWith")
fun navigateToSlicesVideoPage(activity: Activity, post: Post?, commentId: String?) = activity.navigateToSlicesVideoPage(post = post, commentId = commentId)
