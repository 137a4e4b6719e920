/*
 * Keeps the suspended state of AuthClient.initialize, which is two client references and a request
 * object. When resumed, it records the result, sets the top bit of label and calls initialize on
 * its owner again with itself.
 */
package auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public AuthClient service;
    public X5.a_2 request;
    public final AuthClient owner;
    public AuthClient fallbackService;

    public RequestStepContinuation(AuthClient owner, Continuation completion) {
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
