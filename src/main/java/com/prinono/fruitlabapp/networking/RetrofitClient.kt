/*
 * Keeps one shared Retrofit instance and rebuilds it on request. getClient returns the cached
 * instance unless none exists yet or changeBaseUrl is true. In that case it builds an OkHttp
 * client that logs bodies and adds an x-api-key header to every request, and it replaces the
 * instance only when a non-empty base URL was given.
 */
package com.prinono.fruitlabapp.networking

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * To Handle Multiple BaseURL Retrofit Objects.
 *  Without a base URL the existing object is returned.
 *  Pass Change Base URL is True for creating New Object with the given BaseURL & Header
 */

object RetrofitClient {
    private var retrofit: Retrofit? = null

     fun getClient(baseUrl:String? ="", xAPIKey:String? ="", changeBaseUrl:Boolean = false): Retrofit? {
                Timber.d("getClient")
                // Example: a first call with no arguments reaches here, skips the build at the
                // base URL check and returns null. A later call with changeBaseUrl true but an
                // empty URL keeps the old instance and its old key.
                if (retrofit == null || changeBaseUrl) {
                    HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY
                    val logging = HttpLoggingInterceptor()
                    logging.level = HttpLoggingInterceptor.Level.HEADERS
                    logging.level = HttpLoggingInterceptor.Level.BODY
                    val httpClient = OkHttpClient.Builder()
                    httpClient.addInterceptor(logging)
                    httpClient.addInterceptor { chain ->
                        val original: Request = chain.request()
                        // A null key is sent as an empty header value.
                        val request: Request =
                            original.newBuilder().header("x-api-key", xAPIKey ?: "")
                                .build()
                        chain.proceed(request)
                    }
                    Timber.d(
                        "Base Url change = $baseUrl"
                    )
                    if (!baseUrl.isNullOrEmpty()) {
                        Timber.d(
                            "Retrofit create $baseUrl"
                        )
                        retrofit = Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(httpClient.build())
                            .build()

                    }

                }

                return retrofit

    }
}
