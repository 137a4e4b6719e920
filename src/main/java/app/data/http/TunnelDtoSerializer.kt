/*
 * Encodes and decodes TunnelDto as an object with two required Boolean elements, hasTunnel at
 * index 0 and hasError at index 1. Decoding collects each value as it appears and builds the DTO
 * only after the decoder signals the end. It fails if either key is absent.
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

internal object TunnelDtoSerializer : KSerializer<TunnelDto> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("nl.ns.mijnvertrektijd.data.http.TunnelDto") {
      element<Boolean>("hasTunnel")
      element<Boolean>("hasError")
    }

  override fun deserialize(decoder: Decoder): TunnelDto {
    return decoder.decodeStructure(descriptor) {
      // Nullable Booleans keep "not yet read" apart from false, so a missing key is never treated
      // as false.
      var hasTunnel: Boolean? = null
      var hasError: Boolean? = null

      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> hasTunnel = decodeBooleanElement(descriptor, index)
          1 -> hasError = decodeBooleanElement(descriptor, index)
          else -> throw UnknownFieldException(index)
        }
      }

      // For the input {"hasTunnel":true}, hasError is still null, so
      // MissingFieldException("hasError", serialName) is thrown instead of a TunnelDto being
      // returned.
      TunnelDto(
        hasTunnel = hasTunnel ?: throw MissingFieldException("hasTunnel", descriptor.serialName),
        hasError = hasError ?: throw MissingFieldException("hasError", descriptor.serialName),
      )
    }
  }

  override fun serialize(encoder: Encoder, value: TunnelDto) {
    encoder.encodeStructure(descriptor) {
      // Both elements are always written, so the encoded output carries every key that deserialize
      // requires.
      encodeBooleanElement(descriptor, 0, value.hasTunnel)
      encodeBooleanElement(descriptor, 1, value.hasError)
    }
  }
}
