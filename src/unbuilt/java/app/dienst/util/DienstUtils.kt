// The library members of the merged DienstUtils that nothing in the app calls (the merged abstract
// bases, kotlin.time Duration internals, Compose node walks, Material icon tinting, ...), moved
// unchanged; the app's members are in src/main/java/app/dienst/util/DienstUtils.kt.
package app.dienst.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.wearable.Node
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import designsystem.button.Button
import ui.style.ButtonColors
import ui.style.ButtonVariant
import app.ui.icon.DecorativePainterItem
import designsystem.divider.Divider
import designsystem.form.Card
import designsystem.form.DateField
import designsystem.form.ErrorField
import designsystem.form.InputField
import designsystem.indicator.CircularProgressIndicator
import designsystem.indicator.bodyTextStyle
import designsystem.layout.HorizontalSpacer
import designsystem.layout.VerticalSpacer
import designsystem.layout.boldTextStyle
import designsystem.notification.NotificationCard
import designsystem.notificationtype.NotificationType
import designsystem.spacing.spacingSizes
import designsystem.text.Text
import designsystem.theme.LocalColors
import designsystem.theme.LocalSpacing
import designsystem.theme.LocalTypography
import designsystem.theme.fontSizes
import app.dienst2.DienstViewModel
import app.dienst2.DienstZoeken
import dienst.Loading
import app.dienst2.Running
import app.dienst2.SearchState
import app.dienst2.SearchStatus
import dienst.WearableSelector
import app.dienst2.ActiveDienst
import events.AppEvent
import java.net.URI
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Arrays
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.SharedFlow
import domain.dienst.Dienstsleutel
import briberia.HasVertrekPerron
import briberia.HasVertrektijd
import briberia.VertrekSignaal
import L.g_2
import V.k_2
import Z.n_2
import app.layout.D_2
import app.layout.h0_2

/**
 * The companion holds the static members. The abstract and open members below are left for
 * subclasses, and nothing in the companion calls them.
 */
abstract class DienstUtils {
    @Composable
    abstract fun getDurationMillis(): Long

    @Composable
    abstract fun getColors(): ButtonColors

    @Composable
    abstract fun getIcon(): DecorativePainterItem

    @Composable
    abstract fun getDurationNanos(): Long

    @Composable
    abstract fun getTextStyle(): TextStyle

    /**
     * Both drag-range defaults return 0 for any child; a subclass overrides them to report a
     * non-zero range.
     */
    open fun getViewVerticalDragRange(child: View): Int {
        return 0
    }

    open fun getViewHorizontalDragRange(): Int {
        return 0
    }

    abstract fun onError(exception: Throwable)

    abstract fun onStateChanged(state: Int)

    abstract fun onTypefaceChanged(typeface: Typeface?, isBold: Boolean)

    abstract fun onEventReceived(event: AppEvent)

    /**
     * The empty default means subclasses need not override this method, unlike the abstract
     * callbacks around it.
     */
    open fun onViewCaptured(capturedChild: View, activePointerId: Int) {}

    abstract fun onDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun isViewCapturable(child: View, pointerId: Int): Boolean

    abstract fun clampViewPositionHorizontal(
        child: View,
        value: Int,
    ): Int

    abstract fun clampViewPositionVertical(
        child: View,
        value: Int,
    ): Int

