/*
 * Callback that either finishes the intro at once or advances one page.
 */
package app.intro

class FinishLambda(private val finishNow: Boolean, private val scope: IntroSequenceState) : () -> Unit {
    override fun invoke() {
        if (finishNow) scope.onFinished() else scope.next()
    }
}
