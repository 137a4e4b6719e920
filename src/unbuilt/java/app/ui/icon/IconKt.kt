package app.ui.icon

import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import J.m0_2
import androidx.compose.runtime.Composer
import T6.DesignColors
import androidx.compose.ui.Modifier
import a0.f_2

/**
 * Size modifier used when the painter has no usable intrinsic size.
 */
val DefaultIconModifier: Modifier = Modifier.size(24.dp)

/**
 * Bit 4 of defaults replaces modifier with Modifier, and bit 8 replaces tint with b0.unspecifiedColor.
 * The call ends by storing an IconLambda in the restart scope.
 */
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier,
    tint: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(1832711544)
    // The semantics modifier is chained onto Modifier before any size is chosen, so the size
    // fallback below does not affect it.
    var sizeModifier: Modifier = Modifier
    val actualModifier: Modifier
    if ((defaults and 4) != 0) {
        actualModifier = sizeModifier
    } else {
        actualModifier = modifier
    }
    var actualTint = tint
    if ((defaults and 8) != 0) {
        actualTint = b0.unspecifiedColor
    }
    var tintColor: Color? = Color(actualTint)
    val unspecified = b0.unspecifiedColor
    var semanticsModifier: Modifier? = null
    // An unspecified tint falls back to the color from the theme
    if (actualTint == unspecified) {
        tintColor = null
    }
    // Every composer.startReplaceableGroup call here is matched by composer.endReplaceableGroup().
    // Keep them paired.
    composer.startReplaceableGroup(49281400)
    val color: Long
    if (tintColor == null) {
        color = (composer.consume(Q6.DesignLocals.colors) as DesignColors).content.c.color()
    } else {
        color = tintColor.a
    }
    composer.endReplaceableGroup()
    val colorFilter = b0.i(color, 5, b0.j.a.a(color, 5))
    composer.startReplaceableGroup(49285659)
    if (contentDescription != null) {
        composer.startReplaceableGroup(1773921427)
        // The lambda is rebuilt when bits 0x30 of changed equal 32. It is also rebuilt when the
        // 0x70 bits do not settle the question and composer.changed reports a change, or when
        // nothing is stored yet (Composer.Empty).
        val invalid =
            ((changed and 0x70) xor 0x30) > 32 && composer.changed(contentDescription) || (changed and 0x30) == 32
        var remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            remembered = SemanticsLambda(contentDescription, 0)
            composer.updateRememberedValue(remembered)
        }
        val semantics = remembered as Function1<Any?, Any?>
        composer.endReplaceableGroup()
        semanticsModifier = w0.j.a(sizeModifier, false, semantics)
    }
    composer.endReplaceableGroup()
    val actualSemantics: Modifier = if (semanticsModifier == null) sizeModifier else semanticsModifier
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
            .d(actualModifier.then(sizeModifier), painter, null, o0.i.a, 0.0f, colorFilter, 22)
            .then(actualSemantics),
        composer,
        0,
    )
    val scope: m0_2? = composer.endRestartGroup()
    if (scope != null) {
        // The captured modifier and tint are the values after defaults are applied. Replaying them
        // with the same defaults bits gives the same result.
        scope.updateScope(IconLambda(painter, contentDescription, actualModifier, actualTint, changed, defaults))
    }
}
