package app.ui.message

// Wraps a click handler; every kind simply forwards to it.
class ClickCallbackLambda(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    /**
     * Every kind runs the same action, so kind never changes behaviour.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> action.invoke()
            1 -> action.invoke()
            2 -> action.invoke()
            3 -> action.invoke()
            else -> action.invoke()
        }
    }
}
