package app.dienst2

class ShowErrorsLambda(val cb: () -> Unit, val cd: () -> Unit, val kind: Int) : () -> Unit {
  override fun invoke() {
    // Both kinds call cb and then cd; kind only changes the names the callbacks carry.
    when (kind) {
      0 -> {
        val showWatchErrors = cb
        val onVersturenClick = cd
        showWatchErrors.invoke()
        onVersturenClick.invoke()
      }
      else -> {
        val stopSynchronisation = cb
        val onUnbindToService = cd
        stopSynchronisation.invoke()
        onUnbindToService.invoke()
      }
    }
  }
}
