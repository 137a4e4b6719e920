package network

import okhttp3.Response

/** One answer of the backend: the HTTP response and its decoded body, if it had one. */
class ApiResponse<T>(val response: Response, val body: T?)
