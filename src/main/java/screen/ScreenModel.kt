package screen

/** A screen's identity in the design system's screen scaffold; the scaffold does not read it. */
data class ScreenModel(val name: String)
