package app.compat

/**
 * R8-merged holder class; the factories pass kind 26, the handle the AppCenter reporters are
 * given. The reporters keep it but never read it.
 */
class KeyStoreHolder(val kind: Int)
