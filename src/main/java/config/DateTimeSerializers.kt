/*
 * Converts java.time dates and offset date-times to and from ISO-8601 strings, and registers both
 * converters as contextual serializers in one SerializersModule. Each serializer writes the
 * value's toString form and reads it back with the matching parse, so a round trip returns an
 * equal value. A malformed string makes parse throw DateTimeParseException. JsonConfig installs
 * dateTimeModule on the app's Json builders.
 */
package config

import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.SerializersModule

/** ISO-8601 dates ("2024-05-01"), for the @Contextual LocalDate fields. */
object LocalDateSerializer : KSerializer<LocalDate> {
    /**
     * The descriptor is a primitive STRING, so formats write a plain string rather than an object.
     */
    override val descriptor = PrimitiveSerialDescriptor("java.time.LocalDate", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: LocalDate) = encoder.encodeString(value.toString())
    override fun deserialize(decoder: Decoder): LocalDate = LocalDate.parse(decoder.decodeString())
}

/** ISO-8601 times with offset ("2024-05-01T10:00:00+02:00"), for the @Contextual OffsetDateTime fields. */
object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("java.time.OffsetDateTime", PrimitiveKind.STRING)
    /**
     * toString drops zero seconds, for example 2024-05-01T10:00+02:00, and OffsetDateTime.parse
     * still accepts that form.
     */
    override fun serialize(encoder: Encoder, value: OffsetDateTime) = encoder.encodeString(value.toString())
    override fun deserialize(decoder: Decoder): OffsetDateTime = OffsetDateTime.parse(decoder.decodeString())
}

val dateTimeModule = SerializersModule {
    contextual(LocalDate::class, LocalDateSerializer)
    contextual(OffsetDateTime::class, OffsetDateTimeSerializer)
}
