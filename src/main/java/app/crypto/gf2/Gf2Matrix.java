package app.crypto.gf2;

import util.Bytes;

import arrays.IntArrays;

/**
 * Matrix over GF(2) with each row packed into ints. Column j sits at bit (j & 31) of word (j >>
 * 5), lowest bit first.
 */
public final class Gf2Matrix {
    public int numColumns;
    public int numRows;
    public final int wordsPerRow;
    public final int[][] rows;

    public Gf2Matrix(int numColumns, int[][] matrix) {
        // Only row 0 is checked. For 40 columns each row needs (40 + 31) >> 5 = 2 words. An empty
        // array throws on matrix[0].
        if (matrix[0].length != (numColumns + 31 >> 5)) {
            throw new ArithmeticException("Int array does not match given number of columns.");
        }

        this.numColumns = numColumns;
        numRows = matrix.length;
        wordsPerRow = matrix[0].length;

        // mask for the used bits of the right most word of a row
        int extraBits = numColumns & 0x1f;
        // For 40 columns, extraBits is 8 and the mask is 0xff. For 64 columns every bit of the
        // last word is used.
        int extraBitsMask = (extraBits == 0) ? 0xffffffff : ((1 << extraBits) - 1);

        // remove extra bits in the right most word of the row
        for (int i = 0; i < numRows; i++) {
            // Clears unused bits in the caller's own arrays, which are kept without copying.
            // Zeroed padding lets equals and hashCode compare whole words.
            matrix[i][wordsPerRow - 1] &= extraBitsMask;
        }

        rows = matrix;
    }

    /**
     * Creates a copy of the given matrix.
     *
     * @param matrix matrix to copy from.
     */
    public Gf2Matrix(Gf2Matrix matrix) {
        numColumns = matrix.numColumns;
        numRows = matrix.numRows;
        wordsPerRow = matrix.wordsPerRow;

        // Deep copy, so changes to the copy's rows never reach the source.
        rows = new int[matrix.rows.length][];
        for (int i = 0; i < rows.length; i++) {
            int[] src = matrix.rows[i];
            int[] dest = new int[src.length];
            System.arraycopy(src, 0, dest, 0, src.length);
            rows[i] = dest;
        }
    }

    /**
     * Construct a matrix from a byte array. The byte array consists of the number of rows, the
     * number of columns, and the bits of the rows.
     *
     * @param encoding a byte encoding returned from {@link Gf2Matrix#toByteArray()}.
     */
    public Gf2Matrix(byte[] encoding) {
        // Needs the 8-byte header plus at least one byte of row data.
        if (encoding.length < 9) {
            throw new ArithmeticException("given array is not an encoded matrix over GF(2)");
        }

        numRows = Bytes.readInt(0, encoding);
        numColumns = Bytes.readInt(4, encoding);
        // Serialized rows are byte-aligned, not int-aligned. For 40 columns that is 5 bytes per
        // row.
        int rowSize = ((numColumns + 7) >>> 3);

        // The length must match exactly. For example, 3 rows of 40 columns take 8 + 3 * 5 = 23
        // bytes.
        if ((numRows <= 0) || (encoding.length != (numRows * rowSize + 8))) {
            throw new ArithmeticException("given array is not an encoded matrix over GF(2)");
        }

        wordsPerRow = ((numColumns + 31) >>> 5);
        rows = new int[numRows][wordsPerRow];
        int pos = 8;
        int fullWords = numColumns >> 5;
        int rest = numColumns & 0x1F;

        for (int i = 0; i < numRows; i++) {
            // deparse row-by-row
            int j = 0;

            while (j < fullWords) {
                rows[i][j] = Bytes.readInt(pos, encoding);
                j++;
                pos += 4;
            }

            int k = 0;

            // The leftover columns occupy whole bytes, lowest byte first. For example, 12 leftover
            // columns take 2 bytes.
            while (k < rest) {
                rows[i][fullWords] ^= ((encoding[pos]) & 0xFF) << k;
                k += 8;
                pos++;
            }
        }
    }

    /**
     * Convert this matrix to a byte array.
     *
     * @return a byte array representation of this matrix. The first four bytes are the number of
     * rows, the next four bytes are the number of columns and the remaining bytes hold the rows.
     * This byte array can be used to reconstruct the matrix via the {@link
     * Gf2Matrix#Gf2Matrix(byte[])} constructor.
     */
    public byte[] toByteArray() {
        // Same layout as the byte-array constructor, so the two round-trip.
        byte[] res = new byte[4 + 4 + ((numColumns + 7) >>> 3) * numRows];
        Bytes.writeInt(res, numRows, 0);
        Bytes.writeInt(res, numColumns, 4);
        int pos = 8;
        int fullWords = numColumns >>> 5;
        int rest = numColumns & 0x1F;

        for (int i = 0; i < numRows; i++) {
            int j = 0;

            while (j < fullWords) {
                Bytes.writeInt(res, rows[i][j], pos);
                j++;
                pos += 4;
            }

            int k = 0;

            while (k < rest) {
                res[pos] = (byte) ((rows[i][fullWords] >>> k) & 0xFF);
                k += 8;
                pos++;
            }
        }

        return res;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Gf2Matrix)) {
            return false;
        }

        Gf2Matrix otherMatrix = (Gf2Matrix) other;
        if ((numRows != otherMatrix.numRows) || (numColumns != otherMatrix.numColumns)
                || (wordsPerRow != otherMatrix.wordsPerRow)) {
            return false;
        }

        for (int i = 0; i < numRows; i++) {
            int[] row = rows[i];
            int[] otherRow = otherMatrix.rows[i];
            boolean rowEqual = row.length == otherRow.length;
            if (rowEqual) {
                // Keeps comparing every word instead of stopping at the first difference.
                for (int j = row.length - 1; j >= 0; j--) {
                    rowEqual &= row[j] == otherRow[j];
                }
            }
            if (!rowEqual) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = numRows;
        hash *= 31;
        hash += numColumns;
        hash *= 31;
        hash += wordsPerRow;

        for (int i = 0; i < numRows; i++) {
            hash *= 31;
            hash += IntArrays.hashCode(rows[i]);
        }

        return hash;
    }

    @Override
    public String toString() {
        int extraBits = numColumns & 0x1f;
        // When the column count is a multiple of 32, the last word counts as full and the trailing
        // loop below prints nothing.
        int fullWordCount = (extraBits == 0) ? wordsPerRow : (wordsPerRow - 1);
        StringBuffer result = new StringBuffer();

        for (int i = 0; i < this.numRows; i++) {
            result.append(i).append(": ");

            for (int j = 0; j < fullWordCount; j++) {
                int intVal = rows[i][j];

                for (int k = 0; k < 32; k++) {
                    if (((intVal >>> k) & 0x01) == 0) {
                        result.append('0');
                    } else {
                        result.append('1');
                    }
                }

                result.append(' ');
            }

            int intVal = rows[i][wordsPerRow - 1];

            for (int k = 0; k < extraBits; k++) {
                if (((intVal >>> k) & 0x01) == 0) {
                    result.append('0');
                } else {
                    result.append('1');
                }
            }

            result.append('\n');
        }

        return result.toString();
    }
}
