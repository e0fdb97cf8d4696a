/*
 * Builds the network interface used by widget code. It uses an OkHttp client with a host
 * interceptor, full body logging and 30-second write, read and connect timeouts, wrapped in a
 * Gson-backed Retrofit instance.
 */
package com.app.widget.utils

import com.app.data.network.ApiHostInterceptor
import com.app.data.network.ApiInterface
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private var retrofit: Retrofit? = null
    private const val BASE_URL = "https://airquality.aqi.in/api/v1/"

    fun getClient(): ApiInterface {
        val okHttpClient = OkHttpClient.Builder()
        //Instance of logging interceptor
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY

        //Writting in raw format (JSON,XML) to see api request and responses
        val client = okHttpClient.addInterceptor(ApiHostInterceptor).addInterceptor(logging)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS).build()

        // A new client is built on every call, but Retrofit is created only while null, so every
        // later call reuses the first call's client.
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!.create(ApiInterface::class.java)
    }

}
