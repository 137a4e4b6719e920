package o0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.jvm.functions.Function3;

/**
 * o0.V_2 = LayoutKt: j = modifierMaterializerOf (Kotlin-internal; Java reaches it), typed as a
 * plain Function3 so that Kotlin never sees the internal ComposeUiNode type.
 */
public final class V_2 {
    private V_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function3<Object, Object, Object, Object> j(Modifier modifier) {
        return (Function3) LayoutKt.modifierMaterializerOf(modifier);
    }
}
