/*
 * Click handler for a playlist item. It logs the playlist and starts PlayListActivity from the
 * fragment's activity, passing the playlist as a Serializable extra under the key "playlist" for
 * that screen to read.
 */
package com.prinono.fruitlabapp.view.player

import android.content.Context
import android.content.Intent
import com.prinono.fruitlabapp.model.playlist.Playlist
import com.prinono.fruitlabapp.view.playlist.PlayListActivity
import timber.log.Timber
import java.io.Serializable

internal class OpenPlaylistAction(
    private val ctx: Context,
    private val fragment: PlayerProfileFragment,
    private val playlists: List<*>
) :
    Function1<Playlist, Unit> {
    public override fun invoke(playlist: Playlist): Unit {
        Timber.i("clicked " + playlist)
        val intent: Intent = Intent(fragment.activity, PlayListActivity::class.java)
        intent.putExtra("playlist", playlist as Serializable)
        fragment.startActivity(intent)
    }
}
