package app.transit.util

import com.launchdarkly.sdk.android.z_2
import logging.Logger2
import java.time.OffsetDateTime

/**
 * What the app keeps of an R8 grab-bag: the LaunchDarkly log adapter ([createLogger], kind 21) and
 * the current time. The library members nothing calls are in src/unbuilt/java (same path);
 * findActiveStop waits in src/pending/java (same path).
 */
class TransitFactory {

    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    fun createLogger(name: String?): Logger2 {
        val logger = z_2(name)
        z_2.b.getAndSet(true)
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
    }
}
