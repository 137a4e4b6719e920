/*
 * Immutable value pairing an enum-coded status with a wait time in milliseconds. Equality compares
 * both fields, and hashCode mixes them in the same order.
 */
package transport.backend;

import enumutil.EnumIntOps;
import strings.EnumNames;

// status holds an enum value encoded as an int; 0 stands for a missing status.
public final class BackendResponse {

  public final int status;

  public final long nextRequestWaitMillis;

  public BackendResponse(long nextRequestWaitMillis, int status) {
    // A status of 0 means missing, so it is rejected with NullPointerException.
    if (status == 0) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BackendResponse) {
      BackendResponse other = (BackendResponse) o;
      return EnumIntOps.equal(this.status, other.status)
          && this.nextRequestWaitMillis == other.nextRequestWaitMillis;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixing starts from the status hash, using 1000003 as both the XOR constant and the
    // multiplier.
    int hash = (EnumIntOps.hash(status) ^ 1000003) * 1000003;
    long waitMillis = this.nextRequestWaitMillis;
    // Folds the high half into the low half before the int cast. For example, 4294967301 (2^32+5)
    // XOR 1 gives 2^32+4, which becomes 4.
    return (int) (waitMillis ^ waitMillis >>> 32) ^ hash;
  }

  @Override
  public final String toString() {
    return "BackendResponse{status=" + EnumNames.statusName(status)
        + ", nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
  }
}
