/*
 * Groups three OffsetDateTime values into one immutable value with data-class equality.
 */
package briberia

import java.time.OffsetDateTime

data class VertrekSignaal(
    val terugtellerTriggerTime: OffsetDateTime,
    val trillenTriggerTime: OffsetDateTime,
    val terugtellerMinimumStartTime: OffsetDateTime,
)
