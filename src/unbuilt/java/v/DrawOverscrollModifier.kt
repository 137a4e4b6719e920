/*
 * Draws four EdgeEffect pairs on an Android Canvas taken from the draw scope. In each pair, the
 * mirror is drawn and finished first when H2.a_2.E gives it a nonzero value. Then, if the effect
 * is unfinished, the effect is drawn and its H2.a_2.E value is handed to the mirror through
 * H2.a_2.K.
 */
package v

import android.graphics.Canvas
import android.widget.EdgeEffect

data class DrawOverscrollModifier(
    val overscrollEffect: h_2,
) : r0.G_2(), Y.e_2 {

    override fun c(scope: app.layout.C_2) {
        scope.b()

        val effect: h_2 = overscrollEffect

        // When this check holds, nothing is drawn and no invalidation is requested.
        if (a0.f_2.e(effect.p_2)) return

        val drawCanvas: b0.m_2 = scope.d.e.p()
        effect.l = effect.m.j()
        val canvas: Canvas = b0.c_2.a(drawCanvas)

        // Collects only the draw results of unfinished effects, because every mirror draw result
        // is ignored; if any result is true, effect.i() runs at the end.
        var invalidationNeeded = false

        // Each mirror takes over the distance of its effect once that effect was drawn
        val firstMirror: EdgeEffect = effect.j
        if (H2.a_2.E(firstMirror) != 0f) {
            effect.h(scope, firstMirror, canvas)
            firstMirror.finish()
        }

        val firstEffect: EdgeEffect = effect.e
        if (!firstEffect.isFinished) {
            // Plain assignment is enough here because the flag is still false at this point.
            invalidationNeeded = effect.g(scope, firstEffect, canvas)
            H2.a_2.K(firstMirror, H2.a_2.E(firstEffect))
        }

        val secondMirror: EdgeEffect = effect.h
        if (H2.a_2.E(secondMirror) != 0f) {
            effect.f(scope, secondMirror, canvas)
            secondMirror.finish()
        }

        val secondEffect: EdgeEffect = effect.c
        val configuration: n0_2 = effect.a_3

        if (!secondEffect.isFinished) {
            // The second effect is drawn directly on a canvas shifted vertically by
            // scope.A(configuration.b.b), and restoreToCount undoes the shift so later pairs draw
            // unshifted.
            var restoreTo = canvas.save()
            canvas.translate(0f, scope.A(configuration.b.b))
            // The draw call comes first in the OR so it still runs when invalidationNeeded is
            // already true; the later pairs keep the same order.
            invalidationNeeded = secondEffect.draw(canvas) || invalidationNeeded
            canvas.restoreToCount(restoreTo)
            H2.a_2.K(secondMirror, H2.a_2.E(secondEffect))
        }

        val thirdMirror: EdgeEffect = effect.k
        if (H2.a_2.E(thirdMirror) != 0f) {
            effect.g(scope, thirdMirror, canvas)
            thirdMirror.finish()
        }

        val thirdEffect: EdgeEffect = effect.f
        if (!thirdEffect.isFinished) {
            invalidationNeeded = effect.h(scope, thirdEffect, canvas) || invalidationNeeded
            H2.a_2.K(thirdMirror, H2.a_2.E(thirdEffect))
        }

        val fourthMirror: EdgeEffect = effect.i

        if (H2.a_2.E(fourthMirror) != 0f) {
            val restoreTo = canvas.save()
            canvas.translate(0f, scope.A(configuration.b.b))
            fourthMirror.draw(canvas)
            canvas.restoreToCount(restoreTo)
            fourthMirror.finish()
        }

        val fourthEffect: EdgeEffect = effect.d
        if (!fourthEffect.isFinished) {
            invalidationNeeded = effect.f(scope, fourthEffect, canvas) || invalidationNeeded
            H2.a_2.K(fourthMirror, H2.a_2.E(fourthEffect))
        }

        if (invalidationNeeded) {
            effect.i()
        }
    }
}
