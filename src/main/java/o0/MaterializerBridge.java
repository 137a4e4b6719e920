package o0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.jvm.functions.Function3;

/**
 * LayoutKt.modifierMaterializerOf (Kotlin-internal; Java reaches it), typed as a plain Function3
 * so that Kotlin never sees the internal ComposeUiNode type.
 */
public final class MaterializerBridge {
    private MaterializerBridge() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function3<Object, Object, Object, Object> modifierMaterializerOf(Modifier modifier) {
        return (Function3) LayoutKt.modifierMaterializerOf(modifier);
    }
}
