// The auth status texts (0 = signed out, 1 = sign-out successful) are LogMessageSupplier's first
// two kinds.
package auth

typealias StatusMessageSupplier = LogMessageSupplier
