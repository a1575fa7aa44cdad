/*
 * Scrolls the posts list to the post at args.pos, converted to the MoPub adapter's position, then
 * flags that post for autoplay.
 */
package com.prinono.fruitlabapp.view.player

class ScrollToPostRunnable(
    private val args: PostArgs, private val fragment: PlayersPostsTabFragment
) : Runnable {
    override fun run() {
        if (fragment.myMoPubAdapter != null) {
            val adjustedPosition = fragment.myMoPubAdapter!!.getAdjustedPosition(
                args.pos
            )
            fragment.binding.rvUserPosts.scrollToPosition(adjustedPosition)
            fragment.postsAdapter?.posts?.let {
                val m = fragment.myMoPubAdapter
                if (m != null) {
                    // Converting back gives the index into the plain posts list, which has no ad
                    // rows.
                    val index = m.getOriginalPosition(adjustedPosition)
                    it[index]?.autoplay = true
                }
            }
        }
    }
}
