/*
 * Wraps the single updated Playlist together with the shared ResponseModel fields.
 */
package com.prinono.fruitlabapp.model.playlist

import com.prinono.fruitlabapp.model.ResponseModel

data class UpdatePlaylistResponse (var playlist: Playlist): ResponseModel(){
}
