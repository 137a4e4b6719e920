/*
 * Writes the stored DesignInfo into a semantics receiver under ConstraintSemantics.infoKey. Both
 * kind values run identical code, so kind does not change the result, and a null state is passed
 * to setValue as it is.
 */
package app.badge

import constraint.ConstraintSemantics
import constraint.DesignInfo
import kotlin.jvm.internal.Lambda
import semantics.SemanticsReceiver

class SemanticsSetter(val state: DesignInfo?, val kind: Int) :
    Lambda<Any>(1), Function1<Any?, Any?> {

    override fun invoke(receiverArg: Any?): Any {
        val result = Unit
        when (kind) {
            0 -> {
                val receiver = receiverArg as SemanticsReceiver
                ConstraintSemantics.infoKey.setValue(receiver, state)
            }
            else -> {
                val receiver = receiverArg as SemanticsReceiver
                ConstraintSemantics.infoKey.setValue(receiver, state)
            }
        }
        return result
    }
}
