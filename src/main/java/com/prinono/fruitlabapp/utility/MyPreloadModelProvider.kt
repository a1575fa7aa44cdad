/*
 * Supplies Glide's list preloader: each post position yields its selected thumbnail, if any, and
 * each such item becomes a Glide load tied to the fragment.
 */
package com.prinono.fruitlabapp.utility

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.prinono.fruitlabapp.model.userPosts.Post
import java.util.Collections

class MyPreloadModelProvider(
    val fragment: Fragment,
    val list: List<Post>
) : ListPreloader.PreloadModelProvider<Any> {
    override fun getPreloadItems(position: Int): MutableList<String> {
        val selectedThumbnail = list[position].selected_thumbnail

        // An empty or null thumbnail gives an empty list, so that position preloads nothing.
        return when{
            TextUtils.isEmpty(selectedThumbnail)-> Collections.emptyList()
            else -> Collections.singletonList(selectedThumbnail)
        }
    }

    override fun getPreloadRequestBuilder(item: Any): RequestBuilder<*>? {
        return GlideApp.with(fragment).load(item)
    }
}
