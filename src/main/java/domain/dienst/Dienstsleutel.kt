package domain.dienst

import kotlinx.serialization.Contextual
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import java.time.LocalDate

/**
 * The rol defaults to [Rol.Hc] in code, but must always be present in serialized form.
 */
@Serializable
data class Dienstsleutel(val datum: @Contextual LocalDate, val nummer: String, val standplaats: String, @Required val rol: Rol = Rol.Hc)
