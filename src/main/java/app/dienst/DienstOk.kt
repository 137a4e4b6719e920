/*
 * Success case of DienstResult, holding the dienst that was loaded.
 */
package app.dienst

import domain.dienst.Dienst

data class DienstOk(val dienst: Dienst) : DienstResult() {
    override fun toString() = "Ok(dienst=$dienst)"
}
