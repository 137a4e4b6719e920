package y;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/** y.t_2 = ColumnScopeInstance (Kotlin-internal; Java reaches it): a = the instance. */
public final class t_2 {
    private t_2() {}

    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;
}
