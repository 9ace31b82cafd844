/*
 * One instance fixes the digit count and the Mac algorithm name; generateHOTP keeps no other
 * state, so the same key and counter always give the same code.
 */
package org.keycloak.models.utils;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HOTP (RFC 4226): the dynamically truncated HMAC of the counter, as a code of the given number of digits.
 */
public class HmacOTP {

    public static final String HMAC_SHA1 = "HmacSHA1";

    protected final int digits;
    protected final String algorithm;

    public HmacOTP(int digits, String algorithm) {
        this.digits = digits;
        this.algorithm = algorithm;
    }

    public String generateHOTP(byte[] key, long counter) {
        byte[] hash;
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, "RAW"));
            // The counter is hashed as 8 big-endian bytes, the default order of ByteBuffer.
            hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // The low 4 bits of the last byte give an offset from 0 to 15; clearing the top bit below
        // keeps the 31-bit value non-negative.
        int offset = hash[hash.length - 1] & 0xf;
        int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        // With digits 6 the modulus is 1,000,000, and a remainder of 1234 is padded below to
        // "001234".
        int otp = binary % (int) Math.pow(10, digits);
        StringBuilder code = new StringBuilder(Integer.toString(otp));
        while (code.length() < digits) {
            code.insert(0, '0');
        }
        return code.toString();
    }
}
