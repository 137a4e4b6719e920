/*
 * Implements one two-argument function whose branch is fixed at construction by variant, with f
 * holding the data that branch casts and flag adjusting it. Variant 0 treats the arguments as a
 * composer and a changed mask, picks an alpha from flag and composes the content lambda under the
 * value H.g_2.a.a builds from that alpha. The other variants treat the arguments as a CharSequence
 * and a start index, and return an r5.h_2 of match index and match length, or null when nothing
 * matches.
 */
package app.text2

import androidx.compose.ui.graphics.Color
import J.l0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.RowScopeInstance

/**
 * Two-argument lambda shared by several call sites, selected by [variant]:
 * 0 composes the content lambda held in [f], 1 searches for any of the chars
 * held in [f], any other value searches for any of the strings held in [f].
 */
class TextSearchLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val variant: Int
    val f: Any?
    val flag: Boolean

    /**
     * Which branch of invoke runs depends on variant, and f must have the type that branch casts
     * to: Function3 for 0, CharArray for 1, a List of String for any other value.
     */
    constructor(
        variant: Int,
        f: Any?,
        flag: Boolean,
    ) : super(2) {
        this.variant = variant
        this.f = f
        this.flag = flag
    }

    /**
     * Shortcut for variant 0: f is the content Function3 that the composing branch wraps and
     * invokes.
     */
    constructor(
        flag: Boolean,
        f: Function3<Any?, Any?, Any?, Any?>,
    ) : super(2) {
        variant = 0
        this.flag = flag
        this.f = f
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Returns r5.w_2.a after composing, and an r5.h_2 or null from either search branch.
        when (this.variant) {
            0 -> {
                val composer = p1 as Composer
                // Skips when nothing changed and the composer allows skipping
                if (((p2 as Number).toInt() and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alpha: Float
                    if (flag) {
                        // Each composer.startReplaceableGroup call opens a group that a later
                        // composer.endReplaceableGroup() closes. The three calls in the else branch
                        // need three closing calls, so add or remove them in pairs.
                        composer.startReplaceableGroup(-1945695304)
                        // With flag set, the alpha comes from H.j.j reading the composer.
                        alpha = H.j.j(composer)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-1945695281)
                        composer.startReplaceableGroup(621183615)
                        composer.startReplaceableGroup(-1528360391)
                        val color = (composer.consume(H.h_2.a) as Color).a
                        if ((composer.consume(H.f_2.a) as H.d_2).c()) {
                            b0.y_2.r(color)
                        } else {
                            b0.y_2.r(color)
                        }
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        // With flag clear, the alpha is the fixed 0.38, whatever the colors read
                        // above hold.
                        alpha = 0.38f
                    }
                    val provided: l0_2 = H.g_2.a.a(alpha)
                    val scope = RowScopeInstance
                    val content = this.f as Function3<Any?, Any?, Any?, Any?>
                    // The content is given RowScopeInstance through A.p, and the key -1705995688
                    // identifies this composable lambda within the composer, so it has to stay
                    // constant.
                    J.q_2.a(provided, composableLambda(composer, -1705995688, true, A.p(content, 5, scope)), composer, 48)
                }
                return r5.w_2.a
            }
            1 -> {
                val sequence = p1 as CharSequence
                val startIndex = (p2 as Number).toInt()
                // M5.f_2.F0 gives the hit position for the chars in f from startIndex on, with
                // flag passed through, and a negative value when there is none.
                val index = M5.f_2.F0(sequence, this.f as CharArray, startIndex, this.flag)
                val match: r5.h_2?
                if (index < 0) {
                    match = null
                } else {
                    // A char hit always spans one character, so a hit at index 4 yields r5.h_2(4,
                    // 1).
                    match = r5.h_2(index, 1)
                }
                return match
            }
            else -> {
                val sequence = p1 as CharSequence
                var startIndex = (p2 as Number).toInt()
                var result: r5.h_2? = null
                val strings = this.f as List<*>
                val ignoreCase = this.flag
                // Finds the first position at which one of the strings occurs, paired with that string
                val found: r5.h_2? =
                    run search@{
                        // Exactly one string with case-sensitive matching goes straight to
                        // M5.f_2.E0, where a negative result means a miss; a hit index is paired
                        // with the string itself.
                        if (!ignoreCase && strings.size == 1) {
                            val size = strings.size
                            if (size == 0) {
                                throw NoSuchElementException("List is empty.")
                            }
                            if (size != 1) {
                                throw IllegalArgumentException("List has more than one element.")
                            }
                            val single = strings[0] as String
                            val index = M5.f_2.E0(sequence, single, startIndex, false, 4)
                            if (index >= 0) {
                                r5.h_2(index, single)
                            } else {
                                null
                            }
                        } else {
                            J5.d_2.n
                            // A negative start is clamped, so a start of -3 scans from index 0.
                            if (startIndex < 0) {
                                startIndex = 0
                            }
                            val length = sequence.length
                            // The k and e fields of this J5.d_2 over startIndex and length give
                            // the step and the last position the loop visits.
                            val indices: J5.b_2 = J5.d_2(startIndex, length, 1)
                            val isString = sequence is String
                            val step = indices.k
                            val last = indices.e
                            if (isString) {
                                // An empty range skips the scan, e.g. startIndex 9 with last 5 and
                                // a positive step, leaving found null.
                                if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                    while (true) {
                                        var matched: String? = null
                                        // Strings are tried in list order at each position, so
                                        // with the list ["a", "ab"] and both matching at index 2,
                                        // "a" wins.
                                        for (candidate in strings) {
                                            val string = candidate as String
                                            // For a String sequence the region check is M5.m_2.p0,
                                            // given the candidate's full length and ignoreCase.
                                            if (M5.m_2.p0(0, startIndex, string.length, string, sequence as String, ignoreCase)) {
                                                matched = string
                                                break
                                            }
                                        }
                                        if (matched != null) {
                                            return@search r5.h_2(startIndex, matched)
                                        }
                                        // The position equal to last is checked before the loop
                                        // stops, and then found falls back to null.
                                        if (startIndex == last) {
                                            break
                                        }
                                        startIndex += step
                                    }
                                }
                                null
                            } else {
                                if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                    while (true) {
                                        var matched: String? = null
                                        for (candidate in strings) {
                                            val string = candidate as String
                                            // Other CharSequences use M5.f_2.M0 for the same
                                            // region check, so both paths return the earliest
                                            // position at which any string matches.
                                            if (M5.f_2.M0(string, 0, sequence, startIndex, string.length, ignoreCase)) {
                                                matched = string
                                                break
                                            }
                                        }
                                        if (matched != null) {
                                            return@search r5.h_2(startIndex, matched)
                                        }
                                        if (startIndex == last) {
                                            break
                                        }
                                        startIndex += step
                                    }
                                }
                                null
                            }
                        }
                    }
                if (found != null) {
                    // The index-and-string pair becomes index and length, e.g. "ab" found at 3
                    // gives r5.h_2(3, 2).
                    val matchLength = (found.e as String).length
                    val index = found.d
                    result = r5.h_2(index, matchLength)
                }
                // Null means none of the strings occurs at or after the start.
                return result
            }
        }
    }
}
