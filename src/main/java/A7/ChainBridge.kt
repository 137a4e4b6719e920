// A7.g_2 = okhttp3.Interceptor.Chain (R8 name of the interceptor chain OkHttp hands an interceptor).
@file:Suppress("ClassName")

package A7

import okhttp3.Interceptor

/** A7.g_2 = okhttp3.Interceptor.Chain (its members: v7.u_2's member extensions) */
typealias g_2 = Interceptor.Chain
