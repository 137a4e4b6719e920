// The dienst key under the shared module's package name, as the Dienst look-up form imports it.
package nl.ns.mijnvertrektijd.shared.domain.dienst

typealias Dienstsleutel = domain.dienst.Dienstsleutel
