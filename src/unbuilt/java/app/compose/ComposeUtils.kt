/*
 * Gathers static helpers in one companion: Compose content for form rows, toggles, list-item text
 * and icons; Parcel field writers that frame each value with a length header; unsigned decimal
 * parsers; progression and bit-packing arithmetic; edge-effect calls chosen by API level; and
 * serializer lookups. The abstract class only holds kind and three abstract members for
 * subclasses, and no companion helper reads them. The Parcel writers rely on beginWriteBlock and
 * finishWriteBlock being called as a pair around each payload. Each render function opens a
 * restart group, emits its content, then registers a restart lambda that holds its arguments so
 * the composer can run it again.
 */
package app.compose

import node.UiNodeCallbacks
import node.ComposeGroups
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FloatPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import A.F_2
import O5.C_2
import S.h_2
import S.i
import S.k_2
import S.m_2
import T5.s_2
import android.content.Context
import app.listitem.ListItemProperties
import app.listitem.ListItemState
import app.listitem.OptionalContentLambda
import app.ui.elevation.Elevation
import app.ui.icon.ClickablePainterItem
import app.ui.icon.DecorativePainterItem
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewParent
import android.widget.EdgeEffect
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambda
import c6.S_2
import c6.T_2
import java.io.IOException
import java.util.concurrent.ThreadLocalRandom
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import m.J0_2
import o0.MaterializerBridge
import o0.V_2
import o0.Y_2
import r0.O_2
import scrolling.l_2
import okhttp3.Protocol
import J.ComposeRuntime
import T6.L_2
import T6.Q_2
import T6.DesignColors
import y.G_2

/**
 * kind is set once at construction and exposed as a plain Java field. Nothing in the companion
 * depends on it.
 */
abstract class ComposeUtils(@JvmField val kind: Int) {

    /**
     * Subclasses build a TextStyle while composing, so the style can read composition locals
     * through composer.
     */
    abstract fun createStyle(composer: Composer): TextStyle

    /**
     * Subclasses turn a p0.f_2 into their encoded form. matches is the matching test over the same
     * type.
     */
    abstract fun encodeValue(value: p0.f_2): Any

    abstract fun matches(value: p0.f_2): Boolean

    companion object {


        /**
         * Shared mutable state for every caller of the companion. It is null until some code
         * assigns it.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Nullable, so null is a third state next to true and false. It stays null until assigned.
         */
        @JvmField
        var cachedFlag: Boolean? = null

        /**
         * Looks up the serializer for the runtime class of value. The method never returns null.
         */
        @JvmStatic
        fun encodePolymorphic(
            polymorphicSerializer: c6.b_2,
            encoder: Encoder,
            value: Any
        ): KSerializer {
            val serializer = polymorphicSerializer.f(encoder, value)
            // With no serializer found, T_2.j gets the simple class name and the base class. For
            // classes without a simple name, such as anonymous ones, it gets the full toString
            // instead. If T_2.j returns, a NullPointerException follows.
            if (serializer == null) {
                val kClass = value::class
                val baseClass = polymorphicSerializer.g()
                T_2.j(kClass.simpleName ?: kClass.toString(), baseClass)
                throw NullPointerException()
            }
            return serializer
        }

        /**
         * Maps a protocol identifier string to okhttp's Protocol enum by exact, case-sensitive
         * comparison. Any other string falls to the IOException branch.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocol: String): Protocol {
            return when {
                protocol == "http/1.0" -> Protocol.HTTP_1_0
                protocol == "http/1.1" -> Protocol.HTTP_1_1
                protocol == "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
                protocol == "h2" -> Protocol.HTTP_2
                protocol == "spdy/3.1" -> Protocol.SPDY_3
                protocol == "quic" -> Protocol.QUIC
                else -> throw java.io.IOException("Unexpected protocol: $s")
            }
        }

        /**
         * The distance query runs only on API 31 and later. On older releases the result is always
         * 0.
         */
        @JvmStatic
        fun getEdgeEffectDistance(effect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                l_2.a.b(effect)
            } else {
                0.0f
            }
        }

