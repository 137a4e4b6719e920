/*
 * Hands code that drives a Composer by hand the measure policy a Column uses for a given vertical
 * arrangement and horizontal alignment.
 */
package y;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** ColumnKt.columnMeasurePolicy (@PublishedApi internal, composable; changed 0), called with its composer. */
public final class ColumnPolicy {
    private ColumnPolicy() {}

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical vertical, Alignment.Horizontal horizontal, Composer composer) {
        // Changed 0 claims nothing about the arguments, so the callee checks them itself.
        return ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, 0);
    }
}
