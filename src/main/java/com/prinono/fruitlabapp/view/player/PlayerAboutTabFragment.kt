/*
 * Shows the About tab of a player profile: the player's bio, social links and profile video, plus
 * edit buttons when the viewer is that same player. onViewCreated reads the "uid" argument, asks
 * PlayersPageViewModel for the about data and observes its response, and each Success result goes
 * to setAboutData to fill the views. setAboutData starts the ExoPlayer through
 * initializeExoplayer, and onStop and onResume release the player and rebuild it, carrying the
 * playback position across through shared fields. The two adapter helpers fill the games and
 * platform lists, creating each adapter once and refreshing it after that.
 */
package com.prinono.fruitlabapp.view.player

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.GamesIPlayAdapter
import com.prinono.fruitlabapp.adapter.PlatformAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentPlayerAboutTabBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.GamesIPlay
import com.prinono.fruitlabapp.model.players.Platform
import com.prinono.fruitlabapp.model.players.PlayerAboutTabResponse
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.buildMediaSource
import com.prinono.fruitlabapp.utility.loadControl
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.game.GameDetailFragment
import com.prinono.fruitlabapp.view.profile.MyProfileFragment
import com.prinono.fruitlabapp.viewModel.PlayersPageViewModel
import com.google.android.exoplayer2.SimpleExoPlayer
import timber.log.Timber

class PlayerAboutTabFragment : Fragment(R.layout.fragment_player_about_tab) {

    /**
     * Built from requireView(), so binding must only be touched between onViewCreated and the
     * view's destruction.
     */
    private val binding by viewLifecycleLazy {
        FragmentPlayerAboutTabBinding.bind(requireView())
    }
    /**
     * Glide request manager scoped to this fragment, created on first use by the games adapter.
     */
    private val reqManager: GlideRequests by lazy { GlideApp.with(this) }
    private lateinit var playersPageViewModel: PlayersPageViewModel
    /**
     * Stays null when the "uid" argument is missing, and the ViewModel is then asked for an empty
     * id.
     */
    private var playerId: String? = null
    private var gamesIPlayAdapter: GamesIPlayAdapter? = null
    private var platformAdapter: PlatformAdapter? = null
    /**
     * Video URL kept so onResume can rebuild the player after onStop has released it.
     */
    private var vdoUrl: String? = null
    /**
     * Remains non-null after release in onStop, so initializeExoplayer calls release on it again
     * before building the next player.
     */
    var simpleExoplayer: SimpleExoPlayer? = null
    /**
     * Position in milliseconds saved in onStop and restored by seekTo in initializeExoplayer.
     */
    private var playbackPosition: Long = 0
    /**
     * Set only by onStop and cleared by onResume, so the first onResume after creation does not
     * build a player; the observer does that.
     */
    private var onPause: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireArguments().getString("uid")?.let {
            playerId = requireArguments().getString("uid") ?: ""
        }

        playersPageViewModel = ViewModelProvider(this).get(PlayersPageViewModel::class.java)
        // The request is sent before the observer is attached, so any result must be held by the
        // ViewModel's observable for this fragment to receive it.
        playersPageViewModel.getPlayerAbout(playerId ?: "")

