/*
 * Returns from invoke a value chosen by the integer kind fixed at construction: enum serializers,
 * sealed-class serializers for the WatchDisplayEvent, Briberia and BriberiaStop hierarchies,
 * object serializers for three WatchDisplayEvent objects, or fixed log-message strings. The
 * serializer branches build a new instance on each call and nothing here keeps one, so a caller
 * that wants a single shared instance must hold on to the first result. Kinds 0 to 28 have their
 * own branches, and any other value, negatives and 29 upward included, reaches else. The result is
 * typed Any, so callers cast it to what their kind yields, such as String for kind 3.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)
package app.data.http

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import watch.display.event.StopInternationaal
import watch.display.event.StopInternationaalSerializer
import watch.display.event.TechnicalMessageSerializer
import watch.display.event.BriberiaVervallen
import watch.display.event.BriberiaVervallenSerializer
import watch.display.event.UpdatedSerializer
import watch.display.event.WatchDisplayEvent
import domain.dienst.Activiteit
import domain.dienst.Rol
import briberia.Aankomst
import briberia.AankomstSerializer
import briberia.Aanwezigheid
import briberia.InternationaalAankomst
import briberia.InternationaalAankomstSerializer
import briberia.InternationaalTussen
import briberia.InternationaalTussenSerializer
import briberia.InternationaalVertrek
import briberia.InternationaalVertrekSerializer
import briberia.MaterieelStatus
import briberia.RijdendBriberia
import briberia.RijdendBriberiaSerializer
import briberia.BriberiaType
import briberia.BriberiaStop
import briberia.Briberia
import briberia.TussenStop
import briberia.TussenStopSerializer
import briberia.VervallenStop
import briberia.VervallenStopSerializer
import briberia.VervallenBriberia
import briberia.VervallenBriberiaSerializer
import briberia.VertrekStop
import briberia.VertrekStopSerializer

// Supplies a lazily created serializer or log message, selected by kind.
class ConstantFactory(
    val kind: Int,
) : Function0<Any?> {
    /**
     * The when ends in an else branch and every branch yields a non-null value, so invoke never
     * returns null, even though Function0<Any?> would allow it.
     */
    override fun invoke(): Any {
        return when (kind) {
            // createAnnotatedEnumSerializer pairs the names with StopSoortDto.values() by
            // position, so the seven names follow StopSoortDto's declaration order: the third
            // constant is written and read as "Aankomst". Reordering the enum without reordering
            // this array changes which constant each name decodes to. The seven-entry null array
            // has one slot per constant and must keep the same length.
            0 -> createAnnotatedEnumSerializer(
                "nl.ns.mijnvertrektijd.data.http.StopSoortDto",
                StopSoortDto.values(),
                arrayOf(
                    "Vertrek",
                    "Tussen",
                    "Aankomst",
                    "Vervallen",
                    "InternationaalVertrek",
                    "InternationaalTussen",
                    "InternationaalAankomst"
                ),
                arrayOf(null, null, null, null, null, null, null),
                null
            )

            // Two names for the two BriberiaTypeDto values, in declaration order.
            1 -> createAnnotatedEnumSerializer(
                "nl.ns.mijnvertrektijd.data.http.BriberiaTypeDto",
                BriberiaTypeDto.values(),
                arrayOf(
                    "ReizigersTrein",
                    "LeegMaterieelTrein"
                ),
                arrayOf(null, null),
                null
            )

            // The same positional pairing holds for VertrekSeinlichtDto: its first, second and
            // third constants map to "Nee", "Enkel" and "Dubbel". The names array and the null
            // array must both grow whenever the enum does.
            2 -> createAnnotatedEnumSerializer(
                "nl.ns.mijnvertrektijd.data.http.VertrekSeinlichtDto",
                VertrekSeinlichtDto.values(),
                arrayOf(
                    "Nee",
                    "Enkel",
                    "Dubbel"
                ),
                arrayOf(null, null, null),
                null
            )

            // Kinds 3 to 8 return plain strings, not serializers. Each one is bound to a local and
            // returned unchanged, so callers get the same text on every call.
            3 -> {
                val message = "HTTP client threw HttpException."
                message
            }

            4 -> {
                val message = "HTTP client threw unknown exception."
                message
            }

            5 -> {
                val message = "Subscribe to dienst failed, persooneelsnummer null"
                message
            }

            6 -> {
                val message = "Producing briberia update signal for subscribers"
                message
            }

            7 -> {
                val message = "No alarms to remove"
                message
            }

            8 -> {
                val message =
                    "Attempting to send a message to a connected wearable device but no device currently connected "
                message
            }

            // The class list and the serializer list are paired by index: Error goes with the
            // first ObjectSerializer entry and StopInternationaal with
            // StopInternationaalSerializer. Reorder both lists together.
            9 -> SealedClassSerializer(
                "nl.ns.mijnvertrektijd.shared.display.WatchDisplayEvent",
                WatchDisplayEvent::class,
                arrayOf(
                    WatchDisplayEvent.Error::class,
                    WatchDisplayEvent.LogoutError::class,
                    WatchDisplayEvent.NoData::class,
                    StopInternationaal::class,
                    WatchDisplayEvent.TechnicalMessage::class,
                    BriberiaVervallen::class,
                    WatchDisplayEvent.Updated::class
                ),
                arrayOf(
                    ObjectSerializer(
                        "nl.ns.mijnvertrektijd.shared.display.WatchDisplayEvent.Error",
                        WatchDisplayEvent.Error,
                        arrayOf()
                    ),
                    ObjectSerializer(
                        "nl.ns.mijnvertrektijd.shared.display.WatchDisplayEvent.LogoutError",
                        WatchDisplayEvent.LogoutError,
                        arrayOf()
                    ),
                    ObjectSerializer(
                        "nl.ns.mijnvertrektijd.shared.display.WatchDisplayEvent.NoData",
                        WatchDisplayEvent.NoData,
                        arrayOf()
                    ),
                    StopInternationaalSerializer,
                    TechnicalMessageSerializer,
                    BriberiaVervallenSerializer,
                    UpdatedSerializer
                ),
                arrayOf()
            )

            // Kinds 10, 11 and 12 give standalone ObjectSerializers whose serial names and objects
            // equal the first three entries of the kind 9 list. They are separate instances,
            // though, so renaming a serial name means changing it in both places, or the two will
            // disagree.
            10 -> ObjectSerializer(
                "nl.ns.mijnvertrektijd.shared.display.WatchDisplayEvent.Error",
                WatchDisplayEvent.Error,
                arrayOf()
            )

            11 -> ObjectSerializer(
                "nl.ns.mijnvertrektijd.shared.display.WatchDisplayEvent.LogoutError",
                WatchDisplayEvent.LogoutError,
                arrayOf()
            )

            12 -> ObjectSerializer(
                "nl.ns.mijnvertrektijd.shared.display.WatchDisplayEvent.NoData",
                WatchDisplayEvent.NoData,
                arrayOf()
            )

            // asList is called on an empty annotation array and its result is dropped; only
            // the PolymorphicSerializer is returned.
            13 -> {
                val serializer = PolymorphicSerializer(Activiteit::class)
                arrayOf<Annotation>().asList()
                serializer
            }

            // Rol's two constants are written as "Hc" and "Mcn", in declaration order. A third Rol
            // constant would need a third name and a third null slot.
            14 -> createAnnotatedEnumSerializer(
                "nl.ns.mijnvertrektijd.shared.domain.dienst.Dienstrol",
                Rol.values(),
                arrayOf(
                    "Hc",
                    "Mcn"
                ),
                arrayOf(null, null),
                null
            )

            // Unlike the createAnnotatedEnumSerializer branches, this one passes no name array and
            // no null array.
            15 -> createSimpleEnumSerializer(
                "nl.ns.mijnvertrektijd.shared.domain.briberia.MaterieelStatus",
                MaterieelStatus.values()
            )

            // Same index pairing as kind 9: RijdendBriberia goes with RijdendBriberiaSerializer
            // and VervallenBriberia with VervallenBriberiaSerializer.
            16 -> SealedClassSerializer(
                "nl.ns.mijnvertrektijd.shared.domain.briberia.Briberia",
                Briberia::class,
                arrayOf(
                    RijdendBriberia::class,
                    VervallenBriberia::class
                ),
                arrayOf(
                    RijdendBriberiaSerializer, VervallenBriberiaSerializer
                ),
                arrayOf()
            )

            // The seven subclasses and seven serializers are listed in the same order and must stay
            // aligned.
            17 -> SealedClassSerializer(
                "nl.ns.mijnvertrektijd.shared.domain.briberia.BriberiaStop",
                BriberiaStop::class,
                arrayOf(
                    Aankomst::class,
                    InternationaalAankomst::class,
                    InternationaalTussen::class,
                    InternationaalVertrek::class,
                    TussenStop::class,
                    VertrekStop::class,
                    VervallenStop::class
                ),
                arrayOf(
                    AankomstSerializer, InternationaalAankomstSerializer,
                    InternationaalTussenSerializer, InternationaalVertrekSerializer,
                    TussenStopSerializer, VertrekStopSerializer,
                    VervallenStopSerializer
                ),
                arrayOf()
            )

            // Kind 19 below: the name says VertrekSeinlicht, while the values come from Aanwezigheid.
            18 -> createSimpleEnumSerializer(
                "nl.ns.mijnvertrektijd.shared.domain.briberia.BriberiaType",
                BriberiaType.values()
            )

            // createSimpleEnumSerializer uses each entry's own constant name as its serial name,
            // so renaming an Aanwezigheid constant changes its encoded form. Only the descriptor's
            // serial name comes from the string here.
            19 -> createSimpleEnumSerializer(
                "nl.ns.mijnvertrektijd.shared.domain.briberia.VertrekSeinlicht",
                Aanwezigheid.values()
            )

            // Kinds 20 to 28, like the else branch, return log messages about
            // authentication-client setup and sign-in state. As with kinds 3 to 8, the result is a
            // String.
            20 -> {
                val message = "Initializing MSAL client"
                message
            }

            21 -> {
                val message = "Initialized MSAL client"
                message
            }

            22 -> {
                val message = "MSAL client is already initialized"
                message
            }

            23 -> {
                val message = "MSAL configuration successful"
                message
            }

            24 -> {
                val message = "MSAL configuration failed"
                message
            }

            25 -> {
                val message = "Authentication cancelled"
                message
            }

            26 -> {
                val message = "Authentication failed"
                message
            }

            27 -> {
                val message = "Authentication successful"
                message
            }

            28 -> {
                val message = "Account changed"
                message
            }

            else -> {
                // Kind 29 and any kind outside 0 to 28 end up here, so an unknown kind yields this
                // message rather than an error.
                val message = "Account retrieval successful: signed in"
                message
            }
        }
    }
}
