package screen

/** A screen's top bar: [title], and a back arrow when [onBack] is set. */
data class HeaderModel(val title: String, val onBack: (() -> Unit)? = null)
