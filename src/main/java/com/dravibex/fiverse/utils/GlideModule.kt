package com.dravibex.fiverse.utils

import U2.b_2
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import com.dravibex.fiverse.network.NetworkUtil

class GlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The client comes from NetworkUtil's builder, so it carries whatever configuration that
        // builder applies before being registered with Glide.
        val client = NetworkUtil.createClientBuilder(NetworkUtil.getInstance()).build()
        registry.j(b_2(client))
    }

    /**
     * Left empty, so GlideBuilder keeps all of its default options.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {

    }
}
