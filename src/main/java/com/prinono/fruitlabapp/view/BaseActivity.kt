/*
 * Base screen that keeps three full-screen, non-cancelable dialogs in step with outside state. A
 * connectivity dialog is driven by a ConnectionLiveData observer set up in onCreate. Update and
 * maintenance dialogs are driven by two Firebase Realtime Database listeners, attached in onResume
 * and removed in onStop. Each dialog lives in a nullable field that serves as the "already shown"
 * flag: show methods build a dialog only when the field is null, and dismiss methods reset it.
 * Touches are offered to ZoomHelper first, and subclasses get a reusable loader dialog.
 */
package com.prinono.fruitlabapp.view

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.aghajari.zoomhelper.ZoomHelper
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.model.firebase.Maintenance
import com.prinono.fruitlabapp.utility.ConnectionLiveData
import com.prinono.fruitlabapp.utility.saveMaintenanceState
import com.prinono.fruitlabapp.utility.showLoaderDialog
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import timber.log.Timber

open class BaseActivity: AppCompatActivity() {

    private var loaderDialog: Dialog? = null
    private var connectionLiveData: ConnectionLiveData?= null
    private var connectionDialog: Dialog? = null
    private var updateDialog: Dialog? = null
    private var maintenanceDialog: Dialog? = null
    private var maintenanceRef: DatabaseReference? = null
    private var serverRef: DatabaseReference? = null
    /**
     * Replaced by london_timezone whenever a non-null maintenance record arrives; stays "GMT"
     * until then, or if the read fails.
     */
    var timezone: String = "GMT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observe the network state
        connectionLiveData = ConnectionLiveData(this)
        // The observer is bound to this activity's lifecycle, so updates stop after destroy; true
        // dismisses the connectivity dialog and false shows it.
        connectionLiveData?.observe(this,  { isConnected ->

            if (!isConnected) {
                showNetworkStateDialog()
            }else {
                dismissNetworkStateDialog()
            }
        })
    }

    fun showDotsLoadersDialog(){
        // The dialog is reused across calls; hideDotsLoadersDialog nulls it, so the next show
        // after a hide builds a fresh one.
        if(loaderDialog == null) {
            loaderDialog = Dialog(this)
        }
        showLoaderDialog(loaderDialog)
    }

    fun hideDotsLoadersDialog(){
        // Only a showing dialog is dismissed and released; one that exists but isn't showing is
        // kept for reuse.
        if(loaderDialog != null  && loaderDialog?.isShowing == true) {
            loaderDialog?.dismiss()
            loaderDialog = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Listeners are attached on resume unless already attached, and detached in onStop, so
        // database updates drive the dialogs only while the screen is visible.
        connectToFirebase()
    }

    /**
     * Teardown mirrors onResume: dialogs are closed, both listeners are removed, and both
     * references are cleared so the null check in connectToFirebase lets the next onResume attach
     * again.
     */
    override fun onStop() {
        super.onStop()
        hideDotsLoadersDialog()
        dismissNewUpdateDialog()
        dismissUnderMaintenanceDialog()
        maintenanceValueEventListener?.let {
            Timber.i("RemoveEventListener")
            maintenanceRef?.removeEventListener(it)
            Timber.i("${maintenanceRef}")
        }
        serverValueEventListener?.let {
            Timber.i("RemoveEventListener")
            serverRef?.removeEventListener(it)
            Timber.i("${serverRef}")
        }
        maintenanceRef = null
        serverRef = null
    }

    private fun connectToFirebase() {
        // Prevents a second attach when onResume runs again without an onStop in between, for
        // example after only onPause, which would register each listener twice.
        if (maintenanceRef != null || serverRef != null) return
        val firebaseDatabase = FirebaseDatabase.getInstance()
        observeMaintenance(firebaseDatabase)
        observeServer(firebaseDatabase)
    }

    private fun observeServer(firebaseDatabase: FirebaseDatabase) {
        serverRef = firebaseDatabase?.getReference("server-a")
        serverValueEventListener?.let {
            serverRef?.addValueEventListener(it)
        }
    }

    /**
     * Compares the installed version code with android_version_code under server-a. For example,
     * installed 41 and remote 42 gives 41 < 42, so the update dialog shows, while remote 41
     * dismisses it; a missing value changes nothing.
     */
    private val serverValueEventListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // This method is called once with the initial value and again
            // whenever data at this location is updated.
            Timber.d( "Test ${dataSnapshot.child("android_version_code").value}")
            val androidMaintenance = dataSnapshot.child("android_version_code").value
            if (androidMaintenance != null) {
                // API 28 and later read the long version code; older releases use the int
                // versionCode, widened for the comparison with the Long.
                val hasNewUpdate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageManager.getPackageInfo(packageName, 0).longVersionCode < androidMaintenance as Long
                }else{
                    packageManager.getPackageInfo(packageName, 0).versionCode < androidMaintenance as Long
                }
                if (hasNewUpdate) {
                    showNewUpdateDialog()
                }else{
                    dismissNewUpdateDialog()
                }
            }
        }

        // Read errors are ignored, so the dialogs keep their last state.
        override fun onCancelled(databaseError: DatabaseError) {
            // Failed to read value
        }
    }

    private fun observeMaintenance(firebaseDatabase: FirebaseDatabase) {
        maintenanceRef = firebaseDatabase?.getReference("android_maintenance")
        maintenanceValueEventListener?.let {
            maintenanceRef?.addValueEventListener(it)
        }
    }

    /**
     * Maps android_maintenance to Maintenance, persists it through saveMaintenanceState even when
     * it is null, and toggles the maintenance dialog.
     */
    private val maintenanceValueEventListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // This method is called once with the initial value and again
            // whenever data at this location is updated.
            val maintenance = dataSnapshot.getValue(Maintenance::class.java)
            this@BaseActivity.saveMaintenanceState(maintenance)
            if (maintenance != null) {
                timezone = maintenance.london_timezone
            }
            Timber.d( "Maintenance ${maintenance?.allow_app}")
            // An allow_app of 0 blocks the app, any other value releases it, and a null record
            // leaves the dialog as it is.
            maintenance?.let {
                if (it.allow_app == 0) {
                    showUnderMaintenanceDialog()
                }else{
                    dismissUnderMaintenanceDialog()
                }
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {
            // Failed to read value
        }
    }

    internal fun showUnderMaintenanceDialog(){
        Timber.d( "Under Maintenance")
        // A dialog is created only when none is held, so repeated events don't stack dialogs. If
        // the activity is finishing, the dialog is built but not shown and the field stays set, so
        // later calls do nothing until dismissUnderMaintenanceDialog clears it.
        if(maintenanceDialog == null) {
            maintenanceDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_app_maitainance,null)
            maintenanceDialog?.setContentView(view)
            maintenanceDialog?.setCancelable(false)
            maintenanceDialog?.create()
            if (!this.isFinishing) {
                maintenanceDialog?.show()
            }
        }
    }

    internal fun dismissUnderMaintenanceDialog(){
        Timber.d( "App Working")
        if(maintenanceDialog != null && maintenanceDialog?.isShowing == true) {
            maintenanceDialog?.dismiss()
        }
        // Cleared even when the dialog wasn't showing, so the next show call always builds a new
        // one.
        maintenanceDialog = null
    }

    internal fun showNewUpdateDialog(){
        Timber.d( "New Update Available")
        if(updateDialog == null) {
            updateDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_required_update,null)
            // Opens the app's store listing with ACTION_VIEW for this package name; the dialog
            // stays up, since only a remote version no higher than the installed one dismisses it.
            view.findViewById<Button>(R.id.btnUpdate).setOnClickListener {
                val appPackageName = packageName

                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
            updateDialog?.setContentView(view)
            updateDialog?.setCancelable(false)
            if (!this.isFinishing) {
                updateDialog?.show()
            }
        }
    }


    internal fun dismissNewUpdateDialog(){
        Timber.d( "Dismiss Update")
        if(updateDialog != null && updateDialog?.isShowing == true) {
            updateDialog?.dismiss()
        }
        updateDialog = null
    }

    private fun showNetworkStateDialog(){
        Timber.d( "Network Available")
        if (connectionDialog == null) {
            connectionDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_error_maintenance,null)
            view.findViewById<TextView>(R.id.tv_title).text = String.format("WOOPS!")
            view.findViewById<TextView>(R.id.tv_message).text = String.format("Sorry we couldn't connect you to the page you are looking for. Close the app and try again.")
            view.findViewById<Button>(R.id.btnRetryAgain).setOnClickListener{
                // Dismissing first nulls connectionDialog, which lets showNetworkStateDialog build
                // a new dialog after the delay.
                dismissNetworkStateDialog()
                showDotsLoadersDialog()
                // After one second the loader is hidden and this dialog is shown again only if
                // the connection is still reported as lost; a later connected event from the
                // observer then dismisses it.
                Handler(Looper.getMainLooper()).postDelayed({
                    hideDotsLoadersDialog()
                    if (connectionLiveData?.value == false) {
                        showNetworkStateDialog()
                    }
                }, 1000)
            }
            connectionDialog?.setContentView(view)
            connectionDialog?.setCancelable(false)
            if (!this.isFinishing) {
                connectionDialog?.show()
            }
        }
    }

    private fun dismissNetworkStateDialog(){
        Timber.d( "Dismiss Network")
        if(connectionDialog != null && connectionDialog?.isShowing == true) {
            connectionDialog?.dismiss()
        }
        connectionDialog = null
    }

    /**
     * Gives ZoomHelper first claim on each touch, using the view of the fragment in
     * R.id.container; if ZoomHelper consumes the event, nothing else sees it. With no fragment or
     * view, or on any exception (a null event fails at ev!!), the event goes through normal
     * dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var flag = true
        try {
            val fragment =
                supportFragmentManager.findFragmentById(R.id.container)
            if (fragment != null) {
                val currentView = fragment.view
                if (currentView != null) {
                    val zoomDispatch =
                        ZoomHelper.getInstance().dispatchTouchEvent(ev!!, currentView)
                    if (zoomDispatch) {
                        return true
                    }
                }
            }
            flag = super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            flag = super.dispatchTouchEvent(ev)
        }
        return flag
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("OnDestroy BaseActivity")
        // Only the network dialog is dismissed here, because onStop already closed the others.
        // Dropping connectionLiveData makes the delayed retry check see null rather than false, so
        // that check won't reopen the dialog.
        dismissNetworkStateDialog()
        connectionLiveData = null
    }

}