    companion object {
        // Raw duration values keep the unit in the lowest bit: 0 for nanoseconds, 1 for milliseconds.
        @JvmStatic
        fun shiftLeftOnce(value: Long): Long = value shl 1

        /**
         * Both methods compare with ==, so intEquals and intValueEquals give the same result for
         * every pair of Ints.
         */
        @JvmStatic
        fun intEquals(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun intValueEquals(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun getTypefaceStyle(fontWeight: D0.A_2, fontStyle: Int): Int {
            val isBold = fontWeight.a(D0.A_2.n) >= 0
            val isItalic = D0.w_2.a(fontStyle, 1)
            // The bold-and-italic case is checked first, so BOLD_ITALIC wins. A bold upright input
            // gives BOLD, an italic non-bold one gives ITALIC, and anything else gives NORMAL.
            return if (isItalic && isBold) {
                Typeface.BOLD_ITALIC
            } else if (isBold) {
                Typeface.BOLD
            } else if (isItalic) {
                Typeface.ITALIC
            } else {
                Typeface.NORMAL
            }
        }

        /**
         * Searches the layout node for the first semantics node that merges its descendants.
         */
        @JvmStatic
        fun findMergingSemanticsNode(layoutNode: androidx.compose.ui.node.a_2): h0_2? {
            // The walk starts at the head node taken from layoutNode.K.f. It is skipped, and null
            // returned, unless that head's n field has bit 8 set.
            val head = layoutNode.K.f as k_2
            var found: k_2? = null
            if ((head.n and 8) != 0) {
                var node: k_2? = head
                // The outer loop follows q links. Each node whose k field has bit 8 set is
                // searched through its delegates before moving on.
                outer@ while (node != null) {
                    if ((node.k and 8) != 0) {
                        var current: k_2? = node
                        // stack stays null until some node has two or more matching delegates.
                        var stack: g_2<k_2>? = null
                        while (current != null) {
                            if (current is h0_2) {
                                // Only an h0_2 whose e0() returns true ends the search. Any other
                                // h0_2 is passed over, and current is then taken from
                                // D_2.f(stack).
                                if (current.e0()) {
                                    found = current
                                    break@outer
                                }
                            } else if ((current.k and 8) != 0 && current is q0.j) {
                                // Search for a leaf delegate node
                                var delegate: k_2? = current.C
                                // Counts the delegates in C's q chain whose k has bit 8. With
                                // exactly one match, current becomes that delegate and the stack
                                // is never touched.
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.k and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            // The vector is created lazily with room for 16
                                            // entries. On the second match, the first match still
                                            // held in current is moved into it too. Example: with
                                            // matching delegates A, B and C, current is A, then
                                            // the vector gets A, B and C in that order and current
                                            // is null.
                                            val vector = stack ?: g_2(arrayOfNulls<k_2>(16)).also { stack = it }
                                            if (current != null) {
                                                vector.b(current)
                                                current = null
                                            }
                                            vector.b(delegate)
                                        }
                                    }
                                    delegate = delegate.q
                                }
                                // A single match skips the D_2.f step and searches that delegate
                                // next; zero or several matches fall through to it.
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = D_2.f(stack)
                        }
                    }
                    // The walk stops at the first node whose n field lacks bit 8, even when no
                    // match has been found.
                    if ((node.n and 8) == 0) {
                        break
                    }
                    node = node.q
                }
            }
            return found as h0_2?
        }

        @JvmStatic
        fun Long.isNotUnspecified(): Boolean = this != a0.c_2.d

        @JvmStatic
        fun Q0.g_2.addAnchor(
            anchor: Q0.i,
            margin: Float = 0f,
        ) {
            this.a.add(Q0.d_2(this, anchor, margin, 0f, 1))
        }

        /**
         * configure runs on a fresh builder before any of its fields are read, so whatever it sets
         * ends up in the result. The fourth argument is always false, and the last four come from
         * builder.a.
         */
        @JvmStatic
        fun buildSnackbarConfig(configure: S1.z_2.() -> Unit): S1.y_2 {
            val builder = S1.z_2()
            builder.configure()
            val animations = builder.a
            return S1.y_2(
                builder.b,
                builder.c,
                builder.d,
                false,
                builder.e,
                animations.a,
                animations.b,
                animations.c,
                animations.d,
            )
        }

        @JvmStatic
        fun parseLongSafely(str: String): Long {
            val length = str.length
            // A leading '+' or '-' is not counted toward the length limit, so "-" followed by 17
            // digits counts as 17.
            val startIndex = if (length > 0 && str[0] in "+-") 1 else 0
            // Seventeen or more characters after the sign, all digits, give Long.MAX_VALUE, or
            // Long.MIN_VALUE when the string starts with '-'. For example, "-12345678901234567"
            // gives Long.MIN_VALUE. Sixteen characters or fewer always go to toLong.
            if (length - startIndex > 16) {
                // Only digits: the value is too large for a Long, so it is clamped.
                if ((startIndex..str.lastIndex).all { str[it] in '0'..'9' }) {
                    return if (str[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }
            // Shorter strings, and long ones containing a non-digit, are parsed normally. toLong
            // throws NumberFormatException for anything it cannot read, including "" and a lone
            // "-".
            return if (str.startsWith("+")) str.drop(1).toLong() else str.toLong()
        }

        @JvmStatic
        fun TextInputLayout.tintEndIcon(
            endIconView: CheckableImageButton,
            endIconTintList: ColorStateList?,
        ) {
            var drawable = endIconView.drawable
            // Does nothing unless the icon has a drawable and the tint list is stateful; a
            // non-stateful list is never applied here.
            if (endIconView.drawable != null && endIconTintList != null && endIconTintList.isStateful) {
                val layoutStates = drawableState
                val iconStates = endIconView.drawableState

                // Layout states come first and icon states are appended. For example, 3 layout
                // states and 2 icon states give a 5-entry array with the icon's states at indices
                // 3 and 4, so getColorForState sees both sets at once.
                val updatedStates = Arrays.copyOf(layoutStates, layoutStates.size + iconStates.size)
                System.arraycopy(iconStates, 0, updatedStates, layoutStates.size, iconStates.size)
                val endIconTintColor = endIconTintList.getColorForState(updatedStates, endIconTintList.defaultColor)
                // mutate() gives the drawable its own state, so the tint does not spread to other
                // drawables that share its constant state.
                drawable = drawable.mutate()
                k1.a_2.h(drawable, ColorStateList.valueOf(endIconTintColor))
                // setImageDrawable is called after every tint here, even when mutate() returned
                // the instance the view already holds.
                endIconView.setImageDrawable(drawable)
            }
        }

        /**
         * Lets the focused node's beyond-bounds layout add items in [direction] until [block]
         * returns a result or no more content is available.
         */
        @JvmStatic
        fun visitBeyondBounds(
            focusTarget: n_2,
            direction: Int,
            block: (Any?) -> Any?,
        ): Any? {
            val modifierNode = focusTarget.d
            // Throws IllegalStateException with this message when modifierNode.A is false, before
            // any ancestor is read.
            check(modifierNode.A) { "visitAncestors called on an unattached node" }

            // The ancestor search starts at modifierNode.p_2 inside the focus target's own layout
            // node. After that, it restarts from K.e of each layoutNode.q().
            var node: k_2? = modifierNode.p_2
            var layoutNode: androidx.compose.ui.node.a_2? = D_2.y(focusTarget)
            var found: k_2? = null

            outer@ while (layoutNode != null) {
                // A layout node is searched only when its head node's n field has bit 0x400 set;
                // otherwise the walk goes straight to the next layout node.
                if (((layoutNode.K.f as k_2).n and 0x400) != 0) {
                    while (node != null) {
                        if ((node.k and 0x400) != 0) {
                            var current: k_2? = node
                            var stack: g_2<k_2>? = null
                            while (current != null) {
                                // The first n_2 met ends the search. Unlike
                                // findMergingSemanticsNode, there is no extra condition on the
                                // node found.
                                if (current is n_2) {
                                    found = current
                                    break@outer
                                }
                                if ((current.k and 0x400) != 0 && current is q0.j) {
                                    // Search for a leaf delegate node
                                    var delegate: k_2? = current.C
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.k and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                val vector = stack ?: g_2(arrayOfNulls<k_2>(16)).also { stack = it }
                                                if (current != null) {
                                                    vector.b(current)
                                                    current = null
                                                }
                                                vector.b(delegate)
                                            }
                                        }
                                        delegate = delegate.q
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = D_2.f(stack)
                            }
                        }
                        // The walk moves along p_2 within the same layout node before going up to
                        // the next one.
                        node = node.p_2
                    }
                }
                layoutNode = layoutNode.q()
                node = layoutNode?.K?.e as q0.i0_2?
            }

            // When an n_2 ancestor exists and l0(localKey) gives equal values for it and for the
            // focus target, null is returned and block never runs.
            val ancestorTarget = found as n_2?
            if (ancestorTarget != null) {
                val localKey = o0.f_2.a
                if ((ancestorTarget.l0(localKey) as A.m_2?) == (focusTarget.l0(localKey) as A.m_2?)) {
                    return null
                }
            }

            var result: Any? = null
            // When there is no value for o0.f_2.a, block is never called and the method returns
            // null.
            val beyondBoundsScope = focusTarget.l0(o0.f_2.a) as A.m_2?
            if (beyondBoundsScope != null) {
                // Maps direction to the value later passed to m and l. Directions 5, 6, 3 and 4
                // pass through unchanged, while 1 and 2 swap. Any other direction throws
                // IllegalStateException through error().
                val beyondBoundsLayoutDirection =
                    when {
                        Z.b_2.a(direction, 5) -> 5
                        Z.b_2.a(direction, 6) -> 6
                        Z.b_2.a(direction, 3) -> 3
                        Z.b_2.a(direction, 4) -> 4
                        Z.b_2.a(direction, 1) -> 2
                        Z.b_2.a(direction, 2) -> 1
                        else -> error("Unsupported direction for beyond bounds layout")
                    }
                val layoutInfo = beyondBoundsScope.b
                // A j count above 0 and a non-empty g are both needed. Otherwise block runs
                // exactly once with A.m_2.g, and that result is returned.
                if ((layoutInfo.a.d.value as z.p).j > 0) {
                    val lazyState = layoutInfo.a
                    if ((lazyState.d.value as z.p).g.isNotEmpty()) {
                        val hasMoreContent = beyondBoundsScope.m(beyondBoundsLayoutDirection)
                        val beyondBoundsInfo = layoutInfo.b
                        // Example: with hasMoreContent, j = 20, a last entry whose a is 10 and
                        // beyondBoundsInfo = 2, the start is min(19, 12) = 12. Without
                        // hasMoreContent, a J.b0_2.j() of 5 gives max(0, 3) = 3.
                        val startIndex =
                            if (hasMoreContent) {
                                min(
                                    (lazyState.d.value as z.p).j - 1,
                                    ((lazyState.d.value as z.p).g.last() as z.q_2).a + beyondBoundsInfo,
                                )
                            } else {
                                max(0, (lazyState.c.b as J.b0_2).j() - beyondBoundsInfo)
                            }

                        // The ObjectRef is passed into each A.l_2, so code holding it sees the
                        // interval the loop has reached, not a copy.
                        val currentInterval = Ref.ObjectRef<A.i>()
                        val intervals = beyondBoundsScope.c
                        val startInterval = A.i(startIndex, startIndex)
                        val visibleIntervals = intervals.a
                        // The start interval covers a single index, (12, 12) in the example above.
                        visibleIntervals.b(startInterval)
                        currentInterval.element = startInterval

                        // The loop repeats until block returns a non-null value or l reports false
                        // for the current interval and direction.
                        while (result == null &&
                            beyondBoundsScope.l(currentInterval.element, beyondBoundsLayoutDirection)
                        ) {
                            val interval = currentInterval.element
                            var first = interval.a
                            var last = interval.b
                            // Each pass grows the interval by one index at one end, and m is asked
                            // again each time. For example, (12, 12) becomes (12, 13) when m is
                            // true, or (11, 12) when it is false.
                            if (beyondBoundsScope.m(beyondBoundsLayoutDirection)) {
                                last++
                            } else {
                                first--
                            }
                            val nextInterval = A.i(first, last)
                            visibleIntervals.b(nextInterval)
                            visibleIntervals.l(currentInterval.element)
                            currentInterval.element = nextInterval
                            lazyState.m?.j()
                            result = block(A.l_2(beyondBoundsScope, currentInterval, beyondBoundsLayoutDirection))
                        }
                        // After the loop, the last interval is passed to l and m?.j() runs again,
                        // whether or not block produced a result.
                        visibleIntervals.l(currentInterval.element)
                        lazyState.m?.j()
                        return result
                    }
                }
                result = block(A.m_2.g)
            }

            return result
        }

        /**
         * Set button as "clickable" for screen readers
         */
        @JvmStatic
        fun CheckableImageButton.setupClickability(onLongClickListener: View.OnLongClickListener?) {
            // Example: no click listener but a long-click listener makes the button focusable and
            // long-clickable. It is then neither clickable nor pressable, but still important for
            // accessibility.
            val onClick = hasOnClickListeners()
            val onLongClick = onLongClickListener != null
            val clickable = onClick || onLongClick
            isFocusable = clickable
            isClickable = onClick
            setPressable(onClick)
            isLongClickable = onLongClick
            // Only a button with neither a click nor a long-click listener is marked as not
            // important for accessibility.
            importantForAccessibility =
                if (clickable) {
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                } else {
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }
        }

        @JvmStatic
        fun durationOfDouble(value: Double, unit: N5.c_2): Long {
            val valueInNanos = b5.d_2.O(value, unit, N5.c_2.NANOSECONDS)
            // NaN is rejected here with IllegalArgumentException; roundToLong would otherwise
            // throw for it on the next line.
            require(!valueInNanos.isNaN()) { "Duration value cannot be NaN." }
            val valueInNanosLong = valueInNanos.roundToLong()
            // The lower bound is inclusive and the upper one exclusive. For example, 1_500_000_000
            // rounded nanoseconds fits and becomes raw 3_000_000_000 with low bit 0. Out-of-range
            // input is converted again to MILLISECONDS, rounded and passed to durationOfMillis,
            // which drops any part below a millisecond.
            return if (-4611686018426999999L <= valueInNanosLong && valueInNanosLong < 4611686018427000000L) {
                shiftLeftOnce(valueInNanosLong)
            } else {
                durationOfMillis(b5.d_2.O(value, unit, N5.c_2.MILLISECONDS).roundToLong())
            }
        }

        @JvmStatic
        fun durationOfLong(value: Long, unit: N5.c_2): Long {
            // maxNanosInUnit is the nanosecond limit expressed in the caller's unit through
            // b5.d_2.P. Values within plus or minus this limit are stored as nanoseconds with low
            // bit 0.
            val maxNanosInUnit = b5.d_2.P(4611686018426999999L, N5.c_2.NANOSECONDS, unit)
            if (-maxNanosInUnit <= value && value <= maxNanosInUnit) {
                return shiftLeftOnce(b5.d_2.P(value, unit, N5.c_2.NANOSECONDS))
            }
            // Larger values are stored as milliseconds and clamped to plus or minus
            // 4611686018427387903, so the shift and +1 in toRawOdd cannot overflow. The upper
            // bound becomes exactly Long.MAX_VALUE.
            val millisUnit = N5.c_2.MILLISECONDS
            return toRawOdd(
                millisUnit.d.convert(value, unit.d).coerceIn(-4611686018427387903L, 4611686018427387903L),
            )
        }

        /**
         * value goes into the upper 32 bits and the lower 32 are always zero. For example, 1 gives
         * 4294967296 and -1 gives -4294967296.
         */
        @JvmStatic
        fun packIntToLong(value: Int): Long = (value.toLong() shl 32) or (0L and 0xFFFFFFFFL)

        @JvmStatic
        fun equalsNullSafe(
            first: Any?,
            second: Any?,
        ): Boolean {
            // null equals only null. For a non-null first, the identity check runs before
            // first.equals(second) and skips it when the two are the same object.
            if (first == null) {
                return second == null
            } else {
                return first === second || first == second
            }
        }

        /**
         * first's raw bits go in the upper half and second's in the lower half. For example, 1f
         * and -0f give 0x3F80000080000000. The mask stops the sign extension of -0f's bits
         * 0x80000000 from filling the upper half.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long =
            (second.toRawBits().toLong() and 0xFFFFFFFFL) or (first.toRawBits().toLong() shl 32)

        /**
         * maxLines comes after the defaulted spanStyles and has no default of its own. A caller
         * that leaves out spanStyles must therefore pass maxLines by name.
         */
        @JvmStatic
        fun createParagraph(
            text: String,
            style: TextStyle,
            constraints: Long,
            density: K0.b_2,
            fontFamilyResolver: D0.o_2,
            spanStyles: List<Any?> = emptyList(),
            maxLines: Int,
        ): y0.a_2 =
            y0.a_2(
                G0.d_2(text, style, spanStyles, emptyList<Any?>(), fontFamilyResolver, density),
                maxLines,
                false,
                constraints,
            )

        /**
         * Uses the same node walk as findMergingSemanticsNode, except that the first h0_2 found is
         * taken without any e0() check.
         */
        @JvmStatic
        fun createSemanticsNode(
            layoutNode: androidx.compose.ui.node.a_2,
            mergingEnabled: Boolean,
        ): w0.l_2 {
            val head = layoutNode.K.f as k_2
            var found: k_2? = null
            if ((head.n and 8) != 0) {
                var node: k_2? = head
                outer@ while (node != null) {
                    if ((node.k and 8) != 0) {
                        var current: k_2? = node
                        var stack: g_2<k_2>? = null
                        while (current != null) {
                            if (current is h0_2) {
                                found = current
                                break@outer
                            }
                            if ((current.k and 8) != 0 && current is q0.j) {
                                // Search for a leaf delegate node
                                var delegate: k_2? = current.C
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.k and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            val vector = stack ?: g_2(arrayOfNulls<k_2>(16)).also { stack = it }
                                            if (current != null) {
                                                vector.b(current)
                                                current = null
                                            }
                                            vector.b(delegate)
                                        }
                                    }
                                    delegate = delegate.q
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = D_2.f(stack)
                        }
                    }
                    if ((node.n and 8) == 0) {
                        break
                    }
                    node = node.q
                }
            }
            // found!! throws NullPointerException when no h0_2 was found. That includes the case
            // where the head's n lacks bit 8 and the walk never ran.
            val outerSemanticsNode = ((found!! as h0_2) as k_2).d
            // layoutNode.n() must also return non-null, or the !! here throws
            // NullPointerException.
            val unmergedConfig = layoutNode.n()!!
            return w0.l_2(outerSemanticsNode, mergingEnabled, layoutNode, unmergedConfig)
        }

        /**
         * Whether [position] lies within the bounds of this node in root coordinates.
         */
        @JvmStatic
        fun X.d_2.containsPosition(position: Long): Boolean {
            // contains stays false unless both attachment checks pass: (this as k_2).d.A and
            // coordinator.F0().A.
            var contains = false
            if ((this as k_2).d.A) {
                val coordinator = D_2.y(this).K.c as q0.q_2
                if (coordinator.F0().A) {
                    // The code reads size as the width in its upper 32 bits and the height in its
                    // lower 32.
                    val size = coordinator.k
                    val positionInRoot = o0.V_2.k(coordinator)
                    val left = a0.c_2.d(positionInRoot)
                    val top = a0.c_2.e(positionInRoot)
                    val bottom = (size and 0xFFFFFFFFL).toInt() + top
                    val x = a0.c_2.d(position)
                    // Edges count as inside on all four sides. Example: a root position of (10,
                    // 20) and a size of 100 by 50 accept x from 10 to 110 and y from 20 to 70, so
                    // (110, 70) is inside.
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = a0.c_2.e(position)
                        if (top <= y && y <= bottom) {
                            contains = true
                        }
                    }
                }
            }
            return contains
        }

        /**
         * Parses a string formatted as an ISO 8601 duration and returns the raw duration value.
         * The string should start with 'P', and may be prefixed with a sign (+/-).
         */
        @JvmStatic
        fun parseIsoDuration(value: String): Long {
            val length = value.length
            // An empty string throws IllegalArgumentException before any character is read.
            if (length == 0) throw IllegalArgumentException("The string is empty")

            var index = 0
            var result = 0L
            val firstChar = value[0]
            // A leading sign is skipped, and only '-' makes the result negative. The negation is
            // applied once, at the end, to the whole sum.
            if (firstChar == '+' || firstChar == '-') index = 1
            val isNegative = index > 0 && value.startsWith('-')

            // A lone sign throws "No components". After it the next character must be 'P', and a
            // bare "P" or "-P" throws as well.
            if (length <= index) throw IllegalArgumentException("No components")
            if (value[index] != 'P') throw IllegalArgumentException()
            index++
            if (index == length) throw IllegalArgumentException()

            var prevUnit: N5.c_2? = null
            var isTimeComponent = false

            while (index < length) {
                if (value[index] == 'T') {
                    // The ++index past 'T' happens inside the condition, so a trailing 'T', as in
                    // "P1DT", throws, and so does a second 'T'.
                    if (isTimeComponent || ++index == length) throw IllegalArgumentException()
                    isTimeComponent = true
                    continue
                }

                var nextIndex = index
                // The number runs over digits, '+', '-' and '.', and stops at the first other
                // character, which is then taken as the unit. In "PT12.5S" the component is "12.5"
                // and the unit is 'S'.
                while (nextIndex < value.length) {
                    val char = value[nextIndex]
                    if (char !in '0'..'9' && char !in "+-.") {
                        break
                    }
                    nextIndex++
                }
                val component = value.substring(index, nextIndex)
                // An empty component throws, as in "PTS", or "PDT" where 'D' follows 'P' directly.
                if (component.isEmpty()) throw IllegalArgumentException()

                val unitIndex = index + component.length
                // A number at the very end of the string, as in "PT5", has no unit character after
                // it and throws.
                if (unitIndex < 0 || unitIndex >= value.length) {
                    throw IllegalArgumentException("Missing unit for value $component")
                }
                val unitChar = value[unitIndex]
                index = unitIndex + 1

                val unit =
                    if (!isTimeComponent) {
                        // Before 'T' only days are accepted, so "P1Y" or "P1W" throws. After 'T'
                        // only H, M and S are accepted.
                        if (unitChar != 'D') {
                            throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                        }
                        N5.c_2.DAYS
                    } else {
                        when (unitChar) {
                            'H' -> N5.c_2.HOURS
                            'M' -> N5.c_2.MINUTES
                            'S' -> N5.c_2.SECONDS
                            else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                        }
                    }

                // Each unit must compare lower than the one before it, so a repeated unit, as in
                // "PT1M2M", throws.
                if (prevUnit != null && prevUnit <= unit) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }

                val dotIndex = component.indexOf('.')
                // Only seconds may have a fraction, and only with a digit before the dot. For
                // "PT1.5S", the whole part "1" goes through durationOfLong and ".5" through
                // durationOfDouble, and both are summed with N5.a_2.f.
                if (unit == N5.c_2.SECONDS && dotIndex > 0) {
                    val wholePart = component.substring(0, dotIndex)
                    val withWholePart = N5.a_2.f(result, durationOfLong(parseLongSafely(wholePart), unit))
                    val fractionPart = component.substring(dotIndex)
                    result = N5.a_2.f(withWholePart, durationOfDouble(fractionPart.toDouble(), unit))
                } else {
                    // Every other component must be a whole number for parseLongSafely. "PT1.5M"
                    // and "PT.5S" both end here in NumberFormatException.
                    result = N5.a_2.f(result, durationOfLong(parseLongSafely(component), unit))
                }
                prevUnit = unit
            }
            if (isNegative) {
                // Negates the value part and keeps the unit bit. A nanosecond raw 3_000_000_000
                // becomes -3_000_000_000, and a millisecond raw 7 (3 ms) becomes -5, which is
                // toRawOdd(-3).
                result = (-(result shr 1) shl 1) + (result.toInt() and 1)
            }
            return result
        }

