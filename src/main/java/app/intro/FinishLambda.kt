package app.intro

class FinishLambda(private val backOrNext: Boolean, private val scope: IntroSequenceState) : () -> Unit {
    override fun invoke() {
        // True finishes at once. False advances and finishes only from the last page.
        if (backOrNext) scope.onFinished() else scope.next()
    }
}
