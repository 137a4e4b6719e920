package q0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion (Kotlin-internal): Constructor, SetResolvedCompositionLocals,
 * SetMeasurePolicy, SetCompositeKeyHash. Typed with Object so that Kotlin callers never see
 * the internal ComposeUiNode type.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeUiNodeCompanion {
    private ComposeUiNodeCompanion() {}

    public static final Function0<Object> Constructor = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> SetResolvedCompositionLocals = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> SetMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> SetCompositeKeyHash = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
}
