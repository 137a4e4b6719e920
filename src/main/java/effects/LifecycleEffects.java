// Java access to lifecycle-runtime-compose's compiled LifecycleEventEffect (explicit composer, changed, defaults).
package effects;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleEffects {
    private LifecycleEffects() {}

    /** LifecycleEventEffect(event, lifecycleOwner, onEvent); bit 1 of defaults = LocalLifecycleOwner.current. */
    public static void lifecycleEventEffect(Lifecycle.Event event, LifecycleOwner owner, Function0<Unit> onEvent, Composer composer, int changed, int defaults) {
        LifecycleEffectKt.LifecycleEventEffect(event, owner, onEvent, composer, changed, defaults);
    }
}
