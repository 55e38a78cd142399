/*
 * Builds one Retrofit instance whose OkHttp client sends every call through this object as an
 * interceptor, which hands the chain to the domain manager. It also keeps a per-tag map of RxJava
 * disposables so callers can track and cancel requests by tag. putDisposable and removeDisposable
 * add and drop entries. clearAllDisposable cancels in bulk, sparing tags in the ignore list unless
 * clearAll is true.
 */
package com.raltarex.retrofit

import android.content.Context
import android.text.TextUtils
import android.util.Log
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit

/**请求管理*/
class RequestManager internal constructor(
    //域名管理
    private val domainManager: AbstractShuntManager,
    //okHttp构建
    okHttpBuilder: OkHttpClient.Builder,
    //retrofit构建
    retrofitBuilder: Retrofit.Builder
) : Interceptor {
    //日志标记
    private val TAG = "RequestManager"

    //接口缓存
    private val disposableMap = ConcurrentHashMap<String, CompositeDisposable>()

    //忽略请求
    private val ignoreRequest: MutableList<String>

    //创建retrofit
    private val retrofit: Retrofit

    init {
        ignoreRequest = ArrayList()
        // The interceptor has to be added before build(), because OkHttpClient copies the
        // builder's interceptor list when it is built.
        okHttpBuilder.addInterceptor(this)
        val client = okHttpBuilder.build()
        retrofit = retrofitBuilder.client(client).build()
    }

    /**
     * 添加忽略的请求
     */
    fun addIgnoreDisposable(ignore: String) {
        // Duplicates are skipped, so each tag is held once and a single remove drops it.
        if (!ignoreRequest.contains(ignore)) {
            ignoreRequest.add(ignore)
        }
    }

    /**
     * 动态代理
     */
    fun <T> asApi(classApi: Class<T>): T {
        return retrofit.create(classApi)
    }

    //整体取消接口
    fun clearAllDisposable(clearAll: Boolean) {
        try {
            val iterator = disposableMap.keys.iterator()
            while (iterator.hasNext()) {
                val tag = iterator.next()
                // With clearAll false, ignored tags stay tracked and live. With true, every entry
                // is a candidate.
                if (!clearAll && ignoreRequest.contains(tag)) {
                    continue
                }
                val disposable = disposableMap[tag]
                if (null != disposable && !disposable.isDisposed) {
                    // Removing through the iterator keeps the loop valid while the map shrinks;
                    // entries already disposed are left in the map.
                    iterator.remove()
                    // clear() disposes every contained disposable and empties the container, which
                    // stays usable for later adds.
                    disposable.clear()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * 是否请求
     */
    fun hasRequest(): Boolean {
        // True while at least one tag is tracked, however many disposables it holds.
        return disposableMap.size > 0
    }

    /**
     * 拦截器统一处理
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The response is whatever domainManager.intercept returns for this chain.
        return domainManager.intercept(chain)
    }

    /**
     * 放入接口缓存
     */
    fun putDisposable(tag: String?, callBack: Disposable) {
        // Empty and null tags (ResponseSubscriber's untagged kinds) are never tracked.
        if (!tag.isNullOrEmpty()) {
            var disposable = disposableMap[tag]
            if (null == disposable) {
                // One container per tag: a repeated tag adds callBack to the existing container instead
                // of replacing it.
                disposable = CompositeDisposable()
            }
            disposable.add(callBack)
            // For an existing container this stores the same instance again.
            disposableMap[tag] = disposable
        }
    }

    /**
     * 移除接口缓存
     */
    fun removeDisposable(tag: String?) {
        if (!tag.isNullOrEmpty()) {
            val disposable = disposableMap.remove(tag)
            if (null != disposable) {
                // A container that is already disposed is only dropped from the map. A live one is
                // disposed, cancelling every request added under the tag.
                if (!disposable.isDisposed) {
                    disposable.dispose()
                    disposable.clear()
                }
            }
        }
    }

    /**
     * 移除缓存
     */
    fun removeIgnoreDisposable(ignore: String) {
        // Unlike clearAllDisposable(false), this also cancels the tag's requests at once.
        ignoreRequest.remove(ignore)
        removeDisposable(ignore)
    }

    /**
     * 初始化域名
     */
    fun reset(context: Context) {
        domainManager.reset(context)
    }

    /**
     * 是否存在接口请求
     */
    fun hasRequest(tag: String): Boolean {
        // Empty tags give false, matching putDisposable, which never stores them.
        if (!TextUtils.isEmpty(tag)) {
            return disposableMap.containsKey(tag)
        }
        return false
    }
}
