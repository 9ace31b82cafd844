/*
 * Subclasses use these pieces in order: config(context) for the settings, getCertificateChain for
 * the chain, validate to reject it with a GeneralSecurityException, extractUserIdentity to pull an
 * identity, and findUser to resolve that identity to a user. Validation and extraction treat
 * certs[0] as the client's own certificate, so the chain must be non-empty. Revocation and date
 * checks, by contrast, cover every certificate in the chain. The private Der record is a minimal
 * DER reader used only for the certificate-policy and UPN extension bytes.
 */
package org.keycloak.authentication.authenticators.x509;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.CRL;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

import org.jboss.logging.Logger;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.Authenticator;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.services.x509.X509ClientCertificateLookup;

/**
 * What the X.509 client certificate authenticators share: the certificate chain of the request (from the
 * {@code x509cert-lookup} provider: the TLS connection or the headers of the proxy), its validation as configured
 * (validity dates, key usage, extended key usage, certificate policies, revocation in CRL files), the user identity
 * taken from the certificate (subject DN or issuer DN regular expression, e-mail, common name, serial number, serial
 * number and issuer DN, SHA-256 thumbprint, PEM, subject alternative name e-mail or UPN) and the user it maps to (by
 * username or e-mail, or by a user attribute). Revocation through CRL distribution points or OCSP, and the trust
 * check against a truststore, need what this server does not have (network fetches, a truststore provider): a
 * configuration asking for them fails the validation.
 */
public abstract class AbstractX509ClientCertificateAuthenticator implements Authenticator {

    private static final Logger logger = Logger.getLogger(AbstractX509ClientCertificateAuthenticator.class);

    /**
     * These are keys of the authenticator config map. The mapping source and mapper selection
     * values are compared as exact display strings in extractUserIdentity and findUser.
     */
    public static final String MAPPING_SOURCE_SELECTION = "x509-cert-auth.mapping-source-selection";
    public static final String CANONICAL_DN = "x509-cert-auth.canonical-dn-enabled";
    public static final String SERIALNUMBER_HEX = "x509-cert-auth.serialnumber-hex-enabled";
    public static final String REGULAR_EXPRESSION = "x509-cert-auth.regular-expression";
    public static final String MAPPER_SELECTION = "x509-cert-auth.mapper-selection";
    public static final String CUSTOM_ATTRIBUTE_NAME = "x509-cert-auth.mapper-selection.user-attribute-name";
    public static final String ENABLE_CRL = "x509-cert-auth.crl-checking-enabled";
    public static final String ENABLE_CRLDP = "x509-cert-auth.crldp-checking-enabled";
    public static final String CRL_RELATIVE_PATH = "x509-cert-auth.crl-relative-path";
    public static final String ENABLE_OCSP = "x509-cert-auth.ocsp-checking-enabled";
    public static final String CERTIFICATE_KEY_USAGE = "x509-cert-auth.keyusage";
    public static final String CERTIFICATE_EXTENDED_KEY_USAGE = "x509-cert-auth.extendedkeyusage";
    public static final String CERTIFICATE_POLICY = "x509-cert-auth.certificate-policy";
    public static final String CERTIFICATE_POLICY_MODE = "x509-cert-auth.certificate-policy-mode";
    public static final String CONFIRMATION_PAGE_DISALLOWED = "x509-cert-auth.confirmation-page-disallowed";
    public static final String REVALIDATE_CERTIFICATE = "x509-cert-auth.revalidate-certificate-enabled";
    public static final String TIMESTAMP_VALIDATION = "x509-cert-auth.timestamp-validation-enabled";

    private static final String UPN_OID = "1.3.6.1.4.1.311.20.2.3";
    private static final String EMAIL_OID = "1.2.840.113549.1.9.1";
    /**
     * Each name's position in the list is its bit index in the boolean array that
     * X509Certificate.getKeyUsage returns; keyencipherment, for example, is index 2.
     */
    private static final List<String> KEY_USAGES = List.of("digitalsignature", "nonrepudiation", "keyencipherment",
            "dataencipherment", "keyagreement", "keycertsign", "crlsign", "encipheronly", "decipheronly");
    /**
     * Lowercase names accepted in the extended key usage setting, each mapped to the OID string
     * that getExtendedKeyUsage reports.
     */
    private static final Map<String, String> EXTENDED_KEY_USAGES = Map.of("serverauth", "1.3.6.1.5.5.7.3.1",
            "clientauth", "1.3.6.1.5.5.7.3.2", "codesigning", "1.3.6.1.5.5.7.3.3", "emailprotection", "1.3.6.1.5.5.7.3.4",
            "timestamping", "1.3.6.1.5.5.7.3.8", "ocspsigning", "1.3.6.1.5.5.7.3.9");

