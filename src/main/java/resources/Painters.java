// Bridge: resources.Painters.load(id, composer) = the compiled painterResource(id).
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class Painters {
    /**
     * Holds only a static call and is never instantiated.
     */
    private Painters() {}

    public static Painter load(int id, Composer composer) {
        // The trailing 0 is the changed flags: the caller gives no information about whether id
        // changed.
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
