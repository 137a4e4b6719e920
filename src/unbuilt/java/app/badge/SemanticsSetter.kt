package app.badge

import base.UnitValue
import constraint.ConstraintSemantics
import constraint.DesignInfo
import functions.Func1
import kotlin.jvm.internal.Lambda
import semantics.SemanticsReceiver

class SemanticsSetter(val state: DesignInfo?, val kind: Int) :
    Lambda<Any>(1), Func1 {

    /**
     * Both branches do the same thing: store `state` under infoKey on the receiver, whatever the
     * kind.
     */
    override fun invoke(receiverArg: Any?): Any {
        val result = UnitValue.INSTANCE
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
