/*
 * Rewrites OkHttp requests addressed to the alias host onto a configured base URL. intercept
 * compares each request's host with hostAlias: matching requests are rebuilt on baseUrl and
 * forwarded, others pass through unchanged, or fail with an IOException when enforceAlias is set.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.network

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor(val baseUrl: HttpUrl,
                         val enforceAlias: Boolean) : Interceptor {
    val hostAlias: String

    init {
        // Query and fragment must be absent, because the request's own query and fragment replace
        // them during rewriting.
        require(baseUrl.fragment == null) { "Base url $baseUrl contains a fragment" }
        require(baseUrl.query == null) { "Base url $baseUrl contains a query" }
        this.hostAlias = "mijnvertrektijdapi"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (request.url.host == hostAlias) {

            val newBuilder = request.newBuilder()
            // Rebuild the request URL on the base URL, keeping path segments, query and fragment
            val url = request.url
            val newUrlBuilder = baseUrl.newBuilder()
            url.pathSegments.forEach { newUrlBuilder.addPathSegment(it) }
            newUrlBuilder.encodedQuery(url.encodedQuery)
            val encodedFragment = url.encodedFragment
            newUrlBuilder.encodedFragment = if (encodedFragment == null) null else with(HttpUrl) { encodedFragment.canonicalize(encodeSet = "", alreadyEncoded = true, unicodeAllowed = true) }
            newBuilder.url = newUrlBuilder.build()

            chain.proceed(newBuilder.build())
        } else {
            if (enforceAlias) {
                throw IOException("Request to host rejected, does not match configured alias")
            }
            chain.proceed(request)
        }
    }
}
