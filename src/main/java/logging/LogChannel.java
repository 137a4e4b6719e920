package logging;

/**
 * Logging sink whose calls each carry a level; isEnabled tells whether that level is logged. The
 * format's "{}" placeholders take the arguments in order.
 */
public interface LogChannel {
  void logMessage(Object arg, String format, int level);

  void logPair(
      int level,
      String format,
      Object first,
      Object second);

  void logObject(int level, Object message);

  void logVarargs(int level, String format, Object... args);

  boolean isEnabled(int level);
}
