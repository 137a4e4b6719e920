package app.model

/**
 * Details about the logged on user.
 */
data class User(
    val username: String,
    val email: String,
    val name: String,
    val givenName: String,
    val familyName: String,
    val personeelsnummer: String,
    val roles: List<String>,
)
