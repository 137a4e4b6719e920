package y;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** y.s_2 = ColumnKt: a = columnMeasurePolicy (@PublishedApi internal, composable; changed 0). */
public final class s_2 {
    private s_2() {}

    public static MeasurePolicy a(Arrangement.Vertical vertical, Alignment.Horizontal horizontal, Composer composer) {
        return ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, 0);
    }
}
