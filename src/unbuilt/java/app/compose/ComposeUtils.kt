package app.compose

import A.F_2
import O5.C_2
import S.h_2
import S.i
import S.k_2
import S.m_2
import T5.s_2
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewParent
import android.widget.EdgeEffect
import c6.S_2
import c6.T_2
import e6.x_2
import java.io.IOException
import java.util.concurrent.ThreadLocalRandom
import m.J0_2
import o0.V_2
import o0.Y_2
import r0.O_2
import scrolling.l_2
import v7.A_2

abstract class ComposeUtils(@JvmField val kind: Int) {

    abstract fun createStyle(composer: J.o_2): y0.x_2

    abstract fun encodeValue(value: p0.f_2): Any

    abstract fun matches(value: p0.f_2): Boolean

    companion object {


        @JvmField
        var appContext: Context? = null

        @JvmField
        var cachedFlag: Boolean? = null

        @JvmStatic
        fun encodePolymorphic(
            polymorphicSerializer: c6.b_2,
            encoder: x_2,
            value: Any
        ): Y5.b_2 {
            val serializer = polymorphicSerializer.f(encoder, value)
            if (serializer == null) {
                val kClass = value::class
                val baseClass = polymorphicSerializer.g()
                T_2.j(kClass.simpleName ?: kClass.toString(), baseClass)
                // The throw ensures a null serializer is never returned, even if T_2.j returns
                // normally.
                throw NullPointerException()
            }
            return serializer
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(s: String): A_2 {
            // Matching is exact and case-sensitive, so "HTTP/1.1" or a value with surrounding
            // spaces ends in the IOException.
            return when {
                s == "http/1.0" -> A_2.HTTP_1_0
                s == "http/1.1" -> A_2.HTTP_1_1
                s == "h2_prior_knowledge" -> A_2.H2_PRIOR_KNOWLEDGE
                s == "h2" -> A_2.HTTP_2
                s == "spdy/3.1" -> A_2.SPDY_3
                s == "quic" -> A_2.QUIC
                else -> throw java.io.IOException("Unexpected protocol: $s")
            }
        }

        @JvmStatic
        fun getEdgeEffectDistance(effect: EdgeEffect): Float {
            // EdgeEffect distance is read only from API 31. Earlier versions always report 0.
            return if (Build.VERSION.SDK_INT >= 31) {
                l_2.a.b(effect)
            } else {
                0.0f
            }
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            return J0_2.c().e(context, resId)
        }

        @JvmStatic
        fun makeNullable(serializer: Y5.b_2): Y5.b_2 {
            return if (!serializer.d().g()) S_2(serializer) else serializer
        }

        /** Last element of the progression from [start] towards [end] with the given [step]. */
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            // Returns the last value reached by stepping from start without passing end. For an
            // empty progression, where start is already past end in the step's direction, end is
            // returned unchanged.
            var last = end
            if (step > 0) {
                if (start < end) {
                    val endRem = end % step
                    val endMod = if (endRem < 0) endRem + step else endRem
                    val startRem = start % step
                    // Uses only remainders normalized into [0, step), so the difference stays
                    // inside (-step, step) and cannot overflow the way end - start could. Example:
                    // start 0, end 10, step 3 gives endMod 1, startMod 0 and diffRem 1, so last is
                    // 9 (0, 3, 6, 9).
                    val diffRem = (endMod - (if (startRem < 0) startRem + step else startRem)) % step
                    last -= if (diffRem < 0) diffRem + step else diffRem
                }
            } else {
                // Reached only with step <= 0. A zero step is rejected because the progression
                // would never advance.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val absStep = -step
                    val startRem = start % absStep
                    val startMod = if (startRem < 0) startRem + absStep else startRem
                    val endRem = end % absStep
                    // Mirror of the positive case on the absolute step. Example: start 10, end 0,
                    // step -3 gives startMod 1, endMod 0 and diffRem 1, so last is 1 (10, 7, 4,
                    // 1).
                    val diffRem = (startMod - (if (endRem < 0) endRem + absStep else endRem)) % absStep
                    last += if (diffRem < 0) diffRem + absStep else diffRem
                }
            }
            return last
        }

