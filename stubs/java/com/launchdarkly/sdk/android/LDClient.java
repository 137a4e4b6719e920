// Stand-in for the LaunchDarkly Android SDK (not served): the flag client. LaunchDarklyInit builds
// one per environment into `instances` (under the lock `initLock`) and starts each one's connection
// `connectivityManager`, which loads the flag values (see Flags.kt); `boolVariation` answers from
// them. Java, because LaunchDarklyInit both null-checks `instances` and uses it as a map, which
// needs a platform type.
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.LDContext;
import java.util.Map;
import logging.NoopLogger;

public class LDClient {
  /** Clients by environment name; null until the first init builds them. Guarded by initLock. */
  public static volatile Map<String, LDClient> instances;

  public static final Object initLock = new Object();

  private static volatile u2.LDLogger sharedLogger;

  /** Flag values and all-flags listeners. */
  public final ContextDataManager contextDataManager;

  /** Event processor; identify events are queued in eventProcessor.dispatcher.inbox. */
  public final ClientEventProcessor eventProcessor;

  /** Connection; starting it loads the flag values. */
  public final ConnectivityManager connectivityManager;

  public final LDContext context;
  public final PerEnvironmentData environmentData;
  public final String mobileKey;
  public final String environmentName;
  public final i4.SDKEnvironmentReporter environmentReporter;

  public LDClient(
      PlatformState platformState,
      i4.SDKEnvironmentReporter environmentReporter,
      TaskExecutor taskExecutor,
      PerEnvironmentData environmentData,
      LDContext context,
      LDConfig config,
      String mobileKey,
      String environmentName) {
    u2.LDLogger logger = initSharedLogger(config);
    this.environmentReporter = environmentReporter;
    this.context = context;
    this.environmentData = environmentData;
    this.mobileKey = mobileKey;
    this.environmentName = environmentName;
    this.contextDataManager = new ContextDataManager();
    this.eventProcessor = new ClientEventProcessor(logger);
    this.connectivityManager = new ConnectivityManager(platformState, contextDataManager, logger);
  }

  /** Sets up the SDK's shared logger from the config's log adapter on first use, and returns it. */
  public static u2.LDLogger initSharedLogger(LDConfig config) {
    synchronized (initLock) {
      if (sharedLogger == null) {
        sharedLogger = new u2.LDLogger(new h4.LevelFilterChannel(config.logAdapter.createLogger("LaunchDarklySdk"), u2.LDLogger.INFO));
      }
      return sharedLogger;
    }
  }

  /** The shared logger, or one that drops everything before the first init. */
  public static u2.LDLogger getSharedLogger() {
    u2.LDLogger logger = sharedLogger;
    return logger != null ? logger : new u2.LDLogger(new h4.LevelFilterChannel(NoopLogger.INSTANCE, u2.LDLogger.INFO));
  }

  /** The flag's boolean value, or defaultValue when the flag is unknown or not a boolean. */
  public boolean boolVariation(String flagKey, boolean defaultValue) {
    return contextDataManager.boolValue(flagKey, defaultValue);
  }
}
