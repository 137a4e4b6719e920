/*
 * Hands code that drives a Composer by hand the measure policy a Row uses for a given horizontal
 * arrangement and vertical alignment.
 */
package y;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** RowKt.rowMeasurePolicy (@PublishedApi internal, composable; changed 0), called with its composer. */
public final class RowPolicy {
    private RowPolicy() {}

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontal, Alignment.Vertical vertical, Composer composer) {
        // Changed 0 claims nothing about either argument, so the callee checks them itself.
        return RowKt.rowMeasurePolicy(horizontal, vertical, composer, 0);
    }
}
