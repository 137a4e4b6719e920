// Bridge: the made-up runtime names of the app/settings compiled bodies -> the real Compose runtime.
package runtime

import androidx.compose.runtime.Applier

typealias UiComposer = androidx.compose.runtime.Composer
typealias NodeApplier = Applier<*>

/** SkippableUpdater(composer), boxed, as the Layout expansion's materializer receives it. */
fun UpdaterScope(composer: androidx.compose.runtime.Composer): Any = SkippableUpdater(composer)

/** Composer.Empty, the "nothing remembered" marker. */
object ComposerConstants {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

object RuntimeOps {
    @JvmStatic fun invalidApplier() = CompiledLibrary.invalidApplier()

    /** Updater.set(value, setter) */
    @JvmStatic fun setNodeValue(setter: Function2<Any?, Any?, Unit>, composer: androidx.compose.runtime.Composer, value: Any?) =
        Composables.set(setter, composer, value)
}
