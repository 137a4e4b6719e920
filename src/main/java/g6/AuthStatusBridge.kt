// Bridge: the sign-in status as the compiled Meer screen reads it (R8 names g6.*): j = the status
// (app.model.AuthenticationStatus), h_2 = signed in with the user's details; h_2.a = the user,
// User.f = the personnel number (the sixth field).
@file:Suppress("ClassName")

package g6

import app.model.AccountLoaded
import app.model.User

typealias j = app.model.AuthenticationStatus

typealias h_2 = AccountLoaded

inline val AccountLoaded.a: User get() = account

inline val User.f: String get() = personeelsnummer