        @JvmStatic
        fun TextInputLayout.applyIconTint(endIconView: CheckableImageButton, endIconTintList: ColorStateList?, endTintMode: PorterDuff.Mode?) {
            var drawable: Drawable? = endIconView.drawable
            // With no drawable nothing is tinted, and the identity check at the end finds both
            // sides null, so nothing is set.
            if (drawable != null) {
                drawable = drawable.mutate()
                // A stateful list is resolved against the layout's states followed by the icon's,
                // as in tintEndIcon. A non-stateful or null list is passed to k1.a_2.h unchanged.
                if (endIconTintList != null && endIconTintList.isStateful) {
                    val layoutStates = this.getDrawableState()
                    val iconStates = endIconView.getDrawableState()

                    val updatedStates =
                        Arrays.copyOf(layoutStates, layoutStates.size + iconStates.size)
                    System.arraycopy(
                        iconStates,
                        0,
                        updatedStates,
                        layoutStates.size,
                        iconStates.size,
                    )
                    val endIconTintColor = endIconTintList.getColorForState(updatedStates, endIconTintList.defaultColor)
                    k1.a_2.h(
                        drawable,
                        ColorStateList.valueOf(endIconTintColor),
                    )
                } else {
                    k1.a_2.h(drawable, endIconTintList)
                }

                // The tint mode is applied only when one is given; a null endTintMode leaves that
                // step out.
                if (endTintMode != null) {
                    k1.a_2.i(drawable, endTintMode)
                }
            }

            // setImageDrawable runs only when mutate() returned a different instance from the one
            // the view holds.
            if (endIconView.drawable !== drawable) {
                endIconView.setImageDrawable(drawable)
            }
        }

