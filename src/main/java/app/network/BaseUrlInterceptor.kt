package app.network

import A7.g_2
import Y3.Defaults
import v7.E_2
import v7.b_2
import v7.t_2
import v7.u_2

class BaseUrlInterceptor(val baseUrl: t_2,
                         val enforceAlias: Boolean) : u_2 {
    val hostAlias: String

    init {
        // Per these messages, the base URL has no fragment or query, so the rewritten URL takes
        // them only from the request.
        require(baseUrl.h == null) { "Base url $baseUrl contains a fragment" }
        require(baseUrl.g == null) { "Base url $baseUrl contains a query" }
        this.hostAlias = "mijnvertrektijdapi"
    }

    override fun a(chain: g_2): E_2 {
        val request = chain.e
        // Only requests addressed to the alias host are rewritten onto the base URL. Any other
        // host passes through unchanged, or is rejected when enforceAlias is set.
        return if (request.e.d == hostAlias) {

            val newBuilder = request.k()
            // Rebuild the request URL on the base URL, keeping path segments, query and fragment
            val url = request.e
            val newUrlBuilder = baseUrl.g()
            url.f.forEach { newUrlBuilder.f(it, 0, it.length, false, false) }
            newUrlBuilder.c(url.e())
            val h = url.a()
            newUrlBuilder.h = if (h == null) null else b_2.b(h, 0, 0, "", true, false, false, true, 179)
            newBuilder.d = newUrlBuilder.a()

            chain.b(newBuilder.b())
        } else {
            if (enforceAlias) {
                throw Defaults("Request to host rejected, does not match configured alias")
            }
            chain.b(request)
        }
    }
}
