package briberia

import app.data.http.ConstantFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The state of a unit of rolling stock (ConstantFactory kind 15). The code names none of its
 * values; these two are placeholders until the backend's list is known.
 */
@Serializable(with = MaterieelStatusSerializer::class)
enum class MaterieelStatus { Inzetbaar, NietInzetbaar }

@Suppress("UNCHECKED_CAST")
object MaterieelStatusSerializer : KSerializer<MaterieelStatus> by (ConstantFactory(15)() as KSerializer<MaterieelStatus>)
