// Bridge: base.UnsignedInt = kotlin.UInt.
package base

typealias UnsignedInt = UInt
