/*
 * Keeps the suspended state of AuthManager.acquireTokenInteractive. When resumed, it records the
 * incoming result, sets the top bit of label and calls acquireTokenInteractive on its owner again,
 * passing itself as the continuation.
 */
package auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AcquireTokenInteractiveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object input;
    public final AuthManager owner;

    public AcquireTokenInteractiveContinuation(AuthManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes, so the lower bits of label survive the resume.
        this.label |= 0x80000000;
        return this.owner.acquireTokenInteractive(this);
    }
}
