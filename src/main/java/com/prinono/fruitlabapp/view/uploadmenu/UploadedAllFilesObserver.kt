/*
 * Reacts to the upload batch result. The loader is hidden first, then Success joins the uploaded
 * names and asks the view model to make the post live. Error shows an error dialog carrying a
 * back-press action, and Loading shows the loader again.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import androidx.lifecycle.Observer
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseActivity

class UploadedAllFilesObserver(val postEditFragment: PostEditPageFragment): Observer<Resource<ResponseModel>>{
    override fun onChanged(it: Resource<ResponseModel>?) {
        // The isAdded check stops requireActivity from throwing on a detached fragment.
        if(postEditFragment.isAdded){
            (postEditFragment.requireActivity() as BaseActivity).hideDotsLoadersDialog()
        }
        when(it!!.status){
            Status.Success->{
                // Join the uploaded names, leaving out the medium-size variants
                var finalNames = ""
                for (i in postEditFragment.imagesUploadedNames){
                    // Any name containing "med_" anywhere is dropped.
                    if(!i.contains("med_")){
                        // For example, names a.jpg, med_a.jpg and b.jpg give "a.jpg,b.jpg", with
                        // no leading comma.
                        finalNames = if(finalNames.isEmpty()){
                            i
                        } else {
                            "$finalNames,$i"
                        }
                    }
                }

                // A missing token or post id is sent as an empty string.
                postEditFragment.uploadViewModel.makePostLive(postEditFragment.requireActivity().getToken()?:"",
                    postEditFragment.postId?:"",finalNames)
            }
            Status.Error->{
                showErrorDialog(postEditFragment.requireActivity(), it.message, UploadedAllFilesBackAction(this))

            }
            Status.Loading->{
                if(postEditFragment.isAdded){
                    (postEditFragment.requireActivity() as BaseActivity).showDotsLoadersDialog()
                }
            }
            else -> {}
        }
    }
}
