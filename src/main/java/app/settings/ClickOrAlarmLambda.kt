/*
 * Kind 0 passes id to the stored callback and returns Unit; other kinds return text built from the
 * Instant value and id.
 */
package app.settings

import java.time.Instant

class ClickOrAlarmLambda(
    val id: Int,
    val kind: Int,
    val value: Any?
) : Function0<Any?> {
    override fun invoke(): Any {
        if (kind == 0) {
            (value as Function1<Any?, Any?>).invoke(id)
        } else {
            return "Alarm set at: " + value as Instant + " with id: " + id
        }
        return Unit
    }
}
