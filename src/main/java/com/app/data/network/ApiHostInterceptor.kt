/*
 * Rewrites each request's scheme, host and port at send time from a JVM system property, so a
 * client using this interceptor can be pointed at another server without a rebuild.
 */
package com.app.data.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When the system property api.host is set ("127.0.0.1:8080" or "http://127.0.0.1:8080"), sends
 * every request to that address, keeping its path and query. Without it requests are unchanged.
 */
object ApiHostInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val apiHost = System.getProperty("api.host")
        if (apiHost.isNullOrBlank()) return chain.proceed(chain.request())
        // The property is read on every request; without "://" http is assumed, and with no port
        // the scheme's default applies, so "localhost" gives http on port 80.
        val target = (if (apiHost.contains("://")) apiHost else "http://$apiHost").toHttpUrl()
        val url = chain.request().url.newBuilder()
            .scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
