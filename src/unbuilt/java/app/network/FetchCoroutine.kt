package app.network

import A7.a_2
import d0.SessionRepository

// Suspends until the repository held by this holder has loaded its result
suspend fun a_2.fetchUser(): Any? = (b as SessionRepository).load()
