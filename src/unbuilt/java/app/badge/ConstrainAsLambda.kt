/*
 * Constraint block that links an element's top to its parent's top and its end to its parent's
 * end. It holds no state, so one shared INSTANCE serves every caller.
 */
package app.badge

import anchors.Linking
import constraint.ConstrainScope

class ConstrainAsLambda : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any {
        val scope = receiver as ConstrainScope
        val parent = scope.parent
        Linking.linkTo(
            scope.top, parent.top, 0.0f, 6
        )
        Linking.linkTo(
            scope.end, parent.end, 0.0f, 6
        )
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ConstrainAsLambda()
    }
}