        @JvmStatic
        fun interleave(first: String, second: String): String {
            // first must be the same length as second or exactly one character longer; anything
            // else throws. Example: "ace" and "bd" give "abcde", and two empty strings give "".
            if (first.length - second.length !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val sb = StringBuilder(first.length + second.length)
            for (i in first.indices) {
                sb.append(first[i])
                // Guards the final iteration when first is one character longer than second.
                if (second.length > i) {
                    sb.append(second[i])
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun pullEdgeEffect(effect: EdgeEffect, deltaDistance: Float) {
            if (Build.VERSION.SDK_INT >= 31) {
                l_2.a.c(effect, deltaDistance, 0.0f)
            } else {
                // Before API 31 the pull goes straight to onPull, with the second argument fixed
                // at 0.
                effect.onPull(deltaDistance, 0.0f)
            }
        }

        @JvmStatic
        fun rememberInputState(composer: J.o_2): h_2 {
            composer.U(15454635)
            val state = G5.a_2.a0(arrayOf<Any>(), h_2.d, i.e, composer, 4) as h_2
            // Assigned on every call, so the remembered state always holds the current m_2.a value
            // rather than the one from its first composition.
            state.c = composer.m(m_2.a) as k_2
            composer.t(false)
            return state
        }

        @JvmStatic
        fun updateScrollOffset(view: View, drawable: x3.g_2) {
            val provider = drawable.d.b
            // Does nothing unless the provider exists and provider.a is true.
            if (provider != null && provider.a) {
                var offset = 0.0f
                var parent: ViewParent? = view.parent
                // Sums over every View ancestor. The walk stops at the first parent that is not a
                // View.
                while (parent is View) {
                    r1.Q_2.a
                    offset += r1.G_2.i(parent)
                    parent = parent.parent
                }
                val state = drawable.d
                // Stores and calls drawable.n() only when the total changed, so repeated calls
                // with an unchanged offset do no extra work.
                if (state.m != offset) {
                    state.m = offset
                    drawable.n()
                }
            }
        }

        @JvmStatic
        fun randomOneIn(bound: Long): Boolean {
            return when {
                // A bound of 1 is always true and 0 is always false, and neither touches the
                // generator. Any other positive bound is true with probability 1/bound. A negative
                // bound reaches nextLong, which throws IllegalArgumentException.
                bound == 1L -> true
                bound == 0L -> false
                else -> java.util.concurrent.ThreadLocalRandom.current().nextLong(bound) == 0L
            }
        }

        @JvmStatic
        fun runCoroutineBlock(coroutine: s_2, receiver: s_2, block: E5.e_2): Any? {
            val coroutineSuspended = w5.a_2.COROUTINE_SUSPENDED
            // A throwable from block is turned into an O5.s_2 value, so it follows the same
            // completion path as a normal result instead of escaping here.
            val completionHandlerSync = try {
                block.invoke(receiver, coroutine)
            } catch (throwable: Throwable) {
                O5.s_2(throwable, false)
            }
            // If block suspended, nothing has completed yet, so the value must not be handed to
            // coroutine.Y.
            if (completionHandlerSync === coroutineSuspended) {
                return coroutineSuspended
            }
            val afterResume = coroutine.Y(completionHandlerSync)
            // C_2.e from Y is also reported to the caller as suspension.
            if (afterResume === C_2.e) {
                return coroutineSuspended
            }
            if (afterResume is O5.s_2) {
                // A wrapped failure is rethrown to the caller as its original throwable.
                throw afterResume.a
            }
            return C_2.A(afterResume)
        }

        @JvmStatic
        fun unpackIntPair(packed: Long): Long {
            // Splits the same layout that packIntPair builds. 0x00000001FFFFFFFF yields high 1 and
            // low -1, since toInt on the masked bits restores the sign of low.
            val high = (packed shr 32).toInt()
            val low = (packed and 0x00000000FFFFFFFFL).toInt()
            return j0.c_2.h(high, low).toLong()
        }

        @JvmStatic
        fun parseUInt(s: String): r5.p? {
            E7.j.y(10)
            val length = s.length
            if (length == 0) return null

            val firstChar = s[0]
            // Only a leading '+' followed by at least one more character is accepted. '-' and any
            // other character below '0' give null, so negative text never parses.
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
                // Any character that is not a decimal digit gives null for the whole input,
                // including an embedded sign or space.
                val digit = Character.digit(s[i].code, 10)
                if (digit < 0) return null
                // Before each multiply, result must not exceed the bound. On the first excess the
                // bound is tightened once to the unsigned maximum divided by 10 (429496729).
                // Staying at or under that keeps result * 10 from wrapping.
                if (Integer.compareUnsigned(result, limit) > 0) {
                    // A second excess after the bound has already been tightened is a certain
                    // overflow.
                    if (limit != 119304647) return null
                    limit = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(result, limit) > 0) return null
                }
                val newResult = result * 10
                result = newResult + digit
                // Catches a wrap caused by adding the last digit. "4294967296" reaches 429496729;
                // times 10 gives 4294967290, and adding 6 wraps to 0, which is below newResult, so
                // the result is null.
                if (Integer.compareUnsigned(result, newResult) < 0) return null
            }
            // Holds the raw 32-bit pattern, so "4294967295" becomes all ones and any value above
            // 2147483647 reads as negative when treated as a signed Int.
            return r5.p(result)
        }

        @JvmStatic
        fun parseULong(s: String): r5.r_2? {
            E7.j.y(10)
            val length = s.length
            if (length == 0) return null

            val firstChar = s[0]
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
                val digit = Character.digit(s[i].code, 10)
                if (digit < 0) return null
                if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                    if (limit != 512409557603043100L) return null
                    // Same scheme as parseUInt. The bound tightens once to (2^64 - 1) / 10 =
                    // 1844674407370955161, which guarantees result * radix fits.
                    limit = java.lang.Long.divideUnsigned(-1L, radix)
                    if (java.lang.Long.compareUnsigned(result, limit) > 0) return null
                }
                val newResult = result * radix
                // The digit is masked to an unsigned long before the add. Negative digits have
                // already returned null, so the mask never changes the value.
                result = (digit.toLong() and 0xffffffffL) + newResult
                // "18446744073709551616" wraps on the final add and gives null.
                // "18446744073709551615" gives the all-ones pattern, which is -1 as a signed Long.
                if (java.lang.Long.compareUnsigned(result, newResult) < 0) return null
            }
            return r5.r_2(result)
        }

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

