/*
 * Checks the watch display's JSON in three ways. A train ride with each kind of stop must survive
 * RijdendBriberiaSerializer both ways. A DisplayUpdater given a dienst update and then a stop
 * update must queue two /UPDATE_DISPLAY messages, NoData and then Updated. A StopTijd without
 * isDint must be rejected. All three decode with the same Json built from JsonConfig(11), and the
 * first two share the rit fixture.
 */
package updates

import briberia.Aankomst
import briberia.Aanwezigheid
import briberia.MaterieelDeel
import briberia.MaterieelNummer
import briberia.MaterieelStatus
import briberia.MaterieelType
import briberia.RijdendBriberia
import briberia.RijdendBriberiaSerializer
import briberia.StopSpoor
import briberia.StopTijd
import briberia.StopTijdSerializer
import briberia.BriberiaType
import briberia.Tunnel
import briberia.TussenStop
import briberia.VertrekStop
import briberia.VervallenStop
import briberia.Wts
import briberia.WtsPerRichting
import config.JsonConfig
import domain.dienst.Dienstsleutel
import domain.dienst.Rol
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import watch.display.event.StopUpdate
import watch.display.event.WatchDisplayEvent
import wearable.PlatformWearableService

class WatchDisplayJsonTest {
    // The watch display's Json, built as DisplayUpdater builds it.
    private val json = Json(builderAction = JsonConfig(11))

    /**
     * Builds a time on 2024-05-01 at +02:00 with the given delay and false as the third field. For
     * example, tijd("10:30", 60) gives 2024-05-01T10:30:00+02:00 with delay 60.
     */
    private fun tijd(time: String, delay: Long = 0) = StopTijd(OffsetDateTime.parse("2024-05-01T$time:00+02:00"), delay, false)

    private val materieel = listOf(MaterieelDeel(MaterieelStatus.Inzetbaar, MaterieelNummer("2412"), MaterieelType("SLT", "6"), 6))

    /**
     * Holds one stop of each kind in order: a VertrekStop with a Wts entry and no tunnel, a
     * delayed TussenStop with a changed platform, Wts.New and a tunnel, a VervallenStop, and an
     * Aankomst. The round-trip test therefore covers every stop subtype at once.
     */
    private val rit = RijdendBriberia(
        3512,
        LocalDate.of(2024, 5, 1),
        listOf(
            VertrekStop(
                "ut", "Utrecht Centraal", tijd("10:02"), StopSpoor("5b", false),
                Wts(listOf(WtsPerRichting("A", "5b", vertrekSeinlichtAanwezig = Aanwezigheid.Enkel)), HasError = false, IsUnknown = false),
                Tunnel(hasTunnel = false, hasError = false), materieel,
            ),
            TussenStop("ht", "'s-Hertogenbosch", tijd("10:30", 60), StopSpoor("3", true), tijd("10:28", 60), Wts.New, Tunnel(true, false), materieel),
            VervallenStop("tb", "Tilburg"),
            Aankomst("ehv", "Eindhoven", tijd("11:05"), StopSpoor("4", false), materieel),
        ),
        BriberiaType.ReizigersTrein,
    )

    @Test
    fun trainRideWithCancelledStopSurvivesTheDisplayJson() {
        val text = json.encodeToString(RijdendBriberiaSerializer, rit)

        // The cancelled stop must carry a "type" discriminator holding its fully qualified class
        // name, which is how the decoder picks the subtype again.
        assertTrue(text, text.contains("\"type\":\"nl.ns.mijnvertrektijd.shared.domain.briberia.BriberiaStop.Vervallen\""))
        // The name tijdInclVertraging must not appear anywhere in the encoded text.
        assertFalse(text, text.contains("tijdInclVertraging"))
        // The Wts entry's Enkel value must be written under the capitalised key
        // VertrekSeinlichtAanwezig.
        assertTrue(text, text.contains("\"VertrekSeinlichtAanwezig\":\"Enkel\""))
        // This comes from the TussenStop's Tunnel(true, false), the only stop here with a tunnel.
        assertTrue(text, text.contains("\"HasTunnel\":true"))
        // Decoding must give back a ride equal to rit, so no stop, time or material part may be
        // lost in the round trip.
        assertEquals(rit, json.decodeFromString(RijdendBriberiaSerializer, text))
    }

    @Test
    fun displayUpdaterSendsTheCurrentStopToTheWatch() {
        // The updater writes into this service's sender channel, which the test reads directly
        // instead of going to a watch.
        val wearable = PlatformWearableService()
        val updater = DisplayUpdater(wearable)
        val sleutel = Dienstsleutel(LocalDate.of(2024, 5, 1), "12a", "ut", Rol.Mcn)
        // stops[1] is the TussenStop, so the stop update carries a delayed stop with a changed
        // platform.
        val stopUpdate = StopUpdate(rit.identificatie, rit.stops[1], rit.type)

        // Both updates run to completion in this order before the queue is read.
        runBlocking {
            updater.updateDienst(DienstUpdated(sleutel))
            updater.updateBriberia(StopUpdated(stopUpdate))
        }

        // tryReceive is polled until it gives no value, which collects every queued message
        // without suspending.
        val sent = generateSequence { wearable.sender.tryReceive().getOrNull() }.toList()
        assertEquals(listOf("/UPDATE_DISPLAY", "/UPDATE_DISPLAY"), sent.map { it.first })
        val events = sent.map { json.decodeFromString(WatchDisplayEvent.serializer(), it.second.decodeToString()) }
        // The dienst update alone yields NoData. After the stop update, Updated carries the stop,
        // the dienst key and isTgv false.
        assertEquals(listOf(WatchDisplayEvent.NoData, WatchDisplayEvent.Updated(stopUpdate, sleutel, false)), events)
        assertTrue(sent[1].second.decodeToString().contains("\"type\":\"nl.ns.mijnvertrektijd.shared.display.WatchDisplayEvent.Updated\""))
    }

    @Test
    fun stopTimeWithoutRequiredFieldIsRejected() {
        // The JSON has tijd and vertragingInSeconden but no isDint, so decoding must throw
        // MissingFieldException.
        val error = assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(StopTijdSerializer, """{"tijd":"2024-05-01T10:02:00+02:00","vertragingInSeconden":0}""")
        }
        // Only isDint may be reported missing. This shows that the other two fields were read and
        // that isDint has no default.
        assertEquals(listOf("isDint"), error.missingFields)
    }
}
