package app.util.bytes;

/**
 * Holds its own copy of the given byte array.
 */
public final class ByteArrayCopy {

  public final byte[] data;

  /**
   * A null array throws NullPointerException. Later writes to the caller's array do not reach
   * data.
   */
  public ByteArrayCopy(final byte[] byteArray) {
    final byte[] copy = new byte[byteArray.length]; // creating copy
    System.arraycopy(byteArray, 0, copy, 0, byteArray.length); // copying
    data = copy;
  }
}
