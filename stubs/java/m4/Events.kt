// Stand-in for the LaunchDarkly Android SDK (not served): the identify event, the message that
// carries an event to the queue, and the queue itself (EventDispatcher: `inbox` the bounded queue,
// `inputCapacityExceeded` whether the full-queue warning was given). Nothing is sent anywhere.
package m4

import com.launchdarkly.sdk.LDContext
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

class IdentifyEvent(@JvmField val creationDate: Long, @JvmField val context: LDContext)

class EventProcessorMessage(@JvmField val kind: Int, @JvmField val event: Any?, @JvmField val flush: Boolean)

class EventDispatcher(capacity: Int, @JvmField val logger: u2.LDLogger) {
    @JvmField
    val closed = AtomicBoolean()

    @JvmField
    val inbox: BlockingQueue<EventProcessorMessage> = ArrayBlockingQueue(capacity)

    @JvmField
    var inputCapacityExceeded = false
}
