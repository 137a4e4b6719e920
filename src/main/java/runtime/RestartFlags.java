// Java access to the runtime's updateChangedFlags (Kotlin-internal), for restart lambdas.
package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RestartFlags {
    private RestartFlags() {}

    /** updateChangedFlags(flags): the changed flags a restarted call passes on. */
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