        observePlayerAboutTabResponse()
        clickListener()
    }

    /**
     * All three buttons open the same MyProfileFragment, and the host activity must implement
     * FragmentCallback or the cast throws.
     */
    private fun clickListener() {
        binding.imgEditBio.setOnClickListener {
            val myProfileFragment = MyProfileFragment()
            (requireActivity() as FragmentCallback).addFragment(myProfileFragment)
        }

        binding.btnUpdateBio.setOnClickListener {
            val myProfileFragment = MyProfileFragment()
            (requireActivity() as FragmentCallback).addFragment(myProfileFragment)
        }

        binding.btnNoVideoAboutMe.setOnClickListener {
            val myProfileFragment = MyProfileFragment()
            (requireActivity() as FragmentCallback).addFragment(myProfileFragment)
        }
    }

    private fun observePlayerAboutTabResponse() {
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and binding is never reached without a view.
        playersPageViewModel.observePlayerAboutTabResponse().observe(
            viewLifecycleOwner,
            Observer {
                when (it.status) {
                    Status.Loading -> {
                        Timber.i("Loading About Page")
                    }
                    Status.Success -> {
                        // it.data may be null; setAboutData still shows the container and then
                        // returns early.
                        setAboutData(it.data)
                    }
                    Status.Error -> {
                        Timber.d("Error About Page")
                    }
                    else -> {
                        Timber.d("NO Status")
                    }
                }
            }
        )
    }

    private fun setAboutData(playerAboutTabResponse: PlayerAboutTabResponse?) {
        // The container becomes visible even when the response or its list is null or empty.
        binding.clAboutPlayer.visibility = View.VISIBLE

        val aboutTabList = playerAboutTabResponse?.about_tab

        val user = getUser(requireActivity())
        // Ownership is tested by a case-insensitive id match; the edit controls are only ever made
        // visible here, never hidden again.
        if (user != null) {
            if (user.userid.equals(playerId, ignoreCase = true)) {
                binding.imgEditBio.visibility = View.VISIBLE
                binding.btnUpdateBio.visibility = View.VISIBLE
                binding.btnNoVideoAboutMe.visibility = View.VISIBLE
            }
        }

        // An empty list leaves the social icons, bio and video views in whatever state the layout
        // gives them.
        if (aboutTabList.isNullOrEmpty()) {
            return
        } else {
            // Only the first entry of about_tab is read; any further entries are ignored.
            val aboutTabListItem = aboutTabList[0]
            val aboutGeneralInfo = aboutTabListItem.generalInfo

            if (aboutGeneralInfo.facebook.isNullOrEmpty()) {
                binding.imgFacebook.visibility = View.GONE
            } else {
                binding.imgFacebook.setOnClickListener {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/" + aboutTabListItem.generalInfo.facebook)
                    )
                    startActivity(intent)
                }
            }
            if (aboutGeneralInfo.instagram.isNullOrEmpty()) {
                binding.imgInstagram.visibility = View.GONE
            } else {
                binding.imgInstagram.setOnClickListener {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.instagram.com/" + aboutTabListItem.generalInfo.instagram)
                    )
                    startActivity(intent)
                }
            }

            if (aboutGeneralInfo.twitter.isNullOrEmpty()) {
                binding.imgTwitter.visibility = View.GONE
            } else {
                binding.imgTwitter.setOnClickListener {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.twitter.com/" + aboutTabListItem.generalInfo.twitter)
                    )
                    startActivity(intent)
                }
            }

            if (aboutGeneralInfo.youtube.isNullOrEmpty()) {
                binding.imgYoutube.visibility = View.GONE
            } else {
                binding.imgYoutube.setOnClickListener {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/" + aboutTabListItem.generalInfo.youtube)
                    )
                    startActivity(intent)
                }
            }

            if (aboutGeneralInfo.twitch.isNullOrEmpty()) {
                binding.imgTwitch.visibility = View.GONE
            } else {
                binding.imgTwitch.setOnClickListener {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.twitch.com/" + aboutTabListItem.generalInfo.twitch)
                    )
                    startActivity(intent)
                }
            }

            if (aboutGeneralInfo.discord.isNullOrEmpty()) {
                binding.imgDiscord.visibility = View.GONE
            } else {
                binding.imgDiscord.setOnClickListener {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.discord.gg/" + aboutTabListItem.generalInfo.discord)
                    )
                    startActivity(intent)
                }
            }

            if (aboutGeneralInfo.paypal.isNullOrEmpty()) {
                binding.imgPaypal.visibility = View.GONE
            } else {
                binding.imgPaypal.setOnClickListener {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.paypal.me/" + aboutTabListItem.generalInfo.paypal)
                    )
                    startActivity(intent)
                }
            }

            // With no biography, the placeholder group clNoBio shows in place of the text.
            if (aboutGeneralInfo.biography.isNullOrEmpty()) {
                binding.txtBioValue.visibility = View.GONE
                binding.clNoBio.visibility = View.VISIBLE
            } else {
                binding.txtBioValue.text = aboutGeneralInfo.biography
                binding.txtBioValue.visibility = View.VISIBLE
                binding.clNoBio.visibility = View.GONE
            }

            // Both list sections and their empty placeholders are hidden here, and this method
            // fills neither list.
            binding.rvGamesIPlay.visibility = View.GONE
            binding.clNoGamesIPlay.visibility = View.GONE
            binding.rvPlatform.visibility = View.GONE
            binding.clNoPlatform.visibility = View.GONE

            if (aboutTabListItem.userProfileVideo != null) {
                binding.clNoVideoAboutMe.visibility = View.GONE
                binding.playerViewUserVideo.visibility = View.VISIBLE
                // A present profile video object with a null video field yields an empty URL,
                // which is still passed to the player.
                vdoUrl = aboutTabListItem.userProfileVideo?.video ?: ""
                initializeExoplayer(vdoUrl ?: "")
            } else {
                binding.clNoVideoAboutMe.visibility = View.VISIBLE
                binding.playerViewUserVideo.visibility = View.GONE
            }
        }
    }

    private fun initGamesIPlayAdapter(gamesIPlays: List<GamesIPlay>?) {
        // A null list returns without changing any view, while an empty list shows the "no games"
        // placeholder.
        gamesIPlays ?: return
        if (gamesIPlays.isNullOrEmpty()) {
            binding.clNoGamesIPlay.visibility = View.VISIBLE
            binding.rvGamesIPlay.visibility = View.GONE
        } else {
            binding.clNoGamesIPlay.visibility = View.GONE

            val glideRequestManager = reqManager
            if (gamesIPlayAdapter == null) {
                // The adapter gets a mutable copy of the list, and its click callback opens
                // GameDetailFragment with the game's id under "uid", which may be null.
                gamesIPlayAdapter = GamesIPlayAdapter(
                    glideRequestManager,
                    gamesIPlays.toMutableList()
                ) {
                    val gameDetailFragment = GameDetailFragment()
                    val bundle = Bundle()
                    val gameId = it?.gameId
                    bundle.putString("uid", gameId)
                    gameDetailFragment.arguments = bundle
                    (requireActivity() as FragmentCallback).addFragment(gameDetailFragment)
                }
                binding.rvGamesIPlay.adapter = gamesIPlayAdapter

                gamesIPlayAdapter?.notifyDataSetChanged()
            } else {
                // Later calls reuse the adapter that is already attached and hand it the new list.
                gamesIPlayAdapter?.refreshAdapter(gamesIPlays)
            }
        }
    }

    /**
     * Unlike the games list, an empty list here still creates the adapter and shows no
     * placeholder; the click callback does nothing.
     */
    private fun initPlatformAdapter(platforms: List<Platform>?) {
        platforms ?: return
        if (platformAdapter == null) {
            platformAdapter = PlatformAdapter(
                platforms.toMutableList()
            ) { }
            binding.rvPlatform.adapter = platformAdapter

            platformAdapter?.notifyDataSetChanged()
        } else {
            platformAdapter?.refreshAdapter(platforms)
        }
    }

    private fun initializeExoplayer(videoUrl: String) {
        // Any earlier player is released first so that only one instance holds decoding resources.
        simpleExoplayer?.release()
        simpleExoplayer = SimpleExoPlayer.Builder(requireContext())
            .setLoadControl(loadControl)
            .build()

        // The media source is added and prepared before the player is attached to the view and
        // seeked.
        prepareExoplayer(videoUrl)

        binding.playerViewUserVideo.player = simpleExoplayer
        // Restores the position saved in onStop, for example 12000 ms resumes twelve seconds in;
        // on first creation it is 0.
        simpleExoplayer?.seekTo(playbackPosition)
        // Playback never starts by itself; the user has to press play.
        simpleExoplayer?.playWhenReady = false
    }

    private fun prepareExoplayer(videoUrl: String) {
        val vdoUri = Uri.parse(videoUrl)
        val videoSource = buildMediaSource(vdoUri)

        // Adds the source to the player's playlist and then prepares it for loading.
        simpleExoplayer?.addMediaSource(videoSource)
        simpleExoplayer?.prepare()
    }

    override fun onStop() {
        super.onStop()
        onPause = true
        // The position is read before release, since it is needed to resume at the same spot.
        simpleExoplayer?.let { playbackPosition = it.currentPosition }
        simpleExoplayer?.release()
    }

    override fun onResume() {
        super.onResume()
        // The player was released in onStop, so rebuild it for the stored video
        if (onPause) {
            vdoUrl?.let { initializeExoplayer(it) }
            onPause = false
        }
    }
}
