package app.dienst2

class ShowErrorsLambda(val first: () -> Unit, val second: () -> Unit, val kind: Int) : () -> Unit {
  override fun invoke() {
    // Both kinds call first and then second; kind only changes the names the callbacks carry.
    when (kind) {
      0 -> {
        val showWatchErrors = first
        val onVersturenClick = second
        showWatchErrors.invoke()
        onVersturenClick.invoke()
      }
      else -> {
        val stopSynchronisation = first
        val onUnbindToService = second
        stopSynchronisation.invoke()
        onUnbindToService.invoke()
      }
    }
  }
}
