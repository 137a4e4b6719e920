/*
 * Stores the arguments of one composable call in six untyped slots, along with its changed and
 * defaults flags, so the call can be replayed with a new Composer. Each public constructor fixes a
 * kind from 0 to 3 and puts its arguments into the slots in its own order. invoke switches on that
 * kind and casts each slot back to a parameter type of the matching function. A constructor and
 * the invoke branch for the same kind must agree on slot order, or the casts fail at run time.
 */
package app.ui.message

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.layout.ScaffoldSlot
import app.topbar.TopBarPlacement
import topbar.TopBarProperties
import app.topbar.renderTopBar
import app.topbar.renderTopBarWithActions
import app.ui.icon.DecorativePainterItem
import app.ui.util.renderContentOverlay

// Restarts one of several composables on recomposition; [kind] selects which one.
class ComposableLambda private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val detail: Any?,
    private val option: Any?,
    private val target: Any?,
    private val decoration: Any?,
    private val action: Function<*>,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 0 puts subtext in subject and text in detail, so invoke passes them back as the first
     * and fourth arguments.
     */
    constructor(
        subtext: CharSequence,
        type: DienstType,
        modifier: Modifier,
        text: CharSequence,
        icon: DecorativePainterItem,
        onClick: () -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(0, subtext, text, type, modifier, icon, onClick, changed, defaults)

    /**
     * Kind 1 keeps its arguments in declaration order across the six slots.
     */
    constructor(
        firstContent: (Composer, Int) -> Unit,
        secondContent: (Composer, Int) -> Unit,
        slot: ScaffoldSlot,
        scaffoldContent: ScaffoldContent,
        layer: ScaffoldLayer,
        content: Function3<*, Composer, Int, Unit>,
        changed: Int,
        defaults: Int,
    ) : this(1, firstContent, secondContent, slot, scaffoldContent, layer, content, changed, defaults)

    /**
     * Kind 2 stores title in option and onClick in action, which swaps them against parameter
     * order; the kind 2 branch reads them from those same slots.
     */
    constructor(
        topBarProperties: TopBarProperties,
        centerPlacement: TopBarPlacement,
        modifier: Modifier,
        onClick: () -> Unit,
        title: (Composer, Int) -> Unit,
        actions: Function3<*, Composer, Int, Unit>,
        changed: Int,
        defaults: Int,
    ) : this(2, topBarProperties, centerPlacement, title, modifier, actions, onClick, changed, defaults)

    /**
     * Kind 3 puts startContent in option and modifier in target, so modifier is passed third and
     * startContent fourth.
     */
    constructor(
        topBarProperties: TopBarProperties,
        centerPlacement: TopBarPlacement,
        modifier: Modifier,
        startContent: (Composer, Int) -> Unit,
        centerContent: (Composer, Int) -> Unit,
        endContent: (Composer, Int) -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(3, topBarProperties, centerPlacement, startContent, modifier, centerContent, endContent, changed, defaults)

    /**
     * Each branch passes the flags stored at construction, with the lowest bit set, through
     * updateChangedFlags; the changedFlags argument is not read.
     */
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        // Only the four constructors set kind, because the primary constructor is private, so the
        // final branch serves kind 3.
        when (kind) {
            0 -> ListItemWithSubtext(
                subject as CharSequence,
                option as DienstType,
                target as Modifier,
                detail as CharSequence,
                decoration as DecorativePainterItem,
                action as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
            1 -> renderContentOverlay(
                subject as (Composer, Int) -> Unit,
                detail as (Composer, Int) -> Unit,
                option as ScaffoldSlot,
                target as ScaffoldContent,
                decoration as ScaffoldLayer,
                action as Function3<*, Composer, Int, Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
            2 -> renderTopBar(
                subject as TopBarProperties,
                detail as TopBarPlacement,
                target as Modifier,
                action as () -> Unit,
                option as (Composer, Int) -> Unit,
                decoration as Function3<*, Composer, Int, Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
            else -> renderTopBarWithActions(
                subject as TopBarProperties,
                detail as TopBarPlacement,
                target as Modifier,
                option as (Composer, Int) -> Unit,
                decoration as (Composer, Int) -> Unit,
                action as (Composer, Int) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
        }
    }
}
