/*
 * Fills PostEditPageFragment with an existing photo post once it has loaded. The post is stored on
 * the fragment, and its tags go into hashTagsArray and the tag adapter. Its message and comment
 * flag go into the binding, and its image names feed a ViewPager adapter linked to the tab
 * indicator. Loading and error handling follow the other upload observers, and a failed load shows
 * a dialog whose action is OpenPhotoEditBackAction built from this observer.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.adapter.ImagePostEditUrlSliderAdapter
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.upload.editPhotoPost.OpenPhotoEditPost
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import timber.log.Timber

class OpenPhotoEditPostObserver(val postEditFragment: PostEditPageFragment): Observer<Resource<OpenPhotoEditPost>> {
    override fun onChanged(it: Resource<OpenPhotoEditPost>?) {
        if(postEditFragment.isAdded){
            (postEditFragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
        }
        when(it!!.status) {
            Status.Success -> {
                // Later steps read the post back from the fragment, so it must be assigned first.
                postEditFragment.userPhotoPost = it.data?.userPhotoPost

                Timber.d("edit video mentions -->${postEditFragment.userPhotoPost.toString()}")

                // Clearing before addAll stops tags from a previous load from being doubled.
                postEditFragment.hashTagsArray.clear()
                postEditFragment.userPhotoPost?.tags?.let { postEditFragment.hashTagsArray.addAll(0,it) }
                postEditFragment.hashTagsAdapter?.notifyDataSetChanged()

                // The count is shown over a fixed limit of 10, so three tags display "3/10".
                postEditFragment.binding.txtHashTagsCount.text = String.format("${postEditFragment.hashTagsArray.size}"+"/10")
                postEditFragment.binding.edtPostDescription.setText(postEditFragment.userPhotoPost?.message)

                // The match is case-sensitive: only exactly "Yes" checks the box, and null or
                // "yes" leave it unchecked.
                postEditFragment.binding.checkBoxAllowCommenting.isChecked = postEditFragment.userPhotoPost?.allow_comment.equals("Yes",ignoreCase = false)

                val selectedImagesName = postEditFragment.userPhotoPost?.images
                // The array is null-filled and sized to the image count, or 0 when the post has no
                // images.
                val passedUrls = arrayOfNulls<String>(postEditFragment.userPhotoPost?.images?.size ?: 0)
                var hashMap: MutableMap<Int,String> = mutableMapOf()
                if (selectedImagesName != null) {
                    // A single image needs no ordering and goes straight into slot 0.
                    if(selectedImagesName.size==1){
                        passedUrls[0] = postEditFragment.userPhotoPost!!.images[0]

                    } else {
                        Timber.d(postEditFragment.userPhotoPost!!.images.toString())
                        // Order images by the digit right before the file extension
                        for (s in selectedImagesName) {
                            // The key is the single character just before the last '.', read as an
                            // int. For example, "b_2.jpg" gives key 2 and "a_1.jpg" gives key 1,
                            // and two names with the same digit share one key, so the later name
                            // overwrites the earlier.
                            hashMap[s.toCharArray()[s.toCharArray().lastIndexOf('.')-1].toString().toInt()]=s
                        }
                        // Sorting by ascending key puts "a_1.jpg" in slot 0 and "b_2.jpg" in slot
                        // 1 in the loop below.
                        hashMap = hashMap.toSortedMap()
                        var a=0
                        for (selectedImageName in hashMap.keys) {
                            Timber.d("$a ->>>>>>>${hashMap[selectedImageName].toString()}")
                            passedUrls[a] = hashMap[selectedImageName].toString()
                            a++
                        }
                    }

                }

                // Any slot the loop did not fill stays null in this list.
                val uploadedImagesList = passedUrls.toMutableList()
                val adapter = ImagePostEditUrlSliderAdapter(
                    uploadedImagesList,
                    postEditFragment.reqManager
                )
                postEditFragment.binding.viewPagerImages.adapter=adapter
                // attach links the indicator to the pager so the tabs follow the pages, and
                // OpenPhotoEditTabStrategy configures each tab.
                TabLayoutMediator(postEditFragment.binding.tabIndicator,postEditFragment.binding.viewPagerImages,
                    OpenPhotoEditTabStrategy).attach()
            }
            Status.Error -> {
                when (it.errorCode) {
                    "100" -> {
                        // Code "100" sends the user to log in again.
                        loginAgainTokenExpired(postEditFragment.requireActivity())
                    }
                    else -> {
                        showErrorDialog(postEditFragment.requireActivity(), it.message, OpenPhotoEditBackAction(
                            this
                        ))
                    }
                }
            }
            Status.Loading -> {
                if(postEditFragment.isAdded){
                    (postEditFragment.requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
            }
            else -> {}
        }
    }
}
