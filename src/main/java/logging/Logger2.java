package logging;

/**
 * Logging sink whose calls each carry a level; isEnabled tells whether that level is logged.
 */
public interface Logger2 {
  void logMessage(Object message, String tag, int level);

  void logPair(
      int level,
      String tag,
      Object first,
      Object second);

  void logObject(int level, Object message);

  void logVarargs(int level, String tag, Object... args);

  boolean isEnabled(int level);
}
