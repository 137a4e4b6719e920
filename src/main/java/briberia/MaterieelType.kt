/*
 * Serializable value pairing two required strings, code and indicatie.
 */
package briberia

import kotlinx.serialization.Serializable

@Serializable
data class MaterieelType(val code: String, val indicatie: String)
