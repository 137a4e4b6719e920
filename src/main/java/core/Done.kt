// Bridge: core.Done.INSTANCE = kotlin.Unit.
package core

object Done {
    @JvmField val INSTANCE: Unit = Unit
}
