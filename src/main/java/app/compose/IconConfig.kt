// app.compose.IconConfig: the readable name of the app's icon item base (G5.a_2).
package app.compose

typealias IconConfig = G5.a_2
