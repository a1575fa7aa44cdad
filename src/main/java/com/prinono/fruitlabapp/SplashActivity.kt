/*
 * The activity waits on a persistent database listener until a usable config arrives, then hands
 * over to the home screen. The listener is attached in onCreate and detached either on success or
 * in onDestroy, so it never outlives the activity.
 */
package com.prinono.fruitlabapp

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.prinono.fruitlabapp.databinding.ActivitySplashscreenBinding
import com.prinono.fruitlabapp.model.firebase.ServerConfig
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.utility.saveServerConfig
import com.prinono.fruitlabapp.view.homepage.HomePageActivity

/**
 * The launcher. Reads the server config from the realtime-database node "server-a", saves it,
 * points RetrofitClient at its api_url with its api_key and opens the home screen.
 */
class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashscreenBinding
    private var serverRef: DatabaseReference? = null

    /**
     * A value listener fires once with the current value and again on each change to the node.
     */
    private val serverConfigListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            val serverConfig = snapshot.getValue(ServerConfig::class.java)
            // On a null or empty config the method returns with the listener still attached, so a
            // later write to the node is tried again.
            if (serverConfig == null || serverConfig.api_url.isEmpty()) return
            // Removed before navigating, so a later change cannot start HomePageActivity a second
            // time.
            serverRef?.removeEventListener(this)
            saveServerConfig(serverConfig)
            RetrofitClient.getClient(serverConfig.api_url, serverConfig.api_key, true)
            startActivity(Intent(this@SplashActivity, HomePageActivity::class.java))
            // Finishing keeps Back from returning to the splash screen.
            finish()
        }

        // Only shows the error text; nothing here retries.
        override fun onCancelled(error: DatabaseError) {
            binding.txtConnectingToServer.text = error.message
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        serverRef = FirebaseDatabase.getInstance().getReference("server-a")
        serverRef?.addValueEventListener(serverConfigListener)
    }

    /**
     * Covers leaving the screen before any usable config has come in.
     */
    override fun onDestroy() {
        serverRef?.removeEventListener(serverConfigListener)
        super.onDestroy()
    }
}
