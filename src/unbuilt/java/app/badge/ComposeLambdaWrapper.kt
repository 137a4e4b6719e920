/*
 * Stores the arguments of one composable call and replays that call when invoked with a composer.
 * A constructor fixes or receives the kind and fills properties, state and content. invoke then
 * casts those three fields to the types that kind's target expects and passes them on with the
 * composer, the stored flags and defaultBits. The fields are read-only, so each wrapper always
 * replays the same call.
 */
package app.badge

import com.launchdarkly.sdk.android.F_2
import config.ScreenConfig
import iconactions.IconActionComposables
import icons.IconConfig
import runtime.ComposeHelpers
import runtime.ComposeSession
import screens.ScreenProperties
import steplist.StepListComposables
import steps.StepHost
import steps.StepItem
import topbar.IconActionScope
import topbar.TopBarComposables
import topbar.TopBarProperties
import ui.ModifierChain

/**
 * The same re-invocation pattern as ComposeInvoker. The kind and constructor argument order must
 * agree with the casts in that kind's branch.
 */
class ComposeLambdaWrapper : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. The first constructor fixes it at 4, the other two take it
     * from the caller, and any value outside 0 to 4 falls to the step list branch.
     */
    val kind: Int
    val properties: Any?
    val state: Any?
    val content: Any?
    val changed: Int
    /**
     * Passed unchanged as the last argument to every target.
     */
    val defaultBits: Int

    /**
     * This constructor always produces kind 4, the top bar.
     */
    constructor(
        properties: TopBarProperties?,
        state: ModifierChain?,
        content: Function2<Any?, Any?, Any?>?,
        changed: Int,
        defaultBits: Int
    ) {
        this.kind = 4
        this.properties = properties
        this.state = state
        this.content = content
        this.changed = changed
        this.defaultBits = defaultBits
    }

    /**
     * This constructor and the next store the same fields, but their argument order differs.
     */
    constructor(
        properties: Any?,
        content: ScreenConfig?,
        state: ModifierChain?,
        changed: Int,
        defaultBits: Int,
        kind: Int
    ) {
        this.kind = kind
        this.properties = properties
        this.content = content
        this.state = state
        this.changed = changed
        this.defaultBits = defaultBits
    }

    /**
     * This order fits callers that hold state first. For example, kind 2 expects a StepHost here,
     * then a StepItem and a Function2.
     */
    constructor(
        state: Any?,
        properties: Any?,
        content: Any?,
        changed: Int,
        defaultBits: Int,
        kind: Int
    ) {
        this.kind = kind
        this.state = state
        this.properties = properties
        this.content = content
        this.changed = changed
        this.defaultBits = defaultBits
    }

    /**
     * The casts check only the runtime class. A field of the wrong type throws ClassCastException
     * before the target runs, and a cast to a Function type checks only the interface, not its
     * argument types.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any {
        val composer = composerArg as ComposeSession
        // The flags are computed once for all branches; the incoming flags argument is not read.
        val changed = ComposeHelpers.updateChangedFlags(this.changed or 1)

        when (kind) {
            0 -> {
                F_2.j(
                    state as ModifierChain,
                    properties as BadgeConfig,
                    content as Function2<Any?, Any?, Any?>,
                    composer,
                    changed,
                    defaultBits
                )
            }

            1 -> {
                // The second constructor declares content as ScreenConfig and state as
                // ModifierChain, which matches what this branch needs.
                ScreenConfig.Screen(
                    properties as ScreenProperties,
                    content as ScreenConfig,
                    state as ModifierChain,
                    composer,
                    changed,
                    defaultBits
                )
            }

            2 -> {
                F_2.d(
                    state as StepHost,
                    properties as StepItem,
                    content as Function2<Any?, Any?, Any?>,
                    composer,
                    changed,
                    defaultBits
                )
            }

            3 -> {
                IconActionComposables.IconAction(
                    properties as IconActionScope, content as IconConfig, state as ModifierChain,
                    composer, changed, defaultBits
                )
            }

            4 -> {
                // Kind 4 passes properties, state and content in that order. Kinds 0 and 2 lead
                // with state instead.
                TopBarComposables.TopBar(
                    properties as TopBarProperties, state as ModifierChain,
                    content as Function2<Any?, Any?, Any?>, composer,
                    changed, defaultBits
                )
            }

            else -> {
                // Default kind: state must be a String, properties a Function3<Any?, Any?, Any?, Any?> and content a List.
                StepListComposables.StepList(
                    state as String, properties as Function3<Any?, Any?, Any?, Any?>,
                    content as List<*>, composer,
                    changed, defaultBits
                )
            }
        }

        return Unit
    }

}
