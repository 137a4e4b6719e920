/*
 * Keeps the suspended state of AuthManager.reloadAccount, which is one saved manager reference.
 * When resumed, it records the result, sets the top bit of label and calls reloadAccount on its
 * owner again with itself.
 */
package auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadAccountContinuation extends ContinuationImpl {
    public int label;
    public AuthManager service;
    public Object result;
    public final AuthManager owner;

    public ReloadAccountContinuation(AuthManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes, so the lower bits of label survive.
        this.label |= 0x80000000;
        return this.owner.reloadAccount(this);
    }
}
