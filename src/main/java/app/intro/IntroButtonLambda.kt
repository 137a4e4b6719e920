/*
 * Wraps composable buttons and pages as objects that hold an IntroSequenceState, so each can later
 * be invoked as a composable without passing the state again. Each invoke only calls one
 * composable from the buttons or pages packages with the stored state.
 */
package app.intro

import androidx.compose.runtime.Composable

import buttons.BackButton
import buttons.NavigationButtons
import buttons.UitlegOverslaanButton

import pages.WelcomePage

class IntroButtonLambda {
    class Back(private val scope: IntroSequenceState) {
        @Composable
        operator fun invoke() {
            BackButton(scope)
        }
    }

    class Next(private val scope: IntroSequenceState) {
        @Composable
        operator fun invoke() {
            scope.NavigationButtons()
        }
    }

    class Dismiss(private val scope: IntroSequenceState) {
        @Composable
        operator fun invoke() {
            scope.UitlegOverslaanButton()
        }
    }

    class Finish(private val scope: IntroSequenceState) {
        @Composable
        operator fun invoke() {
            scope.WelcomePage()
        }
    }
}
