// Bridge: compose-runtime calls Kotlin can't make directly (package J).
package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

/** ComposablesKt / Updater / SnapshotStateKt calls the inline Layout expansion and collectAsState need. */
object ComposeRuntime {
    /** invalidApplier() */
    @JvmStatic fun invalidApplier() = bridge.RuntimeInternals.invalidApplier()

    /** Updater.set(value, setter), as the library's set-impl does it. */
    @JvmStatic fun updaterSet(setter: Function2<Any?, Any?, Unit>, composer: Composer, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    /** StateFlow.collectAsState() */
    @JvmStatic fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> =
        bridge.RuntimeInternals.collectAsState(flow, composer)
}
