/*
 * The static initializer fixes BASE_INDEX at 0 and builds a StackTraceElement prefixed with
 * "_COROUTINE." from the current frame. It then resolves the canonical names of x5.a_2 and of this
 * class, falling back to literal names.
 */
package coroutines;

/** Resolves the class names used when recovering coroutine stack traces. */
public abstract class StackTraceUtils {

  public static final int BASE_INDEX;

  static {
    BASE_INDEX = 0;

    Throwable throwable = new Exception();
    String simpleName = a.a_2.class.getSimpleName();

    StackTraceElement frame;

    // Index 0 of a freshly created Exception's stack trace is the frame that created it, this
    // static initializer, so the element takes this file's name and line number.
    frame = throwable
        .getStackTrace()[BASE_INDEX];

    new StackTraceElement(
        "_COROUTINE.".concat(
            simpleName
        ),
        "_",
        frame.getFileName(),
        frame.getLineNumber()
    );

    // each lookup falls back to the known name when it fails
    Object baseContinuationImplName;

    try {
      baseContinuationImplName = x5.a_2.class
              .getCanonicalName();
    } catch (Throwable e) {
      baseContinuationImplName = r5.a_2.b(e);
    }

    String baseContinuationImpl = (String) (r5.j.a(baseContinuationImplName) != null
            ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
            : baseContinuationImplName);

    Object stackTraceRecoveryName;

    try {
      stackTraceRecoveryName = StackTraceUtils.class
              .getCanonicalName();
    } catch (Throwable e) {
      stackTraceRecoveryName = r5.a_2.b(e);
    }

    String stackTraceRecovery = (String) (r5.j.a(stackTraceRecoveryName) != null
        ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
        : stackTraceRecoveryName);
  }

}
