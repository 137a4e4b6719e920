// A source of access tokens for the backend (TripSessionRepository).
package app.model

interface SessionRepository {
    /** The access token for the next call. */
    suspend fun load(): AccessToken
}
