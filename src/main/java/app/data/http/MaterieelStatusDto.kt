// The backend's state of a unit of rolling stock (MaterieelDeelDtoSerializer reads it). Its values
// are the domain's placeholders (briberia.MaterieelStatus) until the backend's list is known.
package app.data.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.ns.mijnvertrektijd.data.http.MaterieelStatusDto")
internal enum class MaterieelStatusDto { Inzetbaar, NietInzetbaar }
