// Bridge: node.UiNodeCallbacks (made-up name) -> ComposeUiNode.Companion constructor and setters.
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * node.UiNodeCallbacks = ComposeUiNode.Companion (Kotlin-internal), which Java reads freely. The
 * fields are typed with Object so that Kotlin callers never see the internal ComposeUiNode type.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UiNodeCallbacks {
    private UiNodeCallbacks() {}

    public static final Function0<Object> nodeFactory = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> setMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> setCompositionLocals = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> setCompositeKeyHash = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
}
