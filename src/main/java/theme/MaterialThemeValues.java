// Java access to MaterialTheme's compiled read-only getters (explicit composer).
package theme;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

public final class MaterialThemeValues {
    private MaterialThemeValues() {}

    /** MaterialTheme.typography */
    public static Typography typography(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, 6);
    }
}
