// v7.* = OkHttp 4.12 classes under their R8 names (okhttp3.Interceptor, Response, HttpUrl and the
// HttpUrl canonicalize helper), as app/network/BaseUrlInterceptor uses them.
@file:Suppress("ClassName", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package v7

import A7.g_2
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** v7.E_2 = okhttp3.Response */
typealias E_2 = Response

/** v7.t_2 = okhttp3.HttpUrl */
typealias t_2 = HttpUrl

/**
 * v7.u_2 = okhttp3.Interceptor, whose `intercept` is `a` under its R8 name. The members of the
 * request, URL and chain that an implementation reads under their R8 names are member extensions
 * here, so that they are in scope in the implementing class.
 */
interface u_2 : Interceptor {
    /** intercept */
    fun a(chain: g_2): E_2

    override fun intercept(chain: Interceptor.Chain): Response = a(chain)

    /** Chain.request() */
    val Interceptor.Chain.e: Request get() = request()

    /** Chain.proceed(request) */
    fun Interceptor.Chain.b(request: Request): Response = proceed(request)

    /** Request.url */
    val Request.e: HttpUrl get() = url

    /** Request.newBuilder() */
    fun Request.k(): Request.Builder = newBuilder()

    /** Request.Builder's url field; setting it is url(value) */
    var Request.Builder.d: HttpUrl?
        get() = url
        set(value) {
            url(value!!)
        }

    /** Request.Builder.build() */
    fun Request.Builder.b(): Request = build()

    /** HttpUrl.host */
    val HttpUrl.d: String get() = host

    /** HttpUrl.pathSegments */
    val HttpUrl.f: List<String> get() = pathSegments

    /** HttpUrl's queryNamesAndValues (names and values in turn; null without a query) */
    val HttpUrl.g: List<String?>?
        get() = if (query == null) null else (0 until querySize).flatMap { listOf(queryParameterName(it), queryParameterValue(it)) }

    /** HttpUrl.fragment */
    val HttpUrl.h: String? get() = fragment

    /** HttpUrl.newBuilder() */
    fun HttpUrl.g(): HttpUrl.Builder = newBuilder()

    /** HttpUrl.encodedQuery */
    fun HttpUrl.e(): String? = encodedQuery

    /** HttpUrl.encodedFragment */
    fun HttpUrl.a(): String? = encodedFragment

    /**
     * HttpUrl.Builder.push(input, pos, limit, addTrailingSlash, alreadyEncoded): adds
     * input[pos, limit) as a path segment, like addPathSegment / addEncodedPathSegment (an empty
     * last segment replaces itself), then an empty segment when addTrailingSlash is set.
     */
    fun HttpUrl.Builder.f(input: String, pos: Int, limit: Int, addTrailingSlash: Boolean, alreadyEncoded: Boolean) {
        val segment = input.substring(pos, limit)
        if (alreadyEncoded) addEncodedPathSegment(segment) else addPathSegment(segment)
        if (addTrailingSlash) addPathSegment("")
    }

    /** HttpUrl.Builder.encodedQuery(encodedQuery) */
    fun HttpUrl.Builder.c(encodedQuery: String?): HttpUrl.Builder = encodedQuery(encodedQuery)

    /** HttpUrl.Builder's encodedFragment field (an encoded value is kept as it is) */
    var HttpUrl.Builder.h: String?
        get() = build().encodedFragment
        set(value) {
            encodedFragment(value)
        }

    /** HttpUrl.Builder.build() */
    fun HttpUrl.Builder.a(): HttpUrl = build()
}

/** v7.b_2: HttpUrl's internal string helpers. */
object b_2 {
    /**
     * canonicalize$default(input, pos, limit, encodeSet, alreadyEncoded, strict, plusIsSpace,
     * unicodeAllowed, mask): the charset parameter was removed by R8; bits of [mask] that are set
     * give a parameter its default (bit 0 pos, 1 limit, 3..6 the flags, 7 the charset).
     */
    fun b(
        input: String,
        pos: Int,
        limit: Int,
        encodeSet: String,
        alreadyEncoded: Boolean,
        strict: Boolean,
        plusIsSpace: Boolean,
        unicodeAllowed: Boolean,
        mask: Int,
    ): String = with(HttpUrl) {
        input.canonicalize(
            pos = if (mask and 1 != 0) 0 else pos,
            limit = if (mask and 2 != 0) input.length else limit,
            encodeSet = encodeSet,
            alreadyEncoded = if (mask and 8 != 0) false else alreadyEncoded,
            strict = if (mask and 16 != 0) false else strict,
            plusIsSpace = if (mask and 32 != 0) false else plusIsSpace,
            unicodeAllowed = if (mask and 64 != 0) false else unicodeAllowed,
            charset = null,
        )
    }
}
