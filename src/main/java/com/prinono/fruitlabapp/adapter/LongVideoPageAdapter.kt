/*
 * Pages through a list of posts with ViewPager2 and builds a fresh landscape video fragment for
 * each page, passing that page's Post under the "post" argument key. updateList only adds posts to
 * the end of the list and never removes any.
 */
package com.prinono.fruitlabapp.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.view.videoPlayer.landscape_videoplayer2.OpenLandScapeVideoPageFragment2

class LongVideoPageAdapter(fragment: Fragment, val dataList : MutableList<Post> = ArrayList()) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = dataList.size

    /**
     * The fragment reads its post from its arguments bundle. This keeps the post available after
     * the state adapter recreates the fragment.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = OpenLandScapeVideoPageFragment2()
        val bundle= Bundle()
        bundle.putParcelable("post", dataList[position])
        fragment.arguments = bundle
        return fragment
    }

    /**
     * A null list is ignored. Otherwise the posts are added after the existing ones and every page
     * is refreshed.
     */
    fun updateList(posts : List<Post>?){
        if(posts!=null) {
            dataList.addAll(posts)
            notifyDataSetChanged()
        }

    }

    fun listSize():Int{
        return dataList.size
    }

}
