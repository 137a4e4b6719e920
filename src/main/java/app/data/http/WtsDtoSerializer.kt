/*
 * Encodes and decodes WtsDto as an object holding a list of WtsPerRichtingDto plus two required
 * Boolean flags. One shared ListSerializer supplies the list element's descriptor and handles both
 * decoding and encoding, while WtsPerRichtingDtoSerializer handles each item in the list. All
 * three keys must be present. The element indices 0 to 2 are shared by the descriptor, deserialize
 * and serialize.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.data.http

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object WtsDtoSerializer : KSerializer<WtsDto> {
  /**
   * Built once and reused, so the descriptor and both directions use the same list serializer.
   */
  private val wtsPerRichtingSerializer = ListSerializer(WtsPerRichtingDtoSerializer)

  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("nl.ns.mijnvertrektijd.data.http.WtsDto") {
      element("wtsPerRichting", wtsPerRichtingSerializer.descriptor)
      element<Boolean>("hasError")
      element<Boolean>("isUnknown")
    }

  override fun deserialize(decoder: Decoder): WtsDto {
    return decoder.decodeStructure(descriptor) {
      var wtsPerRichting: List<WtsPerRichtingDto>? = null
      var hasError: Boolean? = null
      var isUnknown: Boolean? = null

      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          // The value decoded so far is passed to the list serializer as the previous value.
          0 -> wtsPerRichting = decodeSerializableElement(descriptor, index, wtsPerRichtingSerializer, wtsPerRichting)
          1 -> hasError = decodeBooleanElement(descriptor, index)
          2 -> isUnknown = decodeBooleanElement(descriptor, index)
          else -> throw UnknownFieldException(index)
        }
      }

      // An empty array gives an empty list, not null, so it passes this check. Only an absent key
      // throws MissingFieldException.
      WtsDto(
        wtsPerRichting = wtsPerRichting ?: throw MissingFieldException("wtsPerRichting", descriptor.serialName),
        hasError = hasError ?: throw MissingFieldException("hasError", descriptor.serialName),
        isUnknown = isUnknown ?: throw MissingFieldException("isUnknown", descriptor.serialName),
      )
    }
  }

  override fun serialize(encoder: Encoder, value: WtsDto) {
    encoder.encodeStructure(descriptor) {
      encodeSerializableElement(descriptor, 0, wtsPerRichtingSerializer, value.wtsPerRichting)
      encodeBooleanElement(descriptor, 1, value.hasError)
      encodeBooleanElement(descriptor, 2, value.isUnknown)
    }
  }
}
