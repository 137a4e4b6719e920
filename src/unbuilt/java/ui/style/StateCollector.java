/*
 * Suspend block that, when invoked, creates a fresh copy bound to the given continuation and runs
 * its body at once. The body only rethrows a failure result; otherwise it returns Unit.
 */
package ui.style;

import app.coroutines.Continuation;
import app.coroutines.jvm.SuspendBlock;
import app.functions.ComposableContent;
import app.scope.Say;
import app.util.ExceptionsUtil;
import app.util.Unit;

public final class StateCollector extends SuspendBlock implements ComposableContent {
   public StateCollector(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Ignores the value and always builds an instance of arity 2.
      return new StateCollector(2, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The scope must be a Say or the cast throws. The result of invokeSuspend is discarded, and
      // Unit is returned either way.
      StateCollector collector = (StateCollector)this.create((Say)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ExceptionsUtil.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
