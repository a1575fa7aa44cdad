package com.prinono.fruitlabapp

import android.app.Application
import com.google.android.exoplayer2.upstream.DataSource

/**
 * The Application class the manifest names. buildMediaSource reads cacheDataSourceFactory and
 * falls back to a plain HTTP source while it is null.
 */
class PrinoNoApplication : Application() {

    companion object {
        var cacheDataSourceFactory: DataSource.Factory? = null
    }
}
