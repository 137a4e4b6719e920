// support.BoundSetter: an R8-merged kotlin FunctionReference of arity 1 taking a Boolean (e.g. `viewModel::setTgv`).
package support

import E.BoundFunctionReference

class BoundSetter(
    @JvmField val arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : BoundFunctionReference(receiver, owner, name, signature), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        call(value)
    }
}
