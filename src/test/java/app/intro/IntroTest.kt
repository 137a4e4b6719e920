// Walks the app intro under Robolectric: welcome page, next, back, skip and finish.
package app.intro

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.screens.AppIntro
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import support.ComposeTree
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class IntroTest {
    /**
     * Counts calls of the intro's finish callback; both tests expect 1 once the intro is finished
     * or skipped.
     */
    private var finished = 0

    private fun startIntro(): ComposeTree {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(darkTheme = false) { AppIntro { finished++ } } }
        // settle lets the first composition finish before any text is read.
        return ComposeTree(activity).apply { settle() }
    }

    /**
     * Collects texts from a node and its whole subtree, since a button's label can sit on a child
     * of the clickable node.
     */
    private fun SemanticsNode.allTexts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.allTexts() }

    /** Clicks the clickable node that shows [label]. */
    private fun ComposeTree.clickText(label: String) {
        // single fails unless exactly one clickable node holds the label, so a label shown on two
        // clickable nodes breaks the test.
        val node = nodes().single { SemanticsActions.OnClick in it.config && label in it.allTexts() }
        click(node)
    }

    @Test
    fun walksFromTheWelcomePageThroughNextToFinish() {
        val screen = startIntro()
        assertTrue(screen.texts().containsAll(listOf("Welkom", "Aan de slag")))
        // The welcome page has no skip link; the second test finds it after the first step.
        assertTrue("Uitleg overslaan" !in screen.texts())

        screen.clickText("Aan de slag")
        assertTrue("Je dienst" in screen.texts())
        assertTrue("Heb je geen dienst? Dan kan je een dienst zoeken." in screen.texts())
        screen.clickText("Volgende")
        assertTrue("Voorwaarden" in screen.texts())
        screen.clickText("Volgende")
        assertTrue("Gegevens" in screen.texts())
        screen.clickText("Volgende")
        assertTrue("Je horloge" in screen.texts())
        assertTrue("Je treinrit staat ook op je horloge." in screen.texts())
        // Reaching the last page does not finish the intro; the count stays 0 until Klaar is
        // clicked.
        assertEquals(0, finished)

        screen.clickText("Klaar")
        assertEquals(1, finished)
    }

    @Test
    fun backReturnsAPageAndSkipFinishes() {
        val screen = startIntro()
        screen.clickText("Aan de slag")
        screen.clickText("Volgende")
        assertTrue("Voorwaarden" in screen.texts())

        // Terug goes back one page, from Voorwaarden to Je dienst.
        screen.clickText("Terug")
        assertTrue("Je dienst" in screen.texts())
        assertTrue("Voorwaarden" !in screen.texts())

        // Skipping from a middle page calls the finish callback exactly once.
        screen.clickText("Uitleg overslaan")
        assertEquals(1, finished)
    }
}
