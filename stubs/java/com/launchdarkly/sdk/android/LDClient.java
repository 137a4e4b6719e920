// Stand-in for the LaunchDarkly Android SDK (not served): the flag client. LaunchDarklyInit builds
// one per environment into `q` (under the lock `r`) and starts each one's connection `n`, which
// loads the flag values (see Flags.kt); `boolVariation` answers from them. Java, because
// LaunchDarklyInit both null-checks `q` and uses it as a map, which needs a platform type.
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.LDContext;
import java.util.Map;
import logging.NoopLogger;

public class LDClient {
  /** Clients by environment name; null until the first init builds them. Guarded by r. */
  public static volatile Map<String, LDClient> q;

  public static final Object r = new Object();

  private static volatile u2.i sharedLogger;

  /** Flag values and all-flags listeners. */
  public final q_2 e;

  /** Event processor; identify events are queued in k.d.e. */
  public final ClientEventProcessor k;

  /** Connection; starting it loads the flag values. */
  public final p n;

  public final LDContext context;
  public final E_2 environmentData;
  public final String mobileKey;
  public final String environmentName;
  public final i4.a_2 hook;

  public LDClient(
      d_2 stateProvider,
      i4.a_2 hook,
      f_2 platformState,
      E_2 environmentData,
      LDContext context,
      LDConfig config,
      String mobileKey,
      String environmentName) {
    u2.i logger = d(config);
    this.hook = hook;
    this.context = context;
    this.environmentData = environmentData;
    this.mobileKey = mobileKey;
    this.environmentName = environmentName;
    this.e = new q_2();
    this.k = new ClientEventProcessor(logger);
    this.n = new p(stateProvider, e, logger);
  }

  /** Sets up the SDK's shared logger from the config's log adapter on first use, and returns it. */
  public static u2.i d(LDConfig config) {
    synchronized (r) {
      if (sharedLogger == null) {
        sharedLogger = new u2.i(new h4.a_2(config.logAdapter.createLogger("LaunchDarklySdk"), u2.i.INFO));
      }
      return sharedLogger;
    }
  }

  /** The shared logger, or one that drops everything before the first init. */
  public static u2.i b() {
    u2.i logger = sharedLogger;
    return logger != null ? logger : new u2.i(new h4.a_2(NoopLogger.INSTANCE, u2.i.INFO));
  }

  /** The flag's boolean value, or defaultValue when the flag is unknown or not a boolean. */
  public boolean boolVariation(String flagKey, boolean defaultValue) {
    return e.boolValue(flagKey, defaultValue);
  }
}
