/*
 * Encodes and decodes TussenStop as an eight-element structure whose indices follow the
 * constructor order. deserialize reads elements in whatever order the decoder reports them, keeps
 * each in a nullable local and sets one bit of seen per index. After DECODE_DONE it requires all
 * eight bits before it builds the object. The list at index 7 comes from TussenStop.serializers.
 * The other nested values use the StopTijd, StopSpoor, Wts and Tunnel serializer objects, the same
 * ones serialize uses when it writes every element in index order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)

package briberia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object TussenStopSerializer : GeneratedSerializer<TussenStop> {
    /**
     * The serial name ends in BriberiaStop.Tussen. The element names and their order must stay in
     * step with childSerializers, deserialize and serialize, and no element is optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "nl.ns.mijnvertrektijd.shared.domain.briberia.BriberiaStop.Tussen",
        TussenStopSerializer,
        8,
    ).apply {
        addElement("locatieAfkorting", false)
        addElement("locatieVolledig", false)
        addElement("vertrektijd", false)
        addElement("perron", false)
        addElement("aankomsttijd", false)
        addElement("wts", false)
        addElement("tunnel", false)
        addElement("materieeldelen", false)
    }

    /**
     * StopTijdSerializer serves both vertrektijd and aankomsttijd, at indices 2 and 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            StopTijdSerializer,
            StopSpoorSerializer,
            StopTijdSerializer,
            WtsSerializer,
            TunnelSerializer,
            TussenStop.serializers[7]!!,
        )

    override fun deserialize(decoder: Decoder): TussenStop = decoder.decodeStructure(descriptor) {
        // Only index 7 of this companion array is read below; the other slots are null.
        val serializers = TussenStop.serializers
        // One bit per element, set once that element has been decoded
        var seen = 0
        var locatieAfkorting: String? = null
        var locatieVolledig: String? = null
        var vertrektijd: StopTijd? = null
        var perron: StopSpoor? = null
        var aankomsttijd: StopTijd? = null
        var wts: Wts? = null
        var tunnel: Tunnel? = null
        var materieeldelen: List<MaterieelDeel>? = null

        @Suppress("Unchecked")
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> {
                    // Indices 0 and 1 use decodeStringElement, so they need no serializer slot.
                    locatieAfkorting = decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    locatieVolledig = decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    vertrektijd = decodeSerializableElement(descriptor, 2, StopTijdSerializer, vertrektijd)
                    seen = seen or 0x4
                }
                3 -> {
                    perron = decodeSerializableElement(descriptor, 3, StopSpoorSerializer, perron)
                    seen = seen or 0x8
                }
                4 -> {
                    aankomsttijd = decodeSerializableElement(descriptor, 4, StopTijdSerializer, aankomsttijd)
                    seen = seen or 0x10
                }
                5 -> {
                    wts = decodeSerializableElement(descriptor, 5, WtsSerializer, wts)
                    seen = seen or 0x20
                }
                6 -> {
                    tunnel = decodeSerializableElement(descriptor, 6, TunnelSerializer, tunnel)
                    seen = seen or 0x40
                }
                7 -> {
                    // Slot 7 is typed KSerializer<Any?>, so the decoded value needs an unchecked
                    // cast back to List<MaterieelDeel>. The earlier list is passed in as the
                    // previous value.
                    materieeldelen =
                        decodeSerializableElement(
                            descriptor,
                            7,
                            serializers[7]!!,
                            materieeldelen,
                        ) as List<MaterieelDeel>
                    seen = seen or 0x80
                }

                // Any index outside 0..7 raises UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }

        // The eight bits together make 0xff. Example: input without tunnel leaves seen at 0xff
        // minus 0x40 = 0xbf, which fails the check and reports tunnel as missing.
        if ((seen and 0xff) != 0xff) {
            throwMissingFieldException(seen, 0xff, descriptor)
        }

        // Past the mask check every local holds a value, so each cast succeeds.
        @Suppress("Unchecked")
        TussenStop(
            locatieAfkorting as String,
            locatieVolledig as String,
            vertrektijd as StopTijd,
            perron as StopSpoor,
            aankomsttijd as StopTijd,
            wts as Wts,
            tunnel as Tunnel,
            materieeldelen as List<MaterieelDeel>,
        )
    }

    /**
     * Writes indices 0..7 in order, with the same serializers and the same slot 7 list serializer
     * that deserialize uses.
     */
    override fun serialize(encoder: Encoder, value: TussenStop) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.locatieAfkorting)
            encodeStringElement(descriptor, 1, value.locatieVolledig)
            encodeSerializableElement(descriptor, 2, StopTijdSerializer, value.vertrektijd)
            encodeSerializableElement(descriptor, 3, StopSpoorSerializer, value.perron)
            encodeSerializableElement(descriptor, 4, StopTijdSerializer, value.aankomsttijd)
            encodeSerializableElement(descriptor, 5, WtsSerializer, value.wts)
            encodeSerializableElement(descriptor, 6, TunnelSerializer, value.tunnel)
            encodeSerializableElement(
                descriptor,
                7,
                TussenStop.serializers[7]!!,
                value.materieeldelen,
            )
        }
    }
}
