package app.settings

import core.Done

import functions.Lambda0
import functions.Lambda1

import java.time.Instant

class ClickOrAlarmLambda(
    val id: Int,
    val kind: Int,
    val value: Any?
) : Lambda0 {
    override fun invoke(): Any {
        // Kind 0 passes id to the callback. Any other kind returns a message built from the
        // Instant instead.
        if (kind == 0) {
            (value as Lambda1).invoke(id)
        } else {
            return "Alarm set at: " + value as Instant + " with id: " + id
        }
        return Done.INSTANCE
    }
}
