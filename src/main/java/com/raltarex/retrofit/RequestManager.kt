package com.raltarex.retrofit

import android.content.Context
import android.text.TextUtils
import android.util.Log
import io.reactivex.disposables.a_2
import io.reactivex.disposables.b_2
import java.io.IOException
import okhttp3.b0_2
import okhttp3.s_2
import okhttp3.v_2
import retrofit2.Retrofit

/**请求管理*/
class RequestManager internal constructor(
    //域名管理
    private val domainManager: AbstractShuntManager,
    //okHttp构建
    okHttpBuilder: v_2.a_2,
    //retrofit构建
    retrofitBuilder: Retrofit.Builder
) : s_2 {
    //日志标记
    private val TAG = "RequestManager"

    //接口缓存
    private val disposableMap = HashMap<String, a_2>()

    //忽略请求
    private val ignoreRequest: MutableList<String>

    //创建retrofit
    private val retrofit: Retrofit

    init {
        ignoreRequest = ArrayList()
        // The manager adds itself to okHttpBuilder before the client is built from it, so calls
        // from this client are routed through intercept and domainManager.
        okHttpBuilder.c.add(this)
        val client = v_2(okHttpBuilder)
        retrofit = retrofitBuilder.client(client).build()
    }

    /**
     * 添加忽略的请求
     */
    fun addIgnoreDisposable(ignore: String) {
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
                // Ignored tags survive a partial clear; only clearAll = true cancels them as well.
                if (!clearAll && ignoreRequest.contains(tag)) {
                    continue
                }
                val disposable = disposableMap[tag]
                if (null != disposable && !disposable.b) {
                    // Removing through the iterator keeps the loop valid while the map shrinks;
                    // entries whose b is already true are left in the map.
                    iterator.remove()
                    disposable.d()
                }
            }
        } catch (e: Exception) {
            // Errors are only logged, so a clear can stop part way and leave later tags in place.
            Log.e(TAG, e.toString())
        }
    }

    /**
     * 是否请求
     */
    fun hasRequest(): Boolean {
        // True while any tag is held; entries leave the map only through removeDisposable or
        // clearAllDisposable.
        return disposableMap.size > 0
    }

    /**
     * 拦截器统一处理
     */
    @Throws(IOException::class)
    override fun intercept(chain: s_2.a_2): b0_2 {
        return domainManager.intercept(chain)
    }

    /**
     * 放入接口缓存
     */
    fun putDisposable(tag: String, callBack: b_2) {
        // Empty tags are ignored, so such calls are never tracked or cancellable by tag.
        if (!TextUtils.isEmpty(tag)) {
            var disposable = disposableMap[tag]
            if (null == disposable) {
                // One container per tag: a repeated tag adds callBack to the existing a_2 instead
                // of replacing it.
                disposable = a_2()
            }
            disposable.b(callBack)
            disposableMap[tag] = disposable
        }
    }

    /**
     * 移除接口缓存
     */
    fun removeDisposable(tag: String) {
        if (!TextUtils.isEmpty(tag)) {
            val disposable = disposableMap.remove(tag)
            if (null != disposable) {
                if (!disposable.b) {
                    disposable.dispose()
                    disposable.d()
                }
            }
        }
    }

    /**
     * 移除缓存
     */
    fun removeIgnoreDisposable(ignore: String) {
        // Drops the tag from the ignore list and also cancels and forgets its current entry.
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
        if (!TextUtils.isEmpty(tag)) {
            return disposableMap.containsKey(tag)
        }
        return false
    }
}
