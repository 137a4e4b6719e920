/*
 * Runs one queued call as a Runnable. It fetches the response through RealCall, hands either the
 * response or the failure to the callback, and then reports the task as finished to the client's
 * dispatcher. The thread's name is swapped for the duration and restored afterwards.
 */
package net.zalvilix;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.ExceptionsUtil;
import net.http.Response;
import net.http.ResponseCallback;
import net.http.Url;
import net.platform.PlatformLogger;

public final class CallTask implements Runnable {
   public final RealCall call;
   public final ResponseCallback callback;
   public volatile AtomicInteger counter;

   public CallTask(RealCall call, ResponseCallback callback) {
      this.call = call;
      this.callback = callback;
      this.counter = new AtomicInteger(0);
   }

   // Executes the call on the current thread, renamed after the request, and reports the outcome to the callback.
   @Override
   public final void run() {
      String threadName = "OkHttp " + ((Url)this.call.request.url).redacted();
      RealCall call = this.call;
      Thread thread = Thread.currentThread();
      String oldName = thread.getName();
      thread.setName(threadName);
      try {
         // Starts the call's timeout before the fetch, so CancelHandler can cancel a fetch that
         // runs too long.
         call.timeout.enter();
         boolean signalledCallback = false;
         try {
            Response response = call.fetchResponse();
            // Set before onResponse, so any exception caught after this point is known to come
            // from the callback rather than from the fetch.
            signalledCallback = true;
            this.callback.onResponse(response);
         } catch (IOException e) {
            if (signalledCallback) {
               // The failure came from the callback itself, so it is only logged.
               PlatformLogger.log("Callback failure for " + RealCall.toLoggableString(call), 4, e);
            } else {
               this.callback.onFailure(e);
            }
         } catch (Throwable t) {
            // Any non-IO throwable cancels the call. The callback is told through a wrapped
            // IOException only if it has not already received the response, and the original is
            // rethrown.
            call.cancel();
            if (!signalledCallback) {
               IOException canceled = new IOException("canceled due to " + t);
               ExceptionsUtil.addSuppressed(canceled, t);
               this.callback.onFailure(canceled);
            }

            throw t;
         } finally {
            // Runs on every path, so the dispatcher learns this task has finished even when the
            // fetch or the callback throws.
            call.client.dispatcher.finished(this);
         }
      } finally {
         // Restores the name even if an exception escapes, so the thread does not keep this
         // request's name.
         thread.setName(oldName);
      }
   }
}
