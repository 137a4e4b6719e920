/*
 * A serializable pair of flags, hasTunnel and hasError, encoded through TunnelSerializer.
 */
package briberia

import kotlinx.serialization.Serializable

@Serializable(with = TunnelSerializer::class)
data class Tunnel(val hasTunnel: Boolean, val hasError: Boolean)
