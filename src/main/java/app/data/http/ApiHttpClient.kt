package app.data.http

import briberia.Briberia
import briberia.BriberiaIdentificatie
import c6.kSerializer
import domain.dienst.Dienst
import java.io.IOException
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import network.ApiException
import network.ApiResponse
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The backend's HTTP API. Requests are addressed to the host alias "mijnvertrektijdapi"; the
 * client's interceptor sends them to the configured base URL.
 */
class ApiHttpClient(private val client: OkHttpClient, private val json: Json) {
    private val root: HttpUrl = "https://mijnvertrektijdapi/".toHttpUrl()

    /** The signed-in user's dienst for today: 200 with the dienst, or 204 when there is none. */
    suspend fun getDienst(): ApiResponse<Dienst> = get(url("dienst"), Dienst.serializer())

    /** A dienst by its key; the rol goes by its ordinal. */
    suspend fun getDienstByKey(rol: Int, standplaats: String, nummer: String, datum: LocalDate): ApiResponse<Dienst> =
        get(url("dienst", rol.toString(), standplaats, nummer, datum.toString()), Dienst.serializer())

    /** A train ride by its number and date: 200 with the ride (running or cancelled), 404 when unknown. */
    suspend fun getBriberia(identificatie: BriberiaIdentificatie): ApiResponse<Briberia> =
        call(Request.Builder().url(url("briberia", identificatie.nummer.toString(), identificatie.datum.toString())).build()) { text ->
            json.decodeFromString(BriberiaDtoSerializer.kSerializer(), text).toBriberia()
        }

    /** Uploads the lines of the app's log. */
    suspend fun sendDiagnostics(lines: List<String>): ApiResponse<Unit> {
        val body = lines.joinToString("\n").toRequestBody("text/plain; charset=utf-8".toMediaType())
        return call(Request.Builder().url(url("diagnostics")).post(body).build()) { }
    }

    private fun url(vararg segments: String): HttpUrl =
        root.newBuilder().apply { segments.forEach { addPathSegment(it) } }.build()

    private suspend fun <T> get(url: HttpUrl, deserializer: DeserializationStrategy<T>): ApiResponse<T> =
        call(Request.Builder().url(url).build()) { text -> json.decodeFromString(deserializer, text) }

    private suspend fun <T> call(request: Request, decode: (String) -> T): ApiResponse<T> = withContext(Dispatchers.IO) {
        try {
            client.newCall(request).execute().use { response ->
                val text = response.body?.string()
                ApiResponse(response, if (response.isSuccessful && !text.isNullOrBlank()) decode(text) else null)
            }
        } catch (e: IOException) {
            throw ApiException(e)
        }
    }
}
