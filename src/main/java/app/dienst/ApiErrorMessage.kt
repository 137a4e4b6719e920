/*
 * Lazy log-message supplier that, when invoked, puts the wrapped API response's HTTP status code
 * into the text.
 */
package app.dienst

import network.ApiResponse

class ApiErrorMessage(private val httpResult: ApiResponse<*>, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "API responded with status ${httpResult.response.code}."
        1 -> "API responded with status ${httpResult.response.code}."
        else -> "API responded with status ${httpResult.response.code}."
    }
}
