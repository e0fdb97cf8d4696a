/*
 * Builds one ApiInterface for the whole singleton component. An OkHttp client with two
 * interceptors and 30-second write, read and connect timeouts is wrapped in a Retrofit instance
 * that converts JSON with Gson. Hilt then hands that same instance to every injection point.
 */
package com.app.data.network

import com.app.utils.Constants
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the ApiInterface that RemoteDataSource uses, built as the widget ApiClient builds its
 * client, on Constants.RETROFIT_BASE_URL.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideApiInterface(): ApiInterface {
        // BODY logs the headers and the full body of each request and response.
        val interceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        // ApiHostInterceptor is added before the logging interceptor, so the log shows each
        // request as ApiHostInterceptor passed it on.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(ApiHostInterceptor)
            .addInterceptor(interceptor)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .build()
        // Retrofit.Builder.baseUrl rejects a base URL whose path doesn't end in '/', so
        // Constants.RETROFIT_BASE_URL has to keep its trailing slash.
        return Retrofit.Builder()
            .baseUrl(Constants.RETROFIT_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }
}
