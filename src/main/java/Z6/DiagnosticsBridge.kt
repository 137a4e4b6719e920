// Z6.q_2: the R8 name of the send-debug-log collector.
@file:Suppress("ClassName")

package Z6

typealias q_2 = app.dienst.DiagnosticsCollector
