package com.prinono.fruitlabapp.utility

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module, from which GlideApp, GlideOptions, GlideRequest(s) and Glide's
 * GeneratedAppGlideModuleImpl are generated; it keeps Glide's default configuration.
 */
@GlideModule
class PrinonoGlideModule : AppGlideModule()
