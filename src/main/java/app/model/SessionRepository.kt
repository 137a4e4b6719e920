// A source of access tokens for the backend (TripSessionRepository).
package app.model

interface SessionRepository
