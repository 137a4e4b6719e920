/*
 * Three callbacks bound to an IntroSequenceState that step back, finish, or advance through the
 * intro pages.
 */
package app.intro

class IntroActionLambda {
    class Back(private val scope: IntroSequenceState) : () -> Unit {
        override fun invoke() {
            // Stops at the first page, so the index never goes below zero.
            if (scope.pageIndex.value != 0) {
                scope.pageIndex.value--
            }
        }
    }
    class Finish(private val scope: IntroSequenceState) : () -> Unit {
        override fun invoke() = scope.onFinished()
    }
    class Next(private val scope: IntroSequenceState) : () -> Unit {
        override fun invoke() = scope.next()
    }
}
