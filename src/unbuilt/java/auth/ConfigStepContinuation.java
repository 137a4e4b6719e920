/*
 * Keeps the suspended state of AuthClient.runSynchronized, which is a config object and an input
 * value. When resumed, it records the result, sets the top bit of label and re-enters
 * runSynchronized with null and itself.
 */
package auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigStepContinuation extends ContinuationImpl {
    public int label;
    public X5.d_2 config;
    public Object input;
    public Object result;
    public final AuthClient owner;

    public ConfigStepContinuation(AuthClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes, so the lower bits of label survive.
        this.label |= 0x80000000;
        return this.owner.runSynchronized(null, this);
    }
}
