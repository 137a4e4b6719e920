package app.transit.util

import app.dienst.util.DienstUtils
import com.launchdarkly.sdk.android.AndroidLogChannel
import logging.LogChannel
import briberia.HasAankomsttijd
import briberia.HasVertrektijd
import briberia.InternationaalTussen
import briberia.RijdendBriberia
import briberia.BriberiaStop
import briberia.TussenStop
import briberia.VervallenStop
import java.time.OffsetDateTime

/**
 * What the app keeps of an R8 grab-bag: the LaunchDarkly log adapter ([createLogger], kind 21), the
 * current time and the active stop of a train ride (the app's time and stop providers; called on
 * an instance through TransitProviders.kt). The library members nothing calls are in
 * src/unbuilt/java (same path).
 */
class TransitFactory {

    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    fun createLogger(name: String?): LogChannel {
        val logger = AndroidLogChannel(name)
        AndroidLogChannel.channelCreated.getAndSet(true)
        return logger
    }

    companion object {

        /**
         * Gets the current time in the system default time zone.
         *
         * @return The current time
         */
        @JvmStatic
        fun currentTime(): OffsetDateTime = OffsetDateTime.now()

        /**
         * Finds the active stop for a given train route at the given time.
         *
         * @param rit The `RijdendBriberia` object representing the train route
         * @param nu The moment to evaluate the stops against
         * @return The `BriberiaStop` object representing the active stop, or `null` if no stop is found
         */
        @JvmStatic
        fun findActiveStop(rit: RijdendBriberia, nu: OffsetDateTime): BriberiaStop? {
            for (halte in rit.stops) {
                // Other stop kinds are skipped here. A VervallenStop reached before a match
                // throws.
                when (halte) {
                    is TussenStop, is InternationaalTussen -> {
                        // This is true while the arrival still lies after nu.
                        val nogNietAangekomen =
                            (halte as HasAankomsttijd).aankomsttijd.tijdInclVertraging > nu
                        val vertrekVerstrekenMarge =
                            nu > DienstUtils.computeExpiryTime(halte as HasVertrektijd)

                        // The casts require both stop types to carry arrival and departure times.
                        // The first stop already arrived at and not past its expiry time is
                        // current.
                        if (!(nogNietAangekomen || vertrekVerstrekenMarge)) return halte
                    }

                    is VervallenStop -> throw IllegalStateException("Vervallen stops should not be displayed.")
                    else -> {}
                }
            }

            // When no stop is current, this falls back to the first stop not yet expired or
            // arrived. A stop with a departure uses its expiry time. The result is null when every
            // stop has passed or the list is empty.
            return rit.stops.firstOrNull { // first stop that is not expired
                when (it) {
                    is HasVertrektijd -> DienstUtils.computeExpiryTime(it) >= nu
                    is HasAankomsttijd -> it.aankomsttijd.tijdInclVertraging >= nu
                    else -> false
                }
            }
        }
    }
}