        /**
         * Resolves a drawable through the object returned by J0_2.c() rather than straight from
         * context.
         */
        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            return J0_2.c().e(context, resId)
        }

        /**
         * Returns serializer unchanged when serializer.d().g() is true. Otherwise it wraps
         * serializer in S_2.
         */
        @JvmStatic
        fun makeNullable(serializer: KSerializer): KSerializer {
            return if (!serializer.d().g()) S_2(serializer) else serializer
        }

        /** Last element of the progression from [start] towards [end] with the given [step]. */
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            // Starts from end and moves it toward start until it lands on a value reachable from
            // start in whole steps. With no elements (start >= end for a positive step, start <=
            // end for a negative one), end is returned unchanged.
            var last = end
            if (step > 0) {
                // Compares end mod step with start mod step, both kept non-negative because % can
                // yield negatives. Example: start 0, end 10, step 3 gives endMod 1, startMod 0,
                // diff 1, so last = 9 (0, 3, 6, 9). For start 1 the diff is 0 and last stays 10.
                if (start < end) {
                    val endRem = end % step
                    val endMod = if (endRem < 0) endRem + step else endRem
                    val startRem = start % step
                    val diffRem = (endMod - (if (startRem < 0) startRem + step else startRem)) % step
                    last -= if (diffRem < 0) diffRem + step else diffRem
                }
            } else {
                // Only step 0 reaches this throw, because positive steps took the branch above.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Mirror case for a negative step: last moves up from end. Example: start 10, end
                // 0, step -3 gives absStep 3, startMod 1, endMod 0, diff 1, so last = 1 (10, 7, 4,
                // 1).
                if (start > end) {
                    val absStep = -step
                    val startRem = start % absStep
                    val startMod = if (startRem < 0) startRem + absStep else startRem
                    val endRem = end % absStep
                    val diffRem = (startMod - (if (endRem < 0) endRem + absStep else endRem)) % absStep
                    last += if (diffRem < 0) diffRem + absStep else diffRem
                }
            }
            return last
        }

        /**
         * Alternates characters, first then second. first must be as long as second or one
         * character longer. Example: "ace" and "bd" give "abcde". Equal lengths end with the last
         * character of second.
         */
        @JvmStatic
        fun interleave(first: String, second: String): String {
            // A length difference of 0 or 1 passes. A longer second string, or a first string two
            // or more longer, throws.
            if (first.length - second.length !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)
            for (i in first.indices) {
                builder.append(first[i])
                // When first is one longer, its last character has no partner, and this guard
                // skips the missing index.
                if (second.length > i) {
                    builder.append(second[i])
                }
            }
            return builder.toString()
        }

        /**
         * From API 31 the pull goes through l_2.a.c. Older releases use EdgeEffect.onPull. Both
         * pass 0 as the second value.
         */
        @JvmStatic
        fun pullEdgeEffect(effect: EdgeEffect, deltaDistance: Float) {
            if (Build.VERSION.SDK_INT >= 31) {
                l_2.a.c(effect, deltaDistance, 0.0f)
            } else {
                effect.onPull(deltaDistance, 0.0f)
            }
        }

        /**
         * Returns the state object from G5.a_2.a0 inside its own replaceable group. Its c field is
         * set again on every call from the composition local m_2.a, so it tracks the current local
         * value.
         */
        @JvmStatic
        fun rememberInputState(composer: Composer): h_2 {
            composer.startReplaceableGroup(15454635)
            val state = G5.a_2.a0(arrayOf<Any>(), h_2.d, i.e, composer, 4) as h_2
            state.c = composer.consume(m_2.a) as k_2
            composer.endReplaceableGroup()
            return state
        }

        /**
         * Sums r1.G_2.i over every View ancestor of view and stores the total in drawable.d.m.
         * This happens only when drawable.d.b is present and its a flag is set.
         */
        @JvmStatic
        fun updateScrollOffset(view: View, drawable: x3.g_2) {
            val provider = drawable.d.b
            if (provider != null && provider.a) {
                var offset = 0.0f
                var parent: ViewParent? = view.parent
                // The walk ends at the first parent that is not a View, which includes the top of
                // the view hierarchy. A detached view adds nothing and yields 0.
                while (parent is View) {
                    r1.Q_2.a
                    offset += r1.G_2.i(parent)
                    parent = parent.parent
                }
                val state = drawable.d
                // drawable.n() runs only when the summed offset differs from the stored one.
                // Repeated calls with an unchanged hierarchy therefore trigger no work.
                if (state.m != offset) {
                    state.m = offset
                    drawable.n()
                }
            }
        }

        /**
         * Returns true with probability 1/bound. Bound 1 is always true and bound 0 always false,
         * without touching the random source. For other values ThreadLocalRandom.nextLong(bound)
         * needs a positive bound and throws on a negative one.
         */
        @JvmStatic
        fun randomOneIn(bound: Long): Boolean {
            return when {
                bound == 1L -> true
                bound == 0L -> false
                else -> java.util.concurrent.ThreadLocalRandom.current().nextLong(bound) == 0L
            }
        }

        /**
         * Runs block with receiver and coroutine, then passes its result to coroutine.Y. The
         * method returns COROUTINE_SUSPENDED, the unwrapped value from C_2.A, or throws the
         * captured exception.
         */
        @JvmStatic
        fun runCoroutineBlock(coroutine: s_2, receiver: s_2, block: Function2<Any?, Any?, Any?>): Any? {
            val coroutineSuspended = w5.a_2.COROUTINE_SUSPENDED
            // A throw from block is not propagated here. It is wrapped in O5.s_2 and handed to
            // coroutine.Y like any other result.
            val result = try {
                block.invoke(receiver, coroutine)
            } catch (throwable: Throwable) {
                O5.s_2(throwable, false)
            }
            // A suspended block has no result yet, so coroutine.Y must not see it. The marker is
            // returned as is.
            if (result === coroutineSuspended) {
                return coroutineSuspended
            }
            val afterResume = coroutine.Y(result)
            // coroutine.Y answering C_2.e is treated the same as suspension.
            if (afterResume === C_2.e) {
                return coroutineSuspended
            }
            // An O5.s_2 coming back from coroutine.Y has its held throwable, field a, rethrown to
            // the caller.
            if (afterResume is O5.s_2) {
                throw afterResume.a
            }
            return C_2.A(afterResume)
        }

        /**
         * Inverse of packIntPair: the upper 32 bits become the first Int and the lower 32 bits the
         * second. Example: 0x00000001FFFFFFFF gives 1 and -1. Both are then passed to
         * j0.DesignSystem.h.
         */
        @JvmStatic
        fun unpackIntPair(packed: Long): Long {
            val high = (packed shr 32).toInt()
            val low = (packed and 0x00000000FFFFFFFFL).toInt()
            return j0.DesignSystem.h(high, low).toLong()
        }

        /**
         * Parses an unsigned 32-bit decimal. It returns null for empty input, a lone '+', any '-',
         * any non-digit, or a value above 4294967295. Character.digit also accepts non-ASCII
         * decimal digits.
         */
        @JvmStatic
        fun parseUInt(value: String): r5.p? {
            E7.j.y(10)
            val length = value.length
            if (length == 0) return null

            val firstChar = value[0]
            // Any first character below '0' is treated as a sign. Only '+' is accepted, and only
            // when at least one digit follows.
            val start = if (firstChar < '0') {
                if (length == 1 || firstChar != '+') return null
                1
            } else {
                0
            }

            // Overflow is only possible once the value exceeds this bound.
            var limit = 119304647
            var result = 0
            for (i in start until length) {
                val digit = Character.digit(value[i].code, 10)
                if (digit < 0) return null
                // The first time result passes the starting bound, the limit tightens to
                // 0xFFFFFFFF / 10 = 429496729. Passing that tighter limit too means the next
                // multiply by 10 would overflow. So does passing the bound a second time.
                if (Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != 119304647) return null
                    limit = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(result, limit) > 0) return null
                }
                val newResult = result * 10
                result = newResult + digit
                // Catches wrap-around on adding the last digit. Example: "4294967296" reaches
                // 429496729 after nine digits, times 10 is 4294967290, plus 6 wraps to 0. That is
                // below newResult, so the result is null. "4294967295" fits exactly.
                if (Integer.compareUnsigned(result, newResult) < 0) return null
            }
            return r5.p(result)
        }

        /**
         * Same algorithm as parseUInt but for unsigned 64-bit values. The upper bound is
         * 18446744073709551615, and the same sign and digit rules apply.
         */
        @JvmStatic
        fun parseULong(value: String): r5.r_2? {
            E7.j.y(10)
            val length = value.length
            if (length == 0) return null

            val firstChar = value[0]
            val start = if (firstChar < '0') {
                if (length == 1 || firstChar != '+') return null
                1
            } else {
                0
            }

            val radix = 10L
            // Overflow is only possible once the value exceeds this bound.
            var limit = 512409557603043100L
            var result = 0L
            for (i in start until length) {
                val digit = Character.digit(value[i].code, 10)
                if (digit < 0) return null
                // Once result passes the starting bound, the limit becomes ULong max / 10 =
                // 1844674407370955161. Passing it again returns null.
                if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                    if (limit != 512409557603043100L) return null
                    limit = java.lang.Long.divideUnsigned(-1L, radix)
                    if (java.lang.Long.compareUnsigned(result, limit) > 0) return null
                }
                val newResult = result * radix
                // digit is never negative here, so the mask only widens it to Long. The unsigned
                // comparison on the next line catches a sum that wraps past 2^64.
                result = (digit.toLong() and 0xffffffffL) + newResult
                if (java.lang.Long.compareUnsigned(result, newResult) < 0) return null
            }
            return r5.r_2(result)
        }

        /**
         * Converts two opposite corners of the bounds from V_2.f through coordinates.f. It then
         * builds a0.d_2 from the d and e components of the converted top-left corner, then those
         * of the bottom-right corner.
         */
        @JvmStatic
        fun toBoundingRect(coordinates: o0.p): a0.d_2 {
            val bounds = V_2.f(coordinates)
            val topLeft = coordinates.f(a.a_2.j(bounds.a_3, bounds.b))
            val bottomRight = coordinates.f(a.a_2.j(bounds.c, bounds.d))
            return a0.d_2(
                a0.c_2.d(topLeft),
                a0.c_2.e(topLeft),
                a0.c_2.d(bottomRight),
                a0.c_2.e(bottomRight)
            )
        }

        /**
         * Each of these writers skips a null value entirely, with no header. A reader therefore
         * sees an absent field rather than an empty one.
         */
        @JvmStatic
        fun writeBundle(parcel: Parcel, fieldId: Int, bundle: Bundle?) {
            if (bundle == null) return
            val offset = beginWriteBlock(parcel, fieldId)
            parcel.writeBundle(bundle)
            finishWriteBlock(parcel, offset)
        }

        @JvmStatic
        fun writeByteArray(parcel: Parcel, fieldId: Int, bytes: ByteArray?) {
            if (bytes == null) return
            val offset = beginWriteBlock(parcel, fieldId)
            parcel.writeByteArray(bytes)
            finishWriteBlock(parcel, offset)
        }

        @JvmStatic
        fun writeBinder(parcel: Parcel, fieldId: Int, binder: IBinder?) {
            if (binder == null) return
            val offset = beginWriteBlock(parcel, fieldId)
            parcel.writeStrongBinder(binder)
            finishWriteBlock(parcel, offset)
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, fieldId: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) return
            val offset = beginWriteBlock(parcel, fieldId)
            parcelable.writeToParcel(parcel, flags)
            finishWriteBlock(parcel, offset)
        }

        @JvmStatic
        fun writeString(parcel: Parcel, fieldId: Int, value: String?) {
            if (value == null) return
            val offset = beginWriteBlock(parcel, fieldId)
            parcel.writeString(value)
            finishWriteBlock(parcel, offset)
        }

        @JvmStatic
        fun writeStringList(parcel: Parcel, fieldId: Int, list: List<String>?) {
            if (list == null) return
            val offset = beginWriteBlock(parcel, fieldId)
            parcel.writeStringList(list)
            finishWriteBlock(parcel, offset)
        }

        /**
         * Writes the element count, then one entry per slot: a lone 0 for null, else an Int
         * followed by the element's bytes. Everything sits in one length-framed block.
         */
        @JvmStatic
        fun writeParcelableArray(parcel: Parcel, fieldId: Int, array: Array<Parcelable?>?, flags: Int) {
            if (array == null) return
            val offset = beginWriteBlock(parcel, fieldId)
            val size = array.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                val parcelable = array[index]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // The 1 only reserves the slot. After the element is written, the code seeks
                    // back and overwrites it with the element's byte length, then returns to the
                    // end. Example: an element at P writing 12 bytes leaves 12 at P and the data
                    // at P+4..P+16.
                    val prev = parcel.dataPosition()
                    parcel.writeInt(1)
                    val start = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, flags)
                    val end = parcel.dataPosition()
                    parcel.setDataPosition(prev)
                    parcel.writeInt(end - start)
                    parcel.setDataPosition(end)
                }
            }
            finishWriteBlock(parcel, offset)
        }

        /**
         * Same entry layout as writeParcelableArray. Each element is written with flags 0 rather
         * than caller-supplied flags.
         */
        @JvmStatic
        fun writeParcelableList(parcel: Parcel, fieldId: Int, list: List<Parcelable?>?) {
            if (list == null) return
            val offset = beginWriteBlock(parcel, fieldId)
            val size = list.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                val parcelable = list[index]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val prev = parcel.dataPosition()
                    parcel.writeInt(1)
                    val start = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, 0)
                    val end = parcel.dataPosition()
                    parcel.setDataPosition(prev)
                    parcel.writeInt(end - start)
                    parcel.setDataPosition(end)
                }
            }
            finishWriteBlock(parcel, offset)
        }

        /** Writes a field header whose length is filled in later by [finishWriteBlock]. */
        @JvmStatic
        fun beginWriteBlock(parcel: Parcel, fieldId: Int): Int {
            // The upper 16 bits of the header are all ones, followed by a placeholder length of 0.
            // writeShortPair instead packs the length into those upper bits of a single Int. The
            // returned position is where the payload starts.
            parcel.writeInt(fieldId or -0x10000)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        /**
         * start must be the value beginWriteBlock returned, and the payload must be written in
         * between. The placeholder sits 4 bytes before start. Example: start 8 and end 28 store 20
         * at position 4, then resume at 28.
         */
        @JvmStatic
        fun finishWriteBlock(parcel: Parcel, start: Int) {
            val end = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        /**
         * Packs fieldId into the low 16 bits and length into the high 16 bits of one Int. A length
         * of 65536 or more no longer fits, and fieldId must stay below 65536 so it does not spill
         * into the length.
         */
        @JvmStatic
        fun writeShortPair(parcel: Parcel, fieldId: Int, length: Int) {
            val packed = fieldId or (length shl 16)
            parcel.writeInt(packed)
        }

        /**
         * high goes into the upper 32 bits. low is masked first so its sign extension cannot
         * overwrite them. Example: high 1, low -1 give 0x00000001FFFFFFFF.
         */
        @JvmStatic
        fun packIntPair(high: Int, low: Int): Long {
            val packed = (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)
            return packed
        }

        /**
         * Remembers an F_2 built from handle, layoutNode, listener and the View taken from
         * composition local O_2.f.
         */
        @JvmStatic
        fun bindViewEffect(
            handle: u2.i,
            listener: A.r_2,
            layoutNode: Y_2,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1113453182)
            val view = composer.consume(O_2.f) as View
            composer.startReplaceableGroup(1618982084)
            // The effect is rebuilt when layoutNode, handle or the view changes, or on first
            // composition. listener is not a key, so a new listener alone keeps the earlier F_2.
            val shouldInit = composer.changed(layoutNode) or composer.changed(handle) or composer.changed(view)
            val cached = composer.rememberedValue()
            if (shouldInit || cached === Composer.Empty) {
                val effect = F_2(handle, layoutNode, listener, view)
                composer.updateRememberedValue(effect)
            }
            composer.endReplaceableGroup()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda carries the same arguments, so the composer can run this
                // function again on its own.
                scope.updateScope(A.G_2(handle, listener, layoutNode, changed, 0))
            }
        }

        /**
         * Builds a c6.G_2 from the key serializer and value serializer, in that order.
         */
        @JvmStatic
        fun createMapSerializer(
            keySerializer: KSerializer,
            valueSerializer: KSerializer
        ): c6.G_2 {
            return c6.G_2(keySerializer, valueSerializer)
        }

        /**
         * API 31 and later get an edge effect from l_2.a.a. Older releases get scrolling.Q_2.
         */
        @JvmStatic
        fun createEdgeEffect(context: Context): EdgeEffect {
            return if (Build.VERSION.SDK_INT >= 31) {
                l_2.a.a(context, null)
            } else {
                scrolling.Q_2(context)
            }
        }

        /**
         * Only cornerFamily 1 yields x3.d_2(). 0 and every other value fall back to x3.i(0).
         */
        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): G5.a_2 {
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return x3.i(0)
                }
                return x3.d_2()
            }
            return x3.i(0)
        }

        /**
         * Decoding counterpart of encodePolymorphic, keyed by className, which may be null. A
         * failed lookup goes to T_2.j and then a NullPointerException, so null is never returned.
         */
        @JvmStatic
        fun decodePolymorphic(polymorphicSerializer: c6.b_2, decoder: b6.a_2, className: String?): KSerializer {
            val serializer = polymorphicSerializer.e(decoder, className)
            if (serializer == null) {
                T_2.j(className, polymorphicSerializer.g())
                throw NullPointerException()
            }
            return serializer
        }

        /**
         * Reads the color set and the Q_2 values from composition locals. It derives a base text
         * style, then an input style from it recolored with content.e. Borders, backgrounds,
         * sizing, elevation and two paddings are passed to E6.GenericInputProperties in
         * constructor order.
         */
        @JvmStatic
        fun createScreenStyle(composer: Composer): E6.GenericInputProperties {
            val colors = composer.consume(Q6.DesignLocals.colors) as DesignColors
            val q = composer.consume(Q6.DesignLocals.a) as Q_2
            val color = colors.content.b.color()
            val start = q.a.a
            val end = q.c.a
            val fontSize = q.b.f
            val left = q.d.b
            val generic = y0.textStyleWithMask(color, fontSize, end, start, 0, left, null, 16646104)
            val content = colors.content
            val inputStyle = y0.x_2.a(generic, content.e.color(), 0L, null, null, 0L, 0L, null, null, 16777214)
            val softBg = colors.backgrounds.j_2.color()
            val brandMain = content.c.color()
            val subduedColor = content.subdued.color()
            val borders = colors.borders
            val selectedOpacity = E7.j.d(1.0f, borders.g.b.color())
            val elevation = E7.j.d(2.0f, borders.o.color())
            val disabledOpacity = E7.j.d(1.0f, borders.k.color())
            val inputSizing = Q6.c_2.a(composer)
            val cardElevation = Elevation.card
            val focusedElevation = j0.DesignSystem.cardElevation(composer)
            // The two paddings differ only in their third value, 12 versus 8.
            val inputPadding = G_2(12.0f, 8.0f, 12.0f, 8.0f)
            val inputTextPadding = G_2(12.0f, 8.0f, 8.0f, 8.0f)
            return E6.GenericInputProperties(
                generic,
                inputStyle,
                softBg,
                brandMain,
                subduedColor,
                selectedOpacity,
                elevation,
                disabledOpacity,
                inputSizing,
                focusedElevation,
                inputPadding,
                inputTextPadding,
                12.0f,
                24
            )
        }

        /**
         * In defaults, bit 1 marks checked as defaulted (becomes false) and bit 2 marks
         * onCheckedChange as defaulted. changed carries the caller's per-parameter change state in
         * 3-bit slots, starting at bit 1.
         */
        @JvmStatic
        fun renderToggle(checked: Boolean, onCheckedChange: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(1376128525)
            val defaultChecked = defaults and 1
            // A defaulted checked is marked static. Otherwise, when the caller gave no state,
            // composer.changed decides between 4 (changed) and 2 (unchanged).
            var dirty = if (defaultChecked != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.changed(checked)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCheckedChange)) 32 else 16)
            }
            var actualChecked = checked
            // Skips only when both parameters are reported unchanged (18 = 2 | 16 under mask 0x5b)
            // and the composer allows skipping. Any change or forced recomposition runs the body.
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (defaultChecked != 0) {
                    actualChecked = false
                }
                // The border style follows the effective checked value, which is false whenever
                // checked was defaulted.
                val borderStyle = if (actualChecked) P6.c_2.b else P6.c_2.a
                val content = composableLambda(composer, 374793525, true, P6.d_2(actualChecked, onCheckedChange))
                E7.j.o(borderStyle, P6.e_2.a, null, null, null, null, content, composer, 1572912, 60)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Passes actualChecked rather than checked, so a restart keeps the value used in
                // this composition.
                scope.updateScope(OptionalContentLambda(actualChecked, onCheckedChange, changed, defaults))
            }
        }

        /**
         * Lays out a full-width column: label with required marker, optional description, a 4f
         * gap, then an inner column holding content, followed by an error text tagged
         * "FormRowError". defaults bits 1 to 32 mark label, modifier, description, required, error
         * and content as defaulted.
         */
        @JvmStatic
        fun renderFormRow(
            label: String,
            modifier: Modifier?,
            description: CharSequence?,
            required: Boolean,
            error: CharSequence?,
            content: Function2<Any?, Any?, Any?>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-337307648)
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.changed(label)) 4 else 2) or changed
            } else {
                changed
            }
            val defaultModifier = defaults and 2
            var actualModifier = modifier
            if (defaultModifier != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val defaultDescription = defaults and 4
            // description and error are never compared through composer.changed. Defaulting them
            // only sets their slot bits.
            if (defaultDescription != 0) {
                dirty = dirty or 0x80
            }
            val defaultRequired = defaults and 8
            if (defaultRequired != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(required)) 2048 else 1024)
            }
            val defaultError = defaults and 0x10
            if (defaultError != 0) {
                dirty = dirty or 0x2000
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 196608
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
            }

            val actualDescription: CharSequence?
            val actualError: CharSequence?
            var actualRequired = required
            // Skipping needs description and error both defaulted (bits 4 and 16 give 20), because
            // their change state is otherwise unknown. It also needs every compared slot unchanged
            // and the composer allowing skips.
            if ((defaults and 0x14) == 20 && (0x5b6db and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
                // On skip the arguments are kept as passed, so the restart lambda gets them
                // unchanged.
                actualDescription = description
                actualError = error
            } else {
                val base = Modifier
                if (defaultModifier != 0) {
                    actualModifier = base
                }
                actualDescription = if (defaultDescription != 0) null else description
                if (defaultRequired != 0) {
                    actualRequired = false
                }
                actualError = if (defaultError != 0) null else error

                val columnModifier = Modifier.fillMaxWidth().j(actualModifier)
                composer.startReplaceableGroup(-483455358)
                val arrangement = Arrangement.Top
                val alignment = Alignment.Start
                val measurePolicy = y.ColumnPolicy.columnMeasurePolicy(arrangement, alignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = UiNodeCallbacks.nodeFactory
                val skippableContent = MaterializerBridge.modifierMaterializerOf(columnModifier)
                // The node helpers below need an Applier. If composer.applier is not one,
                // ComposeRuntime.invalidApplier is called before the throw.
                val validApplier = composer.applier is Applier<*>
                if (!validApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeCallbacks.setMeasurePolicy
                ComposeRuntime.updaterSet(setMeasurePolicy, composer, measurePolicy)
                val setLocalMap = UiNodeCallbacks.setCompositionLocals
                ComposeRuntime.updaterSet(setLocalMap, composer, localMap)
                val setCompoundKey = UiNodeCallbacks.setCompositeKeyHash
                // The compound key is written on insertion, or when the remembered value differs
                // from the current hash, which keeps a reused node's key current.
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    ComposeGroups.updateCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey)
                }
                ComposeGroups.startContent(0, skippableContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                // The label's slot stays in bits 1-3. required's slot moves from bits 10-12 down
                // to bits 7-9, the third-parameter slot of M4.d_2.g.
                M4.d_2.g(label, null, actualRequired, composer, (dirty and 0xe) or ((dirty shr 3) and 0x380), 2)
                composer.startReplaceableGroup(2021010643)
                if (actualDescription != null) {
                    M4.c_2.c(actualDescription, null, composer, 8, 2)
                }
                composer.endReplaceableGroup()

                C2.b_2.m(4f, null, composer, 6, 2)

                composer.startReplaceableGroup(-483455358)
                val innerMeasurePolicy = y.ColumnPolicy.columnMeasurePolicy(arrangement, alignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val innerCompoundKey = composer.compoundKeyHash
                val innerLocalMap = composer.currentCompositionLocalMap
                val innerContent = MaterializerBridge.modifierMaterializerOf(base)
                if (!validApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.updaterSet(setMeasurePolicy, composer, innerMeasurePolicy)
                ComposeRuntime.updaterSet(setLocalMap, composer, innerLocalMap)
                if (composer.inserting || composer.rememberedValue() != innerCompoundKey) {
                    ComposeGroups.updateCompositeKeyHash(innerCompoundKey, composer, innerCompoundKey, setCompoundKey)
                }
                ComposeGroups.startContent(0, innerContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                // A non-null error switches the content to D6.f_2.ERROR. content's change slot
                // moves from bits 16-18 to bits 4-6 for D6.h_2.a.
                val hasError = if (actualError != null) 1 else 0
                val severity = if (hasError != 0) D6.f_2.ERROR else D6.f_2.NORMAL
                D6.h_2.a(severity, content, composer, (dirty shr 12) and 0x70)
                val errorStyle = composer.consume(Q6.DesignLocals.d) as L_2
                composer.startReplaceableGroup(-1288812390)
                val styleChanged = composer.changed(errorStyle)
                var cached = composer.rememberedValue()
                // The semantics lambda is built again only when errorStyle changes, or on first
                // composition.
                if (styleChanged || cached === Composer.Empty) {
                    cached = D6.d_2(errorStyle, 0)
                    composer.updateRememberedValue(cached)
                }
                val semantics = cached as Function1<Any?, Any?>
                composer.endReplaceableGroup()
                E7.j.b(actualError, null, semantics, null, "FormRowError", null, D6.b_2.a, composer, 1597448, 42)
                q0.y_2.l(composer, false, true, false, false)
                q0.y_2.l(composer, false, true, false, false)
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(B6.d_2(label, actualModifier, actualDescription, actualRequired, actualError, content, changed, defaults))
            }
        }

        @JvmStatic
        fun renderHintText(
            icon: DecorativePainterItem,
            dims: ListItemProperties,
            tint: Long,
            composer: Composer,
            changed: Int
        ) {
            // Draws icon at dims.iconSize with tint inside a box. dims.textGap is the only padding
            // given, placed third here and first in renderIconText. There is no skip check, so the
            // body runs on every recomposition.
            composer.startRestartGroup(553246514)
            val base = Modifier
            val modifier = FloatPadding.padding(base, 0.0f, 0.0f, dims.textGap, 0.0f, 11)
            val contentAlignment = V.a_2.n
            composer.startReplaceableGroup(733328855)
            val measurePolicy = y.BoxPolicy.rememberBoxMeasurePolicy(contentAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compoundKey = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = UiNodeCallbacks.nodeFactory
            val skippableContent = MaterializerBridge.modifierMaterializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.updaterSet(UiNodeCallbacks.setMeasurePolicy, composer, measurePolicy)
            ComposeRuntime.updaterSet(UiNodeCallbacks.setCompositionLocals, composer, localMap)
            val setCompoundKey = UiNodeCallbacks.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compoundKey) {
                ComposeGroups.updateCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey)
            }
            ComposeGroups.startContent(0, skippableContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
            val iconModifier = base.size(dims.iconSize)
            val description = icon.contentDescription
            // tint's slot moves from bits 7-9 to bits 10-12, the fourth-parameter slot of
            // H6.e_2.a.
            H6.e_2.a(icon.painter, description, iconModifier, tint, composer, ((changed shl 3) and 0x1c00) or 8, 0)
            // Closes in reverse of the opening: the box content group, the node, the measure
            // group, then the outer group.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(J6.d_2(icon, dims, tint, changed, 1))
            }
        }

        @JvmStatic
        fun renderSectionItem(
            changed: Int,
            composer: Composer,
            tags: J6.c_2,
            dims: ListItemProperties,
            semantics: Q0.o_2,
            text: CharSequence,
            errorState: Boolean
        ) {
            // Remembers a semantics lambda from J6.j(errorState, tags, dims) and applies it with
            // tags.d to a full-width text.
            composer.startRestartGroup(-327780899)
            val fillWidth = Modifier.fillMaxWidth()
            composer.startReplaceableGroup(-715965664)
            // A parameter counts as changed when its slot says so (value 2 after masking). When
            // its slot is neither static nor known unchanged, composer.changed decides. Any one
            // changed parameter rebuilds the lambda.
            val invalid =
                ((((changed and 0x380) xor 0x180) > 256 && composer.changed(errorState)) || (changed and 0x180) == 256) or
                    ((((0xe000 and changed) xor 0x6000) > 16384 && composer.changed(tags)) || (changed and 0x6000) == 16384) or
                    ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.changed(dims)) || (changed and 0xc00) == 2048)
            var cached = composer.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                cached = J6.j(errorState, tags, dims)
                composer.updateRememberedValue(cached)
            }
            val semanticsBlock = cached as Function1<Any?, Any?>
            composer.endReplaceableGroup()
            val modifier = Q0.o_2.a(fillWidth, tags.d, semanticsBlock)
            val labelStyle = z6.y_2.i
            G5.a_2.l(text, modifier, labelStyle, null, null, 2, false, 2, null, composer, 197000, 344)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(J6.k_2(semantics, text, errorState, dims, tags, changed))
            }
        }

        @JvmStatic
        fun renderListItem(
            changed: Int,
            composer: Composer,
            tags: J6.c_2,
            dims: ListItemProperties,
            semantics: Q0.o_2,
            text: CharSequence,
            errorState: Boolean
        ) {
            // Picks the label text style from the ListItemState composition local. Normal has no
            // overrides, Unread sets D0.A_2.w, and Inactive uses the subdued content color.
            composer.startRestartGroup(-395429753)
            composer.startReplaceableGroup(15670610)
            val rowState = composer.consume(J6.s_2.a) as ListItemState
            val labelTypography: TextStyle
            if (rowState == ListItemState.Normal) {
                labelTypography = y0.textStyleWithMask(0L, 0L, null, null, 0, 0L, null, 16777215)
            } else if (rowState == ListItemState.Unread) {
                labelTypography = y0.textStyleWithMask(0L, 0L, D0.A_2.w, null, 0, 0L, null, 16777211)
            } else {
                // A ListItemState other than Normal, Unread or Inactive throws B2.b_2(0).
                if (rowState != ListItemState.Inactive) {
                    throw B2.b_2(0)
                }
                labelTypography = y0.textStyleWithMask((composer.consume(Q6.DesignLocals.colors) as DesignColors).content.subdued.color(), 0L, null, null, 0, 0L, null, 16777214)
            }
            composer.endReplaceableGroup()
            val typographySetting = z6.y_2.f
            val base = Modifier
            composer.startReplaceableGroup(-1358010350)
            val invalid =
                ((((0xe000 and changed) xor 0x6000) > 16384 && composer.changed(tags)) || (changed and 0x6000) == 16384) or
                    ((((changed and 0x380) xor 0x180) > 256 && composer.changed(dims)) || (changed and 0x180) == 256) or
                    ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.changed(errorState)) || (changed and 0xc00) == 2048)
            var cached = composer.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                // The argument order here (tags, dims, errorState) differs from
                // renderSectionItem's J6.j call.
                cached = J6.j(tags, dims, errorState)
                composer.updateRememberedValue(cached)
            }
            val semanticsBlock = cached as Function1<Any?, Any?>
            composer.endReplaceableGroup()
            G5.a_2.l(
                text, Q0.o_2.a(base, tags.c, semanticsBlock), typographySetting, labelTypography, null, 2, false, 2,
                null, composer, 197000, 336
            )
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(J6.k_2(semantics, text, dims, errorState, tags, changed))
            }
        }

        @JvmStatic
        fun renderSupportingText(
            semantics: Q0.o_2,
            text: CharSequence,
            enabled: Boolean,
            semanticsState: Q0.h_2,
            dims: ListItemProperties,
            tags: J6.c_2,
            composer: Composer,
            changed: Int
        ) {
            // The text gets a semantics lambda, remembered on enabled and semanticsState, applied
            // with tags.b. Its style depends on ListItemState.
            composer.startRestartGroup(-1662448406)
            val base = Modifier
            composer.startReplaceableGroup(668607992)
            val invalid =
                ((((changed and 0x380) xor 0x180) > 256 && composer.changed(enabled)) || (changed and 0x180) == 256) or
                    ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.changed(semanticsState)) || (changed and 0xc00) == 2048)
            var cached = composer.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                cached = J6.l_2(enabled, semanticsState)
                composer.updateRememberedValue(cached)
            }
            val semanticsBlock = cached as Function1<Any?, Any?>
            composer.endReplaceableGroup()
            val modifier = Q0.o_2.a(base, tags.b, semanticsBlock)
            composer.startReplaceableGroup(1632421963)
            val ordinal = (composer.consume(J6.s_2.a) as ListItemState).ordinal
            val textStyle: TextStyle
            // Branches on the enum ordinal, so reordering the ListItemState entries changes which states
            // get the 14 sp override (ordinals 0 and 1) and which get typography.g (ordinal 2).
            // Any other ordinal throws.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    // An empty group with its own key opens and closes before the throw, matching
                    // the groups in the other branches.
                    composer.startReplaceableGroup(-1756090124)
                    composer.endReplaceableGroup()
                    throw B2.b_2(0)
                }
                // Each branch uses its own group keys, so switching states between compositions
                // swaps whole groups instead of mismatching slots.
                composer.startReplaceableGroup(-1756083097)
                composer.startReplaceableGroup(1721717323)
                val typography = j0.DesignSystem.o(composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                textStyle = typography.g
            } else {
                composer.startReplaceableGroup(-1756086509)
                composer.startReplaceableGroup(1682009536)
                val typography = j0.DesignSystem.o(composer)
                composer.endReplaceableGroup()
                // The second argument sets a 14 sp size. It is merged over typography.a, so other
                // properties of that style are kept.
                val sizeOverride = y0.textStyleWithMask(0L, M4.c_2.z(14), null, null, 0, 0L, null, 16777213)
                textStyle = typography.a.c(sizeOverride)
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
            G5.a_2.l(text, modifier, null, textStyle, null, 0, false, 0, null, composer, 8, 500)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(J6.m_2(semantics, text, enabled, semanticsState, dims, tags, changed))
            }
        }

        @JvmStatic
        fun renderErrorText(
            semantics: Q0.o_2,
            text: CharSequence,
            enabled: Boolean,
            semanticsState: Q0.h_2,
            selected: Boolean,
            tags: J6.c_2,
            composer: Composer,
            changed: Int
        ) {
            // Shows text with the z6.y_2.i style. Its semantics lambda is remembered on enabled,
            // semanticsState and selected, and is applied with tags.a.
            composer.startRestartGroup(-987905053)
            val base = Modifier
            composer.startReplaceableGroup(-920284228)
            val invalid =
                ((((changed and 0x380) xor 0x180) > 256 && composer.changed(enabled)) || (changed and 0x180) == 256) or
                    ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.changed(semanticsState)) || (changed and 0xc00) == 2048) or
                    ((((0xe000 and changed) xor 0x6000) > 16384 && composer.changed(selected)) || (changed and 0x6000) == 16384)
            var cached = composer.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                cached = J6.h_2(enabled, semanticsState, selected)
                composer.updateRememberedValue(cached)
            }
            val semanticsBlock = cached as Function1<Any?, Any?>
            composer.endReplaceableGroup()
            G5.a_2.l(
                text, Q0.o_2.a(base, tags.a, semanticsBlock), z6.y_2.i, null, null, 0, false, 0, null, composer,
                392, 504
            )
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(J6.i(semantics, text, enabled, semanticsState, selected, tags, changed))
            }
        }

        @JvmStatic
        fun renderIconText(icon: G5.IconConfig, dims: ListItemProperties, tint: Long, composer: Composer, changed: Int) {
            // Each parameter left uncertain by the caller is checked with composer.changed: 4 or 2
            // for icon, 32 or 16 for dims, 256 or 128 for tint.
            composer.startRestartGroup(1296743003)
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(icon)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(dims)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(tint)) 256 else 128)
            }
            // 146 is 2 | 16 | 128, meaning all three parameters are unchanged. Only then, and only
            // when skipping is allowed, does the body stay skipped.
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val base = Modifier
                val startPadding = FloatPadding.padding(base, dims.textGap, 0.0f, 0.0f, 0.0f, 14)
                val clickModifier: Modifier
                // ClickablePainterItem icons become clickable with icon.onClick and are tagged with
                // icon.testTag when it is present. DecorativePainterItem icons stay plain, and any
                // other subtype throws.
                if (icon is ClickablePainterItem) {
                    val role = w0.f_2(0)
                    val clickable = androidx.compose.foundation.a_2.d(base, null, role, icon.onClick, 3)
                    val tag = icon.testTag
                    // A null testTag leaves the modifier untagged. A null result from testTag also
                    // falls back to base.
                    val tagged: Modifier = if (tag == null) base else (base.testTag(tag) ?: base)
                    clickModifier = clickable.j(tagged)
                } else {
                    if (icon !is DecorativePainterItem) {
                        throw B2.b_2(0)
                    }
                    clickModifier = base
                }
                // The textGap padding comes first, so the clickable and tagged area sits inside
                // the padding.
                val modifier = startPadding.j(clickModifier)
                val contentAlignment = V.a_2.n
                composer.startReplaceableGroup(733328855)
                val measurePolicy = y.BoxPolicy.rememberBoxMeasurePolicy(contentAlignment, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = UiNodeCallbacks.nodeFactory
                val skippableContent = MaterializerBridge.modifierMaterializerOf(modifier)
                if (composer.applier !is Applier<*>) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.updaterSet(UiNodeCallbacks.setMeasurePolicy, composer, measurePolicy)
                ComposeRuntime.updaterSet(UiNodeCallbacks.setCompositionLocals, composer, localMap)
                val setCompoundKey = UiNodeCallbacks.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    ComposeGroups.updateCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey)
                }
                ComposeGroups.startContent(0, skippableContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                // The tint slot moves from bits 7-9 to bits 10-12, the fourth-parameter slot of
                // H6.e_2.a.
                H6.e_2.a(
                    icon.painter(), icon.contentDescription(), base.size(dims.iconSize), tint, composer,
                    ((dirty shl 3) and 0x1c00) or 8, 0
                )
                q0.y_2.l(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The last argument is 0 here and 1 in renderHintText, although both pass a J6.d_2
                // with the same leading arguments.
                scope.updateScope(J6.d_2(icon, dims, tint, changed, 0))
            }
        }
    }
}
