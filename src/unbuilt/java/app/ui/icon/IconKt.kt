package app.ui.icon

import J.k_2
import J.m0_2
import J.o_2
import T6.DesignColors
import V.i
import V.l_2
import a0.f_2

/**
 * Size modifier used when the painter has no usable intrinsic size.
 */
val DefaultIconModifier: l_2 = androidx.compose.foundation.layout.c_2.e(i.b, 24)

/**
 * Bit 4 of defaults replaces modifier with i.b, and bit 8 replaces tint with b0.o_2.m. The call
 * ends by storing an IconLambda in the restart scope.
 */
fun Icon(
    painter: e0.b_2,
    contentDescription: String?,
    modifier: l_2,
    tint: Long,
    composer: o_2,
    changed: Int,
    defaults: Int,
) {
    composer.V(1832711544)
    // The semantics modifier is chained onto i.b before any size is chosen, so the size fallback
    // below does not affect it.
    var sizeModifier: l_2 = i.b
    val actualModifier: l_2
    if ((defaults and 4) != 0) {
        actualModifier = sizeModifier
    } else {
        actualModifier = modifier
    }
    var actualTint = tint
    if ((defaults and 8) != 0) {
        actualTint = b0.o_2.m
    }
    var tintColor: b0.o_2? = b0.o_2(actualTint)
    val unspecified = b0.o_2.m
    var semanticsModifier: l_2? = null
    // An unspecified tint falls back to the color from the theme
    if (actualTint == unspecified) {
        tintColor = null
    }
    // Every composer.U call here is matched by composer.t(false). Keep them paired.
    composer.U(49281400)
    val color: Long
    if (tintColor == null) {
        color = (composer.m(Q6.DesignLocals.colors) as DesignColors).content.c.color()
    } else {
        color = tintColor.a
    }
    composer.t(false)
    val colorFilter = b0.i(color, 5, b0.j.a.a(color, 5))
    composer.U(49285659)
    if (contentDescription != null) {
        composer.U(1773921427)
        // The lambda is rebuilt when bits 0x30 of changed equal 32. It is also rebuilt when the
        // 0x70 bits do not settle the question and composer.g reports a change, or when nothing is
        // stored yet (k_2.a).
        val invalid =
            ((changed and 0x70) xor 0x30) > 32 && composer.g(contentDescription) || (changed and 0x30) == 32
        var remembered = composer.K()
        if (invalid || remembered === k_2.a) {
            remembered = SemanticsLambda(contentDescription, 0)
            composer.g0(remembered)
        }
        val semantics = remembered as E5.c_2
        composer.t(false)
        semanticsModifier = w0.j.a(sizeModifier, false, semantics)
    }
    composer.t(false)
    val actualSemantics: l_2 = if (semanticsModifier == null) sizeModifier else semanticsModifier
    // Painters without a finite intrinsic size get the default icon size
    if (painter.c() != f_2.c) {
        val intrinsicSize = painter.c()
        // Only painters with both dimensions infinite get the default size. A width of 24 with an
        // infinite height keeps the intrinsic size.
        if (f_2.d(intrinsicSize).isInfinite() && f_2.b(intrinsicSize).isInfinite()) {
            sizeModifier = DefaultIconModifier
        }
    } else {
        sizeModifier = DefaultIconModifier
    }
    // The chain order is the caller's modifier, then the size, then the painter drawn with
    // colorFilter, then semantics.
    y.o_2.a(
        androidx.compose.ui.draw.a_2
            .d(actualModifier.j(sizeModifier), painter, null, o0.i.a, 0.0f, colorFilter, 22)
            .j(actualSemantics),
        composer,
        0,
    )
    val scope: m0_2? = composer.v()
    if (scope != null) {
        // The captured modifier and tint are the values after defaults are applied. Replaying them
        // with the same defaults bits gives the same result.
        scope.d = IconLambda(painter, contentDescription, actualModifier, actualTint, changed, defaults)
    }
}
