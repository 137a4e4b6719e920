/*
 * Keeps the suspended state of AuthClient.getCurrentAccount. When resumed, it records the result,
 * sets the top bit of label and calls getCurrentAccount on its owner again with itself.
 */
package auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AuthClient owner;

    public TokenStepContinuation(AuthClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes, so lower label bits survive.
        this.label |= 0x80000000;
        return this.owner.getCurrentAccount(this);
    }
}
