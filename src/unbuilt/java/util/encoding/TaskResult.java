package util.encoding;

import java.util.concurrent.Callable;

public final class TaskResult {
  public final Object value;
  public final Throwable error;

  public TaskResult(Object value, Exception error) {
    this.value = value;
    this.error = error;
  }

  public static TaskResult failure(Exception exception) {
    return new TaskResult(null, exception);
  }

  /**
   * Any Exception from the callable is caught and stored; Errors still propagate.
   */
  public static TaskResult fromCallable(Callable callable) {
    try {
      Object value = callable.call();
      return new TaskResult(value, null);
    } catch (Exception e) {
      return failure(e);
    }
  }

  /**
   * Returns the value, null included, when no error is stored; otherwise rethrows the stored error
   * as is, checked exceptions included, without wrapping.
   */
  public final Object getOrThrow() {
    Object result = value;
    if (error == null) return result;
    throw TaskResult.<RuntimeException>sneakyThrow(error);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
