/*
 * Shared helpers for key provider components. They read priority and status flags from config,
 * build the KeyWrapper that each provider fills in, decode PEM or bare base64 into keys and
 * certificates, and compute key ids. They also build self-signed certificates by hand, assembling
 * DER bytes with der, oid and time and letting CertificateFactory parse the result back into an
 * X509Certificate. Decoding failures surface as ComponentValidationException so that validation
 * can report them.
 */
package org.keycloak.keys;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;

import org.keycloak.component.ComponentModel;
import org.keycloak.component.ComponentValidationException;
import org.keycloak.crypto.KeyStatus;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;

/**
 * Reads the common options of a key provider component and encodes keys and certificates the way the component config
 * stores them: base64 DER, with or without PEM armour.
 */
public final class KeyProviderUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    private KeyProviderUtils() {
    }

    static long priority(ComponentModel model) {
        String priority = model.get(Attributes.PRIORITY_KEY);
        // Missing or blank means priority 0. Surrounding spaces are trimmed, so " 100 " gives 100,
        // while "high" throws NumberFormatException.
        return priority == null || priority.isBlank() ? 0 : Long.parseLong(priority.trim());
    }

    static boolean flag(ComponentModel model, String key) {
        String value = model.get(key);
        // Flags default to true when absent; otherwise only a case-insensitive "true" is true, so
        // "yes" or "1" count as false.
        return value == null || Boolean.parseBoolean(value);
    }

    static KeyWrapper newKeyWrapper(ComponentModel model, KeyUse use, String type, String algorithm) {
        KeyWrapper key = new KeyWrapper();
        key.setProviderId(model.getId());
        key.setProviderPriority(priority(model));
        key.setUse(use);
        key.setType(type);
        key.setAlgorithm(algorithm);
        key.setStatus(KeyStatus.from(flag(model, Attributes.ACTIVE_KEY), flag(model, Attributes.ENABLED_KEY)));
        return key;
    }

    static void validateCommon(ComponentModel model) {
        try {
            // Parses only so that a bad priority surfaces as a validation error; the value itself
            // is thrown away.
            priority(model);
        } catch (NumberFormatException e) {
            throw new ComponentValidationException("Priority should be a number");
        }
    }

    /**
     * The key id: the base64url SHA-256 digest of the encoded public key.
     */
    public static String createKeyId(Key key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getEncoded());
            // SHA-256 gives 32 bytes, which unpadded base64url turns into a 43-character id.
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encode(byte[] der) {
        return Base64.getEncoder().encodeToString(der);
    }

    static byte[] decode(String pem) {
        // Strips any BEGIN/END armour lines and all whitespace, so full PEM and a bare base64 body
        // decode the same. Bad base64 throws IllegalArgumentException, which the decode methods
        // catch.
        String body = pem.replaceAll("-----(BEGIN|END)[^-]*-----", "").replaceAll("\\s", "");
        return Base64.getDecoder().decode(body);
    }

    public static PrivateKey decodePrivateKey(String pem, String keyAlgorithm) {
        try {
            return KeyFactory.getInstance(keyAlgorithm).generatePrivate(new PKCS8EncodedKeySpec(decode(pem)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ComponentValidationException("Failed to decode private key: " + e.getMessage());
        }
    }

    public static PublicKey decodePublicKey(String pem, String keyAlgorithm) {
        try {
            return KeyFactory.getInstance(keyAlgorithm).generatePublic(new X509EncodedKeySpec(decode(pem)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ComponentValidationException("Failed to decode public key: " + e.getMessage());
        }
    }

    public static X509Certificate decodeCertificate(String pem) {
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(decode(pem)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ComponentValidationException("Failed to decode certificate: " + e.getMessage());
        }
    }

    static PublicKey rsaPublicKey(PrivateKey privateKey) {
        try {
            RSAPrivateCrtKey crt = (RSAPrivateCrtKey) privateKey;
            // Only CRT private keys carry the public exponent; any other key type fails the cast
            // and becomes a validation error.
            return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(crt.getModulus(), crt.getPublicExponent()));
        } catch (GeneralSecurityException | ClassCastException e) {
            throw new ComponentValidationException("Failed to derive the public key: " + e.getMessage());
        }
    }

    /**
     * A version 1 X.509 certificate with subject and issuer CN=subject, valid for ten years, signed with SHA-256 by the
     * key pair itself (RSA or EC).
     */
    public static X509Certificate generateSelfSignedCertificate(KeyPair keyPair, String subject) {
        try {
            boolean rsa = "RSA".equals(keyPair.getPrivate().getAlgorithm());
            // The RSA identifier carries an explicit NULL parameter (05 00) and the EC identifier
            // has none. The same bytes appear inside the signed body and after it.
            byte[] algorithmId = rsa ? der(0x30, oid("1.2.840.113549.1.1.11"), new byte[] {0x05, 0x00})
                    : der(0x30, oid("1.2.840.10045.4.3.2"));
            // The name is a SEQUENCE of a SET of a SEQUENCE holding the attribute OID and a
            // UTF8String value; the same bytes serve as both issuer and subject.
            byte[] name = der(0x30, der(0x31, der(0x30, oid("2.5.4.3"), der(0x0C, subject.getBytes(StandardCharsets.UTF_8)))));
            Instant notBefore = Instant.now().truncatedTo(ChronoUnit.SECONDS);
            Instant notAfter = notBefore.plus(3650, ChronoUnit.DAYS);
            byte[] tbs = der(0x30,
                    der(0x02, new BigInteger(63, RANDOM).add(BigInteger.ONE).toByteArray()),
                    algorithmId,
                    name,
                    der(0x30, time(notBefore), time(notAfter)),
                    name,
                    keyPair.getPublic().getEncoded());
            Signature signature = Signature.getInstance(rsa ? "SHA256withRSA" : "SHA256withECDSA");
            signature.initSign(keyPair.getPrivate());
            signature.update(tbs);
            byte[] signed = signature.sign();
            // A BIT STRING needs a leading byte that counts unused bits, here zero, so the
            // signature is copied one byte along.
            byte[] bits = new byte[signed.length + 1];
            System.arraycopy(signed, 0, bits, 1, signed.length);
            byte[] certificate = der(0x30, tbs, algorithmId, der(0x03, bits));
            // Parsing the assembled bytes back checks the structure and yields the JDK certificate
            // object.
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificate));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Failed to generate a certificate", e);
        }
    }

    private static byte[] der(int tag, byte[]... contents) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] content : contents) {
            body.writeBytes(content);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = body.size();
        // Lengths below 128 take one byte. Longer ones write 0x80 plus the count of length bytes,
        // then those bytes big-endian. For example, 200 gives toByteArray 00 C8, the sign byte is
        // skipped and 81 C8 is written; 300 gives 82 01 2C.
        if (length < 0x80) {
            out.write(length);
        } else {
            byte[] bytes = BigInteger.valueOf(length).toByteArray();
            int offset = bytes[0] == 0 ? 1 : 0;
            out.write(0x80 | (bytes.length - offset));
            out.write(bytes, offset, bytes.length - offset);
        }
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }

    private static byte[] oid(String oid) {
        String[] parts = oid.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first two arcs share one byte as first*40+second, so an OID starting "1.2" starts
        // with 42.
        out.write(Integer.parseInt(parts[0]) * 40 + Integer.parseInt(parts[1]));
        for (int i = 2; i < parts.length; i++) {
            long value = Long.parseLong(parts[i]);
            int groups = 1;
            // Counts the 7-bit groups needed and writes them high first, with the continuation bit
            // on all but the last; 840 needs two groups and is written as 86 48.
            while ((value >> (7 * groups)) != 0) {
                groups++;
            }
            for (int g = groups - 1; g >= 0; g--) {
                int b = (int) ((value >> (7 * g)) & 0x7F);
                out.write(g == 0 ? b : b | 0x80);
            }
        }
        return der(0x06, out.toByteArray());
    }

    // UTCTime up to 2049, GeneralizedTime after (RFC 5280, 4.1.2.5)
    private static byte[] time(Instant instant) {
        ZonedDateTime time = instant.atZone(ZoneOffset.UTC);
        // From year 2050 on, a four-digit year is used. A notAfter ten years out crosses that line
        // for certificates made from about 2040 onward.
        if (time.getYear() < 2050) {
            return der(0x17, DateTimeFormatter.ofPattern("yyMMddHHmmss'Z'").format(time).getBytes(StandardCharsets.US_ASCII));
        }
        return der(0x18, DateTimeFormatter.ofPattern("yyyyMMddHHmmss'Z'").format(time).getBytes(StandardCharsets.US_ASCII));
    }
}
