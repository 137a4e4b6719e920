/*
 * Loads one dienst by its key through the HTTP client and keeps a successful result in
 * DienstCache. Every other outcome becomes DienstNotFound or DienstFailure, and errors are logged.
 */
package app.dienst

import app.data.http.ApiHttpClient
import app.data.http.ConstantFactory
import app.logging.AppLogger
import domain.dienst.Dienstsleutel
import app.logging.api.AppLoggerApi
import app.dienst.cache.DienstCache

class DienstRepository(mijnVertrektijdApiHttpClient: ApiHttpClient, private val dienstCache: DienstCache, logger: AppLogger) {
    private val apiClient: ApiHttpClient = mijnVertrektijdApiHttpClient
    private val logger: AppLoggerApi = logger
    suspend fun loadDienst(key: Dienstsleutel): DienstResult {
        return try {
            // The rol is sent as its enum ordinal, so reordering the enum's constants changes the
            // value the API receives.
            val response = apiClient.getDienstByKey(key.rol.ordinal, key.standplaats, key.nummer, key.datum)
            when (response.response.code) {
                200 -> {
                    val dienst = response.body
                    if (dienst != null) {
                        // The cache is written only here; a 204, an error or an exception leaves
                        // the previously cached dienst in place.
                        dienstCache.dienst = dienst
                        DienstOk(dienst)
                    } else {
                        DienstFailure
                    }
                }

                204 -> DienstNotFound
                else -> {
                    logger.severe(ApiErrorMessage(response, 2))
                    DienstFailure
                }
            }
        } catch (e: Exception) {
            logger.error(e, ConstantFactory(4))
            DienstFailure
        }
    }
}
