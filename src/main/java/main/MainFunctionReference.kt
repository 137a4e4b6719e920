package main

import E.BoundFunctionReference

/**
 * An R8-merged kotlin FunctionReference of arity 0 (a bound `receiver::name` without arguments),
 * e.g. `MainViewModel::signIn` or `MainActivity::onUnbindToService`.
 */
class MainFunctionReference(
    @JvmField val arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : BoundFunctionReference(receiver, owner, name, signature), () -> Unit {
    override fun invoke() {
        call()
    }
}
