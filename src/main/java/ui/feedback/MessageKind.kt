// ui.feedback.MessageKind: how a message to the user is shown (plain or as an error).
package ui.feedback

enum class MessageKind { Default, Error }
