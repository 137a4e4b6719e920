package message

/** A message shown at the bottom of a screen (the scaffold's snackbar slot). */
data class MessageModel(val text: String)
