/*
 * Builds one Retrofit instance lazily and hands out a new ApiInterface proxy from it each time
 * client is read. The first read creates an OkHttp client with the host interceptor, full-body
 * logging and 30-second timeouts, and later reads reuse that cached Retrofit.
 */
package com.app.widgets.widget.utils

import com.app.data.network.ApiHostInterceptor
import com.app.data.network.ApiInterface

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private var retrofit: Retrofit? = null

    val client: ApiInterface get() {
        val httpClient = OkHttpClient.Builder()
        if (retrofit == null) {
            val interceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }

            // ApiHostInterceptor is added before the logger, so the logged request already carries
            // that interceptor's changes.
            val okHttpClient = httpClient.addInterceptor(ApiHostInterceptor).addInterceptor(interceptor)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build()

            retrofit = Retrofit.Builder()
                .baseUrl("https://widgets.example/api/v1/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        // Each call creates a new proxy, but every proxy shares the same Retrofit and OkHttp
        // client.
        return retrofit!!.create(ApiInterface::class.java)
    }
}
