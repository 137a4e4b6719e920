/*
 * Encodes and decodes MaterieelDeelDto as a four-element structure and hands status, nummer and
 * type to their own serializers. The descriptor fixes each element's name and index. deserialize
 * and serialize address elements by those same indices, so all three must change together. The
 * file-level suppression lets the code use library members that are not publicly visible.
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

internal object MaterieelDeelDtoSerializer : KSerializer<MaterieelDeelDto> {
  /**
   * Element order here sets indices 0 to 3. Each nested descriptor comes from the same serializer
   * that decodes and encodes that element.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("nl.ns.mijnvertrektijd.data.http.MaterieelDeelDto") {
      element("status", MaterieelStatusDto.serializer().descriptor)
      element("nummer", MaterieelNummerDtoSerializer.descriptor)
      element("type", MaterieelTypeDtoSerializer.descriptor)
      element<Int>("aantalBakken")
    }

  override fun deserialize(decoder: Decoder): MaterieelDeelDto {
    return decoder.decodeStructure(descriptor) {
      // Null means the key has not been read yet, which is why each local is nullable even though
      // the DTO fields are not.
      var status: MaterieelStatusDto? = null
      var nummer: MaterieelNummerDto? = null
      var type: MaterieelTypeDto? = null
      var aantalBakken: Int? = null

      while (true) {
        // Keys can arrive in any order: for input that lists aantalBakken first, the loop gets
        // index 3, then 0, 1 and 2, then DECODE_DONE.
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> status = decodeSerializableElement(descriptor, index, MaterieelStatusDto.serializer(), status)
          1 -> nummer = decodeSerializableElement(descriptor, index, MaterieelNummerDtoSerializer, nummer)
          2 -> type = decodeSerializableElement(descriptor, index, MaterieelTypeDtoSerializer, type)
          3 -> aantalBakken = decodeIntElement(descriptor, index)
          else -> throw UnknownFieldException(index)
        }
      }

      // Any key absent from the input leaves its local null, so construction stops with a
      // MissingFieldException that names that field and the descriptor's serial name.
      MaterieelDeelDto(
        status = status ?: throw MissingFieldException("status", descriptor.serialName),
        nummer = nummer ?: throw MissingFieldException("nummer", descriptor.serialName),
        type = type ?: throw MissingFieldException("type", descriptor.serialName),
        aantalBakken = aantalBakken ?: throw MissingFieldException("aantalBakken", descriptor.serialName),
      )
    }
  }

  /**
   * Writes every element in index order, and none is optional or skipped.
   */
  override fun serialize(encoder: Encoder, value: MaterieelDeelDto) {
    encoder.encodeStructure(descriptor) {
      encodeSerializableElement(descriptor, 0, MaterieelStatusDto.serializer(), value.status)
      encodeSerializableElement(descriptor, 1, MaterieelNummerDtoSerializer, value.nummer)
      encodeSerializableElement(descriptor, 2, MaterieelTypeDtoSerializer, value.type)
      encodeIntElement(descriptor, 3, value.aantalBakken)
    }
  }
}
