/*
 * Builds one of two objects on each get call, depending on which constructor was used. The
 * ContextSource constructor pairs the context with two executor sources and yields a
 * BackendConfig. The ValueSource constructor pairs it with a string source and a number source and
 * yields a StoreHelper. The three sources are queried afresh on every call, so each get returns a
 * new object.
 */
package transport.backend;

import android.content.Context;

import app.transit.util.TransitFactory;
import appcontext.ContextSource;
import constants.ConstantSource;
import inject.TaskListener;
import provider.ValueSource;
import store.StoreDefaults;
import store.StoreHelper;
import threading.ExecutorModule;
import threading.ThreadPoolFactory;

public final class BackendFactoryProvider implements TaskListener {

  /**
   * 0 selects the BackendConfig branch and 1 selects the StoreHelper branch; only the constructors
   * set it.
   */
  public final int kind;
  public final ValueSource contextProvider;
  public final ValueSource secondaryProvider;
  public final ValueSource tertiaryProvider;

  public BackendFactoryProvider(ValueSource contextProvider) {
    this.kind = 1;
    TransitFactory userAgentSource = StoreDefaults.stringSource;
    ConstantSource timeoutSource = StoreDefaults.numberSource;
    this.contextProvider = contextProvider;
    this.secondaryProvider = userAgentSource;
    this.tertiaryProvider = timeoutSource;
  }

  public BackendFactoryProvider(ContextSource contextSource) {
    this.kind = 0;
    TransitFactory ioExecutor = ExecutorModule.ioExecutorSource;
    ConstantSource blockingExecutor = ExecutorModule.blockingExecutorSource;
    this.contextProvider = contextSource;
    this.secondaryProvider = ioExecutor;
    this.tertiaryProvider = blockingExecutor;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return new BackendConfig(
            (Context) this.contextProvider.get(),
            (ThreadPoolFactory) this.secondaryProvider.get(),
            (ThreadPoolFactory) this.tertiaryProvider.get());
      // Reached for kind 1; the secondary source must supply a String and the tertiary one an
      // Integer, or the casts throw.
      default:
        Context context = (Context) this.contextProvider.get();
        String userAgent = (String) this.secondaryProvider.get();
        // A null from the tertiary source throws NullPointerException when unboxed.
        int timeoutMs = ((Integer) this.tertiaryProvider.get()).intValue();
        // The timeout comes first here, ahead of the context and the user agent.
        return new StoreHelper(timeoutMs, context, userAgent);
    }
  }
}
