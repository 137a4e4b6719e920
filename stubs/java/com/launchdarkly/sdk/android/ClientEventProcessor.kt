// Stand-in for the LaunchDarkly Android SDK (not served): a client's event processor
// (`client.eventProcessor`). Nothing is sent; the queued events stay in `dispatcher.inbox`, where a
// run can read them.
package com.launchdarkly.sdk.android

class ClientEventProcessor(logger: u2.LDLogger) {
    @JvmField
    val dispatcher = m4.EventDispatcher(EVENT_CAPACITY, logger)

    companion object {
        const val EVENT_CAPACITY = 100
    }
}
