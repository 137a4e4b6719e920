// Bridge: layout.ColumnContent.INSTANCE = ColumnScopeInstance (Kotlin-internal object), the Column content receiver.
package layout;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class ColumnContent {
    private ColumnContent() {}

    public static final ColumnScope INSTANCE = ColumnScopeInstance.INSTANCE;
}
