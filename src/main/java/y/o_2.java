package y;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * y.o_2 = BoxKt. Java calls the compiled signatures directly: c = rememberBoxMeasurePolicy
 * (@PublishedApi internal, composable; R8 dropped its changed argument, so 0 is passed).
 */
public final class o_2 {
    private o_2() {}

    public static MeasurePolicy c(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }
}
