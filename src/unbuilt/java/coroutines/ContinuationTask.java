/*
 * Coroutine wrapping a continuation. u and v both convert the result with C_2.t: u hands it to
 * T5.a_2.i along with b5.d_2.d0(continuation), and v calls resumeWith on the continuation
 * directly.
 */
package coroutines;

import O5.C_2;

/**
 * Coroutine that passes its completion result on to a wrapped continuation.
 */
public class ContinuationTask extends O5.a_2 implements x5.d_2 {
  public final v5.d_2 continuation;

  public ContinuationTask(v5.d_2 continuation, v5.i coroutineContext) {
    super(coroutineContext, true);
    this.continuation = continuation;
  }

  @Override
  public final boolean V() {
    return true;
  }

  @Override
  public final x5.d_2 getCallerFrame() {
    // The wrapped continuation is exposed as the caller frame only when it is itself an x5.d_2;
    // otherwise the result is null.
    return continuation instanceof x5.d_2 ? (x5.d_2) continuation : null;
  }

  @Override
  public void u(Object result) {
    T5.a_2.i(b5.d_2.d0(continuation), C_2.t(result), null);
  }

  @Override
  public void v(Object result) {
    continuation.resumeWith(C_2.t(result));
  }
}
