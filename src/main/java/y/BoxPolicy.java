package y;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * BoxKt.rememberBoxMeasurePolicy (@PublishedApi internal, composable), called with its composer;
 * R8 dropped its changed argument, so 0 is passed.
 */
public final class BoxPolicy {
    private BoxPolicy() {}

    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }
}
