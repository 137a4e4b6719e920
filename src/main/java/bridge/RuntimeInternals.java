package bridge;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Java sees Kotlin-internal (@PublishedApi) top-level functions as plain public statics, and calls
 * compiled composables by their JVM signature: the no-suppression way to reach them from Kotlin.
 */
public final class RuntimeInternals {
    private RuntimeInternals() {}

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /** collectAsState(flow) with the default context: compiled form, changed 0, no defaults. */
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }
}
