/*
 * Holds one lookup configuration: a start and end index, each read as an unsigned byte, their
 * difference, three layers of short tables and a flat values array, all stored as passed. Equality
 * and hashing are value based. equals checks the three ints, then each primary matrix, then each
 * secondary matrix, then the tertiary matrix and the values. hashCode folds the same fields in the
 * same order, using multiplier 37 between fields and 257 within each table layer.
 */
package app.lookup;

import algebra.GfPolynomials;

import arrays.IntArrays;

public final class ShortTableConfig {
    public final int endIndex;
    public final int length;
    public final short[][][] primaryTable;
    public final short[][][] secondaryTable;
    public final int startIndex;
    public final short[][] tertiaryTable;
    public final short[] values;

    public ShortTableConfig(byte startIndex, byte endIndex, short[][][] primaryTable, short[][][] secondaryTable, short[][] tertiaryTable, short[] values) {
        // Masking with 255 turns the signed byte into 0..255, so byte -1 is stored as 255 rather
        // than -1.
        this.startIndex = startIndex & 255;
        this.endIndex = endIndex & 255;
        // Not clamped: start 10 and end 4 give a length of -6.
        this.length = this.endIndex - this.startIndex;
        this.primaryTable = primaryTable;
        this.secondaryTable = secondaryTable;
        this.tertiaryTable = tertiaryTable;
        this.values = values;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == null || !(obj instanceof ShortTableConfig)) {
            return false;
        }
        ShortTableConfig shortTableConfig = (ShortTableConfig) obj;
        if (this.startIndex == shortTableConfig.startIndex && this.endIndex == shortTableConfig.endIndex && this.length == shortTableConfig.length) {
            // A different number of outer matrices makes the configs unequal before any matrix is
            // compared.
            if (this.primaryTable.length != shortTableConfig.primaryTable.length) {
                z = false;
            } else {
                z = true;
                // Every result is ANDed into z, so the loop runs over all matrices even after a
                // mismatch.
                for (int length2 = this.primaryTable.length - 1; length2 >= 0; length2--) {
                    z &= GfPolynomials.matricesEqual(this.primaryTable[length2], shortTableConfig.primaryTable[length2]);
                }
            }
            if (z) {
                if (this.secondaryTable.length != shortTableConfig.secondaryTable.length) {
                    // This clears z, so the tertiary and values checks are skipped by the
                    // short-circuit below.
                    z &= false;
                } else {
                    for (int length3 = this.secondaryTable.length - 1; length3 >= 0; length3--) {
                        z &= GfPolynomials.matricesEqual(this.secondaryTable[length3], shortTableConfig.secondaryTable[length3]);
                    }
                }
                if (!z || !GfPolynomials.matricesEqual(this.tertiaryTable, shortTableConfig.tertiaryTable) || !GfPolynomials.arraysEqual(this.values, shortTableConfig.values)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With start 1, end 3 and length 2 this gives ((1*37+3)*37+2)*37 = 54834.
        int i = ((((this.startIndex * 37) + this.endIndex) * 37) + this.length) * 37;
        int i2 = 0;
        int i3 = 0;
        while (i2 < this.primaryTable.length) {
            // The fold multiplies by 257 at each step, so swapping two matrices normally changes
            // the hash.
            i3 = (i3 * 257) + IntArrays.matrixHash(this.primaryTable[i2]);
            i2++;
        }
        int i4 = (i3 + i) * 37;
        int i5 = 0;
        int i6 = 0;
        while (i5 < this.secondaryTable.length) {
            i6 = (i6 * 257) + IntArrays.matrixHash(this.secondaryTable[i5]);
            i5++;
        }
        return ((((i4 + i6) * 37) + IntArrays.matrixHash(this.tertiaryTable)) * 37) + IntArrays.arrayHash(this.values);
    }
}
