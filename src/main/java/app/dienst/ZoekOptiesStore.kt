// The search options (dienst key) of the looked-up dienst that a "opgezochte" synchronisation
// sends; set where the look-up is sent, read by SynchronisationService.
package app.dienst

import domain.dienst.Dienstsleutel

class ZoekOptiesStore {
    @Volatile
    var zoekOpties: Dienstsleutel? = null
}
