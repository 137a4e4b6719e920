/*
 * Abstract resume step. toString prints the simple class name, '@' and C_2.j(this).
 */
package coroutines;

import O5.C_2;

public abstract class Resumable {

  @Override
  public final String toString() {
    return getClass().getSimpleName() + '@' + C_2.j(this);
  }

  public abstract Object resume(Object param);
}
