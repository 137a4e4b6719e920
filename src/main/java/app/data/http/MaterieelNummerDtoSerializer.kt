/*
 * Encodes MaterieelNummerDto as an object with one string element "value" at index 0, rather than
 * as a bare string, and decodes it back. Input that lacks that key is rejected.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.data.http

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object MaterieelNummerDtoSerializer : KSerializer<MaterieelNummerDto> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("nl.ns.mijnvertrektijd.data.http.MaterieelNummerDto") {
      element<String>("value")
    }

  override fun deserialize(decoder: Decoder): MaterieelNummerDto {
    return decoder.decodeStructure(descriptor) {
      // Stays null until the "value" key is read. If the key never appears, as with an empty
      // object, MissingFieldException is thrown below.
      var value: String? = null

      while (true) {
        // Index 0 is the only element, so any other index except DECODE_DONE raises
        // UnknownFieldException.
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> value = decodeStringElement(descriptor, index)
          else -> throw UnknownFieldException(index)
        }
      }

      MaterieelNummerDto(
        value = value ?: throw MissingFieldException("value", descriptor.serialName),
      )
    }
  }

  override fun serialize(encoder: Encoder, value: MaterieelNummerDto) {
    encoder.encodeStructure(descriptor) {
      // Always writes the key, so the output round-trips through deserialize.
      encodeStringElement(descriptor, 0, value.value)
    }
  }
}
