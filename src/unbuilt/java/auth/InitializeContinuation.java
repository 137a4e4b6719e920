/*
 * Keeps the suspended state of AuthManager.initialize, including one saved step object. When
 * resumed, it records the result, sets the top bit of label and calls initialize on its owner
 * again with itself.
 */
package auth;

import R5.l0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitializeContinuation extends ContinuationImpl {
    public int label;
    public l0_2 step;
    public Object result;
    public final AuthManager owner;

    public InitializeContinuation(AuthManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes, so the lower bits of label survive.
        this.label |= 0x80000000;
        return this.owner.initialize(this);
    }
}
