package org.keycloak.saml.processing.web.util;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.keycloak.saml.SignatureAlgorithm;

/**
 * The HTTP-Redirect binding: DEFLATE then base64 of the message in the query, and its query signature (SigAlg and
 * Signature over "SAMLRequest|SAMLResponse=..&RelayState=..&SigAlg=.." as URL-encoded on the wire).
 */
public final class RedirectBindingUtil {

    private RedirectBindingUtil() {
    }

    public static String deflateBase64Encode(String xml) {
        // nowrap true produces raw DEFLATE data with no zlib header or checksum, which is the form
        // this binding carries.
        Deflater deflater = new Deflater(Deflater.DEFLATED, true);
        deflater.setInput(xml.getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Loops because the compressed output can be larger than one 4096-byte buffer.
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        // Releases the native memory held by the Deflater; it must not be used after this.
        deflater.end();
        // Standard base64 with no line breaks. It is URL-encoded later, because '+', '/' and '='
        // are not safe in a query.
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    public static String base64DeflateDecode(String encoded) {
        // The MIME decoder accepts line breaks and skips characters outside the base64 alphabet
        // instead of rejecting them.
        byte[] deflated = Base64.getMimeDecoder().decode(encoded);
        // nowrap true matches the raw DEFLATE data produced by deflateBase64Encode.
        Inflater inflater = new Inflater(true);
        inflater.setInput(deflated);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // Stops when the input runs out, or when a preset dictionary would be needed,
                // before the stream is finished. Without this the loop would spin forever; the
                // output inflated so far is returned.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
                // Caps the inflated size at 10 * 1024 * 1024 = 10,485,760 bytes, so a small
                // compressed message cannot expand without bound. The check runs after each chunk,
                // so the output can pass the cap by at most 4096 bytes before the exception is
                // thrown.
                if (out.size() > 10 * 1024 * 1024) {
                    throw new IllegalArgumentException("SAML message too large");
                }
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IllegalArgumentException("Invalid deflated SAML message", e);
        } finally {
            // Runs on every path, including the size and format exceptions, so the native memory
            // is always released.
            inflater.end();
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * The query of a redirect-binding message: the deflated message, the RelayState and, with a key, SigAlg and
     * Signature.
     */
    public static String buildQuery(String messageParam, String xml, String relayState, PrivateKey key,
            SignatureAlgorithm algorithm) {
        // The signature is computed over this query exactly as encoded. Each value is URL-encoded
        // before it is appended.
        StringBuilder query = new StringBuilder(messageParam).append('=').append(encode(deflateBase64Encode(xml)));
        // When relayState is null, the parameter is left out entirely; verifyQuerySignature leaves
        // it out in the same way.
        if (relayState != null) {
            query.append("&RelayState=").append(encode(relayState));
        }
        if (key != null) {
            // algorithm must not be null whenever a key is given.
            query.append("&SigAlg=").append(encode(algorithm.getXmlSignatureMethod()));
            try {
                Signature signature = Signature.getInstance(algorithm.getJavaSignatureAlgorithm());
                signature.initSign(key);
                // Signs the query built so far, before Signature is appended.
                signature.update(query.toString().getBytes(StandardCharsets.UTF_8));
                query.append("&Signature=").append(encode(Base64.getEncoder().encodeToString(signature.sign())));
            } catch (Exception e) {
                throw new IllegalStateException("Failed to sign the redirect binding message", e);
            }
        }
        return query.toString();
    }

    /**
     * Whether the raw query carries a Signature of its SAMLRequest or SAMLResponse, RelayState and SigAlg, as sent,
     * that verifies with one of the keys.
     */
    public static boolean verifyQuerySignature(String rawQuery, String messageParam, List<? extends Key> keys) {
        // Takes the raw, still-encoded values. The signature covers the bytes as sent, and
        // decoding and re-encoding them could change case or escaping.
        String message = rawParam(rawQuery, messageParam);
        String relayState = rawParam(rawQuery, "RelayState");
        String sigAlg = rawParam(rawQuery, "SigAlg");
        String signatureParam = rawParam(rawQuery, "Signature");
        // RelayState is optional. The message, SigAlg and Signature parameters are required, and a
        // missing one fails verification.
        if (message == null || sigAlg == null || signatureParam == null) {
            return false;
        }
        // Decoded only to look up the algorithm; the signed string below uses the raw value.
        SignatureAlgorithm algorithm = SignatureAlgorithm.getFromXmlMethod(decode(sigAlg));
        if (algorithm == null) {
            return false;
        }
        // The order is fixed whatever the order in the query, e.g.
        // "SAMLResponse=abc%2B&RelayState=x&SigAlg=y".
        String signed = messageParam + "=" + message + (relayState != null ? "&RelayState=" + relayState : "") + "&SigAlg=" + sigAlg;
        byte[] signatureBytes;
        try {
            // The signature is URL-decoded and then base64-decoded; malformed base64 gives false.
            signatureBytes = Base64.getMimeDecoder().decode(decode(signatureParam));
        } catch (IllegalArgumentException e) {
            return false;
        }
        // An empty key list gives false. The first key that verifies wins.
        for (Key key : keys) {
            try {
                Signature signature = Signature.getInstance(algorithm.getJavaSignatureAlgorithm());
                // A key that is not a PublicKey, or that does not fit the algorithm, throws. That
                // failure is caught below, and the next key is tried.
                signature.initVerify((PublicKey) key);
                signature.update(signed.getBytes(StandardCharsets.UTF_8));
                if (signature.verify(signatureBytes)) {
                    return true;
                }
            } catch (Exception e) {
                // try the next key
            }
        }
        return false;
    }

    private static String rawParam(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        // The first pair with the name wins, and later duplicates are ignored. Pairs with no '='
        // or an empty name are skipped, and a value may be empty.
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }

    private static String encode(String value) {
        // Form encoding: a space becomes '+', and '+' itself becomes %2B.
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String decode(String value) {
        // Turns '+' back into a space and decodes %XX escapes as UTF-8.
        return java.net.URLDecoder.decode(value, StandardCharsets.UTF_8);
    }
}
