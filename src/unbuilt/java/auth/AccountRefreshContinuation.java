/*
 * Keeps the suspended state of AuthClient.acquireTokenSilent, which is the client, an account, an
 * account list and a boolean flag, between suspension points. When resumed, it stores the result,
 * sets the top bit of label and re-enters the static acquireTokenSilent with its owner, null,
 * false and itself.
 */
package auth;

import com.microsoft.identity.client.IAccount;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class AccountRefreshContinuation extends ContinuationImpl {
    public int label;
    public AuthClient service;
    public Object result;
    public IAccount account;
    public List accounts;
    public boolean forceRefresh;
    public final AuthClient owner;

    public AccountRefreshContinuation(AuthClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit leaves the lower bits of label untouched while marking this object
        // as a resumption.
        this.label |= 0x80000000;
        return AuthClient.acquireTokenSilent(this.owner, null, false, this);
    }
}
