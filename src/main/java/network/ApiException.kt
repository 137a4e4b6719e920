package network

import java.io.IOException

/** The HTTP exchange with the backend failed (no connection, broken response). */
class ApiException(cause: IOException) : IOException(cause.message, cause)
