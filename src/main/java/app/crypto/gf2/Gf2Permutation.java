/*
 * Decodes, checks and re-encodes a permutation of the indices 0 to n-1 held in elements. The
 * encoding is a 4-byte count n, read and written through Bytes, followed by n entries of equal
 * width. Each entry uses the fewest bytes that can hold n-1 and is stored low byte first. The
 * constructor rejects any array whose length or entries do not form a permutation, and toByteArray
 * sizes entries by the same rule, so its output decodes back to an equal object.
 */
package app.crypto.gf2;

import util.Bytes;

import arrays.IntArrays;

public final class Gf2Permutation {
    public final int[] elements;

    public Gf2Permutation(byte[] enc) {
        boolean result = true;
        int encEl;

        if (enc.length <= 4) {
            throw new IllegalArgumentException("invalid encoding");
        }

        int n = Bytes.readInt(0, enc);

        // number of bytes needed to encode the largest index
        int encElSize;
        // Width example: n = 300 gives maxIndex 299, which takes two shifts by 8 to reach 0, so
        // encElSize is 2; n = 1 gives one byte.
        int maxIndex = n - 1;
        if (maxIndex == 0) {
            encElSize = 1;
        } else {
            if (maxIndex < 0) {
                maxIndex = -maxIndex;
            }
            encElSize = 0;
            for (; maxIndex > 0; maxIndex >>>= 8) {
                encElSize++;
            }
        }

        // For n = 300 the array must be exactly 604 bytes; n = 0 would need length 4, which the
        // first check already rejects, so elements is never empty.
        if (enc.length != (4 + n * encElSize)) {
            throw new IllegalArgumentException("invalid encoding");
        }

        int j = 0;
        this.elements = new int[n];

        while (j < n) {
            int x = 0;
            encEl = 4 + j * encElSize;

            // Byte k of an entry supplies bits 8k to 8k+7, so the entry's first byte is its
            // lowest.
            for (int k = encElSize - 1; k >= 0; k--) {
                x |= (enc[encEl + k] & 0xFF) << (8 * k);
            }

            this.elements[j] = x;
            j++;
        }

        // check whether permutation vector contains no number twice
        boolean[] help = new boolean[n];

        for (int i = 0; i < n; i++) {
            int x = this.elements[i];

            // Entries outside 0 to n-1, or seen twice, fail; n distinct values in that range cover
            // each index exactly once.
            if ((x < 0) || (x >= n) || help[x]) {
                result = false;
                break;
            }

            help[x] = true;
        }

        if (!result) {
            throw new IllegalArgumentException("invalid encoding");
        }
    }

    public byte[] toByteArray() {
        int numElements = this.elements.length;

        // number of bytes needed to encode the largest index
        int byteSize;
        int maxIndex = numElements - 1;
        if (maxIndex == 0) {
            byteSize = 1;
        } else {
            if (maxIndex < 0) {
                maxIndex = -maxIndex;
            }
            byteSize = 0;
            for (; maxIndex > 0; maxIndex >>>= 8) {
                byteSize++;
            }
        }

        byte[] res = new byte[4 + numElements * byteSize];
        Bytes.writeInt(res, numElements, 0);

        for (int i = 0; i < numElements; i++) {
            int value = this.elements[i];
            int offset = 4 + i * byteSize;
            for (int k = byteSize - 1; k >= 0; k--) {
                res[offset + k] = (byte) (value >>> (8 * k));
            }
        }

        return res;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Gf2Permutation)) {
            return false;
        }

        int[] otherElements = ((Gf2Permutation) other).elements;

        boolean result = this.elements.length == otherElements.length;

        if (result) {
            for (int i = this.elements.length - 1; i >= 0; i--) {
                result &= this.elements[i] == otherElements[i];
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        return IntArrays.hashCode(this.elements);
    }

    @Override
    public String toString() {
        // elements has at least one entry after construction, so index 0 exists.
        String str = "[" + this.elements[0];

        for (int i = 1; i < this.elements.length; i++) {
            str += ", " + this.elements[i];
        }

        str += "]";
        return str;
    }
}
