// Y3.Defaults = java.io.IOException (R8 name of the exception an interceptor throws to fail a call).
package Y3

/** Y3.Defaults = java.io.IOException */
typealias Defaults = java.io.IOException
