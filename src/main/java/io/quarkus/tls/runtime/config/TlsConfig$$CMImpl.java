/*
 * Maps TLS configuration into one default certificate group, read directly under the current
 * prefix, and a map of named certificate groups, both of type TlsBucketConfig, using a SmallRye
 * ConfigMappingContext. The constructor takes the prefix from the context's shared name builder
 * and sets kebab-case naming without bean-style getters before building either member. After each
 * member it cuts the builder back to its starting length, so the second member sees the same
 * prefix. A failure in either member is reported to the context rather than thrown. A static table
 * lists every relative property path with its default value, or null where there is none.
 */
package io.quarkus.tls.runtime.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@SuppressWarnings({"deprecation"})
public class TlsConfig$$CMImpl implements TlsConfig {

    // Mapping members

    private Optional defaultCertificateConfig;
    // Keys are certificate names and values are TlsBucketConfig groups; the group for each key is
    // created lazily.
    private Map namedCertificateConfig;

    // Constructors

    public TlsConfig$$CMImpl() {
    }

    // Builds both members from the context. A member whose creation fails stays null.
    @SuppressWarnings({"unchecked"})
    public TlsConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        // Records the prefix length so the builder can be restored after each member.
        int len = (sb = mc.getNameBuilder()).length();
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        mc.propertyName();

        try {
            // No member segment is appended, so the default group's properties sit directly under
            // the prefix. The table's bare keys show this, for example "alpn" rather than
            // "default.alpn".
            defaultCertificateConfig = mc.new ObjectCreator<Optional>(sb.toString())
                    .optionalGroup(TlsBucketConfig.class).get();
        } catch (RuntimeException ex) {
            // The problem is collected in the context and construction goes on with the next
            // member.
            mc.reportProblem(ex);
        }
        // Restores the builder to the caller's prefix, so the next member starts from the same
        // path.
        sb.setLength(len);
        try {
            // Also built at the bare prefix, so each map key becomes the first path segment. The
            // key "foo" reads "foo.alpn", which matches the "*.alpn" entries in the table.
            namedCertificateConfig = (Map) mc.new ObjectCreator<Object>(sb.toString())
                    .map(String.class, null, null, null, TlsBucketConfig.class).lazyGroup(TlsBucketConfig.class)
                    .get();
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        // Leaves the shared builder exactly as the caller passed it in.
        sb.setLength(len);
    }

    // Mapping methods

    public Optional defaultCertificateConfig() {
        return this.defaultCertificateConfig;
    }

    public Map namedCertificateConfig() {
        return this.namedCertificateConfig;
    }

    // Static initializer

    public static Map<String, String> getProperties() {
        // Returns the static map itself, so any change a caller makes is seen by every other
        // caller.
        return PROPERTIES;
    }

    // The table holds 90 entries. A capacity of 121 rounds up to 128 buckets, whose threshold at
    // load factor 0.75 is 96, so the map never resizes while it is filled.
    private static final Map<String, String> PROPERTIES = new HashMap<>(121);

