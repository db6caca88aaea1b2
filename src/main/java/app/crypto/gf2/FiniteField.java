package app.crypto.gf2;

import polynomial.GfPolynomials;

/**
 * Field GF(2^degree) defined by an irreducible polynomial, where bit i is the coefficient of x^i.
 * For example, 0x0b is 1 + x + x^3.
 */
public final class FiniteField {

    /**
     * bit string encoding of field polynomial determining residue class degree
     */
    public final int polynomial;

    /**
     * degree of the finite field GF(2^mt)
     */
    public int degree;

    /**
     * Constructor from byte array which is the encoding of this field
     *
     * @param enc byte array that represents the encoded field
     */
    public FiniteField(byte[] enc) {
        boolean result = true;
        degree = 0;

        if (enc.length != 4) {
            throw new IllegalArgumentException(
                    "byte array is not an encoded finite field");
        }

        // Little-endian: bytes 0x0b, 0, 0, 0 give polynomial 0x0b.
        polynomial = (enc[0]&0xff) | ((enc[1]&0xff) << 8)
                | ((enc[2]&0xff) << 16) | ((enc[3]&0xff) << 24);

        // 0 does not represent a polynomial
        if (polynomial == 0) {
            result = false;
        } else {
            // For each e up to half the degree, f is irreducible only if gcd(x^(2^e) + x, f) = 1.
            // g starts at x (bit 1) and is squared once per round.
            int bound = GfPolynomials.degree(polynomial) >>> 1;
            int g = 2;
            int e = 0;

            // test irreducibility of the polynomial
            while (e < bound) {
                g = GfPolynomials.modMultiply(g, g, polynomial);
                e++;
                // Adding x in GF(2) is an XOR with 2.
                int gcd = g ^ 2;
                int tmp = polynomial;

                // Euclid's algorithm on polynomials. When tmp reaches 0, gcd holds the greatest
                // common divisor.
                while (tmp != 0) {
                    int tmp2 = GfPolynomials.remainder(gcd, tmp);
                    gcd = tmp;
                    tmp = tmp2;
                }

                // A nontrivial gcd means f has a factor whose degree divides e, so it is rejected.
                // Polynomials of degree 0 or 1 skip the loop and are accepted.
                if (gcd != 1) {
                    result = false;
                    break;
                }
            }
        }

        if (!result) {
            throw new IllegalArgumentException(
                    "byte array is not an encoded finite field");
        }

        // polynomial defines residue class extension
        degree = GfPolynomials.degree(polynomial);
    }

    /**
     * By Fermat, x^(2^degree - 2) inverts x. For degree 3 the exponent is 6. Zero maps to 0.
     */
    public final int inverse(final int x) {
        // x^(2^degree - 2) is the multiplicative inverse of x
        int k = (1 << degree) - 2;
        int r = 1;

        // k is 0 only for degree 1, where the only nonzero element is 1.
        if (k == 0) {
            return 1;
        }

        if (x == 0) {
            return 0;
        }

        if (x == 1) {
            return 1;
        }

        int e = k;
        int b = x;

        if (e < 0) {
            b = inverse(b);
            e = -e;
        }

        // square and multiply
        while (e != 0) {
            if ((e & 0x01) == 1) {
                r = multiply(r, b);
            }

            e = e >>> 1;
            b = multiply(b, b);
        }

        return r;
    }

    /**
     * Tests if an integer i represents an element of the finite field GF(2^mt).
     *
     * @param i the integer to be tested
     * @return true if i represents a element of GF(2^mt)
     */
    public boolean isElement(int i) {
        // 1 << 31 is negative, so for degree 31 only the sign bit can rule a value out.
        if (degree == 31) {
            // no negative numbers
            return i >= 0;
        } else {
            return (i >= 0) && (i < (1 << degree));
        }
    }

    /**
     * multiplies two elements of GF(2^mt)
     *
     * @param a an element of GF(2^mt)
     * @param b an element of GF(2^mt)
     * @return the product ab mod f(x) where f(x) is the polynomial of this Finite Field
     */
    public int multiply(int a, int b) {
        return GfPolynomials.modMultiply(a, b, polynomial);
    }

    /**
     * Compares this FiniteField with another object. The result is <code>false</code> if and only if
     * the argument is <code>null</code> or is not a FiniteField object that represents the same
     * finite field as this object.
     *
     * @param other the Object to compare with.
     * @return <code>true</code> if the objects are equal; <code>false</code> otherwise.
     */
    @Override
    public boolean equals(Object other) {
        if ((other == null) || !(other instanceof FiniteField)) {
            return false;
        }

        FiniteField otherField = (FiniteField) other;
        return (degree == otherField.degree) && (polynomial == otherField.polynomial);
    }

    /**
     * @return the hash code of the encoding of this field.
     */
    @Override
    public int hashCode() {
        // The polynomial alone serves as the hash. This is consistent with equals, since degree
        // follows from the polynomial.
        return polynomial;
    }

    /**
     * @return a String representation of this field.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Finite Field GF(2^").append(degree)
                .append(") = ").append("GF(2)[X]/<");
        String z = "";

        if (polynomial == 0) {
            z = "0";
        } else {
            // Terms print lowest first, so 0x0b prints as "1+x^1+x^3".
            if ((byte) (polynomial & 0x01) == 0x01) {
                z += "1";
            }

            int fereg = polynomial >>> 1;
            int deg = 1;

            while (fereg != 0) {
                if ((byte) (fereg & 0x01) == 0x01) {
                    z += "+x^" + deg;
                }

                fereg = fereg >>> 1;
                deg++;
            }
        }

        sb.append(z);
        sb.append("> ");
        return sb.toString();
    }
}
