// Bridge: node.NodeSetters (made-up name) -> ComposeUiNode's constructor and setters (through UiNodeCallbacks).
package node

object NodeSetters {
    @JvmField val create: Function0<Any> = UiNodeCallbacks.nodeFactory
    @JvmField val setMeasurePolicy: Function2<Any?, Any?, Unit> = UiNodeCallbacks.setMeasurePolicy
    @JvmField val setLocals: Function2<Any?, Any?, Unit> = UiNodeCallbacks.setCompositionLocals
    @JvmField val setKeyHash: Function2<Any?, Any?, Unit> = UiNodeCallbacks.setCompositeKeyHash
}
