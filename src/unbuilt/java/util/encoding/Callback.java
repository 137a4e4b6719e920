/*
 * Receiver of one value, with no result returned.
 */
package util.encoding;

public interface Callback {
  void invoke(Object value);
}
