/*
 * Feeds a ViewPager2 with one SlicesVideoFragment per Post. Each page receives its post through
 * fragment arguments, and updateList appends further posts onto the current list.
 */
package com.prinono.fruitlabapp.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.view.videoPlayer.slices_video_player.SlicesVideoFragment

class ShortVideoPageAdapter(fragment: Fragment, val dataList: MutableList<Post> = mutableListOf<Post>()): FragmentStateAdapter(fragment) {

 override fun getItemCount(): Int = dataList.size

    override fun createFragment(position: Int): Fragment {
        val fragment = SlicesVideoFragment()
        val args = Bundle()
        // The fragment reads its post back from the "post" argument key, so this key must match
        // there.
        args.putParcelable("post", dataList[position])
        fragment.arguments = args
        return fragment
    }

    /**
     * Appends rather than replaces, so paging in more posts keeps earlier pages. A null list
     * changes nothing and triggers no redraw.
     */
    fun updateList(posts: List<Post>?){
        if(posts != null){
            dataList.addAll(posts)
            notifyDataSetChanged()
        }
    }


    fun listSize(): Int = dataList.size

}
