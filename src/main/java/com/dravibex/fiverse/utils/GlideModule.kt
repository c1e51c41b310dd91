/*
 * Configures Glide when the app starts. Every image request for a GlideUrl is loaded through an
 * OkHttp client built by NetworkUtil instead of Glide's default network stack. No extra builder
 * options are applied.
 */
package com.dravibex.fiverse.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.dravibex.fiverse.network.NetworkUtil
import java.io.InputStream

class GlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client = NetworkUtil.createClientBuilder(NetworkUtil).build()
        // replace removes Glide's other GlideUrl-to-InputStream loaders, so every such load goes
        // through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {

    }
}
