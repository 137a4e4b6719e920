package y;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** y.L_2 = RowScopeInstance (Kotlin-internal object): a = weight(weight, fill = true). */
public final class L_2 {
    private L_2() {}

    public static Modifier a(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
