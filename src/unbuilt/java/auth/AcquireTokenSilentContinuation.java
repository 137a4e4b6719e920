/*
 * Keeps the suspended state of AuthManager.acquireTokenSilent: two manager references and an
 * account list survive suspension. When resumed, it records the result, sets the top bit of label
 * and re-enters acquireTokenSilent on its owner with null and itself.
 */
package auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class AcquireTokenSilentContinuation extends ContinuationImpl {
    public int label;
    public AuthManager service;
    public Object result;
    public List accounts;
    public final AuthManager owner;
    public AuthManager fallbackService;

    public AcquireTokenSilentContinuation(AuthManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes, so the lower bits of label survive the resume.
        this.label |= 0x80000000;
        return this.owner.acquireTokenSilent(null, this);
    }
}
