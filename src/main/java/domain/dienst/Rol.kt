package domain.dienst

import app.data.http.ConstantFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The crew member's role on a dienst, serial name "...dienst.Dienstrol" (ConstantFactory kind 14). */
@Serializable(with = RolSerializer::class)
enum class Rol { Hc, Mcn }

@Suppress("UNCHECKED_CAST")
object RolSerializer : KSerializer<Rol> by (ConstantFactory(14)() as KSerializer<Rol>)
