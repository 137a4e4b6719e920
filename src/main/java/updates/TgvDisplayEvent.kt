package updates

/** Whether the watch shows the TGV-proef marking (isTgv). */
sealed class TgvDisplayEvent

object TgvDisplayShown : TgvDisplayEvent()

object TgvDisplayHidden : TgvDisplayEvent()
