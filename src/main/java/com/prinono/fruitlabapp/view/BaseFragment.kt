/*
 * Fragment base that gives subclasses a lazily built loader dialog and closes it when the
 * fragment's view is destroyed.
 */
package com.prinono.fruitlabapp.view

import android.app.Dialog
import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.utility.showLoaderDialog

open class BaseFragment: Fragment() {
    private var loaderDialog: Dialog? = null

    fun showDotsLoadersDialog(){
        if(loaderDialog == null) {
            // With no attached context, the dialog stays null and null is passed to
            // showLoaderDialog.
            loaderDialog = context?.let { Dialog(it) }
        }
        showLoaderDialog(loaderDialog)
    }

    fun hideDotsLoadersDialog(){
        if(loaderDialog != null  && loaderDialog?.isShowing == true) {
            loaderDialog?.dismiss()
            loaderDialog = null
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideDotsLoadersDialog()
    }
}
