// Stand-in for the LaunchDarkly Android SDK (not served): the identify event (`o_2`), the message
// that carries an event to the queue (`f_2`), and the queue itself (EventDispatcher: `r` closed,
// `e` the bounded queue, `z` whether the full-queue warning was given, `A` the logger). Nothing is
// sent anywhere.
package m4

import com.launchdarkly.sdk.LDContext
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

class o_2(@JvmField val creationDate: Long, @JvmField val context: LDContext)

class f_2(@JvmField val kind: Int, @JvmField val event: Any?, @JvmField val flush: Boolean)

class EventDispatcher(capacity: Int, @JvmField val A: u2.i) {
    @JvmField
    val r = AtomicBoolean()

    @JvmField
    val e: BlockingQueue<f_2> = ArrayBlockingQueue(capacity)

    @JvmField
    var z = false
}
