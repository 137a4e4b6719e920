// Library members of the R8 grab-bag TransitFactory that nothing in the app calls (gson
// ObjectConstructor, pass-through key store, datatransport providers, Compose RectangleShape name,
// font-scale interpolation, NavBackStackEntry.create, closest font), with the made-up interfaces
// they implement. Kept out of the build. The app's part of the class is in src/main/java (same path).
package app.transit.util

import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.compat.EmptyProvider
import cache.CacheListener
import codec.CodecSpec
import com.google.gson.internal.ObjectConstructor
import config.ConfigSource
import data.DataResult
import data.DataResultValue
import data.DataSink
import events.LifecycleListener
import keystore.KeyStoreHolder
import androidx.navigation.NavBackStackEntry
import navigation.NavCallback
import navigation.NavDestination
import params.ParamBuilder
import params.ParamHolder
import providers.ProviderResult
import providers.ProviderSource
import settings.ConfigHolder
import shapes.Intrinsics
import tasks.TaskListener
import threading.ThreadPoolFactory
import java.security.KeyStore
import java.util.TreeMap
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.sign

/**
 * Shared implementation of several small interfaces; what [construct], [get] and [toString]
 * return depends on [kind].
 */
class TransitFactory : LifecycleListener, ConfigSource, ProviderSource, CacheListener, DataSink,
    ObjectConstructor<Any>, TaskListener {

    /**
     * The view argument is ignored; only kind is set, and since 13 matches no branch, construct,
     * get and toString all take their default cases.
     */
    constructor(view: RecyclerView?) {
        kind = 13
    }

    /**
     * With kind 23, construct returns a new ArrayList, get a new ThreadPoolFactory(1) and toString
     * the inherited Object text.
     */
    constructor() {
        kind = 23
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Returns the input array itself without transforming it; decrypt behaves the same, so the two
     * round-trip trivially.
     */
    override fun encrypt(keyStoreHolder: KeyStoreHolder?, mode: Int, entry: KeyStore.Entry?, data: ByteArray?): ByteArray? {
        return data
    }

    override fun getProvider(name: String?): ProviderResult {
        return EmptyProvider.INSTANCE
    }

    override fun resolve(configHolder: ConfigHolder?): Any? {
        return null
    }

    /**
     * Each call builds a fresh empty collection, so callers never share instances; kinds 18 and 19
     * choose sorted containers.
     */
    override fun construct(): Any {
        return when (kind) {
            18 -> TreeMap<Any, Any>()
            19 -> TreeSet<Any>()
            else -> ArrayList<Any>()
        }
    }

    override fun generateKey(keyStoreHolder: KeyStoreHolder?, alias: String?, context: Context?) {}

    override fun createResult(size: Long, paramBuilder: ParamBuilder?, paramHolder: ParamHolder?): DataResult {
        return DataResultValue(Intrinsics.rectOf(CodecSpec.DEFAULT, size))
    }

    override fun decrypt(keyStoreHolder: KeyStoreHolder?, mode: Int, entry: KeyStore.Entry?, data: ByteArray?): ByteArray? {
        return data
    }

    /**
     * Every call other than kind 24 creates a new ThreadPoolFactory, so repeated calls do not
     * return the same object.
     */
    override fun get(): Any {
        return when (kind) {
            24 -> "com.google.android.datatransport.events"
            else -> ThreadPoolFactory(1)
        }
    }

    override fun getAlgorithm(): String {
        return "None"
    }

    override fun onReset() {}

    override fun onUpdate(index: Int, value: Any?) {}

    /**
     * Only kind 16 overrides the text; every other kind falls back to the default class-and-hash
     * string.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> "RectangleShape"
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Looks up the absolute value of [interpolate] in [xs] and linearly interpolates the
         * matching value in [ys], keeping the sign of [interpolate].
         */
        @JvmStatic
        fun interpolate(interpolate: Float, xs: FloatArray, ys: FloatArray): Float {
            // xs must be sorted ascending for binarySearch. The lookup uses the magnitude, and the
            // sign is reapplied at the end, so negative inputs mirror positive ones.
            val absInterpolate = abs(interpolate)
            val sign = interpolate.sign
            var index = xs.binarySearch(absInterpolate)
            val result = if (index >= 0) {
                sign * ys[index]
            } else {
                // A miss gives -(insertion point) - 1, so this recovers the insertion point, e.g.
                // -2 becomes 1.
                index = -index - 1
                // True only when the insertion point equals xs.size. For xs=[1,2], ys=[10,30] and
                // input 4, this gives 30/2*4=60, using the signed input directly. An empty xs also
                // lands here, where xs.last() throws.
                if (index - 1 >= xs.size - 1) {
                    // beyond the last point: scale by the ratio of the last pair
                    if (xs.last() != 0f) ys.last() / xs.last() * interpolate else 0f
                } else {
                    var lowerReal: Float
                    var lower: Float
                    var upperReal: Float
                    var upper: Float

                    // Below the first point, the segment starts at (0,0). For xs=[1], ys=[10] and
                    // input 0.5, the result is 5.
                    if (index - 1 == -1) {
                        lowerReal = 0f
                        upperReal = xs[0]
                        lower = 0f
                        upper = ys[0]
                    } else {
                        lowerReal = xs[index - 1]
                        upperReal = xs[index]

                        lower = ys[index - 1]
                        upper = ys[index]
                    }

                    val realRange = upperReal - lowerReal
                    val range = upper - lower
                    // For xs=[1,2], ys=[10,30] and input -1.5, the segment is (1,10)–(2,30), the
                    // fraction is 0.5 and the result is -(10+20*0.5) = -20. Equal x values give
                    // fraction 0 instead of dividing by zero.
                    sign * (lower + range * ((absInterpolate - lowerReal)
                        .let { if (lowerReal == upperReal) 0f else it / realRange }
                        .coerceIn(0f..1f)))
                }
            }
            return result
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            parentLifecycleState: Lifecycle.State,
            viewModelStoreProvider: NavCallback?
        ): NavBackStackEntry {
            // A new random UUID string becomes the entry id, so two calls with the same arguments
            // still yield distinct entries.
            return NavBackStackEntry(
                context, destination, arguments, parentLifecycleState,
                viewModelStoreProvider, UUID.randomUUID().toString(), null
            )
        }

        @JvmStatic
        fun findClosestFont(fontFamily: FontFamily, textStyle: Int): Font {
            // Bold maps to weight 700, otherwise 400; italic maps to the italic slant, otherwise
            // upright.
            val targetStyle = FontStyle(
                if (textStyle and Typeface.BOLD != 0) FontStyle.FONT_WEIGHT_BOLD
                else FontStyle.FONT_WEIGHT_NORMAL,
                if (textStyle and Typeface.ITALIC != 0) FontStyle.FONT_SLANT_ITALIC
                else FontStyle.FONT_SLANT_UPRIGHT
            )
            var closestFont = fontFamily.getFont(0)
            var minDistance = styleDistance(targetStyle, closestFont.style)
            for (i in 1 until fontFamily.size) {
                val distance = styleDistance(targetStyle, fontFamily.getFont(i).style)
                // The strict comparison keeps the earliest font on ties, so font 0 wins unless
                // another is strictly closer.
                if (distance < minDistance) {
                    closestFont = fontFamily.getFont(i)
                    minDistance = distance
                }
            }
            return closestFont
        }

        @JvmStatic
        fun styleDistance(styleA: FontStyle, styleB: FontStyle): Int {
            // Integer division truncates, so a difference of 350 counts as 3. A slant mismatch
            // adds 2, so target (700, italic) scores 5 against (400, upright) and 2 against (700,
            // upright).
            return abs(styleA.weight - styleB.weight) / 100 +
                if (styleA.slant == styleB.slant) 0 else 2
        }
    }
}
