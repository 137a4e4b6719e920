// Bridge: nodes.* (made-up names) -> ComposeUiNode's constructor and setters and the R8-outlined Layout steps.
package nodes

import androidx.compose.runtime.Composer
import node.ComposeGroups
import node.UiNodeCallbacks

object NodeSetters {
    @JvmField val CONSTRUCTOR: Function0<Any> = UiNodeCallbacks.nodeFactory
    @JvmField val SET_MEASURE_POLICY: Function2<Any?, Any?, Unit> = UiNodeCallbacks.setMeasurePolicy
    @JvmField val SET_LOCALS: Function2<Any?, Any?, Unit> = UiNodeCallbacks.setCompositionLocals
    @JvmField val SET_KEY_HASH: Function2<Any?, Any?, Unit> = UiNodeCallbacks.setCompositeKeyHash
}

object NodeHelpers {
    @JvmStatic fun applyKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) =
        ComposeGroups.updateCompositeKeyHash(keyHash, composer, value, setter)

    @JvmStatic fun invokeSkippable(changed: Int, materializer: Function3<Any?, Any?, Any?, Any?>, updater: Any, composer: Composer, key: Int) =
        ComposeGroups.startContent(changed, materializer, updater, composer, key)
}