    /**
     * The authenticator's configuration, or null when it has none.
     */
    protected static Map<String, String> config(AuthenticationFlowContext context) {
        return context.getAuthenticatorConfig() == null ? null : context.getAuthenticatorConfig().getConfig();
    }

    protected static boolean isOn(Map<String, String> config, String name, boolean defaultValue) {
        String value = config.get(name);
        // A blank value counts as unset. Otherwise only a case-insensitive "true" is true, so any
        // other text reads as false rather than as the default.
        return value == null || value.isBlank() ? defaultValue : Boolean.parseBoolean(value);
    }

    protected X509Certificate[] getCertificateChain(AuthenticationFlowContext context) {
        // Null is returned both when the lookup provider has no chain and when it throws; the
        // error is only logged.
        try {
            X509Certificate[] certs = context.getSession().getProvider(X509ClientCertificateLookup.class).getCertificateChain();
            if (certs != null) {
                for (X509Certificate cert : certs) {
                    logger.tracef("Client certificate: subject %s, issuer %s", cert.getSubjectX500Principal(),
                            cert.getIssuerX500Principal());
                }
            }
            return certs;
        } catch (GeneralSecurityException e) {
            logger.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Checks the chain as configured; throws with the reason when it fails.
     */
    protected void validate(X509Certificate[] certs, Map<String, String> config) throws GeneralSecurityException {
        X509Certificate cert = certs[0];
        // These options are rejected before any other check, so enabling one fails every
        // validation through this execution, whatever the certificate.
        if (isOn(config, ENABLE_CRLDP, false) || isOn(config, ENABLE_OCSP, false) || isOn(config, REVALIDATE_CERTIFICATE, false)) {
            throw new GeneralSecurityException("Revocation checking through CRL distribution points or OCSP, and the "
                    + "truststore revalidation, are not available on this server");
        }
        if (isOn(config, ENABLE_CRL, false)) {
            // Each CRL is checked against every certificate in the chain, not only the client's,
            // and the first revoked one aborts with its subject.
            for (X509CRL crl : loadCrls(config.getOrDefault(CRL_RELATIVE_PATH, "crl.pem"))) {
                for (X509Certificate c : certs) {
                    if (crl.isRevoked(c)) {
                        throw new GeneralSecurityException(String.format("Certificate has been revoked, certificate's subject: %s",
                                c.getSubjectX500Principal().getName()));
                    }
                }
            }
        }
        // Key usage, extended key usage and policy look only at the client certificate, and each
        // check is skipped when its setting is blank.
        validateKeyUsage(cert, config.get(CERTIFICATE_KEY_USAGE));
        validateExtendedKeyUsage(cert, config.get(CERTIFICATE_EXTENDED_KEY_USAGE));
        validatePolicy(cert, config.get(CERTIFICATE_POLICY), config.getOrDefault(CERTIFICATE_POLICY_MODE, "All"));
        // Date checks default to on and run over the whole chain; checkValidity throws when any
        // certificate is expired or not yet valid.
        if (isOn(config, TIMESTAMP_VALIDATION, true)) {
            for (X509Certificate c : certs) {
                c.checkValidity();
            }
        }
    }

    // CRL files, separated by ##, relative to the conf directory of the server's home
    private static List<X509CRL> loadCrls(String paths) throws GeneralSecurityException {
        List<X509CRL> crls = new ArrayList<>();
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        // For "a.pem##/etc/b.pem", the first path resolves to conf/a.pem under kc.home.dir (or
        // ./conf/a.pem without that property), and the second is used as it stands.
        for (String path : paths.split("##")) {
            Path file = Path.of(path.trim());
            if (!file.isAbsolute()) {
                file = Path.of(System.getProperty("kc.home.dir", "."), "conf").resolve(file);
            }
            try (InputStream in = Files.newInputStream(file)) {
                // One file may hold several CRLs, and all of them are kept.
                for (CRL crl : factory.generateCRLs(in)) {
                    crls.add((X509CRL) crl);
                }
            } catch (java.io.IOException e) {
                throw new GeneralSecurityException("Unable to load CRL from \"" + file + "\"", e);
            }
        }
        return crls;
    }

    private static void validateKeyUsage(X509Certificate cert, String expected) throws GeneralSecurityException {
        if (expected == null || expected.isBlank()) {
            return;
        }
        boolean[] keyUsage = cert.getKeyUsage();
        if (keyUsage == null) {
            throw new GeneralSecurityException("Key usage extension is expected, but unavailable.");
        }
        // Names may be separated by comma, semicolon or colon and are matched case-insensitively;
        // every listed bit must be set.
        for (String name : expected.split("[,;:]")) {
            int bit = KEY_USAGES.indexOf(name.trim().toLowerCase(Locale.ROOT));
            if (bit < 0) {
                throw new GeneralSecurityException("Unknown key usage " + name.trim());
            }
            // The returned array can be shorter than nine entries, so an index past its end counts
            // as not set instead of raising an index exception.
            if (bit >= keyUsage.length || !keyUsage[bit]) {
                throw new GeneralSecurityException(String.format("Key Usage bit '%s' is not set.", name.trim()));
            }
        }
    }

    private static void validateExtendedKeyUsage(X509Certificate cert, String expected) throws GeneralSecurityException {
        if (expected == null || expected.isBlank()) {
            return;
        }
        List<String> extendedKeyUsage = cert.getExtendedKeyUsage();
        if (extendedKeyUsage == null) {
            throw new GeneralSecurityException("Extended key usage extension is expected, but unavailable");
        }
        for (String name : expected.split("[,;:]")) {
            // Unknown names are taken literally as an OID, so "1.3.6.1.5.5.7.3.2" and "clientAuth"
            // require the same usage.
            String oid = EXTENDED_KEY_USAGES.getOrDefault(name.trim().toLowerCase(Locale.ROOT), name.trim());
            if (!extendedKeyUsage.contains(oid)) {
                throw new GeneralSecurityException(String.format("Extended Key Usage '%s' is missing.", name.trim()));
            }
        }
    }

    private static void validatePolicy(X509Certificate cert, String expected, String mode) throws GeneralSecurityException {
        if (expected == null || expected.isBlank()) {
            return;
        }
        Set<String> policies = certificatePolicies(cert);
        List<String> wanted = Arrays.stream(expected.split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList();
        // Mode Any (in any case) needs one listed policy in the certificate; every other mode,
        // including the default All, needs all of them. With "1.2.3,1.2.4" and a certificate
        // holding only 1.2.3, Any passes and All fails.
        boolean ok = "Any".equalsIgnoreCase(mode) ? wanted.stream().anyMatch(policies::contains) : policies.containsAll(wanted);
        if (!ok) {
            throw new GeneralSecurityException(String.format("Certificate Policy validation: %s policy is missing.", expected));
        }
    }

    // the policy identifiers of the certificatePolicies extension (SEQUENCE OF SEQUENCE { OID, ... })
    private static Set<String> certificatePolicies(X509Certificate cert) {
        // getExtensionValue returns the extension wrapped in an OCTET STRING, hence two levels of
        // parsing before the list of policy entries. An absent extension yields no policies, so
        // any configured policy check then fails.
        byte[] extension = cert.getExtensionValue("2.5.29.32");
        if (extension == null) {
            return Set.of();
        }
        Der outer = new Der(extension, 0);
        Der sequence = new Der(outer.content(), 0);
        // The first element of each entry is its policy identifier; any qualifiers after it are
        // ignored.
        return sequence.children().stream().map(info -> info.children().get(0).oid()).collect(Collectors.toSet());
    }

    /**
     * The user identity the configured source takes from the certificate, or null.
     */
    protected Object extractUserIdentity(X509Certificate[] certs, Map<String, String> config) throws GeneralSecurityException {
        X509Certificate cert = certs[0];
        boolean canonical = isOn(config, CANONICAL_DN, false);
        // Without a source, the subject DN regex is used. The default pattern captures the whole
        // DN, because at the first match position the lazy group has to stretch to the end anchor.
        String source = config.getOrDefault(MAPPING_SOURCE_SELECTION, "Match SubjectDN using regular expression");
        String pattern = config.getOrDefault(REGULAR_EXPRESSION, "(.*?)(?:$)");
        switch (source) {
            case "Subject's e-mail":
                return rdnValue(cert.getSubjectX500Principal(), "EMAILADDRESS");
            case "Subject's Common Name":
                return rdnValue(cert.getSubjectX500Principal(), "CN");
            case "Match IssuerDN using regular expression":
                return match(pattern, dn(cert.getIssuerX500Principal(), canonical));
            case "Certificate Serial Number":
                return serialNumber(cert.getSerialNumber(), isOn(config, SERIALNUMBER_HEX, false));
            case "Certificate Serial Number and IssuerDN":
                // Serial and issuer DN are joined with ## so that a Custom Attribute Mapper with
                // two attribute names can split them back into two values.
                return serialNumber(cert.getSerialNumber(), isOn(config, SERIALNUMBER_HEX, false)) + "##"
                        + dn(cert.getIssuerX500Principal(), canonical);
            case "SHA-256 Thumbprint":
                // Lowercase hex of the SHA-256 digest of the certificate's DER encoding.
                return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(cert.getEncoded()));
            case "Full Certificate in PEM format":
                // Base64 of the DER bytes, without PEM header lines or line breaks.
                return Base64.getEncoder().encodeToString(cert.getEncoded());
            case "Subject's Alternative Name E-mail":
                return subjectAltName(cert, 1);
            case "Subject's Alternative Name otherName (UPN)":
                return subjectAltName(cert, 0);
            default:
                return match(pattern, dn(cert.getSubjectX500Principal(), canonical));
        }
    }

    private static String dn(X500Principal principal, boolean canonical) {
        // The canonical option uses X500Principal's canonical normalization. Otherwise the DN is
        // given in RFC 2253 form with the e-mail attribute shown as EMAILADDRESS, so patterns can
        // name that keyword.
        return canonical ? principal.getName(X500Principal.CANONICAL)
                : principal.getName(X500Principal.RFC2253, Map.of(EMAIL_OID, "EMAILADDRESS"));
    }

    private static String match(String pattern, String value) {
        Matcher matcher = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(value);
        if (!matcher.find()) {
            logger.debugf("[X509] no matches found for pattern %s in %s", pattern, value);
            return null;
        }
        // Exactly one capturing group is required; a pattern with none or with several gives null.
        if (matcher.groupCount() != 1) {
            logger.debugf("[X509] match produced more than a single group for pattern %s", pattern);
            return null;
        }
        return matcher.group(1);
    }

    private static String rdnValue(X500Principal principal, String type) {
        try {
            // LdapName lists RDNs starting from the rightmost one in the string, so when a type
            // repeats, its last occurrence in the DN is returned.
            LdapName name = new LdapName(principal.getName(X500Principal.RFC2253, Map.of(EMAIL_OID, "EMAILADDRESS")));
            for (Rdn rdn : name.getRdns()) {
                if (rdn.getType().equalsIgnoreCase(type)) {
                    return rdn.getValue().toString();
                }
            }
        } catch (InvalidNameException e) {
            logger.debug(e.getMessage(), e);
        }
        return null;
    }

    private static String serialNumber(BigInteger serial, boolean hex) {
        // A serial of 255 gives "ff" in hex mode and "255" otherwise.
        return hex ? serial.toString(16) : serial.toString();
    }

    // the e-mail (type 1) or the UPN otherName (type 0) of the subject alternative names
    private static String subjectAltName(X509Certificate cert, int type) throws GeneralSecurityException {
        if (cert.getSubjectAlternativeNames() == null) {
            return null;
        }
        for (List<?> name : cert.getSubjectAlternativeNames()) {
            // In each entry, the first element is the Integer name type and the second is its
            // value: a String for e-mail, or the DER bytes of the whole OtherName for otherName.
            if (((Integer) name.get(0)) != type) {
                continue;
            }
            if (type == 1) {
                return (String) name.get(1);
            }
            // OtherName ::= SEQUENCE { type-id OID, value [0] EXPLICIT UTF8String }
            List<Der> otherName = new Der((byte[]) name.get(1), 0).children();
            // Only an otherName whose type-id is the UPN OID counts. Its explicit [0] wrapper is
            // unwrapped once more to reach the UTF8String bytes.
            if (otherName.size() == 2 && UPN_OID.equals(otherName.get(0).oid())) {
                return new String(new Der(otherName.get(1).content(), 0).content(), java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * The user the identity maps to as configured: by username or e-mail, or by the user attribute(s) (names and
     * values separated by ##); null when none. Throws when more than one user matches.
     */
    protected UserModel findUser(KeycloakSession session, RealmModel realm, Object identity, Map<String, String> config) {
        String value = identity.toString();
        if ("Custom Attribute Mapper".equals(config.get(MAPPER_SELECTION))) {
            // Names default to usercertificate. Identity "ff##CN=CA" with names "serial##issuer"
            // searches for serial=ff and issuer=CN=CA; a mismatch in the number of parts gives no
            // user.
            String[] names = config.getOrDefault(CUSTOM_ATTRIBUTE_NAME, "usercertificate").split("##");
            String[] values = value.split("##");
            if (names.length != values.length) {
                return null;
            }
            Map<String, String> search = new HashMap<>();
            for (int i = 0; i < names.length; i++) {
                search.put(names[i].trim(), values[i]);
            }
            // Search results are filtered again, so a user counts only when every named attribute
            // holds exactly the corresponding value.
            List<UserModel> users = session.users().searchForUserStream(realm, search, null, null)
                    .filter(u -> search.entrySet().stream()
                            .allMatch(e -> u.getAttributeStream(e.getKey()).anyMatch(e.getValue()::equals)))
                    .toList();
            if (users.size() > 1) {
                throw new ModelDuplicateException(users.size() + " users have the attribute(s) " + search.keySet()
                        + " with the certificate's value");
            }
            return users.isEmpty() ? null : users.get(0);
        }
        // Any other mapper setting tries the value as a username first and, when no user has it,
        // as an e-mail.
        return Optional.ofNullable(session.users().getUserByUsername(realm, value))
                .orElseGet(() -> session.users().getUserByEmail(realm, value));
    }

    @Override
    public void close() {
    }

    // a DER element: its tag, content and the elements of a constructed content
    private record Der(int tag, byte[] content) {

        /**
         * Reads the element that starts at offset: the tag byte and a copy of its content. Bytes
         * after the element are left untouched.
         */
        Der(byte[] bytes, int offset) {
            this(bytes[offset] & 0xff, content(bytes, offset));
        }

        private static byte[] content(byte[] bytes, int offset) {
            int length = bytes[offset + 1] & 0xff;
            int start = offset + 2;
            // A long-form length uses the low seven bits to count the length bytes that follow,
            // read big-endian. 0x82 0x01 0x00 gives a count of 2, a length of 256, and content
            // starting four bytes after the tag.
            if (length > 0x7f) {
                int count = length & 0x7f;
                length = 0;
                for (int i = 0; i < count; i++) {
                    length = (length << 8) | (bytes[start + i] & 0xff);
                }
                start += count;
            }
            return Arrays.copyOfRange(bytes, start, start + length);
        }

        List<Der> children() {
            List<Der> children = new ArrayList<>();
            int offset = 0;
            while (offset < content.length) {
                Der child = new Der(content, offset);
                // The header size is recomputed here (tag, length byte and any long-form length
                // bytes), so the next child starts right after this one's content.
                int header = 2 + ((content[offset + 1] & 0x80) != 0 ? content[offset + 1] & 0x7f : 0);
                children.add(child);
                offset += header + child.content.length;
            }
            return children;
        }

        String oid() {
            StringBuilder oid = new StringBuilder();
            long value = 0;
            for (int i = 0; i < content.length; i++) {
                // The arcs are base-128 digits: a set high bit means more digits follow, and a
                // clear bit ends one arc.
                value = (value << 7) | (content[i] & 0x7f);
                if ((content[i] & 0x80) == 0) {
                    if (oid.length() == 0) {
                        // The first value packs two arcs, with the first capped at 2. A value of
                        // 85 gives min(85/40, 2) = 2 and 85 - 80 = 5, so 2.5; a value of 100 also
                        // starts with 2 and gives 2.20.
                        oid.append(Math.min(value / 40, 2)).append('.').append(value - Math.min(value / 40, 2) * 40);
                    } else {
                        oid.append('.').append(value);
                    }
                    value = 0;
                }
            }
            return oid.toString();
        }
    }
}
