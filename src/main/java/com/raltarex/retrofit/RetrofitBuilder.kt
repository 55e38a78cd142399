/*
 * Collects optional converter and call-adapter factories, an OkHttp builder and a required shunt
 * manager. build() then assembles a Retrofit.Builder and wraps the result in DexRetrofit through
 * RequestManager. Converters go in a fixed order: scalars, protobuf, the caller's own, then a
 * lenient Gson. Retrofit uses the first factory that accepts a type, so Gson acts as the
 * catch-all. The nested adapters make Gson read a JSON null string as empty and a non-numeric
 * integer as -1.
 */
package com.raltarex.retrofit

import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.google.protobuf.ExtensionRegistryLite
import com.pelnomex.QPP.apis.convers.GetNftTemplateResponseAdapter
import com.pelnomex.QPP.apis.response.market.GetNFTTemplateResponse
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**retrofit生成工具*/
class RetrofitBuilder {
    /**
     * Required: build() throws IllegalArgumentException while this is null.
     */
    private var abstractShuntManager: AbstractShuntManager? = null

    // 转换器
    private val converterFactories: MutableList<Converter.Factory?> = ArrayList()

    //请求适配器
    private val callAdapterFactory: MutableList<CallAdapter.Factory?> = ArrayList()

    // OkHttp构建
    private var okHttpBuilder: OkHttpClient.Builder? = null

    //自定义的Gson转化类
    private fun createGSonConverter(): GsonConverterFactory {
        val builder = GsonBuilder()
        // Null fields are written as explicit JSON nulls instead of being dropped.
        builder.serializeNulls()
        builder.registerTypeAdapter(String::class.java, StringAdapter())
        // Int::class.javaObjectType is java.lang.Integer, so only boxed Int fields use
        // IntegerAdapter; primitive int fields are not covered by this registration.
        builder.registerTypeAdapter(Int::class.javaObjectType, IntegerAdapter())
        // The NFT template keeps its source JSON and gets each range attribute's option (ensureDataCorrect).
        builder.registerTypeAdapter(GetNFTTemplateResponse::class.java, GetNftTemplateResponseAdapter())
        // Lenient mode accepts input such as unquoted names or single-quoted strings that strict
        // parsing rejects.
        builder.setLenient()
        val gson = builder.create()
        return GsonConverterFactory.create(gson)
    }

    public fun addCallAdapterFactory(factory: CallAdapter.Factory?): RetrofitBuilder {
        callAdapterFactory.add(factory)
        return this
    }

    /*** 添加转化其*/
    fun addConverterFactory(factory: Converter.Factory?): RetrofitBuilder {
        converterFactories.add(factory)
        return this
    }

    /*** 添加okHttp*/
    fun addOkHttp(okHttpBuilder: OkHttpClient.Builder?): RetrofitBuilder {
        // Passing null keeps the default client that build() creates.
        this.okHttpBuilder = okHttpBuilder
        return this
    }

    /*** 添加域名管理*/
    fun addShuntManager(defaultShuntManager: AbstractShuntManager?): RetrofitBuilder {
        abstractShuntManager = defaultShuntManager
        return this
    }

    /*** 构建*/
    fun build(): DexRetrofit {
        val shuntManager = requireNotNull(abstractShuntManager) { "ShuntManger can't be null" }
        // Defaults apply only when no builder was supplied: ten-second connect, read and write
        // timeouts, BASIC logging as a network interceptor and retry on connection failure.
        if (okHttpBuilder == null) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            okHttpBuilder = OkHttpClient.Builder().apply {
                connectTimeout(10L, TimeUnit.SECONDS)
                readTimeout(10L, TimeUnit.SECONDS)
                writeTimeout(10L, TimeUnit.SECONDS)
                addNetworkInterceptor(loggingInterceptor)
                retryOnConnectionFailure(true)
            }
        }
        // The base URL is read from shuntManager.shunt once, when build() runs.
        val builder = Retrofit.Builder()
            .baseUrl(shuntManager.shunt)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                ProtoConverterFactory.createWithRegistry(
                    run {
                        // 先通过反射调用 newInstance 创建扩展注册表，失败时直接新建
                        val registryClass = try { Class.forName("com.google.protobuf.ExtensionRegistry") } catch (e: Exception) { null }
                        // Any reflection failure falls back to the empty registry instead of failing build.
                        if (registryClass != null) {
                            try {
                                // newInstance is static, hence invoke(null). Its result is cast to
                                // the lite type the factory takes.
                                return@run registryClass.getDeclaredMethod("newInstance").invoke(null) as ExtensionRegistryLite?
                            } catch (e: Exception) {
                            }
                        }
                        ExtensionRegistryLite.getEmptyRegistry()
                    }
                )
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Caller converters sit after scalars and protobuf but before Gson, so they can claim
        // types ahead of the Gson fallback but not ahead of the built-ins.
        if (converterFactories != null && converterFactories.size > 0) {
            for (factory in converterFactories) {
                builder.addConverterFactory(factory)
            }
        }
        // RxJava2CallAdapterFactory was added first, so it is consulted before any caller adapter.
        if (callAdapterFactory != null && callAdapterFactory.size > 0) {
            for (factory in callAdapterFactory) {
                builder.addCallAdapterFactory(factory)
            }
        }
        builder.addConverterFactory(createGSonConverter())
        // okHttpBuilder is non-null here, either supplied or set by the default branch.
        // RequestManager adds itself as an interceptor to this same builder object.
        return DexRetrofit(RequestManager(shuntManager, okHttpBuilder!!, builder))
    }

    //自定义的Gson转化类
    class StringAdapter : TypeAdapter<String?>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, s: String?) {
            jsonWriter.value(s)
            // Logs only null or the length; for example, "abc" logs string(3).
            Log.d("RetrofitHelper:", if (s == null) "null" else "string(${s.length})")
        }

        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): String {
            if (jsonReader.peek() == JsonToken.NULL) {
                //遇到null返回空字符串
                jsonReader.nextNull()
                // A String field never gets null from JSON: {"name":null} yields name = "".
                return ""
            }
            // nextString also accepts a number and returns its text, so 12 becomes "12".
            return jsonReader.nextString()
        }
    }

    //自定义的Gson转化类
    class IntegerAdapter : TypeAdapter<Int?>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, value: Int?) {
            jsonWriter.value(value)
            // For a null value, toString() gives the text null.
            Log.d("RetrofitHelper:", value.toString() + "")
        }

        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): Int? {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull()
                return null
            }
            return try {
                // Reads as text and then parses, so "42" and 42 both give 42. Input such as 4.5,
                // "abc" or 3000000000 throws NumberFormatException and becomes -1.
                jsonReader.nextString().toInt()
            } catch (e: NumberFormatException) {
                -1
            }
        }
    }
}
