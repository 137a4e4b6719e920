package N7;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** N7.g_2 = PainterResources_androidKt: M = painterResource(id), R8 dropped its changed argument. */
public final class g_2 {
    private g_2() {}

    public static Painter M(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
