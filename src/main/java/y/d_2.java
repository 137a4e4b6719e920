package y;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** y.d_2 = SpacerKt: a = Spacer(modifier), R8-outlined with its arguments reordered. */
public final class d_2 {
    private d_2() {}

    public static void a(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
