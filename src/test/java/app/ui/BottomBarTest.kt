// The home screen's bottom bar: shows "Dienst" and "Meer"; clicking "Meer" reports Tabs.MORE.
package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import support.ComposeTree
import tabs.Tabs
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class BottomBarTest {
    @Test
    fun showsBothTabsAndClickingMeerReportsMore() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Collects each tab the bar reports, so the end can check that one click gave exactly one
        // report.
        val reported = mutableListOf<Tabs>()
        activity.setContent {
            AppTheme(darkTheme = false) {
                // SERVICE is passed as selected, so Meer starts unselected.
                HomeBottomBar(selected = Tabs.SERVICE, onTabSelected = { reported += it })
            }
        }
        // settle lets composition finish before any text is read.
        val tree = ComposeTree(activity).apply { settle() }

        val texts = tree.texts()
        // The message lists all texts found, for a failing run.
        assertTrue(texts.toString(), "Dienst" in texts)
        assertTrue(texts.toString(), "Meer" in texts)

        // The tab node (selectable) holds the title in its subtree.
        fun SemanticsNode.hasText(text: String): Boolean =
            config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || children.any { it.hasText(text) }
        // Only nodes with a Selected property count, so a bare text node saying Meer is never
        // picked.
        val meer = tree.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Selected) != null && n.hasText("Meer") }
        assertEquals(false, meer.config[SemanticsProperties.Selected])
        tree.click(meer)
        // settle lets the click's callback run before the reports are checked.
        tree.settle()
        // Exactly one report, MORE, for the one click.
        assertEquals(listOf(Tabs.MORE), reported)
    }
}
