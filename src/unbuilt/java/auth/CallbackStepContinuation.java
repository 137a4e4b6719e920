/*
 * On resume, invokeSuspend saves the incoming result, sets the top bit of label and calls signOut
 * on the owner with itself as the continuation, so the saved fields here are the state signOut
 * continues from.
 */
package auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of AuthClient.signOut; keeps the service and callback across suspension.
 */
public final class CallbackStepContinuation extends ContinuationImpl {
    public int label;
    public AuthClient service;
    public Object result;
    public X5.a_2 callback;
    public final AuthClient owner;

    public CallbackStepContinuation(AuthClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting only the top bit keeps the lower bits of label as they were.
        this.label |= 0x80000000;
        return this.owner.signOut(this);
    }
}
