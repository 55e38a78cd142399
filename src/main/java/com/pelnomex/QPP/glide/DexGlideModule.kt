/*
 * Configures the app's Glide instance: a source executor sized by Glide's best thread count, a 500
 * MB disk cache in internal cache storage, and an OkHttp client that replaces Glide's default
 * GlideUrl-to-InputStream loader. The client gets its own TLS socket factory, trust manager and
 * hostname verifier. The @GlideModule annotation lets Glide's generated code pick this module up.
 */
package com.pelnomex.QPP.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream
import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

import okhttp3.OkHttpClient

import ssl.ClientHostnameVerifier
import ssl.ClientTrustManager
import ssl.ContextTrustManager

import util.DurationUtil

@GlideModule
class DexGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val executor = GlideExecutor.newSourceBuilder()
        executor.setThreadCount(GlideExecutor.calculateBestThreadCount())
        builder.setSourceExecutor(executor.build())
        // Computed as a Long: 1,048,576 × 500 = 524,288,000 bytes.
        val diskCacheSizeBytes = ONE_M * 500L
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, diskCacheSizeBytes))
        super.applyOptions(context, builder)
    }

    /**
     * False stops Glide from also loading modules declared in the manifest, so only this module
     * applies.
     */
    override fun isManifestParsingEnabled(): Boolean = false

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val builder = OkHttpClient.Builder()
        builder.u = DurationUtil.checkDuration(TIME_OUT)
        val ssf: SSLSocketFactory = try {
            // If creating or initialising the context fails, the error is rethrown unchecked, so
            // Glide setup fails rather than going on without this client.
            SSLContext.getInstance("SSL").run {
                init(null, arrayOf<TrustManager>(ContextTrustManager()), SecureRandom())
                socketFactory
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
        val trustManager = ClientTrustManager()
        builder.sslSocketFactory(ssf, trustManager)
        builder.hostnameVerifier(ClientHostnameVerifier())
        builder.f = true
        val factory = OkHttpUrlLoader.Factory(builder.build())
        // replace drops the default GlideUrl loaders, so every GlideUrl load goes through this
        // client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }

    companion object {
        const val ONE_M: Int = 1048576
        const val TIME_OUT = 2L
    }
}
