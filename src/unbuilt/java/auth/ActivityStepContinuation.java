/*
 * On resume, invokeSuspend saves the incoming result, sets the top bit of label and calls signIn
 * on the owner again. It passes null for both leading parameters and itself as the continuation,
 * so the saved fields here are the state signIn sees.
 */
package auth;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/**
 * Suspended state of AuthClient.signIn; keeps the activity, accounts and callback across
 * suspension.
 */
public final class ActivityStepContinuation extends ContinuationImpl {
    public int label;
    public AuthClient service;
    public Object result;
    public Activity activity;
    public List accounts;
    public X5.a_2 callback;
    public final AuthClient owner;

    public ActivityStepContinuation(AuthClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting only the top bit keeps the lower bits of label as they were.
        this.label |= 0x80000000;
        return this.owner.signIn(null, null, this);
    }
}
