/*
 * Encodes and decodes single tag-length-value entries in the BER style. The constructor writes the
 * tag, then a short- or long-form length, then the value, and records how many header bytes come
 * before the value. parse reads the same layout from a ByteBuffer, advancing its position, and
 * re-encodes through the constructor.
 */
package util.encoding;

import codec.ByteEncoder;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Locale;

public final class TlvEntry {
  public final int tag;
  public final int valueLength;
  public final int headerLength;
  public final byte[] encoded;

  public TlvEntry(byte[] value, int tag) {
    this.tag = tag;

    ByteArrayOutputStream out = new ByteArrayOutputStream();

    // Encode tag
    byte[] tagBytes = BigInteger.valueOf(tag).toByteArray();
    // BigInteger prepends a zero byte when the top bit is set, so that byte is dropped; for
    // example, tag 0x9F gives {0x00,0x9F} and writes only 0x9F.
    int tagStart = tagBytes[0] == 0 ? 1 : 0;
    out.write(tagBytes, tagStart, tagBytes.length - tagStart);

    // Encode length
    int length = value == null ? 0 : value.length;
    this.valueLength = length;
    if (length < 128) {
      out.write(length);
    } else {
      byte[] lengthBytes = BigInteger.valueOf(length).toByteArray();
      int lengthStart = lengthBytes[0] == 0 ? 1 : 0;
      // Long form: for length 300, the bytes {0x01,0x2C} are written after 0x82, and for 200 the
      // leading zero is dropped, giving 0x81 0xC8.
      out.write(0x80 | (lengthBytes.length - lengthStart));
      out.write(lengthBytes, lengthStart, lengthBytes.length - lengthStart);
    }

    // Capture header length
    this.headerLength = out.size();

    // Write value
    if (value != null) {
      out.write(value, 0, this.valueLength);
    }

    this.encoded = out.toByteArray();
  }

  public static TlvEntry parse(ByteBuffer buffer) {
    // Parse tag
    int tag = buffer.get() & 0xFF;
    if ((tag & 0x1F) == 0x1F) {
      // A first byte with its low five bits all set starts a multi-byte tag, and more bytes follow
      // while the last one read has its top bit set, so 0x9F 0x81 0x01 gives 0x9F8101.
      tag = (tag << 8) | (buffer.get() & 0xFF);
      while ((tag & 0x80) == 0x80) {
        tag = (tag << 8) | (buffer.get() & 0xFF);
      }
    }

    // Parse length
    int length = buffer.get() & 0xFF;
    if (length == 0x80) {
      throw new IllegalArgumentException("Indefinite length not supported");
    }

    if (length > 0x80) {
      int numLengthBytes = length - 0x80;
      length = 0;
      for (int i = 0; i < numLengthBytes; i++) {
        length = (length << 8) | (buffer.get() & 0xFF);
      }
    }

    // Parse value
    byte[] value = new byte[length];
    // Throws BufferUnderflowException when fewer bytes remain than the declared length.
    buffer.get(value);

    return new TlvEntry(value, tag);
  }

  @Override
  public String toString() {
    return String.format(
        Locale.ROOT,
        "Tlv(0x%x, %d, %s)",
        tag,
        valueLength,
        ByteEncoder.encode(
            Arrays.copyOfRange(encoded, headerLength, headerLength + valueLength),
            0,
            valueLength));
  }
}
