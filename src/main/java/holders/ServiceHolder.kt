// An R8 holder class under its first-commit name: SynchronisationService keeps itself in one
// (kind 11) and reads it back as [target].
package holders

class ServiceHolder(@JvmField val kind: Int, @JvmField val target: Any?)
