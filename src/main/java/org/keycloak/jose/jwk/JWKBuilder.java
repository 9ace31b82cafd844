/*
 * Turns a realm KeyWrapper into its public JWK. toPublicJWK fills the common members, then the RSA
 * or EC parameters through the two encode helpers, which write big integers as unsigned big-endian
 * base64url. Finally it attaches the certificate chain (or the lone certificate when no chain is
 * set) along with SHA-1 and SHA-256 thumbprints of the first certificate.
 */
package org.keycloak.jose.jwk;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.keycloak.crypto.KeyType;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;

/**
 * The public JWK of a realm key (RFC 7517, RFC 7518 section 6.2 and 6.3) with its certificate chain.
 */
public class JWKBuilder {

    private JWKBuilder() {
    }

    /**
     * The JWK of an RSA or EC key; null for the other key types (secret keys are never published).
     */
    public static JWK toPublicJWK(KeyWrapper key) {
        JWK jwk = new JWK();
        jwk.setKeyId(key.getKid());
        jwk.setAlgorithm(key.getAlgorithm());
        // Any use other than ENC, including none, is published as "sig".
        jwk.setPublicKeyUse(key.getUse() == KeyUse.ENC ? "enc" : "sig");
        if (key.getPublicKey() instanceof RSAPublicKey) {
            RSAPublicKey rsa = (RSAPublicKey) key.getPublicKey();
            jwk.setKeyType(KeyType.RSA);
            jwk.setOtherClaims(JWK.MODULUS, encode(rsa.getModulus()));
            jwk.setOtherClaims(JWK.PUBLIC_EXPONENT, encode(rsa.getPublicExponent()));
        } else if (key.getPublicKey() instanceof ECPublicKey) {
            ECPublicKey ec = (ECPublicKey) key.getPublicKey();
            // The coordinate length in bytes, rounded up: P-256 gives 32, and P-521 gives (521 +
            // 7) / 8 = 66.
            int size = (ec.getParams().getCurve().getField().getFieldSize() + 7) / 8;
            jwk.setKeyType(KeyType.EC);
            // The curve name comes from the field size, so a 384-bit field becomes "P-384".
            jwk.setOtherClaims(JWK.CURVE, "P-" + ec.getParams().getCurve().getField().getFieldSize());
            jwk.setOtherClaims(JWK.X, encode(ec.getW().getAffineX(), size));
            jwk.setOtherClaims(JWK.Y, encode(ec.getW().getAffineY(), size));
        } else {
            // Unsupported key types return here, before the certificate chain is read.
            return null;
        }
        List<X509Certificate> chain = key.getCertificateChain();
        if ((chain == null || chain.isEmpty()) && key.getCertificate() != null) {
            // Falling back to the single certificate means a key with only a certificate still
            // gets x5c and thumbprints.
            chain = List.of(key.getCertificate());
        }
        if (chain != null && !chain.isEmpty()) {
            try {
                String[] encoded = new String[chain.size()];
                for (int i = 0; i < encoded.length; i++) {
                    // x5c uses standard base64 with padding, unlike the base64url used for the
                    // thumbprints and key parameters.
                    encoded[i] = Base64.getEncoder().encodeToString(chain.get(i).getEncoded());
                }
                jwk.setX509CertificateChain(encoded);
                byte[] first = chain.get(0).getEncoded();
                jwk.setSha1x509Thumbprint(thumbprint("SHA-1", first));
                jwk.setSha256x509Thumbprint(thumbprint("SHA-256", first));
            } catch (CertificateEncodingException | NoSuchAlgorithmException e) {
                // Checked encoding and digest failures are wrapped in an unchecked exception, so
                // callers never handle checked exceptions.
                throw new IllegalStateException(e);
            }
        }
        return jwk;
    }

    private static String thumbprint(String algorithm, byte[] der) throws NoSuchAlgorithmException {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance(algorithm).digest(der));
    }

    // unsigned big-endian, without the sign byte BigInteger may add (RFC 7518 section 2, Base64urlUInt)
    private static String encode(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // A 2048-bit modulus with its top bit set comes out of toByteArray as 257 bytes, the first
        // of them 0; dropping that byte leaves 256. The length check keeps a zero value as one
        // byte.
        if (bytes.length > 1 && bytes[0] == 0) {
            bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String encode(BigInteger value, int size) {
        byte[] bytes = value.toByteArray();
        byte[] fixed = new byte[size];
        int length = Math.min(bytes.length, size);
        // Right-aligns the value in size bytes. A 31-byte coordinate gets one leading zero, while
        // a 33-byte array carrying a sign byte loses its first byte.
        System.arraycopy(bytes, bytes.length - length, fixed, size - length, length);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(fixed);
    }
}
