package y;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** y.K_2 = RowKt: a = rowMeasurePolicy (@PublishedApi internal, composable; changed 0). */
public final class K_2 {
    private K_2() {}

    public static MeasurePolicy a(Arrangement.Horizontal horizontal, Alignment.Vertical vertical, Composer composer) {
        return RowKt.rowMeasurePolicy(horizontal, vertical, composer, 0);
    }
}
