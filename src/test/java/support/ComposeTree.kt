package support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Reads and drives an activity's Compose content through its semantics tree (ui-test is not served for Compose 1.8.2). */
@OptIn(InternalComposeUiApi::class)
class ComposeTree(private val activity: Activity) {
    companion object {
        /**
         * Starts [activity] with animations off, as the system setting does: an endless one, such as
         * the top bar's turning refresh icon, otherwise never lets the looper idle.
         */
        fun <A : Activity> start(activity: Class<A>, intent: Intent? = null): A = launch(activity, intent).get()

        /** As [start], keeping the controller (to recreate the activity, as a rotation does). */
        fun <A : Activity> launch(activity: Class<A>, intent: Intent? = null): ActivityController<A> {
            WindowRecomposerPolicy.setFactory { root -> root.createLifecycleAwareWindowRecomposer(NoInfiniteFrames) }
            Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            return Robolectric.buildActivity(activity, intent).setup()
        }
    }

    /**
     * Ends infinite frame loops, as Compose's own test rule does: a Popup (the picker's menu) polls its
     * window position with withInfiniteAnimationFrameNanos every frame, so the looper never idles.
     */
    @OptIn(InternalComposeUiApi::class)
    private object NoInfiniteFrames : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
            throw CancellationException("infinite frame loops are off in tests")
    }

    fun settle() {
        repeat(10) {
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    /** The Compose roots of the activity's windows: its own and the popups (menus) it opened. */
    private fun roots(): List<ViewRootForTest> {
        fun find(v: View): ViewRootForTest? = when (v) {
            is ViewRootForTest -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        fun Context.isActivity(): Boolean = this === activity || (this is ContextWrapper && baseContext?.isActivity() == true)
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        val popups = views.filterIsInstance<View>().filter { it !== activity.window.decorView && it.isAttachedToWindow && it.context.isActivity() }
        return (listOf(activity.window.decorView) + popups).mapNotNull { find(it) }.ifEmpty { error("no Compose content") }
    }

    fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The text fields on screen, top to bottom. */
    fun textFields(): List<SemanticsNode> = nodes().filter { SemanticsActions.SetText in it.config }

    /** Replaces the text of [field]. */
    fun type(field: SemanticsNode, text: String) {
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun byTag(tag: String): SemanticsNode? = nodes().singleOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun byDescription(description: String): SemanticsNode? =
        nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }

    /** Clicks the clickable node that shows [text] (the text itself or the button around it). */
    fun clickText(text: String) =
        click(nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } })

    /** Clicks [node], or the nearest node around it that takes clicks. */
    fun click(node: SemanticsNode) {
        var target: SemanticsNode? = node
        while (target != null && SemanticsActions.OnClick !in target.config) target = target.parent
        (target ?: error("nothing clickable at $node")).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Settles until [done] holds, within a few seconds: network, sign-in and watch answers come on other threads. */
    fun awaitUntil(what: String = "condition", done: ComposeTree.() -> Boolean) {
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30)
        while (System.nanoTime() < deadline) {
            settle()
            if (done()) return
            Thread.sleep(30)
        }
        error("$what not reached; on screen: ${texts()}")
    }

    /** From the sign-in screen through the app intro and the setup step to the Dienst tab. */
    fun signInAndPassIntro() {
        awaitUntil("sign-in button") { byTag("sign-in-button") != null }
        click(byTag("sign-in-button")!!)
        awaitUntil("app intro") { byTag("app-intro") != null }
        clickText("Aan de slag")
        repeat(3) { clickText("Volgende") }
        clickText("Klaar")
        awaitUntil("setup") { byTag("setup-screen") != null }
        clickText("Verder")
    }
}
