/*
 * Calls select with true for kinds 0 and 1, Route.OPGEZOCHT for kind 2, and Route.STOPPEN for any
 * other kind.
 */
package app.dienst2

import app.navigation.Route

class SelectRouteLambda(val kind: Int, val select: (Any?) -> Unit) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0, 1 -> {
        val active = true
        select.invoke(active)
      }
      2 -> {
        val opgezocht = Route.OPGEZOCHT
        select.invoke(opgezocht)
      }
      else -> {
        val stoppen = Route.STOPPEN
        select.invoke(stoppen)
      }
    }
  }
}