        @JvmStatic
        fun URI.appendPathSegments(pathSegments: String): URI {
            val urlString = this.toString()
            var url: okhttp3.HttpUrl? = null
            try {
                val parser = okhttp3.HttpUrl.Builder()
                parser.parse(null, urlString)
                url = parser.build()
            } catch (e: IllegalArgumentException) {
            }
            // A string that HttpUrl.Builder.parse rejects leaves url null, so the failure surfaces
            // here as a NullPointerException rather than an IllegalArgumentException.
            val builder = url!!.newBuilder()

            var start = 0
            // The do-while runs at least once, so even an empty pathSegments passes one (empty)
            // range to push.
            do {
                val segmentEnd: Int = w7.b_2.g(pathSegments, start, pathSegments.length, "/\\")
                // Every range except the last ends before the end of the string and is pushed with
                // a trailing slash; the final range is pushed without one.
                val addTrailingSlash = segmentEnd < pathSegments.length
                builder.push(pathSegments, start, segmentEnd, addTrailingSlash, false)
                // start moves one past the delimiter, and the loop ends once start passes the
                // string length.
                start = segmentEnd + 1
            } while (start <= pathSegments.length)

            val urlWithEmpties = builder.build()
            val finalUrlBuilder = urlWithEmpties.newBuilder()
            val segments = urlWithEmpties.pathSegments
            // Walks backwards so that removeAt(i) never shifts an index not yet visited. This
            // keeps the segments from urlWithEmpties aligned with
            // finalUrlBuilder.encodedPathSegments.
            var i = segments.size - 1

            while (i >= 0) {
                // Empty segments are dropped from the encoded list, so ["a", "", "b"] becomes
                // ["a", "b"]. If a removal leaves the list empty, a single "" is put back, so the
                // list never ends up empty.
                if ((segments[i] as String).isEmpty()) {
                    val encodedSegments = finalUrlBuilder.encodedPathSegments
                    encodedSegments.removeAt(i)
                    if (encodedSegments.isEmpty()) {
                        encodedSegments.add("")
                    }
                }
                --i
            }
            return finalUrlBuilder.build().toUri()
        }

        @JvmStatic
        fun toScaleType(type: Int): ImageView.ScaleType {
            // 4 has no case of its own and, like any value outside the listed ones, maps to
            // CENTER.
            return when (type) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        fun checkToIndex(
            toIndex: Int,
            size: Int,
        ) {
            // A toIndex equal to size passes; only a larger value throws.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Example: 3 becomes 7, whose low bit 1 marks milliseconds.
         */
        @JvmStatic
        fun toRawOdd(value: Long): Long = (value shl 1) + 1

        @JvmStatic
        fun durationOfMillis(value: Long): Long {
            // In range, milliseconds are stored as nanoseconds, so 1500 ms becomes 1_500_000_000
            // ns and raw 3_000_000_000. The bound keeps value * 1000000 inside the nanosecond
            // range: 4611686018426 ms is 4611686018426000000 ns.
            return if (-4611686018426L <= value && value < 4611686018427L) {
                shiftLeftOnce(value * 1000000)
            } else {
                // Outside that range the milliseconds are kept as they are, clamped as in
                // durationOfLong, and marked with low bit 1.
                toRawOdd(value.coerceIn(-4611686018427387903L, 4611686018427387903L))
            }
        }
    }
}
