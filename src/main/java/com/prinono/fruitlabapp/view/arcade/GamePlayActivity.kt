/*
 * Runs a web game in a WebView and turns the score it reports into an activity result. onCreate
 * reads the game type and URL from the intent. After each page load the client checks the finished
 * URL for a score query parameter. gameOver then sets the result and shows the game-over dialog,
 * whose callback finishes the activity.
 */
package com.prinono.fruitlabapp.view.arcade

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.prinono.fruitlabapp.databinding.ActivityGameBinding
import com.prinono.fruitlabapp.utility.GameType
import com.prinono.fruitlabapp.utility.showGameOverDialog
import com.prinono.fruitlabapp.view.BaseActivity

/**
 * Plays the web game at the URL that play-game handed out. The game reports its score by opening
 * that URL again with ?score=N; the score then goes back to the opener as "gameOver" and "sCoRe".
 */
class GamePlayActivity : BaseActivity() {
    private lateinit var binding: ActivityGameBinding
    /**
     * Stays PRACTICE when the intent has no game_type extra or the extra is not a GameType.
     */
    private var gameType: GameType = GameType.PRACTICE

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (intent.getSerializableExtra("game_type") as? GameType)?.let { gameType = it }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Any finished page whose URL carries score ends the game; for example, a URL
                // ending in ?score=42 passes "42".
                url?.let { Uri.parse(it).getQueryParameter("score") }?.let { gameOver(it) }
            }
        }
        binding.closeBtn.setOnClickListener { finish() }
        intent.getStringExtra("game_url")?.let { binding.webView.loadUrl(it) }
    }

    private fun gameOver(score: String) {
        setResult(
            RESULT_OK,
            Intent().putExtra("gameOver", true).putExtra("sCoRe", score.toIntOrNull() ?: 0)
        )
        showGameOverDialog(score, gameType) { finish() }
    }
}
