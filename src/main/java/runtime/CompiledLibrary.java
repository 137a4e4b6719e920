// Java access to compiled composables and @PublishedApi-internal statics of Compose and lifecycle.
package runtime;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compiled-form calls into the Compose and lifecycle libraries: Java calls their compiled
 * composables (explicit composer and changed flags) and their @PublishedApi-internal statics
 * directly, so no extra group is opened around them, which Kotlin cannot do.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CompiledLibrary {
    // Holds only static pass-through calls and is never instantiated.
    private CompiledLibrary() {}

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical vertical, Alignment.Horizontal horizontal, Composer composer, int changed) {
        // The caller's composer and changed flags reach the library unchanged, so the library's
        // own change checks see the caller's view of the arguments.
        return ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, changed);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontal, Alignment.Vertical vertical, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontal, vertical, composer, changed);
    }

    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        // propagateMinConstraints decides whether the Box passes its incoming minimum constraints
        // on to its children.
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }

    /** Box(modifier) without content. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        // With no content, the Box is a single empty node whose size comes from the modifier
        // alone.
        BoxKt.Box(modifier, composer, changed);
    }

    /** The Layout expansion's modifier materializer, as an erased Function3. */
    public static Function3<Object, Object, Object, Object> modifierMaterializerOf(Modifier modifier) {
        // The cast to a raw Function3 erases the internal node type, so Kotlin callers can hold
        // and invoke the result.
        return (Function3) LayoutKt.modifierMaterializerOf(modifier);
    }

    public static void launchedEffect(Object key, Function2 block, Composer composer, int changed) {
        // block is a raw Function2, the suspend lambda in compiled form taking the scope and a
        // continuation; the effect is cancelled and restarted whenever key changes.
        EffectsKt.LaunchedEffect(key, block, composer, changed);
    }

    public static <T> State<T> collectAsState(Flow<? extends T> flow, T initial, CoroutineContext context, Composer composer, int changed, int defaults) {
        // A plain Flow has no current value, so initial is the state's value until the first
        // emission; the defaults bitmask marks parameters the caller left at their default.
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults);
    }

    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, CoroutineContext context, Composer composer, int changed, int defaults) {
        // A StateFlow already has a current value, so no initial value is passed; that current
        // value is the state's starting value.
        return SnapshotStateKt.collectAsState(flow, context, composer, changed, defaults);
    }

    public static String stringResource(int id, Composer composer, int changed) {
        // Reads the string for id in the current configuration, with the caller's changed flags
        // passed through.
        return StringResources_androidKt.stringResource(id, composer, changed);
    }

    public static ViewModelStoreOwner currentViewModelStoreOwner(Composer composer, int changed) {
        // May return null when no ViewModelStoreOwner is provided in the composition, so callers
        // must handle that case.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, changed);
    }

    public static <VM extends ViewModel> VM viewModel(Class<VM> modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer, int changed, int defaults) {
        // Returns the ViewModel already held in the owner's store under key, or one the factory
        // creates; a null key uses the default key for modelClass.
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, changed, defaults);
    }
}