    static {

        // Entries beginning with "*." apply to a named certificate, with "*" standing for its
        // name. Null means no default, and a "[*]" key covers the indexed elements of a list
        // property.
        PROPERTIES.put("*.alpn", "true");
        PROPERTIES.put("*.certificate-revocation-list", null);
        PROPERTIES.put("*.certificate-revocation-list[*]", null);
        PROPERTIES.put("*.cipher-suites", null);
        PROPERTIES.put("*.cipher-suites[*]", null);
        // The duration default is stored as the text "10S", to be converted when the value is
        // read.
        PROPERTIES.put("*.handshake-timeout", "10S");
        PROPERTIES.put("*.hostname-verification-algorithm", null);
        PROPERTIES.put("*.key-store.credentials-provider.alias-password-key", "alias-password");
        PROPERTIES.put("*.key-store.credentials-provider.bean-name", null);
        PROPERTIES.put("*.key-store.credentials-provider.name", null);
        PROPERTIES.put("*.key-store.credentials-provider.password-key", "password");
        PROPERTIES.put("*.key-store.jks.alias", null);
        PROPERTIES.put("*.key-store.jks.alias-password", null);
        PROPERTIES.put("*.key-store.jks.password", null);
        PROPERTIES.put("*.key-store.jks.path", null);
        PROPERTIES.put("*.key-store.jks.provider", null);
        PROPERTIES.put("*.key-store.p12.alias", null);
        PROPERTIES.put("*.key-store.p12.alias-password", null);
        PROPERTIES.put("*.key-store.p12.password", null);
        PROPERTIES.put("*.key-store.p12.path", null);
        PROPERTIES.put("*.key-store.p12.provider", null);
        // The second "*" stands for the name of each key/certificate pair under pem. The order
        // list holds those names.
        PROPERTIES.put("*.key-store.pem.*.cert", null);
        PROPERTIES.put("*.key-store.pem.*.key", null);
        PROPERTIES.put("*.key-store.pem.*.password", null);
        PROPERTIES.put("*.key-store.pem.order", null);
        PROPERTIES.put("*.key-store.pem.order[*]", null);
        PROPERTIES.put("*.key-store.sni", "false");
        // Both protocols are given as one comma-separated string, while "protocols[*]" covers the
        // indexed form.
        PROPERTIES.put("*.protocols", "TLSv1.3,TLSv1.2");
        PROPERTIES.put("*.protocols[*]", null);
        PROPERTIES.put("*.reload-period", null);
        PROPERTIES.put("*.trust-all", "false");
        PROPERTIES.put("*.trust-store.certificate-expiration-policy", "WARN");
        PROPERTIES.put("*.trust-store.credentials-provider.bean-name", null);
        PROPERTIES.put("*.trust-store.credentials-provider.name", null);
        PROPERTIES.put("*.trust-store.credentials-provider.password-key", "password");
        PROPERTIES.put("*.trust-store.jks.alias", null);
        PROPERTIES.put("*.trust-store.jks.password", null);
        PROPERTIES.put("*.trust-store.jks.path", null);
        PROPERTIES.put("*.trust-store.jks.provider", null);
        PROPERTIES.put("*.trust-store.p12.alias", null);
        PROPERTIES.put("*.trust-store.p12.password", null);
        PROPERTIES.put("*.trust-store.p12.path", null);
        PROPERTIES.put("*.trust-store.p12.provider", null);
        PROPERTIES.put("*.trust-store.pem.certs", null);
        PROPERTIES.put("*.trust-store.pem.certs[*]", null);
        // Repeats the same 45 paths without the "*." segment, for the default certificate group.
        PROPERTIES.put("alpn", "true");
        PROPERTIES.put("certificate-revocation-list", null);
        PROPERTIES.put("certificate-revocation-list[*]", null);
        PROPERTIES.put("cipher-suites", null);
        PROPERTIES.put("cipher-suites[*]", null);
        PROPERTIES.put("handshake-timeout", "10S");
        PROPERTIES.put("hostname-verification-algorithm", null);
        PROPERTIES.put("key-store.credentials-provider.alias-password-key", "alias-password");
        PROPERTIES.put("key-store.credentials-provider.bean-name", null);
        PROPERTIES.put("key-store.credentials-provider.name", null);
        PROPERTIES.put("key-store.credentials-provider.password-key", "password");
        PROPERTIES.put("key-store.jks.alias", null);
        PROPERTIES.put("key-store.jks.alias-password", null);
        PROPERTIES.put("key-store.jks.password", null);
        PROPERTIES.put("key-store.jks.path", null);
        PROPERTIES.put("key-store.jks.provider", null);
        PROPERTIES.put("key-store.p12.alias", null);
        PROPERTIES.put("key-store.p12.alias-password", null);
        PROPERTIES.put("key-store.p12.password", null);
        PROPERTIES.put("key-store.p12.path", null);
        PROPERTIES.put("key-store.p12.provider", null);
        PROPERTIES.put("key-store.pem.*.cert", null);
        PROPERTIES.put("key-store.pem.*.key", null);
        PROPERTIES.put("key-store.pem.*.password", null);
        PROPERTIES.put("key-store.pem.order", null);
        PROPERTIES.put("key-store.pem.order[*]", null);
        PROPERTIES.put("key-store.sni", "false");
        PROPERTIES.put("protocols", "TLSv1.3,TLSv1.2");
        PROPERTIES.put("protocols[*]", null);
        PROPERTIES.put("reload-period", null);
        PROPERTIES.put("trust-all", "false");
        PROPERTIES.put("trust-store.certificate-expiration-policy", "WARN");
        PROPERTIES.put("trust-store.credentials-provider.bean-name", null);
        PROPERTIES.put("trust-store.credentials-provider.name", null);
        PROPERTIES.put("trust-store.credentials-provider.password-key", "password");
        PROPERTIES.put("trust-store.jks.alias", null);
        PROPERTIES.put("trust-store.jks.password", null);
        PROPERTIES.put("trust-store.jks.path", null);
        PROPERTIES.put("trust-store.jks.provider", null);
        PROPERTIES.put("trust-store.p12.alias", null);
        PROPERTIES.put("trust-store.p12.password", null);
        PROPERTIES.put("trust-store.p12.path", null);
        PROPERTIES.put("trust-store.p12.provider", null);
        PROPERTIES.put("trust-store.pem.certs", null);
        PROPERTIES.put("trust-store.pem.certs[*]", null);

    }

    // Two instances are equal only if they are of the same class and both members are equal by
    // Objects.equals. Two null members therefore count as equal.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        TlsConfig$$CMImpl that = (TlsConfig$$CMImpl) obj;
        return Objects.equals(this.defaultCertificateConfig(), that.defaultCertificateConfig())
                && Objects.equals(this.namedCertificateConfig(), that.namedCertificateConfig());
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two methods consistent.
        return Objects.hash(this.defaultCertificateConfig, this.namedCertificateConfig);
    }
}
