/*
 * Marks a Dienst as available, printed as Available(dienst=...).
 */
package app.dienst2

import domain.dienst.Dienst

data class AvailableDienst(
  val dienst: Dienst
) : DienstStatus() {
  override fun toString(): String = "Available(dienst=$dienst)"
}
