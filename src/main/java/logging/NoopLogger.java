/*
 * LogChannel that discards every call: the four logging methods have empty bodies and isEnabled
 * answers false for every level.
 */
package logging;

public final class NoopLogger implements LogChannel {
  /**
   * The class holds no state, so this one shared object serves every use.
   */
  public static final NoopLogger INSTANCE = new NoopLogger();

  @Override
  public final void logMessage(Object arg, String format, int level) {}

  @Override
  public final void logPair(
      int level,
      String format,
      Object first,
      Object second) {}

  @Override
  public final void logObject(int level, Object message) {}

  @Override
  public final void logVarargs(int level, String format, Object... args) {}

  /**
   * Returns false whatever the level, so a check on it never lets output through.
   */
  @Override
  public final boolean isEnabled(int level) {
    return false;
  }
}
