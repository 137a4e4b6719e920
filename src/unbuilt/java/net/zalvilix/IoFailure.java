/*
 * Unchecked wrapper for IOExceptions that keeps the first one as cause and a replaceable latest
 * one.
 */
package net.zalvilix;

import java.io.IOException;

public final class IoFailure extends RuntimeException {
   public final IOException firstException;
   public IOException lastException;

   public IoFailure(IOException firstException) {
      super(firstException);
      this.firstException = firstException;
      this.lastException = firstException;
   }
}
