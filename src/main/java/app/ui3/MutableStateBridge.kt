// Bridge: app.ui3.MutableState (made-up name) -> the real runtime MutableState.
package app.ui3

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
