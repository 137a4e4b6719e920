/*
 * Timeout hook bound to one call: when CallTimeout signals a timeout, that call is cancelled.
 */
package net.zalvilix;

import net.io.CallTimeout;

public final class CancelHandler extends CallTimeout {
   public final RealCall call;

   public CancelHandler(RealCall call) {
      this.call = call;
   }

   @Override
   public final void onTimeout() {
      this.call.cancel();
   }
}
