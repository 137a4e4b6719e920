// Stand-in for MSAL's client: the signed-in account the stand-in answers (no ID token).
package msal

import com.microsoft.identity.client.IAccount
import java.util.UUID

/** [employeeId] and [roles] are the ID token's "employeeid" and "roles" claims, as given at sign-in. */
data class StandinAccount(
    private val name: String,
    private val authorityUrl: String,
    private val employeeId: String,
    private val roles: List<String>
) : IAccount {
    private val localPart = name.substringBefore('@')

    override fun getId(): String = UUID.nameUUIDFromBytes(name.toByteArray()).toString()

    override fun getAuthority(): String = authorityUrl

    override fun getIdToken(): String? = null

    override fun getUsername(): String = name

    override fun getTenantId(): String = TENANT_ID

    override fun getClaims(): Map<String, *> = mapOf(
        "preferred_username" to name,
        "email" to name,
        "name" to localPart.split('.').joinToString(" ") { it.replaceFirstChar(Char::uppercaseChar) },
        "given_name" to localPart.substringBefore('.').replaceFirstChar(Char::uppercaseChar),
        "family_name" to localPart.substringAfter('.', "").replaceFirstChar(Char::uppercaseChar),
        "employeeid" to employeeId,
        "roles" to roles,
        "oid" to getId(),
        "tid" to TENANT_ID
    )

    companion object {
        const val TENANT_ID = "00000000-0000-0000-0000-000000000000"
    }
}