        @JvmStatic
        fun writeBundle(parcel: Parcel, fieldId: Int, bundle: Bundle?) {
            // A null value writes nothing, not even a header, so the field is simply absent. The
            // other write helpers here follow the same rule.
            if (bundle == null) return
            val offset = beginWriteBlock(parcel, fieldId)
            parcel.writeBundle(bundle)
            finishWriteBlock(parcel, offset)
        }

        @JvmStatic
        fun writeByteArray(parcel: Parcel, fieldId: Int, bArr: ByteArray?) {
            if (bArr == null) return
            val offset = beginWriteBlock(parcel, fieldId)
            parcel.writeByteArray(bArr)
            finishWriteBlock(parcel, offset)
        }

        @JvmStatic
        fun writeBinder(parcel: Parcel, fieldId: Int, iBinder: IBinder?) {
            if (iBinder == null) return
            val offset = beginWriteBlock(parcel, fieldId)
            parcel.writeStrongBinder(iBinder)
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
        fun writeString(parcel: Parcel, fieldId: Int, str: String?) {
            if (str == null) return
            val offset = beginWriteBlock(parcel, fieldId)
            parcel.writeString(str)
            finishWriteBlock(parcel, offset)
        }

        @JvmStatic
        fun writeStringList(parcel: Parcel, fieldId: Int, list: List<String>?) {
            if (list == null) return
            val offset = beginWriteBlock(parcel, fieldId)
            parcel.writeStringList(list)
            finishWriteBlock(parcel, offset)
        }

        @JvmStatic
        fun writeParcelableArray(parcel: Parcel, fieldId: Int, array: Array<Parcelable?>?, flags: Int) {
            if (array == null) return
            val offset = beginWriteBlock(parcel, fieldId)
            val size = array.size
            // Layout: the element count, then for each element either 0 for null, or the element's
            // byte length followed by its bytes.
            parcel.writeInt(size)
            for (index in 0 until size) {
                val parcelable = array[index]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val prev = parcel.dataPosition()
                    // The 1 only reserves the slot. It is overwritten below with end - start, and
                    // the seek back to end leaves the stream positioned after the element.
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
                    // Elements here are always written with flags 0, while writeParcelableArray
                    // forwards its flags argument.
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
            // Header int: fieldId fills the low 16 bits and the high 16 bits are forced to ones,
            // so any fieldId bits above 15 are lost. The 0 written next is a placeholder for the
            // length.
            parcel.writeInt(fieldId or -0x10000)
            parcel.writeInt(0)
            // The returned position is just past the placeholder. finishWriteBlock relies on the
            // length slot sitting exactly 4 bytes before it.
            return parcel.dataPosition()
        }

        /**
         * Must receive the offset that beginWriteBlock returned for the same block. Nested blocks
         * must finish in reverse order, because each length runs up to the current position.
         */
        @JvmStatic
        fun finishWriteBlock(parcel: Parcel, start: Int) {
            val end = parcel.dataPosition()
            // Seeks back to the placeholder, writes the payload size, then restores the position
            // so later writes go after the payload. Example: a payload spanning 40 to 52 stores 12
            // at position 36.
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        @JvmStatic
        fun writeShortPair(parcel: Parcel, fieldId: Int, length: Int) {
            // fieldId takes the low 16 bits and length the high 16. A fieldId above 0xFFFF would
            // mix into the length bits, and length bits above 16 are shifted out. Example: fieldId
            // 3 and length 8 pack to 0x00080003.
            val packed = fieldId or (length shl 16)
            parcel.writeInt(packed)
        }

        @JvmStatic
        fun packIntPair(high: Int, low: Int): Long {
            // Masking low prevents sign extension; without it, low = -1 would set all upper 32
            // bits and erase high. Example: high 1 and low -1 give 0x00000001FFFFFFFF.
            val packed = (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)
            return packed
        }

        @JvmStatic
        fun bindViewEffect(
            handle: u2.i,
            listener: A.r_2,
            layoutNode: Y_2,
            composer: J.o_2,
            changed: Int
        ) {
            composer.V(1113453182)
            val view = composer.m(O_2.f) as View
            composer.U(1618982084)
            val shouldInit = composer.g(layoutNode) or composer.g(handle) or composer.g(view)
            val cached = composer.K()
            // F_2 is created on first composition and again whenever layoutNode, handle or view
            // changes.
            if (shouldInit || cached === J.k_2.a) {
                val effect = F_2(handle, layoutNode, listener, view)
                composer.g0(effect)
            }
            composer.t(false)
            val scope = composer.v()
            if (scope != null) {
                scope.d = A.G_2(handle, listener, layoutNode, changed, 0)
            }
        }

        @JvmStatic
        fun createMapSerializer(
            keySerializer: Y5.b_2,
            valueSerializer: Y5.b_2
        ): c6.G_2 {
            return c6.G_2(keySerializer, valueSerializer)
        }

        @JvmStatic
        fun createEdgeEffect(context: Context): EdgeEffect {
            // From API 31 the effect is built with a null attribute set. Older versions get
            // scrolling.Q_2 instead.
            return if (Build.VERSION.SDK_INT >= 31) {
                l_2.a.a(context, null)
            } else {
                scrolling.Q_2(context)
            }
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): G5.a_2 {
            // Only family 1 yields x3.d_2. Family 0 and every unknown value fall back to x3.i(0).
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return x3.i(0)
                }
                return x3.d_2()
            }
            return x3.i(0)
        }

        @JvmStatic
        fun decodePolymorphic(polymorphicSerializer: c6.b_2, decoder: b6.a_2, className: String?): Y5.b_2 {
            val serializer = polymorphicSerializer.e(decoder, className)
            if (serializer == null) {
                // className may be null and is passed to T_2.j unchanged. As in encodePolymorphic,
                // the throw below ensures null is never returned.
                T_2.j(className, polymorphicSerializer.g())
                throw NullPointerException()
            }
            return serializer
        }
    }
}
