package logging;

/**
 * Shared logger that discards every call and reports every level as disabled.
 */
public final class NoopLogger implements Logger2 {
  public static final NoopLogger INSTANCE = new NoopLogger();

  @Override
  public final void logMessage(Object message, String tag, int level) {}

  @Override
  public final void logPair(
      int level,
      String tag,
      Object first,
      Object second) {}

  @Override
  public final void logObject(int level, Object message) {}

  @Override
  public final void logVarargs(int level, String tag, Object... args) {}

  @Override
  public final boolean isEnabled(int level) {
    return false;
  }
}
