/*
 * Turns the first length bytes of data into two output bytes each, high nibble first, looking both
 * up in the shared encoder table. It writes the output in blocks of at most 72 bytes to a growable
 * stream. Any exception in the loop, such as a length larger than data, is rethrown as
 * EncoderException.
 */
package app.util.codec;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.util.encoders.EncoderException;

import encoding.LookupTable;

public final class HexCodec {
  /**
   * One table shared by all calls; its table field is cast to byte[] and indexed with nibble
   * values 0 to 15.
   */
  public static final LookupTable encoder = new LookupTable(10);

  public static byte[] encode(final byte[] data, int length) {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      int inPos = 0;
      final byte[] block = new byte[72];
      // A length of zero or less skips the loop and yields an empty array. For example, a length
      // of 40 runs two blocks of 36 and 4 input bytes and gives 80 output bytes.
      while (length > 0) {
        // At most 36 input bytes per block, each written as two hex digits.
        final int bytes = Math.min(36, length);
        final int end = bytes + inPos;
        int outPos = 0;
        for (; inPos < end; inPos++) {
          // Masking with 0xff stops sign extension, so the byte -1 becomes 255 and uses table
          // indices 15 and 15 rather than a negative index.
          final int value = data[inPos] & 0xff;
          final byte[] table = (byte[]) encoder.table;
          block[outPos++] = table[value >>> 4];
          block[outPos++] = table[value & 0xf];
        }
        // Only outPos bytes are written, because the final block is usually partial and its tail
        // still holds bytes from the previous block.
        out.write(block, 0, outPos);
        length -= bytes;
      }
    } catch (final Exception e) {
      throw new EncoderException("exception encoding Hex string: " + e.getMessage(), e);
    }
    return out.toByteArray();
  }
}
