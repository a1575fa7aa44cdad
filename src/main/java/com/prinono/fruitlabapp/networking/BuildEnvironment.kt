package com.prinono.fruitlabapp.networking

/**
 *
 *  Holds the base URLs of the build environments
 */

class BuildEnvironment {
    companion object {
        /**
         * Retrofit base URLs must end with a slash, as both values do.
         */
        const val sandbox = "https://goapi.service.example/"
        const val production = "https://goapi.service.example/"
    }
}
